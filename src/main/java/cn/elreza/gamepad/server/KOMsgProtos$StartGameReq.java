/*
 * Holds an immutable start-game request with a required int game id (field 1) and a required
 * string client id (field 2), and reads and writes it in the protobuf wire format. Parsing reads
 * tags in a loop, sets presence bits in bitField0_ as fields arrive, and keeps unrecognised fields
 * in unknownFields. Builders fill the same fields through buildPartial. isInitialized and
 * getSerializedSize cache their results in memo fields, because the field values do not change
 * once the message is built; only clientId_ switches between String and ByteString form. Every
 * static parseFrom goes through PARSER, which calls the stream constructor.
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

public final class KOMsgProtos$StartGameReq extends GeneratedMessage implements
        KOMsgProtos$StartGameReqOrBuilder {

    /**
     * Built with the noInit constructor and then initFields, so every field holds its default and
     * no presence bit is set. Builder.mergeFrom compares against this single instance by identity.
     */
    private static final KOMsgProtos$StartGameReq defaultInstance;

    static {
        defaultInstance = new KOMsgProtos$StartGameReq(true);
        defaultInstance.initFields();
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload below delegates to this parser.
     */
    public static Parser<KOMsgProtos$StartGameReq> PARSER = new StartGameReqParser();

    private final UnknownFieldSet unknownFields;

    /**
     * Bit 1 marks gameId as set and bit 2 marks clientId. The field is package-visible so the
     * builder's buildPartial can copy it.
     */
    int bitField0_;

    // required int32 gameId = 1;
    public static final int GAMEID_FIELD_NUMBER = 1;
    int gameId_;

    // required string clientId = 2;
    public static final int CLIENTID_FIELD_NUMBER = 2;
    /**
     * Holds a String or a ByteString, whichever form was last needed.
     */
    Object clientId_;

    KOMsgProtos$StartGameReq(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // The builder's unknown fields are carried into the message, so writeTo writes them back
        // out.
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * The flag is not read. Only the static default instance is made this way, and initFields then
     * sets its fields.
     */
    private KOMsgProtos$StartGameReq(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static KOMsgProtos$StartGameReq getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public KOMsgProtos$StartGameReq getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    KOMsgProtos$StartGameReq(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Defaults are set first, so a field missing from the input reads as 0 or the empty
        // string.
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left 3 bits, ORed with the wire type. So 8 is
                // field 1 as a varint (1<<3|0), 18 is field 2 as length-delimited (2<<3|2), and 0
                // marks the end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // parseUnknownField returns false on an end-group tag, and that tag also
                        // ends this message.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    case 8:
                        this.bitField0_ |= 1;
                        // If field 1 appears more than once, each read overwrites the last, so the
                        // final value wins.
                        this.gameId_ = input.readInt32();
                        break;
                    case 18:
                        this.bitField0_ |= 2;
                        // The field is kept as raw bytes; UTF-8 decoding waits until getClientId
                        // is called.
                        this.clientId_ = input.readBytes();
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, so a caller can see what was
            // read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // This finally block runs even when parsing fails, so the unknown fields collected so
            // far are frozen into the message either way.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return KOMsgProtos.internal_static_net_StartGameReq_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return KOMsgProtos.internal_static_net_StartGameReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(KOMsgProtos$StartGameReq.class,
                        KOMsgProtos$StartGameReq$Builder.class);
    }

    @Override
    public Parser<KOMsgProtos$StartGameReq> getParserForType() {
        return PARSER;
    }

    @Override
    public boolean hasGameId() {
        if ((this.bitField0_ & 1) == 1) {
            return true;
        }

        return false;
    }

    @Override
    public int getGameId() {
        return this.gameId_;
    }

    @Override
    public boolean hasClientId() {
        if ((this.bitField0_ & 2) == 2) {
            return true;
        }

        return false;
    }

    @Override
    public String getClientId() {
        Object ref = this.clientId_;
        if ((ref instanceof String)) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        // Invalid UTF-8 is not cached, so the original bytes stay available and serialize exactly
        // as received.
        if (bs.isValidUtf8()) {
            this.clientId_ = s;
        }
        return s;
    }

    @Override
    public ByteString getClientIdBytes() {
        Object ref = this.clientId_;
        if ((ref instanceof String)) {
            // The encoded bytes replace the String, so later size and write calls do not encode
            // again; getClientId decodes them back when asked.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.clientId_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    private void initFields() {
        this.gameId_ = 0;
        this.clientId_ = "";
    }

    /**
     * -1 means not yet computed, 0 means false and 1 means true. It is computed once, because the
     * presence of the required fields cannot change after construction.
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

        // Both fields are required. A message missing either one reports false, for example one
        // parsed from bytes that hold only field 1.
        if (!hasGameId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasClientId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Computing the size first memoizes it and converts clientId_ to bytes, so the write below
        // reuses that ByteString.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.gameId_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, getClientIdBytes());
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
        // Example: gameId 5 and clientId "ab" give 1 tag byte plus 1 varint byte, which is 2, then
        // 1 tag byte plus 1 length byte plus 2 data bytes, which is 4, for a total of 6 with no
        // unknown fields. A negative gameId takes 10 bytes for its value alone.
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeInt32Size(1, this.gameId_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getClientIdBytes());
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Delegates to GeneratedMessage, so Java serialization goes through the library's own
        // serialized form of the message.
        return super.writeReplace();
    }

    public static KOMsgProtos$StartGameReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static KOMsgProtos$StartGameReq parseFrom(ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static KOMsgProtos$StartGameReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static KOMsgProtos$StartGameReq parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static KOMsgProtos$StartGameReq parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static KOMsgProtos$StartGameReq parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * The delimited form reads a varint length before the message bytes, so several messages can
     * share one stream.
     */
    public static KOMsgProtos$StartGameReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static KOMsgProtos$StartGameReq parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static KOMsgProtos$StartGameReq parseFrom(CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static KOMsgProtos$StartGameReq parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static KOMsgProtos$StartGameReq$Builder newBuilder() {
        return KOMsgProtos$StartGameReq$Builder.create();
    }

    @Override
    public KOMsgProtos$StartGameReq$Builder newBuilderForType() {
        return newBuilder();
    }

    public static KOMsgProtos$StartGameReq$Builder newBuilder(KOMsgProtos$StartGameReq prototype) {
        // A fresh builder merged from the prototype starts with exactly the prototype's set fields
        // and unknown fields.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public KOMsgProtos$StartGameReq$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected KOMsgProtos$StartGameReq$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        // Returns a builder tied to parent, which the library notifies whenever the builder
        // changes.
        return new KOMsgProtos$StartGameReq$Builder(parent);
    }

}
