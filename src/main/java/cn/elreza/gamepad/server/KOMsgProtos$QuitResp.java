/*
 * Holds a quit response as an immutable protobuf message with a text pid (field 1) and an int32
 * state (field 2). An instance comes from one of three paths: the shared empty default instance, a
 * builder, or the stream constructor, which reads tags until the input ends. Each path leaves pid_
 * and state_ set, with bitField0_ recording which fields were really present. writeTo and
 * getSerializedSize emit only the present fields, followed by any unknown fields kept from
 * parsing. The cached size and initialization answers assume the fields never change after
 * construction.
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

public final class KOMsgProtos$QuitResp extends GeneratedMessage implements KOMsgProtos$QuitRespOrBuilder {
    /**
     * Built through the no-init constructor, so it only gets its empty pid and zero state when the
     * static block below calls initFields.
     */
    private static final KOMsgProtos$QuitResp defaultInstance = new KOMsgProtos$QuitResp(true);
    public static Parser<KOMsgProtos$QuitResp> PARSER = new QuitRespParser();
    public static final int PID_FIELD_NUMBER = 1;
    public static final int STATE_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0;
    /**
     * Presence bits: 1 means pid was set and 2 means state was set. A field holding "" or 0 still
     * counts as present if its bit is on.
     */
    int bitField0_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize; -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Holds either a String or a ByteString. getPid and getPidBytes swap it to the form they
     * return, so code that reads this field directly must handle both.
     */
    Object pid_;
    int state_;
    private final UnknownFieldSet unknownFields;

    static {
        // Runs after defaultInstance is assigned, because static initializers run in textual
        // order.
        defaultInstance.initFields();
    }

    @Override
    public int getState() {
        return this.state_;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    KOMsgProtos$QuitResp(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Unknown fields are taken from the builder, so a message built from a parsed one writes
        // them back out unchanged.
        this.unknownFields = builder.getUnknownFields();
    }

    private KOMsgProtos$QuitResp(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static KOMsgProtos$QuitResp getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public KOMsgProtos$QuitResp getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    // Reads fields from the wire until end of input or an unparseable unknown field
    KOMsgProtos$QuitResp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        boolean done = false;
        // Sets the defaults first, so fields missing from the input read as "" and 0 with their
        // presence bits clear.
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            while (true) {
                if (done) {
                    break;
                }
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input.
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is (1 << 3) | 2, which is field 1 as length-delimited bytes. The
                    // bytes are kept raw and decoded to text lazily. For example, input 0x0A 0x02
                    // 'a' 'b' 0x10 0x05 gives pid "ab" and state 5. A repeated tag overwrites the
                    // earlier value.
                    case 10:
                        this.bitField0_ |= 1;
                        this.pid_ = input.readBytes();
                        break;
                    // Tag 16 is (2 << 3) | 0, which is field 2 as a varint.
                    case 16:
                        this.bitField0_ |= 2;
                        this.state_ = input.readInt32();
                        break;
                    default:
                        // Any other tag is stored in unknownFields. parseUnknownField returns
                        // false on an end-group tag, and that stops the loop.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly read message is attached to the exception, so callers can see what was
            // read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Placed in finally so that a failed parse still keeps the unknown fields gathered up
            // to that point.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return KOMsgProtos.internal_static_net_QuitResp_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return KOMsgProtos.internal_static_net_QuitResp_fieldAccessorTable.ensureFieldAccessorsInitialized(KOMsgProtos$QuitResp.class, KOMsgProtos$QuitResp$Builder.class);
    }

    public Parser<KOMsgProtos$QuitResp> getParserForType() {
        return PARSER;
    }

    @Override
    public boolean hasPid() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public String getPid() {
        // A stored String is returned as is. Stored bytes are decoded as UTF-8 and cached as a
        // String only when they are valid UTF-8. Invalid bytes therefore stay raw for getPidBytes
        // and serialization, and each call returns a new string with replacement characters.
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
        // Encodes the text once and caches the bytes, so later size and write calls reuse them.
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.pid_ = b;
        return b;
    }

    @Override
    public boolean hasState() {
        return (this.bitField0_ & 2) == 2;
    }

    private void initFields() {
        this.pid_ = "";
        this.state_ = 0;
    }

    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        // Both pid and state are required: the answer is true only when bits 1 and 2 are both set,
        // and it is computed once.
        if (isInitialized != (byte) -1) {
            return isInitialized == (byte) 1;
        } else {
            if (!hasPid()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (hasState()) {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            } else {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before writing; the returned value is not needed here.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeBytes(1, getPidBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeInt32(2, this.state_);
        }
        // Unknown fields go after the known ones, so fields this class does not recognise survive
        // a parse and re-write.
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // Worked example: pid "ab" costs 1 tag byte, 1 length byte and 2 data bytes, which is
            // 4. State 5 adds 1 tag byte and 1 varint byte, giving 6 before unknown fields. A
            // negative state is written as a 10-byte varint, so state -1 adds 11.
            size = 0 + CodedOutputStream.computeBytesSize(1, getPidBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.state_);
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * The parseFrom and parseDelimitedFrom overloads all delegate to PARSER and cast its result.
     * The delimited forms first read a varint length prefix, so several messages can follow one
     * another in one stream.
     */
    public static KOMsgProtos$QuitResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (KOMsgProtos$QuitResp) PARSER.parseFrom(data);
    }

    public static KOMsgProtos$QuitResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KOMsgProtos$QuitResp) PARSER.parseFrom(data, extensionRegistry);
    }

    public static KOMsgProtos$QuitResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (KOMsgProtos$QuitResp) PARSER.parseFrom(data);
    }

    public static KOMsgProtos$QuitResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KOMsgProtos$QuitResp) PARSER.parseFrom(data, extensionRegistry);
    }

    public static KOMsgProtos$QuitResp parseFrom(InputStream input) throws IOException {
        return (KOMsgProtos$QuitResp) PARSER.parseFrom(input);
    }

    public static KOMsgProtos$QuitResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KOMsgProtos$QuitResp) PARSER.parseFrom(input, extensionRegistry);
    }

    public static KOMsgProtos$QuitResp parseDelimitedFrom(InputStream input) throws IOException {
        return (KOMsgProtos$QuitResp) PARSER.parseDelimitedFrom(input);
    }

    public static KOMsgProtos$QuitResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KOMsgProtos$QuitResp) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static KOMsgProtos$QuitResp parseFrom(CodedInputStream input) throws IOException {
        return (KOMsgProtos$QuitResp) PARSER.parseFrom(input);
    }

    public static KOMsgProtos$QuitResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KOMsgProtos$QuitResp) PARSER.parseFrom(input, extensionRegistry);
    }

    public static KOMsgProtos$QuitResp$Builder newBuilder() {
        return KOMsgProtos$QuitResp$Builder.create();
    }

    @Override
    public KOMsgProtos$QuitResp$Builder newBuilderForType() {
        return newBuilder();
    }

    public static KOMsgProtos$QuitResp$Builder newBuilder(KOMsgProtos$QuitResp prototype) {
        // Starts from an empty builder and merges in every set field and unknown field of
        // prototype.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public KOMsgProtos$QuitResp$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected KOMsgProtos$QuitResp$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        // Creates a builder that reports its changes to the given parent, for when this message is
        // edited inside another builder.
        return new KOMsgProtos$QuitResp$Builder(parent);
    }
}
