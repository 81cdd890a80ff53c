/*
 * Holds one protocol buffers message made of an int32 command type in field 1 and eleven optional
 * sub-messages in fields 2 to 12, covering search, connect, quit, event, game-list and start-game
 * requests and responses. Instances come either from a builder or from the stream-parsing
 * constructor, and the static parseFrom methods hand their input to PARSER. bitField0_ is the
 * shared presence record: bit value 1 marks cmdtype, 2 marks sreq, doubling up to 2048 for
 * startGameResponse. Every has-method, isInitialized, writeTo and getSerializedSize consult it, so
 * a field whose bit is clear is never written or counted. Unknown fields read from the wire are
 * kept and written after the known ones.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class KOMsgProtos$KOMsg extends GeneratedMessage implements KOMsgProtos$KOMsgOrBuilder {
    /**
     * Shared empty message. Its bitField0_ stays zero, so every has-method on it returns false,
     * and its sub-message fields hold the default instances of their own types.
     */
    private static final KOMsgProtos$KOMsg defaultInstance;
    private final UnknownFieldSet unknownFields;
    /**
     * Public, static and not final, so any code in the program can replace the parser that every
     * parseFrom and parseDelimitedFrom method here relies on.
     */
    public static Parser<KOMsgProtos$KOMsg> PARSER = new KOMsgParser();
    /**
     * Presence bits, one per field in field-number order: bit value 1 is field 1 (cmdtype) and bit
     * value 2048 is field 12. For example, a message carrying cmdtype and a connect request has
     * the value 1 | 8 = 9.
     */
    int bitField0_;
    public static final int CMDTYPE_FIELD_NUMBER = 1;
    /**
     * Plain int32 that reads as 0 when not set. Use hasCmdtype to tell an explicit 0 from an
     * absent value.
     */
    int cmdtype_;
    public static final int SREQ_FIELD_NUMBER = 2;
    KOMsgProtos$SearchReq sreq_;
    public static final int SRESP_FIELD_NUMBER = 3;
    KOMsgProtos$SearchResp sresp_;
    public static final int CREQ_FIELD_NUMBER = 4;
    KOMsgProtos$ConnectReq creq_;
    public static final int CRESP_FIELD_NUMBER = 5;
    KOMsgProtos$ConnectResp cresp_;
    public static final int QREQ_FIELD_NUMBER = 6;
    KOMsgProtos$QuitReq qreq_;
    public static final int QRESP_FIELD_NUMBER = 7;
    KOMsgProtos$QuitResp qresp_;
    public static final int EREQ_FIELD_NUMBER = 8;
    KOMsgProtos$EventReq ereq_;
    public static final int GAMELISTREQ_FIELD_NUMBER = 9;
    KOMsgProtos$PullGameListReq gameListReq_;
    public static final int GAMELISTRESPONSE_FIELD_NUMBER = 10;
    KOMsgProtos$GameListResponse gameListResponse_;
    public static final int STARTGAMEREQ_FIELD_NUMBER = 11;
    KOMsgProtos$StartGameReq startGameReq_;
    public static final int STARTGAMERESPONSE_FIELD_NUMBER = 12;
    KOMsgProtos$StartGameResponse startGameResponse_;
    /**
     * Three-state cache for isInitialized: -1 means not yet computed, 0 means false and 1 means
     * true.
     */
    private byte memoizedIsInitialized;
    /**
     * Cached wire size in bytes, or -1 until getSerializedSize first runs. A real size is never
     * negative, so -1 cannot clash with a stored value.
     */
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0L;

    static {
        // Builds the instance without field setup, then sets it up explicitly. The two steps must
        // stay in this order so the cached default never holds null sub-messages.
        defaultInstance = new KOMsgProtos$KOMsg(true);
        defaultInstance.initFields();
    }

    /**
     * Takes the unknown fields collected by the builder. The field values themselves are set
     * outside this constructor, since initFields is not called here.
     */
    KOMsgProtos$KOMsg(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance. It starts with an empty unknown-field set and leaves
     * field setup to the static block.
     */
    private KOMsgProtos$KOMsg(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static KOMsgProtos$KOMsg getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public KOMsgProtos$KOMsg getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    // Reads tags until end of input; sub-messages seen more than once are merged.
    KOMsgProtos$KOMsg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Both caches begin unset, because the fields are filled in only as the loop below runs.
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Every sub-message starts as its type's default instance, so a getter on an absent field
        // returns an empty message rather than null.
        initFields();
        // Collects fields whose tag this class does not recognise, so they survive a parse and
        // re-serialise round trip.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left three bits, OR'd with the wire type. Here
                // 8 is field 1 as a varint (1<<3|0), 18 is field 2 length-delimited (2<<3|2), and
                // 98 is field 12 (12<<3|2 = 98). A tag of 0 means end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // A repeated cmdtype tag simply overwrites the earlier value, so the last
                    // occurrence wins.
                    case 8:
                        this.bitField0_ |= 1;
                        this.cmdtype_ = input.readInt32();
                        break;
                    case 18:
                        KOMsgProtos$SearchReq$Builder subBuilder = null;
                        // If field 2 was already seen, the earlier value is turned into a builder
                        // so the new occurrence can be merged into it instead of replacing it.
                        if ((this.bitField0_ & 2) == 2) {
                            subBuilder = this.sreq_.toBuilder();
                        }
                        // Reads a length-prefixed sub-message using SearchReq's parser and passes
                        // the extension registry through to nested parsing.
                        this.sreq_ = (KOMsgProtos$SearchReq) input.readMessage(KOMsgProtos$SearchReq.PARSER, extensionRegistry);
                        // Merging puts the new occurrence on top of the old one: scalar fields set
                        // in the new value override the old ones and repeated fields are appended.
                        // buildPartial keeps the result even if required sub-fields are missing,
                        // since that is checked later by isInitialized.
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.sreq_);
                            this.sreq_ = subBuilder.buildPartial();
                        }
                        // The bit is set after a successful read. If readMessage throws, the field
                        // still counts as absent on the unfinished message.
                        this.bitField0_ |= 2;
                        break;
                    case 26:
                        KOMsgProtos$SearchResp$Builder subBuilder2 = null;
                        if ((this.bitField0_ & 4) == 4) {
                            subBuilder2 = this.sresp_.toBuilder();
                        }
                        this.sresp_ = (KOMsgProtos$SearchResp) input.readMessage(KOMsgProtos$SearchResp.PARSER, extensionRegistry);
                        if (subBuilder2 != null) {
                            subBuilder2.mergeFrom(this.sresp_);
                            this.sresp_ = subBuilder2.buildPartial();
                        }
                        this.bitField0_ |= 4;
                        break;
                    case 34:
                        KOMsgProtos$ConnectReq$Builder subBuilder3 = null;
                        if ((this.bitField0_ & 8) == 8) {
                            subBuilder3 = this.creq_.toBuilder();
                        }
                        this.creq_ = (KOMsgProtos$ConnectReq) input.readMessage(KOMsgProtos$ConnectReq.PARSER, extensionRegistry);
                        if (subBuilder3 != null) {
                            subBuilder3.mergeFrom(this.creq_);
                            this.creq_ = subBuilder3.buildPartial();
                        }
                        this.bitField0_ |= 8;
                        break;
                    case 42:
                        KOMsgProtos$ConnectResp$Builder subBuilder4 = null;
                        if ((this.bitField0_ & 16) == 16) {
                            subBuilder4 = this.cresp_.toBuilder();
                        }
                        this.cresp_ = (KOMsgProtos$ConnectResp) input.readMessage(KOMsgProtos$ConnectResp.PARSER, extensionRegistry);
                        if (subBuilder4 != null) {
                            subBuilder4.mergeFrom(this.cresp_);
                            this.cresp_ = subBuilder4.buildPartial();
                        }
                        this.bitField0_ |= 16;
                        break;
                    case 50:
                        KOMsgProtos$QuitReq$Builder subBuilder5 = null;
                        if ((this.bitField0_ & 32) == 32) {
                            subBuilder5 = this.qreq_.toBuilder();
                        }
                        this.qreq_ = (KOMsgProtos$QuitReq) input.readMessage(KOMsgProtos$QuitReq.PARSER, extensionRegistry);
                        if (subBuilder5 != null) {
                            subBuilder5.mergeFrom(this.qreq_);
                            this.qreq_ = subBuilder5.buildPartial();
                        }
                        this.bitField0_ |= 32;
                        break;
                    case 58:
                        KOMsgProtos$QuitResp$Builder subBuilder6 = null;
                        if ((this.bitField0_ & 64) == 64) {
                            subBuilder6 = this.qresp_.toBuilder();
                        }
                        this.qresp_ = (KOMsgProtos$QuitResp) input.readMessage(KOMsgProtos$QuitResp.PARSER, extensionRegistry);
                        if (subBuilder6 != null) {
                            subBuilder6.mergeFrom(this.qresp_);
                            this.qresp_ = subBuilder6.buildPartial();
                        }
                        this.bitField0_ |= 64;
                        break;
                    case 66:
                        KOMsgProtos$EventReq$Builder subBuilder7 = null;
                        if ((this.bitField0_ & 128) == 128) {
                            subBuilder7 = this.ereq_.toBuilder();
                        }
                        this.ereq_ = (KOMsgProtos$EventReq) input.readMessage(KOMsgProtos$EventReq.PARSER, extensionRegistry);
                        if (subBuilder7 != null) {
                            subBuilder7.mergeFrom(this.ereq_);
                            this.ereq_ = subBuilder7.buildPartial();
                        }
                        this.bitField0_ |= 128;
                        break;
                    case 74:
                        KOMsgProtos$PullGameListReq$Builder subBuilder8 = null;
                        if ((this.bitField0_ & 256) == 256) {
                            subBuilder8 = this.gameListReq_.toBuilder();
                        }
                        this.gameListReq_ = (KOMsgProtos$PullGameListReq) input.readMessage(KOMsgProtos$PullGameListReq.PARSER, extensionRegistry);
                        if (subBuilder8 != null) {
                            subBuilder8.mergeFrom(this.gameListReq_);
                            this.gameListReq_ = subBuilder8.buildPartial();
                        }
                        this.bitField0_ |= 256;
                        break;
                    case 82:
                        KOMsgProtos$GameListResponse$Builder subBuilder9 = null;
                        if ((this.bitField0_ & 512) == 512) {
                            subBuilder9 = this.gameListResponse_.toBuilder();
                        }
                        this.gameListResponse_ = (KOMsgProtos$GameListResponse) input.readMessage(KOMsgProtos$GameListResponse.PARSER, extensionRegistry);
                        if (subBuilder9 != null) {
                            subBuilder9.mergeFrom(this.gameListResponse_);
                            this.gameListResponse_ = subBuilder9.buildPartial();
                        }
                        this.bitField0_ |= 512;
                        break;
                    case 90:
                        KOMsgProtos$StartGameReq$Builder subBuilder10 = null;
                        if ((this.bitField0_ & 1024) == 1024) {
                            subBuilder10 = this.startGameReq_.toBuilder();
                        }
                        this.startGameReq_ = (KOMsgProtos$StartGameReq) input.readMessage(KOMsgProtos$StartGameReq.PARSER, extensionRegistry);
                        if (subBuilder10 != null) {
                            subBuilder10.mergeFrom(this.startGameReq_);
                            this.startGameReq_ = subBuilder10.buildPartial();
                        }
                        this.bitField0_ |= 1024;
                        break;
                    case 98:
                        KOMsgProtos$StartGameResponse$Builder subBuilder11 = null;
                        if ((this.bitField0_ & 2048) == 2048) {
                            subBuilder11 = this.startGameResponse_.toBuilder();
                        }
                        this.startGameResponse_ = (KOMsgProtos$StartGameResponse) input.readMessage(KOMsgProtos$StartGameResponse.PARSER, extensionRegistry);
                        if (subBuilder11 != null) {
                            subBuilder11.mergeFrom(this.startGameResponse_);
                            this.startGameResponse_ = subBuilder11.buildPartial();
                        }
                        this.bitField0_ |= 2048;
                        break;
                    // Every case from field 3 to field 12 follows the same merge pattern as field
                    // 2, each with its own bit from 4 up to 2048.
                    default:
                        // parseUnknownField returns false on an end-group tag, which ends the loop
                        // the same way as tag 0. Any other unrecognised field is stored in the
                        // unknown-field builder.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception, so a caller can inspect
            // whatever fields were read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Plain I/O failures are rewrapped as protocol errors, so every failure a caller sees
            // from this constructor is InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so even an unfinished message carries the unknown
            // fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return KOMsgProtos.internal_static_net_KOMsg_descriptor;
    }

    /**
     * Gives reflection-based access to fields by descriptor. ensureFieldAccessorsInitialized binds
     * the accessors to this class and its builder on first use.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return KOMsgProtos.internal_static_net_KOMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(KOMsgProtos$KOMsg.class, KOMsgProtos$KOMsg$Builder.class);
    }

    public Parser<KOMsgProtos$KOMsg> getParserForType() {
        return PARSER;
    }

    @Override
    public boolean hasCmdtype() {
        // Checks bit value 1 only. Every later has-method checks the next power of two in the same
        // way.
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public int getCmdtype() {
        return this.cmdtype_;
    }

    @Override
    public boolean hasSreq() {
        return (this.bitField0_ & 2) == 2;
    }

    @Override
    public KOMsgProtos$SearchReq getSreq() {
        // Returns the stored sub-message whether or not its bit is set. On a parsed or default
        // message an absent field gives SearchReq's default instance, so check hasSreq to tell
        // absent from empty.
        return this.sreq_;
    }

    @Override
    public KOMsgProtos$SearchReqOrBuilder getSreqOrBuilder() {
        // The message is immutable, so the same object serves as its own read-only OrBuilder view.
        return this.sreq_;
    }

    @Override
    public boolean hasSresp() {
        return (this.bitField0_ & 4) == 4;
    }

    @Override
    public KOMsgProtos$SearchResp getSresp() {
        return this.sresp_;
    }

    @Override
    public KOMsgProtos$SearchRespOrBuilder getSrespOrBuilder() {
        return this.sresp_;
    }

    @Override
    public boolean hasCreq() {
        return (this.bitField0_ & 8) == 8;
    }

    @Override
    public KOMsgProtos$ConnectReq getCreq() {
        return this.creq_;
    }

    @Override
    public KOMsgProtos$ConnectReqOrBuilder getCreqOrBuilder() {
        return this.creq_;
    }

    @Override
    public boolean hasCresp() {
        return (this.bitField0_ & 16) == 16;
    }

    @Override
    public KOMsgProtos$ConnectResp getCresp() {
        return this.cresp_;
    }

    @Override
    public KOMsgProtos$ConnectRespOrBuilder getCrespOrBuilder() {
        return this.cresp_;
    }

    @Override
    public boolean hasQreq() {
        return (this.bitField0_ & 32) == 32;
    }

    @Override
    public KOMsgProtos$QuitReq getQreq() {
        return this.qreq_;
    }

    @Override
    public KOMsgProtos$QuitReqOrBuilder getQreqOrBuilder() {
        return this.qreq_;
    }

    @Override
    public boolean hasQresp() {
        return (this.bitField0_ & 64) == 64;
    }

    @Override
    public KOMsgProtos$QuitResp getQresp() {
        return this.qresp_;
    }

    @Override
    public KOMsgProtos$QuitRespOrBuilder getQrespOrBuilder() {
        return this.qresp_;
    }

    @Override
    public boolean hasEreq() {
        return (this.bitField0_ & 128) == 128;
    }

    @Override
    public KOMsgProtos$EventReq getEreq() {
        return this.ereq_;
    }

    @Override
    public KOMsgProtos$EventReqOrBuilder getEreqOrBuilder() {
        return this.ereq_;
    }

    @Override
    public boolean hasGameListReq() {
        return (this.bitField0_ & 256) == 256;
    }

    @Override
    public KOMsgProtos$PullGameListReq getGameListReq() {
        return this.gameListReq_;
    }

    @Override
    public KOMsgProtos$PullGameListReqOrBuilder getGameListReqOrBuilder() {
        return this.gameListReq_;
    }

    @Override
    public boolean hasGameListResponse() {
        return (this.bitField0_ & 512) == 512;
    }

    @Override
    public KOMsgProtos$GameListResponse getGameListResponse() {
        return this.gameListResponse_;
    }

    @Override
    public KOMsgProtos$GameListResponseOrBuilder getGameListResponseOrBuilder() {
        return this.gameListResponse_;
    }

    @Override
    public boolean hasStartGameReq() {
        return (this.bitField0_ & 1024) == 1024;
    }

    @Override
    public KOMsgProtos$StartGameReq getStartGameReq() {
        return this.startGameReq_;
    }

    @Override
    public KOMsgProtos$StartGameReqOrBuilder getStartGameReqOrBuilder() {
        return this.startGameReq_;
    }

    @Override
    public boolean hasStartGameResponse() {
        return (this.bitField0_ & 2048) == 2048;
    }

    @Override
    public KOMsgProtos$StartGameResponse getStartGameResponse() {
        return this.startGameResponse_;
    }

    @Override
    public KOMsgProtos$StartGameResponseOrBuilder getStartGameResponseOrBuilder() {
        return this.startGameResponse_;
    }

    /**
     * Puts every field at its proto default: 0 for cmdtype and the type's default instance for
     * each sub-message. It does not touch bitField0_.
     */
    private void initFields() {
        this.cmdtype_ = 0;
        this.sreq_ = KOMsgProtos$SearchReq.getDefaultInstance();
        this.sresp_ = KOMsgProtos$SearchResp.getDefaultInstance();
        this.creq_ = KOMsgProtos$ConnectReq.getDefaultInstance();
        this.cresp_ = KOMsgProtos$ConnectResp.getDefaultInstance();
        this.qreq_ = KOMsgProtos$QuitReq.getDefaultInstance();
        this.qresp_ = KOMsgProtos$QuitResp.getDefaultInstance();
        this.ereq_ = KOMsgProtos$EventReq.getDefaultInstance();
        this.gameListReq_ = KOMsgProtos$PullGameListReq.getDefaultInstance();
        this.gameListResponse_ = KOMsgProtos$GameListResponse.getDefaultInstance();
        this.startGameReq_ = KOMsgProtos$StartGameReq.getDefaultInstance();
        this.startGameResponse_ = KOMsgProtos$StartGameResponse.getDefaultInstance();
    }

    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        // Any cached answer of 0 or 1 is returned directly, so the field checks below run at most
        // once per instance.
        if (isInitialized != (byte) -1) {
            return isInitialized == (byte) 1;
        }
        // cmdtype is the only required field, so a message without it is never initialized,
        // whatever sub-messages it carries.
        if (!hasCmdtype()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (hasSreq()) {
            if (!getSreq().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        // Each optional sub-message is checked only when present, because an absent one holds a
        // default instance that is never sent.
        if (hasSresp()) {
            if (!getSresp().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if (hasCreq()) {
            if (!getCreq().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if (hasCresp()) {
            if (!getCresp().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if (hasQreq()) {
            if (!getQreq().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if (hasQresp()) {
            if (!getQresp().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if (hasEreq()) {
            if (!getEreq().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if (hasGameListReq()) {
            if (!getGameListReq().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if (hasGameListResponse()) {
            if (!getGameListResponse().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if (hasStartGameReq()) {
            if (!getStartGameReq().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if (hasStartGameResponse()) {
            if (!getStartGameResponse().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        // Reached only when cmdtype is present and every present sub-message reports itself
        // initialized.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the sizes first, including those of nested messages, which
        // writeMessage needs for the length prefix of each sub-message.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            // Fields are written in ascending field-number order, each only when its presence bit
            // is set.
            output.writeInt32(1, this.cmdtype_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeMessage(2, this.sreq_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeMessage(3, this.sresp_);
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeMessage(4, this.creq_);
        }
        if ((this.bitField0_ & 16) == 16) {
            output.writeMessage(5, this.cresp_);
        }
        if ((this.bitField0_ & 32) == 32) {
            output.writeMessage(6, this.qreq_);
        }
        if ((this.bitField0_ & 64) == 64) {
            output.writeMessage(7, this.qresp_);
        }
        if ((this.bitField0_ & 128) == 128) {
            output.writeMessage(8, this.ereq_);
        }
        if ((this.bitField0_ & 256) == 256) {
            output.writeMessage(9, this.gameListReq_);
        }
        if ((this.bitField0_ & 512) == 512) {
            output.writeMessage(10, this.gameListResponse_);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            output.writeMessage(11, this.startGameReq_);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            output.writeMessage(12, this.startGameResponse_);
        }
        // Unknown fields go last, after all known fields, so their original values are passed
        // along unchanged.
        getUnknownFields().writeTo(output);
    }

    /**
     * The result is the sum of each present field's tag, length and payload bytes, plus the
     * unknown fields. It is cached after the first call.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // For example, a cmdtype of 5 costs 2 bytes: one tag byte and one varint byte. A
            // negative cmdtype is sign-extended and costs 11 bytes: one tag byte and ten varint
            // bytes.
            size = 0 + CodedOutputStream.computeInt32Size(1, this.cmdtype_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(2, this.sreq_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(3, this.sresp_);
        }
        if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeMessageSize(4, this.creq_);
        }
        if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeMessageSize(5, this.cresp_);
        }
        if ((this.bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeMessageSize(6, this.qreq_);
        }
        if ((this.bitField0_ & 64) == 64) {
            size += CodedOutputStream.computeMessageSize(7, this.qresp_);
        }
        if ((this.bitField0_ & 128) == 128) {
            size += CodedOutputStream.computeMessageSize(8, this.ereq_);
        }
        if ((this.bitField0_ & 256) == 256) {
            size += CodedOutputStream.computeMessageSize(9, this.gameListReq_);
        }
        if ((this.bitField0_ & 512) == 512) {
            size += CodedOutputStream.computeMessageSize(10, this.gameListResponse_);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            size += CodedOutputStream.computeMessageSize(11, this.startGameReq_);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            size += CodedOutputStream.computeMessageSize(12, this.startGameResponse_);
        }
        // Unknown fields count toward the size because writeTo emits them too. Leaving them out
        // would make the length prefix disagree with the bytes written.
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Java serialization of this message goes through GeneratedMessage's replacement object
     * instead of writing the fields directly.
     */
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * These parseFrom overloads all delegate to PARSER. They differ only in input source and in
     * whether an extension registry is supplied.
     */
    public static KOMsgProtos$KOMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (KOMsgProtos$KOMsg) PARSER.parseFrom(data);
    }

    public static KOMsgProtos$KOMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KOMsgProtos$KOMsg) PARSER.parseFrom(data, extensionRegistry);
    }

    public static KOMsgProtos$KOMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (KOMsgProtos$KOMsg) PARSER.parseFrom(data);
    }

    public static KOMsgProtos$KOMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KOMsgProtos$KOMsg) PARSER.parseFrom(data, extensionRegistry);
    }

    public static KOMsgProtos$KOMsg parseFrom(InputStream input) throws IOException {
        return (KOMsgProtos$KOMsg) PARSER.parseFrom(input);
    }

    public static KOMsgProtos$KOMsg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KOMsgProtos$KOMsg) PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Expects a varint length before the message bytes, so several messages can be read one after
     * another from the same stream.
     */
    public static KOMsgProtos$KOMsg parseDelimitedFrom(InputStream input) throws IOException {
        return (KOMsgProtos$KOMsg) PARSER.parseDelimitedFrom(input);
    }

    public static KOMsgProtos$KOMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KOMsgProtos$KOMsg) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static KOMsgProtos$KOMsg parseFrom(CodedInputStream input) throws IOException {
        return (KOMsgProtos$KOMsg) PARSER.parseFrom(input);
    }

    public static KOMsgProtos$KOMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KOMsgProtos$KOMsg) PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts an empty builder. Set at least cmdtype before building, or isInitialized will report
     * false.
     */
    public static KOMsgProtos$KOMsg$Builder newBuilder() {
        return KOMsgProtos$KOMsg$Builder.create();
    }

    @Override
    public KOMsgProtos$KOMsg$Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies the set fields of the prototype into a fresh builder, so changes to the builder do
     * not affect the prototype message.
     */
    public static KOMsgProtos$KOMsg$Builder newBuilder(KOMsgProtos$KOMsg prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public KOMsgProtos$KOMsg$Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Creates a builder tied to a parent builder, which is used when this message is edited as a
     * nested field of another message.
     */
    @Override
    protected KOMsgProtos$KOMsg$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new KOMsgProtos$KOMsg$Builder(parent);
    }
}
