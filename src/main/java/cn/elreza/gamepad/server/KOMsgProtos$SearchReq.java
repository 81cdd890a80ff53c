/*
 * Holds a search request as an immutable protobuf message with a text pid (field 1), a text name
 * (field 2) and an int32 protocol version (field 3). A message is filled from a builder or by the
 * stream constructor, or it is the shared empty default. In each case bitField0_ records which of
 * the three fields were present. Only pid and name are required; the protocol version may be
 * absent. Serialization writes the present fields in field-number order, then any unknown fields
 * kept from parsing. Both cached values assume the message is never changed after construction.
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

public final class KOMsgProtos$SearchReq extends GeneratedMessage implements KOMsgProtos$SearchReqOrBuilder {
    /**
     * Created without defaults; the static block below gives it empty strings and version 0.
     */
    private static final KOMsgProtos$SearchReq defaultInstance = new KOMsgProtos$SearchReq(true);
    public static Parser<KOMsgProtos$SearchReq> PARSER = new SearchReqParser();
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int PID_FIELD_NUMBER = 1;
    public static final int PROTOCOLVERSION_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0;
    /**
     * Presence bits: 1 for pid, 2 for name, 4 for protocol version. A set bit with a value of ""
     * or 0 still means the field was present.
     */
    int bitField0_;
    /**
     * -1 means not yet computed, 0 means not initialized, 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first runs.
     */
    private int memoizedSerializedSize = -1;
    /**
     * pid_ and name_ each hold a String or a ByteString, depending on which accessor last
     * converted them. Direct readers must accept either type.
     */
    Object pid_;
    Object name_;
    int protocolVersion_;
    private final UnknownFieldSet unknownFields;

    static {
        // Runs after the defaultInstance initializer above, in textual order.
        defaultInstance.initFields();
    }

    @Override
    public int getProtocolVersion() {
        return this.protocolVersion_;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    KOMsgProtos$SearchReq(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Keeps the builder's unknown fields, so they are written out again.
        this.unknownFields = builder.getUnknownFields();
    }

    private KOMsgProtos$SearchReq(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static KOMsgProtos$SearchReq getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public KOMsgProtos$SearchReq getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    // Reads fields from the wire until end of input or an unparseable unknown field
    KOMsgProtos$SearchReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        boolean done = false;
        // Defaults come first, so absent fields read as "" or 0 while their bits stay clear.
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            while (true) {
                if (done) {
                    break;
                }
                int tag = input.readTag();
                switch (tag) {
                    // A zero tag marks the end of input.
                    case 0:
                        done = true;
                        break;
                    // Tag 10 = (1 << 3) | 2: field 1, length-delimited. The raw bytes are stored
                    // and decoded only when getPid is called.
                    case 10:
                        this.bitField0_ |= 1;
                        this.pid_ = input.readBytes();
                        break;
                    // Tag 18 = (2 << 3) | 2: field 2, length-delimited. For example, 0x12 0x03 'b'
                    // 'o' 'b' sets name to "bob". If the field appears twice, the later value
                    // wins.
                    case 18:
                        this.bitField0_ |= 2;
                        this.name_ = input.readBytes();
                        break;
                    // Tag 24 = (3 << 3) | 0: field 3, a varint.
                    case 24:
                        this.bitField0_ |= 4;
                        this.protocolVersion_ = input.readInt32();
                        break;
                    default:
                        // Unrecognized tags are copied into unknownFields. A false return, on an
                        // end-group tag, ends the loop.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches whatever was read before the failure, so the caller can inspect the partial
            // message.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // In finally so the unknown fields are kept even when parsing throws.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return KOMsgProtos.internal_static_net_SearchReq_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return KOMsgProtos.internal_static_net_SearchReq_fieldAccessorTable.ensureFieldAccessorsInitialized(KOMsgProtos$SearchReq.class, KOMsgProtos$SearchReq$Builder.class);
    }

    public Parser<KOMsgProtos$SearchReq> getParserForType() {
        return PARSER;
    }

    @Override
    public boolean hasProtocolVersion() {
        return (this.bitField0_ & 4) == 4;
    }

    @Override
    public boolean hasPid() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public String getPid() {
        // Returns the cached String, or decodes the stored bytes as UTF-8. The String replaces the
        // bytes only if they are valid UTF-8, so invalid input keeps its original bytes and is
        // decoded again, with replacement characters, on each call.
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
        Object ref = this.pid_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        // Encodes the String to UTF-8 once and caches the result for later size and write calls.
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.pid_ = b;
        return b;
    }

    @Override
    public boolean hasName() {
        return (this.bitField0_ & 2) == 2;
    }

    @Override
    public String getName() {
        // Same caching as getPid: decoded text is stored only for valid UTF-8 bytes.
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
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        // Caches the encoded form, so getSerializedSize and writeTo encode the name only once.
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.name_ = b;
        return b;
    }

    private void initFields() {
        this.pid_ = "";
        this.name_ = "";
        this.protocolVersion_ = 0;
    }

    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        // Requires pid and name, so bits 1 and 2 must be set. A missing protocol version does not
        // affect the result, which is cached after the first call.
        if (isInitialized != (byte) -1) {
            return isInitialized == (byte) 1;
        } else {
            if (!hasPid()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (hasName()) {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            } else {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the size ahead of writing; the returned value is discarded.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeBytes(1, getPidBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, getNameBytes());
        }
        // The version is written only when its bit is set, so a version of 0 read from input is
        // still re-emitted.
        if ((this.bitField0_ & 4) == 4) {
            output.writeInt32(3, this.protocolVersion_);
        }
        // Unknown fields are appended last, preserving fields this class does not recognise.
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // Worked example: pid "p1" is 1 + 1 + 2 = 4 bytes and name "bob" is 1 + 1 + 3 = 5
            // bytes. Version 3 adds 1 tag byte and 1 varint byte, making 11 bytes before unknown
            // fields. A negative version adds 11 bytes, because it is written as a 10-byte varint.
            size = 0 + CodedOutputStream.computeBytesSize(1, getPidBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getNameBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(3, this.protocolVersion_);
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload forwards to PARSER and casts the result. The
     * delimited forms read a varint length prefix first.
     */
    public static KOMsgProtos$SearchReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (KOMsgProtos$SearchReq) PARSER.parseFrom(data);
    }

    public static KOMsgProtos$SearchReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KOMsgProtos$SearchReq) PARSER.parseFrom(data, extensionRegistry);
    }

    public static KOMsgProtos$SearchReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (KOMsgProtos$SearchReq) PARSER.parseFrom(data);
    }

    public static KOMsgProtos$SearchReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KOMsgProtos$SearchReq) PARSER.parseFrom(data, extensionRegistry);
    }

    public static KOMsgProtos$SearchReq parseFrom(InputStream input) throws IOException {
        return (KOMsgProtos$SearchReq) PARSER.parseFrom(input);
    }

    public static KOMsgProtos$SearchReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KOMsgProtos$SearchReq) PARSER.parseFrom(input, extensionRegistry);
    }

    public static KOMsgProtos$SearchReq parseDelimitedFrom(InputStream input) throws IOException {
        return (KOMsgProtos$SearchReq) PARSER.parseDelimitedFrom(input);
    }

    public static KOMsgProtos$SearchReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KOMsgProtos$SearchReq) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static KOMsgProtos$SearchReq parseFrom(CodedInputStream input) throws IOException {
        return (KOMsgProtos$SearchReq) PARSER.parseFrom(input);
    }

    public static KOMsgProtos$SearchReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KOMsgProtos$SearchReq) PARSER.parseFrom(input, extensionRegistry);
    }

    public static KOMsgProtos$SearchReq$Builder newBuilder() {
        return KOMsgProtos$SearchReq$Builder.create();
    }

    @Override
    public KOMsgProtos$SearchReq$Builder newBuilderForType() {
        return newBuilder();
    }

    public static KOMsgProtos$SearchReq$Builder newBuilder(KOMsgProtos$SearchReq prototype) {
        // An empty builder with every set field and unknown field of prototype merged into it.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public KOMsgProtos$SearchReq$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected KOMsgProtos$SearchReq$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        // The returned builder reports changes to parent, as needed when this message is edited as
        // part of an enclosing builder.
        return new KOMsgProtos$SearchReq$Builder(parent);
    }
}
