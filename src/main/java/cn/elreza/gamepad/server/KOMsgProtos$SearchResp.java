/*
 * Holds a search reply's two string fields, each stored either as the ByteString read off the wire
 * or as a String once decoded, and switches a field between the two forms when it is read. Parsing
 * delegates to PARSER, and building goes through KOMsgProtos$SearchResp$Builder, whose unknown
 * fields the builder constructor takes over. isInitialized and getSerializedSize cache their first
 * answer, so they rely on the presence bits and field values staying as they were when first
 * asked. writeTo writes only the fields whose presence bit is set, followed by the unknown fields.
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

/**
 * Immutable reply to a search, with pid (field 1) and name (field 2), both required.
 */
public final class KOMsgProtos$SearchResp extends GeneratedMessage implements KOMsgProtos$SearchRespOrBuilder {
    /**
     * Built without initFields; the static block then sets "" and "", with no presence bits
     * set.
     */
    private static final KOMsgProtos$SearchResp defaultInstance = new KOMsgProtos$SearchResp(true);
    /**
     * Every static parseFrom and parseDelimitedFrom overload delegates to this parser.
     */
    public static Parser<KOMsgProtos$SearchResp> PARSER = new SearchRespParser();
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int PID_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Bit 1 marks pid and bit 2 marks name as present.
     */
    int bitField0_;
    /**
     * -1 means not yet checked; isInitialized then caches 0 for false or 1 for true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first runs; after that it holds the cached byte count.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Holds a String or a ByteString; each getter swaps in the form it produced, so a repeat call
     * of the same getter skips the conversion.
     */
    Object pid_;
    Object name_;
    /**
     * Fields with unrecognized tags; writeTo writes them back out, so they survive a
     * parse-and-write round trip.
     */
    private final UnknownFieldSet unknownFields;

    static {
        // The no-init constructor leaves pid_ and name_ null, so this call is what gives the
        // default instance its "" values.
        defaultInstance.initFields();
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * This constructor assigns only the unknown fields; pid_, name_ and bitField0_ are not set
     * here.
     */
    KOMsgProtos$SearchResp(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * The flag is ignored; it only tells this constructor apart from the others.
     */
    private KOMsgProtos$SearchResp(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static KOMsgProtos$SearchResp getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public KOMsgProtos$SearchResp getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    // Reads fields from the wire until end of input or an unparseable unknown field
    KOMsgProtos$SearchResp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        boolean done = false;
        // Runs before any tag is read, so a field missing from the input reads as "" rather than
        // null.
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            while (true) {
                if (done) {
                    break;
                }
                // readTag returns 0 at the end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 10 = (1 << 3) | 2 for pid and 18 = (2 << 3) | 2 for name.
                    case 10:
                        // If the tag appears twice, the later value replaces the earlier one.
                        this.bitField0_ |= 1;
                        this.pid_ = input.readBytes();
                        break;
                    case 18:
                        this.bitField0_ |= 2;
                        // Kept as raw bytes; getName decodes them only when it is first called.
                        this.name_ = input.readBytes();
                        break;
                    default:
                        // Unknown tags are kept in the set; a false return stops parsing without
                        // an error.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached, so a caller can see what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on failure too, so the partial message attached above still gets its unknown
            // fields.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return KOMsgProtos.internal_static_net_SearchResp_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return KOMsgProtos.internal_static_net_SearchResp_fieldAccessorTable.ensureFieldAccessorsInitialized(KOMsgProtos$SearchResp.class, KOMsgProtos$SearchResp$Builder.class);
    }

    public Parser<KOMsgProtos$SearchResp> getParserForType() {
        return PARSER;
    }

    @Override
    public boolean hasPid() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public String getPid() {
        Object ref = this.pid_;
        if (ref instanceof String) {
            return (String) ref;
        }
        // Not a String, so this is still the ByteString read off the wire.
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        // Only valid UTF-8 is cached as a String; invalid bytes stay as they are, get decoded
        // again on each call, and writeTo sends the original bytes.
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
        // After this the field holds bytes again, so a following getPid decodes once more.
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
        Object ref = this.name_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        // Decoded and cached on the same terms as getPid.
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
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.name_ = b;
        return b;
    }

    private void initFields() {
        this.pid_ = "";
        this.name_ = "";
    }

    /**
     * pid and name must both be present. Empty strings still count as present.
     */
    public final boolean isInitialized() {
        // Example: pid present and name absent caches 0 and returns false; every later call
        // returns that cached answer.
        byte isInitialized = this.memoizedIsInitialized;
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
        // Called first so the size is cached before any bytes are written; the returned value is
        // not used here.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            // getPidBytes converts a decoded String back to bytes, the form writeBytes takes.
            output.writeBytes(1, getPidBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, getNameBytes());
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Example: pid "ab" with name absent and no unknown fields gives one tag byte, one length byte
     * and two data bytes, so 4.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeBytesSize(1, getPidBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getNameBytes());
        }
        // Unknown fields count toward the size because writeTo writes them too.
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public static KOMsgProtos$SearchResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static KOMsgProtos$SearchResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static KOMsgProtos$SearchResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static KOMsgProtos$SearchResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static KOMsgProtos$SearchResp parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static KOMsgProtos$SearchResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static KOMsgProtos$SearchResp parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static KOMsgProtos$SearchResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static KOMsgProtos$SearchResp parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static KOMsgProtos$SearchResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static KOMsgProtos$SearchResp$Builder newBuilder() {
        return KOMsgProtos$SearchResp$Builder.create();
    }

    @Override
    public KOMsgProtos$SearchResp$Builder newBuilderForType() {
        return newBuilder();
    }

    public static KOMsgProtos$SearchResp$Builder newBuilder(KOMsgProtos$SearchResp prototype) {
        // mergeFrom copies the prototype's present fields into a new builder.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public KOMsgProtos$SearchResp$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected KOMsgProtos$SearchResp$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        // The parent is used when this message's builder is nested inside another builder.
        return new KOMsgProtos$SearchResp$Builder(parent);
    }
}
