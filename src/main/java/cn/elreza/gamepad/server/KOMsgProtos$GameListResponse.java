/*
 * Holds a three-field protobuf message with a server id string, a game list string and an integer
 * operation, and all three must be set for the message to count as initialized. The stream
 * constructor reads bytes into it, usually through the shared PARSER, and records each field's
 * presence in bitField0_. Builders fill the same fields through the builder constructor. Each
 * string field holds either a String or a ByteString and switches to whichever form was last
 * requested. Serialization writes only the fields that are present, in field-number order,
 * followed by any unknown fields kept from parsing.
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

public final class KOMsgProtos$GameListResponse extends GeneratedMessage
        implements KOMsgProtos$GameListResponseOrBuilder {
    /**
     * Fields seen while parsing that this message does not define, kept so writeTo can emit them
     * again unchanged.
     */
    private final UnknownFieldSet unknownFields;
    /**
     * Shared parser that every static parseFrom and parseDelimitedFrom overload delegates to; it
     * is assigned in the static block at the end of the class.
     */
    public static Parser<KOMsgProtos$GameListResponse> PARSER;
    /**
     * Presence bits: 1 for serverId_, 2 for gameList_ and 4 for operation_. A field can hold its
     * default value while its bit is clear, so the has-methods read these bits rather than the
     * values.
     */
    int bitField0_;
    public static final int SERVERID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; the getters convert between the two and cache the
     * result here, and gameList_ works the same way.
     */
    Object serverId_;
    public static final int GAMELIST_FIELD_NUMBER = 2;
    Object gameList_;
    public static final int OPERATION_FIELD_NUMBER = 3;
    int operation_;
    private static final long serialVersionUID = 0L;

    /**
     * Used when a builder builds the message; the builder assigns the field values itself, and
     * only the unknown fields are taken here.
     */
    KOMsgProtos$GameListResponse(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Leaves every field null until initFields runs; only the default-instance setup calls this
     * constructor.
     */
    private KOMsgProtos$GameListResponse(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static KOMsgProtos$GameListResponse getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public KOMsgProtos$GameListResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until the end of input. A wire tag is the field number times 8 plus the wire
     * type, so 10 is field 1 length-delimited, 18 is field 2 length-delimited and 24 is field 3
     * varint. A repeated tag overwrites the earlier value.
     */
    KOMsgProtos$GameListResponse(CodedInputStream input,
                                         ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Sets the defaults first, so fields missing from the input read as empty strings and
        // zero.
        initFields();
        boolean done = false;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done2 = false;
            while (true) {
                if (done2) {
                    break;
                }
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input, which ends the loop.
                    case 0:
                        done2 = true;
                        break;
                    default:
                        // Tags for other fields are stored in unknownFields; a false result, as on
                        // an end-group tag, stops parsing.
                        done = parseUnknownField(input, unknownFields,
                                extensionRegistry, tag);
                        if (!done) {
                            done2 = true;
                            break;
                        } else {
                            break;
                        }
                    case 10:
                        this.bitField0_ |= 1;
                        this.serverId_ = input.readBytes();
                        break;
                    case 18:
                        this.bitField0_ |= 2;
                        this.gameList_ = input.readBytes();
                        break;
                    case 24:
                        this.bitField0_ |= 4;
                        this.operation_ = input.readInt32();
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so a caller can inspect what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even a partial message carries the unknown
            // fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Schema descriptor held in KOMsgProtos, used for reflective field access.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return KOMsgProtos.internal_static_net_GameListResponse_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflective accessors for this message and its builder, set up on first use and shared
        // through KOMsgProtos.
        return KOMsgProtos.internal_static_net_GameListResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(KOMsgProtos$GameListResponse.class,
                        KOMsgProtos$GameListResponse$Builder.class);
    }

    public Parser<KOMsgProtos$GameListResponse> getParserForType() {
        return PARSER;
    }

    @Override
    public boolean hasServerId() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public String getServerId() {
        // If the stored bytes are not valid UTF-8, the decoded String is returned but the original
        // bytes are kept, so writing the message again reproduces them exactly.
        Object ref = this.serverId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.serverId_ = s;
        }
        return s;
    }

    @Override
    public ByteString getServerIdBytes() {
        // Encodes the String once and keeps the ByteString, so later calls and writeTo reuse it.
        Object ref = this.serverId_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.serverId_ = b;
        return b;
    }

    @Override
    public boolean hasGameList() {
        return (this.bitField0_ & 2) == 2;
    }

    @Override
    public String getGameList() {
        Object ref = this.gameList_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.gameList_ = s;
        }
        return s;
    }

    @Override
    public ByteString getGameListBytes() {
        Object ref = this.gameList_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.gameList_ = b;
        return b;
    }

    @Override
    public boolean hasOperation() {
        return (this.bitField0_ & 4) == 4;
    }

    @Override
    public int getOperation() {
        // Returns 0 when the field was never set; use hasOperation to tell that apart from an
        // explicit 0.
        return this.operation_;
    }

    private void initFields() {
        this.serverId_ = "";
        this.gameList_ = "";
        this.operation_ = 0;
    }

    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        byte isInitialized = b;
        if (b != -1) {
            return isInitialized == 1;
        }
        // All three fields are required; the first missing one caches false.
        if (!hasServerId()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!hasGameList()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!hasOperation()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the size before writing; the bytes written come from the field
        // values below.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeBytes(1, getServerIdBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, getGameListBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeInt32(3, this.operation_);
        }
        // Unknown fields are written last, after the known fields in number order.
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        int size = i;
        if (i != -1) {
            return size;
        }
        // Example: serverId "ab" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all;
        // operation 5 adds 1 tag byte and 1 varint byte, 2 more; with no gameList and no unknown
        // fields the result is 6. The result is cached in memoizedSerializedSize and not computed
        // again.
        int size3 = 0;
        if ((this.bitField0_ & 1) == 1) {
            size3 = 0 + CodedOutputStream.computeBytesSize(1, getServerIdBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            size3 += CodedOutputStream.computeBytesSize(2, getGameListBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            size3 += CodedOutputStream.computeInt32Size(3, this.operation_);
        }
        int size4 = getUnknownFields().getSerializedSize() + size3;
        this.memoizedSerializedSize = size4;
        return size4;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Every parseFrom overload delegates to PARSER; the forms that take an ExtensionRegistryLite
     * pass the registry on for extensions.
     */
    public static KOMsgProtos$GameListResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static KOMsgProtos$GameListResponse parseFrom(ByteString data,
                                                         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static KOMsgProtos$GameListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static KOMsgProtos$GameListResponse parseFrom(byte[] data,
                                                         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static KOMsgProtos$GameListResponse parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static KOMsgProtos$GameListResponse parseFrom(InputStream input,
                                                         ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a length prefix first, so several messages can be read one after another from the same
     * stream.
     */
    public static KOMsgProtos$GameListResponse parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static KOMsgProtos$GameListResponse parseDelimitedFrom(InputStream input,
                                                                  ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static KOMsgProtos$GameListResponse parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static KOMsgProtos$GameListResponse parseFrom(CodedInputStream input,
                                                         ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static KOMsgProtos$GameListResponse$Builder newBuilder() {
        return KOMsgProtos$GameListResponse$Builder.create();
    }

    @Override
    public KOMsgProtos$GameListResponse$Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts a fresh builder and copies every set field of prototype into it.
     */
    public static KOMsgProtos$GameListResponse$Builder newBuilder(KOMsgProtos$GameListResponse prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public KOMsgProtos$GameListResponse$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected KOMsgProtos$GameListResponse$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        // Creates a builder attached to the given parent.
        return new KOMsgProtos$GameListResponse$Builder(parent);
    }

    private static final KOMsgProtos$GameListResponse defaultInstance;

    static {
        // The default instance is built with the no-init constructor and then given its default
        // values; getDefaultInstance and getDefaultInstanceForType both return this one object.
        KOMsgProtos$GameListResponse defaultInstance2 = new KOMsgProtos$GameListResponse(true);
        defaultInstance = defaultInstance2;
        defaultInstance2.initFields();
    }

    static {
        // Runs after defaultInstance exists, because this block follows the one that builds it.
        PARSER = new GameListResponseParser();
    }
}
