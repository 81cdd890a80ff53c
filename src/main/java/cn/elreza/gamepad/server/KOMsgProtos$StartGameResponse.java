/*
 * Holds an immutable start-game reply with two required fields: serverId, a string in field 1, and
 * result, an int32 in field 2. Each field has a presence bit in bitField0_. A parsing constructor
 * reads the wire format, keeps unknown fields, and decodes serverId lazily between bytes and
 * String. isInitialized and the serialized size are memoized once computed, and the static parse
 * methods and builders all go through PARSER or KOMsgProtos$StartGameResponse$Builder.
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

public final class KOMsgProtos$StartGameResponse extends GeneratedMessage implements
        KOMsgProtos$StartGameResponseOrBuilder {

    /**
     * Built through the constructor that skips the builder, then given empty field values by
     * initFields.
     */
    private static final KOMsgProtos$StartGameResponse defaultInstance;

    static {
        defaultInstance = new KOMsgProtos$StartGameResponse(true);
        defaultInstance.initFields();
    }

    public static Parser<KOMsgProtos$StartGameResponse> PARSER = new StartGameResponseParser();

    private final UnknownFieldSet unknownFields;

    /**
     * Bit 1 marks serverId as set and bit 2 marks result; only set fields are written or counted
     * in the size.
     */
    int bitField0_;

    // required string serverId = 1;
    public static final int SERVERID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; the two getters convert between them and cache the
     * result.
     */
    Object serverId_;

    // required int32 result = 2;
    public static final int RESULT_FIELD_NUMBER = 2;
    int result_;

    /**
     * Builder path: takes the unknown fields collected by the builder.
     */
    KOMsgProtos$StartGameResponse(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private KOMsgProtos$StartGameResponse(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static KOMsgProtos$StartGameResponse getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public KOMsgProtos$StartGameResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Reads tag by tag until the end of the input or an end-group tag. Raw bytes for serverId are
     * stored without decoding.
     */
    KOMsgProtos$StartGameResponse(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag of 0 means the input is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // Unrecognized fields are kept in unknownFields; parseUnknownField returns
                        // false on an end-group tag, which ends the loop.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    // Tag 10 is field 1 with wire type 2 (length-delimited), which is serverId.
                    case 10:
                        this.bitField0_ |= 1;
                        this.serverId_ = input.readBytes();
                        break;
                    // Tag 16 is field 2 with wire type 0 (varint), which is result.
                    case 16:
                        this.bitField0_ |= 2;
                        this.result_ = input.readInt32();
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Parse failures carry the partially filled message.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs even on failure, so unknownFields is never left unset.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return KOMsgProtos.internal_static_net_StartGameResponse_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return KOMsgProtos.internal_static_net_StartGameResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(KOMsgProtos$StartGameResponse.class,
                        KOMsgProtos$StartGameResponse$Builder.class);
    }

    @Override
    public Parser<KOMsgProtos$StartGameResponse> getParserForType() {
        return PARSER;
    }

    @Override
    public boolean hasServerId() {
        if ((this.bitField0_ & 1) == 1) {
            return true;
        }

        return false;
    }

    @Override
    public String getServerId() {
        // Decodes the cached bytes as UTF-8. The String replaces the bytes only when they are
        // valid UTF-8, so invalid input still serializes back byte for byte.
        Object ref = this.serverId_;
        if ((ref instanceof String)) {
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
        // Encodes a String value once and keeps the ByteString for later writes and size checks.
        Object ref = this.serverId_;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.serverId_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public boolean hasResult() {
        if ((this.bitField0_ & 2) == 2) {
            return true;
        }

        return false;
    }

    @Override
    public int getResult() {
        return this.result_;
    }

    private void initFields() {
        this.serverId_ = "";
        this.result_ = 0;
    }

    /**
     * -1 means not yet checked, 0 means a required field is missing, and 1 means complete.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            if (isInitialized == 1)
                return true;
            else
                return false;
        }

        // Both required fields must be present; the answer is cached either way.
        if (!hasServerId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasResult()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the memoized size before any bytes are written.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeBytes(1, getServerIdBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeInt32(2, this.result_);
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // The cached size stays valid because the message never changes after construction.
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, getServerIdBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.result_);
        }
        // Unknown fields kept from parsing are counted, and writeTo writes them back out.
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static KOMsgProtos$StartGameResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static KOMsgProtos$StartGameResponse parseFrom(ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static KOMsgProtos$StartGameResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static KOMsgProtos$StartGameResponse parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static KOMsgProtos$StartGameResponse parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static KOMsgProtos$StartGameResponse parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes, so several messages can
     * share one stream.
     */
    public static KOMsgProtos$StartGameResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static KOMsgProtos$StartGameResponse parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static KOMsgProtos$StartGameResponse parseFrom(CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static KOMsgProtos$StartGameResponse parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static KOMsgProtos$StartGameResponse$Builder newBuilder() {
        return KOMsgProtos$StartGameResponse$Builder.create();
    }

    @Override
    public KOMsgProtos$StartGameResponse$Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts a builder holding a copy of the prototype's fields through mergeFrom.
     */
    public static KOMsgProtos$StartGameResponse$Builder newBuilder(KOMsgProtos$StartGameResponse prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public KOMsgProtos$StartGameResponse$Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Used when this message is built as a nested field, so changes can be reported to the parent
     * builder.
     */
    @Override
    protected KOMsgProtos$StartGameResponse$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        KOMsgProtos$StartGameResponse$Builder builder = new KOMsgProtos$StartGameResponse$Builder(parent);
        return builder;
    }

}
