/*
 * Holds one event request of six optional scalar fields and converts it to and from the protocol
 * buffer wire format. Each field has a presence bit in bitField0_. The stream constructor decodes
 * bytes into the fields. writeTo encodes them after getSerializedSize has computed and cached the
 * length. Every static parse method hands its input to PARSER. Absent fields read as zero and
 * report false from their has method. Only etype must be present for isInitialized to pass, and
 * tags the decoder does not handle are kept and written back unchanged.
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

public final class KOMsgProtos$EventReq extends GeneratedMessage implements KOMsgProtos$EventReqOrBuilder {
    /**
     * Shared empty instance built in the static block: all six values are zero and no presence bit
     * is set.
     */
    private static final KOMsgProtos$EventReq defaultInstance;
    /**
     * Fields seen on the wire whose tags are not handled by the decoder, kept so writeTo can emit
     * them after the known fields.
     */
    private final UnknownFieldSet unknownFields;
    /**
     * Parser used by every static parse method and by getParserForType; assigned in the static
     * block before the default instance exists.
     */
    public static Parser<KOMsgProtos$EventReq> PARSER;
    /**
     * Presence bits: 0x1 etype, 0x2 paddata, 0x4 analogx, 0x8 analogy, 0x10 emuType, 0x20 action.
     * A value is written and reported present only when its bit is set, so a field explicitly
     * holding 0 stays distinct from an absent one.
     */
    int bitField0_;
    /**
     * Field numbers form the wire tags as number << 3 | wire type, so field 1 sent as a varint
     * arrives as tag 8.
     */
    public static final int ETYPE_FIELD_NUMBER = 1;
    int etype_;
    public static final int PADDATA_FIELD_NUMBER = 2;
    int paddata_;
    public static final int ANALOGX_FIELD_NUMBER = 3;
    float analogx_;
    public static final int ANALOGY_FIELD_NUMBER = 4;
    float analogy_;
    public static final int EMUTYPE_FIELD_NUMBER = 5;
    int emuType_;
    public static final int ACTION_FIELD_NUMBER = 6;
    int action_;
    /**
     * -1 means not yet checked; 0 or 1 caches the outcome of isInitialized.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means not yet computed; otherwise the byte count cached by getSerializedSize, which
     * nothing here resets, so field values must not change once it has been read.
     */
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0L;
    
    static {
        // PARSER is assigned first so it already exists when the default instance is created.
        KOMsgProtos$EventReq.PARSER = new EventReqParser();
        defaultInstance = new KOMsgProtos$EventReq(true);
        // The private constructor bypasses any builder, so initFields supplies the zero values
        // while bitField0_ stays 0.
        KOMsgProtos$EventReq.defaultInstance.initFields();
    }
    
    /**
     * Takes only the unknown fields from the builder; within this constructor the values and
     * bitField0_ keep their Java defaults.
     */
    KOMsgProtos$EventReq(final GeneratedMessage.Builder<?> builder) {
        super((GeneratedMessage.Builder)builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }
    
    private KOMsgProtos$EventReq(final boolean b) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }
    
    public static KOMsgProtos$EventReq getDefaultInstance() {
        return KOMsgProtos$EventReq.defaultInstance;
    }
    
    @Override
    public KOMsgProtos$EventReq getDefaultInstanceForType() {
        return KOMsgProtos$EventReq.defaultInstance;
    }
    
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    
    /**
     * Decodes one message, reading tags until tag 0 (end of input) or until parseUnknownField
     * returns false on an end marker.
     */
    KOMsgProtos$EventReq(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Values are zeroed before reading so any field missing from the input reads as 0.
        this.initFields();
        final UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs field number and wire type; for example 29 is 3 << 3 | 5, meaning
                // field 3 as a fixed 4-byte value.
                final int tag = codedInputStream.readTag();
                switch (tag) {
                    default: {
                        // Unhandled tags are stored in newBuilder rather than rejected. This
                        // includes a known field number sent with another wire type, such as tag
                        // 24 for field 3.
                        if (!this.parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 0: {
                        done = true;
                        break;
                    }
                    case 8: {
                        // If a field appears twice in the input, the later value overwrites the
                        // earlier one and the bit simply stays set.
                        this.bitField0_ |= 0x1;
                        this.etype_ = codedInputStream.readInt32();
                        break;
                    }
                    case 16: {
                        this.bitField0_ |= 0x2;
                        this.paddata_ = codedInputStream.readInt32();
                        break;
                    }
                    // Fields 3 and 4 use wire type 5, fixed 4-byte little-endian floats, which is
                    // why their tags are 29 and 37 rather than multiples of 8.
                    case 29: {
                        this.bitField0_ |= 0x4;
                        this.analogx_ = codedInputStream.readFloat();
                        break;
                    }
                    case 37: {
                        this.bitField0_ |= 0x8;
                        this.analogy_ = codedInputStream.readFloat();
                        break;
                    }
                    case 40: {
                        this.bitField0_ |= 0x10;
                        this.emuType_ = codedInputStream.readInt32();
                        break;
                    }
                    case 48: {
                        this.bitField0_ |= 0x20;
                        this.action_ = codedInputStream.readInt32();
                        break;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException ex) {
            // Attaches the partly filled message to the exception so callers can see what was read
            // before the failure.
            throw ex.setUnfinishedMessage(this);
        }
        catch (IOException ex2) {
            // Any other I/O failure is wrapped in the protocol exception type, keeping its message
            // and the partial message.
            throw new InvalidProtocolBufferException(ex2.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs on success and failure alike, so the partial message attached above also
            // carries the unknown fields read so far.
            this.unknownFields = newBuilder.build();
            this.makeExtensionsImmutable();
        }
    }
    
    public static final Descriptors.Descriptor getDescriptor() {
        return KOMsgProtos.internal_static_net_EventReq_descriptor;
    }
    
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflection access for this type and its builder; the table's accessors are prepared on
        // first use.
        return KOMsgProtos.internal_static_net_EventReq_fieldAccessorTable.ensureFieldAccessorsInitialized(KOMsgProtos$EventReq.class, KOMsgProtos$EventReq$Builder.class);
    }
    
    @Override
    public Parser<KOMsgProtos$EventReq> getParserForType() {
        return KOMsgProtos$EventReq.PARSER;
    }
    
    @Override
    public boolean hasEtype() {
        // Each has method tests one bit, while the getters return the stored value regardless, so
        // an absent etype reads as 0.
        return (this.bitField0_ & 0x1) == 0x1;
    }
    
    @Override
    public int getEtype() {
        return this.etype_;
    }
    
    @Override
    public boolean hasPaddata() {
        return (this.bitField0_ & 0x2) == 0x2;
    }
    
    @Override
    public int getPaddata() {
        return this.paddata_;
    }
    
    @Override
    public boolean hasAnalogx() {
        return (this.bitField0_ & 0x4) == 0x4;
    }
    
    @Override
    public float getAnalogx() {
        return this.analogx_;
    }
    
    @Override
    public boolean hasAnalogy() {
        return (this.bitField0_ & 0x8) == 0x8;
    }
    
    @Override
    public float getAnalogy() {
        return this.analogy_;
    }
    
    @Override
    public boolean hasEmuType() {
        return (this.bitField0_ & 0x10) == 0x10;
    }
    
    @Override
    public int getEmuType() {
        return this.emuType_;
    }
    
    @Override
    public boolean hasAction() {
        return (this.bitField0_ & 0x20) == 0x20;
    }
    
    @Override
    public int getAction() {
        return this.action_;
    }
    
    /**
     * Zero values shared by the default instance and the start of parsing.
     */
    private void initFields() {
        this.etype_ = 0;
        this.paddata_ = 0;
        this.analogx_ = 0.0f;
        this.analogy_ = 0.0f;
        this.emuType_ = 0;
        this.action_ = 0;
    }
    
    @Override
    public final boolean isInitialized() {
        // The outcome is cached, so the presence check runs at most once per instance.
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // etype is the only required field: a message lacking it fails even when all other fields
        // are set.
        if (!this.hasEtype()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    @Override
    public void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        // Called only for its side effect of filling memoizedSerializedSize before anything is
        // written.
        this.getSerializedSize();
        // Fields are written in ascending field number, each only when its bit is set, followed by
        // the preserved unknown fields.
        if ((this.bitField0_ & 0x1) == 0x1) {
            codedOutputStream.writeInt32(1, this.etype_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            codedOutputStream.writeInt32(2, this.paddata_);
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            codedOutputStream.writeFloat(3, this.analogx_);
        }
        if ((this.bitField0_ & 0x8) == 0x8) {
            codedOutputStream.writeFloat(4, this.analogy_);
        }
        if ((this.bitField0_ & 0x10) == 0x10) {
            codedOutputStream.writeInt32(5, this.emuType_);
        }
        if ((this.bitField0_ & 0x20) == 0x20) {
            codedOutputStream.writeInt32(6, this.action_);
        }
        this.getUnknownFields().writeTo(codedOutputStream);
    }
    
    @Override
    public int getSerializedSize() {
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        // Each present field adds one tag byte plus its value. For example, etype 5 costs 1 + 1 =
        // 2 bytes, and a negative int32 costs 1 + 10 = 11 because it is sign-extended to a 64-bit
        // varint. Each float costs 1 + 4 = 5, so etype 5 with analogx set totals 7 bytes.
        int n = 0;
        if ((this.bitField0_ & 0x1) == 0x1) {
            n += CodedOutputStream.computeInt32Size(1, this.etype_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            n += CodedOutputStream.computeInt32Size(2, this.paddata_);
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            n += CodedOutputStream.computeFloatSize(3, this.analogx_);
        }
        if ((this.bitField0_ & 0x8) == 0x8) {
            n += CodedOutputStream.computeFloatSize(4, this.analogy_);
        }
        if ((this.bitField0_ & 0x10) == 0x10) {
            n += CodedOutputStream.computeInt32Size(5, this.emuType_);
        }
        if ((this.bitField0_ & 0x20) == 0x20) {
            n += CodedOutputStream.computeInt32Size(6, this.action_);
        }
        // Unknown fields are counted because writeTo emits them too.
        final int serializedSize = n + this.getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }
    
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Defers Java serialization to the library's replacement form.
        return super.writeReplace();
    }
    
    /**
     * Every static parse method delegates to PARSER, and the cast narrows its result to this type.
     */
    public static KOMsgProtos$EventReq parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
        return (KOMsgProtos$EventReq)KOMsgProtos$EventReq.PARSER.parseFrom(byteString);
    }
    
    public static KOMsgProtos$EventReq parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (KOMsgProtos$EventReq)KOMsgProtos$EventReq.PARSER.parseFrom(byteString, extensionRegistryLite);
    }
    
    public static KOMsgProtos$EventReq parseFrom(final byte[] array) throws InvalidProtocolBufferException {
        return (KOMsgProtos$EventReq)KOMsgProtos$EventReq.PARSER.parseFrom(array);
    }
    
    public static KOMsgProtos$EventReq parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (KOMsgProtos$EventReq)KOMsgProtos$EventReq.PARSER.parseFrom(array, extensionRegistryLite);
    }
    
    public static KOMsgProtos$EventReq parseFrom(final InputStream inputStream) throws InvalidProtocolBufferException {
        return (KOMsgProtos$EventReq)KOMsgProtos$EventReq.PARSER.parseFrom(inputStream);
    }
    
    public static KOMsgProtos$EventReq parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (KOMsgProtos$EventReq)KOMsgProtos$EventReq.PARSER.parseFrom(inputStream, extensionRegistryLite);
    }
    
    /**
     * The delimited variants expect a varint length prefix before the message bytes, so several
     * messages can follow one another on one stream.
     */
    public static KOMsgProtos$EventReq parseDelimitedFrom(final InputStream inputStream) throws InvalidProtocolBufferException {
        return (KOMsgProtos$EventReq)KOMsgProtos$EventReq.PARSER.parseDelimitedFrom(inputStream);
    }
    
    public static KOMsgProtos$EventReq parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (KOMsgProtos$EventReq)KOMsgProtos$EventReq.PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }
    
    public static KOMsgProtos$EventReq parseFrom(final CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (KOMsgProtos$EventReq)KOMsgProtos$EventReq.PARSER.parseFrom(codedInputStream);
    }
    
    public static KOMsgProtos$EventReq parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (KOMsgProtos$EventReq)KOMsgProtos$EventReq.PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }
    
    /**
     * Each call returns a new builder; the message itself exposes no setters.
     */
    public static KOMsgProtos$EventReq$Builder newBuilder() {
        return KOMsgProtos$EventReq$Builder.create();
    }
    
    @Override
    public KOMsgProtos$EventReq$Builder newBuilderForType() {
        return newBuilder();
    }
    
    public static KOMsgProtos$EventReq$Builder newBuilder(final KOMsgProtos$EventReq req) {
        // Starts a new builder and merges req into it; toBuilder relies on this to begin from the
        // current message's values.
        return newBuilder().mergeFrom(req);
    }
    
    @Override
    public KOMsgProtos$EventReq$Builder toBuilder() {
        return newBuilder(this);
    }
    
    @Override
    protected KOMsgProtos$EventReq$Builder newBuilderForType(final GeneratedMessage.BuilderParent parent) {
        // Builder linked to a parent builder, for use when this message sits inside another
        // message's builder.
        return new KOMsgProtos$EventReq$Builder(parent);
    }
}
