/*
 * Defines an immutable protobuf message with five fields: two required strings (pid, name), an
 * optional embedded GameInfo, an int serviceType and a string serviceVersion. Bytes enter through
 * the static parse methods, which delegate to PARSER, which calls the stream-reading constructor;
 * that constructor sets a presence bit for each field it sees and keeps unmatched fields aside.
 * The getters then decode strings lazily, swapping each string field between ByteString and String
 * forms. getSerializedSize and writeTo both walk the same presence bits in field order, and
 * writeTo relies on the sizes being memoized first. New or changed instances come from the
 * builder, because the message has no setters.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.AbstractParser;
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

/**
 * Instances never change their field values after construction; only the cached string form and
 * the memo fields below are rewritten.
 */
public final class KOMsgProtos$ConnectResp extends GeneratedMessage implements KOMsgProtos$ConnectRespOrBuilder {
    /**
     * A single shared instance with every field at its initFields default, returned by both
     * default-instance accessors.
     */
    private static final KOMsgProtos$ConnectResp defaultInstance;
    /**
     * Holds fields whose numbers match none of 1 to 5. writeTo appends them after the known fields
     * and getSerializedSize counts them.
     */
    private final UnknownFieldSet unknownFields;
    /**
     * All the static parseFrom and parseDelimitedFrom methods delegate here, and parsePartialFrom
     * builds through the stream-reading constructor.
     */
    public static Parser<KOMsgProtos$ConnectResp> PARSER;
    private static final long serialVersionUID = 0L;
    public static final int PID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString, depending on which getter ran last, so its type must
     * be checked before every cast.
     */
    Object pid_;
    public static final int NAME_FIELD_NUMBER = 2;
    Object name_;
    /**
     * Presence bits: 1 pid, 2 name, 4 game, 8 serviceType, 16 serviceVersion. The has methods,
     * writeTo and getSerializedSize all test these same masks.
     */
    int bitField0_;
    public static final int GAME_FIELD_NUMBER = 3;
    /**
     * Never null after initFields: absent means the GameInfo default instance, and hasGame is the
     * only way to tell absence apart.
     */
    KOMsgProtos$GameInfo game_;
    public static final int SERVICETYPE_FIELD_NUMBER = 4;
    /**
     * Written as a varint, so a negative value costs ten bytes after the tag.
     */
    int serviceType_;
    public static final int SERVICEVERSION_FIELD_NUMBER = 5;
    Object serviceVersion_;
    /**
     * Three states: -1 not yet checked, 0 known false, 1 known true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed. The cache stays valid because field values never change, only
     * their string representation.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Takes the unknown fields from the builder so they survive a parse and rebuild.
     */
    KOMsgProtos$ConnectResp(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for defaultInstance; its fields are filled by initFields in the static block.
     */
    private KOMsgProtos$ConnectResp(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static KOMsgProtos$ConnectResp getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public KOMsgProtos$ConnectResp getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads until tag 0, which is the end of input, or until parseUnknownField returns false for
     * an end-group tag. Unknown field numbers are kept rather than dropped.
     */
    KOMsgProtos$ConnectResp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Must run before the loop so that any field missing from the input keeps its default
        // rather than null.
        initFields();
        boolean done = false;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            while (!done) {
                // Other tags follow the same rule, for example name is 2<<3|2 = 18, game is 3<<3|2
                // = 26 and serviceVersion is 5<<3|2 = 42.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Each tag is the field number shifted left three bits plus the wire type. So
                    // 10 = 1<<3|2 is length-delimited pid, and 32 = 4<<3|0 is varint serviceType.
                    case 10:
                        this.bitField0_ |= 1;
                        // Kept as a raw ByteString; decoding to String is deferred until getPid.
                        this.pid_ = input.readBytes();
                        break;
                    case 18:
                        this.bitField0_ |= 2;
                        this.name_ = input.readBytes();
                        break;
                    // A second occurrence of field 3 is merged into the first rather than
                    // replacing it, as protobuf requires for embedded messages. Repeated scalar or
                    // string fields simply overwrite.
                    case 26:
                        KOMsgProtos$GameInfo$Builder subBuilder;
                        if ((this.bitField0_ & 4) == 4) {
                            subBuilder = this.game_.toBuilder();
                        } else {
                            subBuilder = null;
                        }
                        // readMessage reads the length prefix, then parses exactly that many bytes
                        // with GameInfo's own parser.
                        this.game_ = (KOMsgProtos$GameInfo) input.readMessage(KOMsgProtos$GameInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.game_);
                            this.game_ = subBuilder.buildPartial();
                        }
                        // Set after the read so that the check above reacts only to an earlier
                        // occurrence, never to the current one.
                        this.bitField0_ |= 4;
                        break;
                    case 32:
                        this.bitField0_ |= 8;
                        // Any int32 value is accepted, including negatives read back from a
                        // ten-byte varint.
                        this.serviceType_ = input.readInt32();
                        break;
                    case 42:
                        this.bitField0_ |= 16;
                        this.serviceVersion_ = input.readBytes();
                        break;
                    default:
                        // Any tag not listed above is copied into the local unknown-field builder
                        // together with its payload.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets callers recover whatever was read before
            // the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Plain I/O errors are rewrapped so callers see a single exception type that still
            // carries the partial message.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on the error paths too, so the unfinished message attached above still gets the
            // unknown fields read before the failure.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return KOMsgProtos.internal_static_net_ConnectResp_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Backs reflection-style access by field descriptor; ensureFieldAccessorsInitialized binds
        // the accessors to this class and its builder.
        return KOMsgProtos.internal_static_net_ConnectResp_fieldAccessorTable.ensureFieldAccessorsInitialized(KOMsgProtos$ConnectResp.class, KOMsgProtos$ConnectResp$Builder.class);
    }

    static {
        Parser<KOMsgProtos$ConnectResp> parser;
        parser = new AbstractParser<KOMsgProtos$ConnectResp>() {
            @Override
            public KOMsgProtos$ConnectResp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new KOMsgProtos$ConnectResp(input, extensionRegistry);
            }
        };
        PARSER = parser;
        // PARSER is assigned before defaultInstance is built. The default has no presence bits
        // set, so every has method returns false on it.
        defaultInstance = new KOMsgProtos$ConnectResp(true);
        defaultInstance.initFields();
    }

    @Override
    public Parser<KOMsgProtos$ConnectResp> getParserForType() {
        return PARSER;
    }

    @Override
    public boolean hasPid() {
        return (this.bitField0_ & 1) == 1;
    }

    /**
     * Decodes lazily and caches the String only when the bytes are valid UTF-8. Malformed bytes
     * therefore still come back unchanged from getPidBytes.
     */
    @Override
    public String getPid() {
        Object ref = this.pid_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.pid_ = s;
        }
        return s;
    }

    @Override
    public ByteString getPidBytes() {
        // Encodes a cached String back to bytes and stores those bytes instead. Calls that
        // alternate between getPid and getPidBytes therefore convert and allocate each time.
        Object ref = this.pid_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.pid_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public boolean hasName() {
        return (this.bitField0_ & 2) == 2;
    }

    @Override
    public String getName() {
        Object ref = this.name_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.name_ = s;
        }
        return s;
    }

    @Override
    public ByteString getNameBytes() {
        Object ref = this.name_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public boolean hasGame() {
        return (this.bitField0_ & 4) == 4;
    }

    @Override
    public KOMsgProtos$GameInfo getGame() {
        // Returns the GameInfo default instance when game was never set, never null.
        return this.game_;
    }

    @Override
    public KOMsgProtos$GameInfoOrBuilder getGameOrBuilder() {
        // The same object as getGame, since a built message also serves as its own OrBuilder view.
        return this.game_;
    }

    @Override
    public boolean hasServiceType() {
        return (this.bitField0_ & 8) == 8;
    }

    @Override
    public int getServiceType() {
        // Returns 0 both when the field is absent and when it was sent as 0; only hasServiceType
        // tells these apart.
        return this.serviceType_;
    }

    @Override
    public boolean hasServiceVersion() {
        return (this.bitField0_ & 16) == 16;
    }

    @Override
    public String getServiceVersion() {
        Object ref = this.serviceVersion_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.serviceVersion_ = s;
        }
        return s;
    }

    @Override
    public ByteString getServiceVersionBytes() {
        Object ref = this.serviceVersion_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.serviceVersion_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * These defaults keep getters from returning null when a field is absent: empty strings, zero,
     * and the GameInfo default instance.
     */
    private void initFields() {
        this.pid_ = "";
        this.name_ = "";
        this.game_ = KOMsgProtos$GameInfo.getDefaultInstance();
        this.serviceType_ = 0;
        this.serviceVersion_ = "";
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // pid and name are required. For example, a message with only name set fails here and
        // caches 0, so later calls return false at once.
        if (!hasPid()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasName()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasGame() || getGame().isInitialized()) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        } else {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and memoizes sizes first, because writeMessage writes game_'s length prefix
        // from its memoized size.
        getSerializedSize();
        // Fields are written in ascending number order, the same order getSerializedSize counts
        // them, so the written bytes match the computed size.
        if ((this.bitField0_ & 1) == 1) {
            // getPidBytes may replace a cached String with its bytes as a side effect; the value
            // written is the same either way.
            output.writeBytes(1, getPidBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, getNameBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeMessage(3, this.game_);
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeInt32(4, this.serviceType_);
        }
        if ((this.bitField0_ & 16) == 16) {
            output.writeBytes(5, getServiceVersionBytes());
        }
        // Unknown fields always come last, so re-serializing moves them after all known fields,
        // whatever their original position.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // The first call does the work and later calls return the memo, which is why writeTo can
        // call this for its side effect alone.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // For example, pid "ab" costs one tag byte, one length byte and two data bytes, four
            // in total.
            size = 0 + CodedOutputStream.computeBytesSize(1, getPidBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getNameBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            // Counts the tag, the length prefix and game_'s own serialized size, which is memoized
            // inside game_ as well.
            size += CodedOutputStream.computeMessageSize(3, this.game_);
        }
        if ((this.bitField0_ & 8) == 8) {
            // For example, serviceType 5 costs two bytes (tag and value), while -1 costs eleven.
            size += CodedOutputStream.computeInt32Size(4, this.serviceType_);
        }
        if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeBytesSize(5, getServiceVersionBytes());
        }
        // The unknown fields' size is added last, matching their position at the end of writeTo's
        // output.
        int size2 = size + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Java serialization goes through the superclass's replacement object instead of writing
        // these fields directly.
        return super.writeReplace();
    }

    /**
     * The parseFrom overloads throw InvalidProtocolBufferException when pid or name is missing,
     * since the parser checks isInitialized.
     */
    public static KOMsgProtos$ConnectResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static KOMsgProtos$ConnectResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static KOMsgProtos$ConnectResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static KOMsgProtos$ConnectResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads the stream to its end, so only one message can be read this way per stream;
     * consecutive messages need the delimited form.
     */
    public static KOMsgProtos$ConnectResp parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static KOMsgProtos$ConnectResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Expects a varint length prefix before the message, and returns null if the stream is already
     * at its end.
     */
    public static KOMsgProtos$ConnectResp parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static KOMsgProtos$ConnectResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    /**
     * Stops at end of input or at an end-group tag, leaving the stream positioned after what was
     * consumed.
     */
    public static KOMsgProtos$ConnectResp parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static KOMsgProtos$ConnectResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static KOMsgProtos$ConnectResp$Builder newBuilder() {
        // Starts from defaults with no presence bits set; build then enforces the same pid and
        // name rule as isInitialized.
        return KOMsgProtos$ConnectResp$Builder.create();
    }

    @Override
    public KOMsgProtos$ConnectResp$Builder newBuilderForType() {
        return newBuilder();
    }

    public static KOMsgProtos$ConnectResp$Builder newBuilder(KOMsgProtos$ConnectResp prototype) {
        // Copies only the fields marked present in the prototype, plus its unknown fields.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public KOMsgProtos$ConnectResp$Builder toBuilder() {
        // Returns an independent builder; edits to it leave this message unchanged.
        return newBuilder(this);
    }

    /**
     * Used when this message sits inside a parent builder, so edits can notify that parent.
     */
    @Override
    protected KOMsgProtos$ConnectResp$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        KOMsgProtos$ConnectResp$Builder builder = new KOMsgProtos$ConnectResp$Builder(parent);
        return builder;
    }
}
