/*
 * Holds one game-info message, a text name plus six int fields, and converts it to and from the
 * protocol buffer wire format. Presence of each field is tracked in bitField0_. The stream
 * constructor decodes bytes, and writeTo encodes them after getSerializedSize has computed and
 * cached the length. The name is held as either a String or a raw ByteString and switches form
 * lazily depending on which accessor reads it. isInitialized requires every field except gameId,
 * and unhandled tags are kept and re-emitted.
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

public final class KOMsgProtos$GameInfo extends GeneratedMessage implements KOMsgProtos$GameInfoOrBuilder
{
    /**
     * Shared instance with no presence bits set, built in the static block.
     */
    private static final KOMsgProtos$GameInfo defaultInstance;
    /**
     * Fields read from the wire whose tags are not handled below, re-emitted by writeTo after the
     * known fields.
     */
    private final UnknownFieldSet unknownFields;
    /**
     * Parser behind every static parse method and getParserForType; set in the static block before
     * the default instance.
     */
    public static Parser<KOMsgProtos$GameInfo> PARSER;
    /**
     * Presence bits: 0x1 name, 0x2 player, 0x4 numofbtn, 0x8 stickways, 0x10 sticktype, 0x20
     * emuType, 0x40 gameId. A value is written and reported present only when its bit is set.
     */
    int bitField0_;
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. getName and getNameBytes replace it with the form
     * they produced, so its runtime type depends on which accessor ran last.
     */
    Object name_;
    public static final int PLAYER_FIELD_NUMBER = 2;
    int player_;
    public static final int NUMOFBTN_FIELD_NUMBER = 3;
    int numofbtn_;
    public static final int STICKWAYS_FIELD_NUMBER = 4;
    int stickways_;
    public static final int STICKTYPE_FIELD_NUMBER = 5;
    int sticktype_;
    public static final int EMUTYPE_FIELD_NUMBER = 6;
    int emuType_;
    public static final int GAMEID_FIELD_NUMBER = 7;
    int gameId_;
    /**
     * -1 means not yet checked; 0 or 1 caches the outcome of isInitialized.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means not yet computed; otherwise the byte count cached by getSerializedSize, never reset
     * here, so field values must not change after it is first read.
     */
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0L;
    
    static {
        // PARSER is assigned before the default instance is constructed.
        KOMsgProtos$GameInfo.PARSER = new GameInfoParser();
        defaultInstance = new KOMsgProtos$GameInfo(true);
        // The private constructor bypasses any builder, so initFields supplies the default values
        // while bitField0_ stays 0.
        KOMsgProtos$GameInfo.defaultInstance.initFields();
    }
    
    /**
     * Takes only the unknown fields from the builder; this constructor itself leaves the values
     * and bitField0_ at their Java defaults.
     */
    KOMsgProtos$GameInfo(final GeneratedMessage.Builder<?> builder) {
        super((GeneratedMessage.Builder)builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }
    
    private KOMsgProtos$GameInfo(final boolean b) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }
    
    public static KOMsgProtos$GameInfo getDefaultInstance() {
        return KOMsgProtos$GameInfo.defaultInstance;
    }
    
    @Override
    public KOMsgProtos$GameInfo getDefaultInstanceForType() {
        return KOMsgProtos$GameInfo.defaultInstance;
    }
    
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    
    /**
     * Decodes one message, reading tags until tag 0 marks the end of input or parseUnknownField
     * returns false on an end marker.
     */
    KOMsgProtos$GameInfo(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Defaults are set first so fields missing from the input keep them and report absent.
        this.initFields();
        final UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                final int tag = codedInputStream.readTag();
                switch (tag) {
                    default: {
                        // Unhandled tags, including a known field number sent with another wire
                        // type, go into newBuilder instead of failing the parse.
                        if (!this.parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 0: {
                        done = true;
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2, length-delimited. The bytes are stored
                    // without any UTF-8 check and decoded only when getName is called.
                    case 10: {
                        this.bitField0_ |= 0x1;
                        this.name_ = codedInputStream.readBytes();
                        break;
                    }
                    // Fields 2 to 7 are varints, so their tags run from 16 to 56 in steps of 8. A
                    // repeated field keeps the last value read.
                    case 16: {
                        this.bitField0_ |= 0x2;
                        this.player_ = codedInputStream.readInt32();
                        break;
                    }
                    case 24: {
                        this.bitField0_ |= 0x4;
                        this.numofbtn_ = codedInputStream.readInt32();
                        break;
                    }
                    case 32: {
                        this.bitField0_ |= 0x8;
                        this.stickways_ = codedInputStream.readInt32();
                        break;
                    }
                    case 40: {
                        this.bitField0_ |= 0x10;
                        this.sticktype_ = codedInputStream.readInt32();
                        break;
                    }
                    case 48: {
                        this.bitField0_ |= 0x20;
                        this.emuType_ = codedInputStream.readInt32();
                        break;
                    }
                    case 56: {
                        this.bitField0_ |= 0x40;
                        this.gameId_ = codedInputStream.readInt32();
                        break;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException ex) {
            // Attaches the partly filled message to the exception so callers can see what was
            // decoded before the failure.
            throw ex.setUnfinishedMessage(this);
        }
        catch (IOException ex2) {
            // Other I/O failures are wrapped in the protocol exception type with their message and
            // the partial message.
            throw new InvalidProtocolBufferException(ex2.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs whether or not parsing failed, so the partial message attached above also holds
            // the unknown fields read so far.
            this.unknownFields = newBuilder.build();
            this.makeExtensionsImmutable();
        }
    }
    
    public static final Descriptors.Descriptor getDescriptor() {
        return KOMsgProtos.internal_static_net_GameInfo_descriptor;
    }
    
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflection access for this type and its builder, with accessors prepared on first use.
        return KOMsgProtos.internal_static_net_GameInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(KOMsgProtos$GameInfo.class, KOMsgProtos$GameInfo$Builder.class);
    }
    
    @Override
    public Parser<KOMsgProtos$GameInfo> getParserForType() {
        return KOMsgProtos$GameInfo.PARSER;
    }
    
    @Override
    public boolean hasName() {
        // has methods test one bit each, while the getters return the stored value whether or not
        // it was present.
        return (this.bitField0_ & 0x1) == 0x1;
    }
    
    @Override
    public String getName() {
        // Returns the cached String when there is one; otherwise decodes the stored bytes as
        // UTF-8.
        final Object name_ = this.name_;
        if (name_ instanceof String) {
            return (String)name_;
        }
        final ByteString byteString = (ByteString)name_;
        final String stringUtf8 = byteString.toStringUtf8();
        // The String is cached only for valid UTF-8. For invalid bytes the original ByteString is
        // kept, so getNameBytes still returns the exact bytes received, while getName decodes
        // again on every call, substituting replacement characters.
        if (byteString.isValidUtf8()) {
            this.name_ = stringUtf8;
        }
        return stringUtf8;
    }
    
    @Override
    public ByteString getNameBytes() {
        // A String name is encoded once and the ByteString replaces it, so later size and write
        // calls reuse the same bytes.
        final Object name_ = this.name_;
        if (name_ instanceof String) {
            final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)name_);
            this.name_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString)name_;
    }
    
    @Override
    public boolean hasPlayer() {
        return (this.bitField0_ & 0x2) == 0x2;
    }
    
    @Override
    public int getPlayer() {
        return this.player_;
    }
    
    @Override
    public boolean hasNumofbtn() {
        return (this.bitField0_ & 0x4) == 0x4;
    }
    
    @Override
    public int getNumofbtn() {
        return this.numofbtn_;
    }
    
    @Override
    public boolean hasStickways() {
        return (this.bitField0_ & 0x8) == 0x8;
    }
    
    @Override
    public int getStickways() {
        return this.stickways_;
    }
    
    @Override
    public boolean hasSticktype() {
        return (this.bitField0_ & 0x10) == 0x10;
    }
    
    @Override
    public int getSticktype() {
        return this.sticktype_;
    }
    
    @Override
    public boolean hasEmuType() {
        return (this.bitField0_ & 0x20) == 0x20;
    }
    
    @Override
    public int getEmuType() {
        return this.emuType_;
    }
    
    @Override
    public boolean hasGameId() {
        return (this.bitField0_ & 0x40) == 0x40;
    }
    
    @Override
    public int getGameId() {
        return this.gameId_;
    }
    
    private void initFields() {
        // Default name is an empty String and every number is zero; has methods still report false
        // because no bit is set here.
        this.name_ = "";
        this.player_ = 0;
        this.numofbtn_ = 0;
        this.stickways_ = 0;
        this.sticktype_ = 0;
        this.emuType_ = 0;
        this.gameId_ = 0;
    }
    
    @Override
    public final boolean isInitialized() {
        // The outcome is cached, so the presence checks run at most once per instance.
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // Six of the seven fields are required; only gameId may be absent. The first missing one
        // stops the check and caches 0.
        if (!this.hasName()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasPlayer()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasNumofbtn()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasStickways()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasSticktype()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasEmuType()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    @Override
    public void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        // Fills memoizedSerializedSize before writing. On first computation this also switches
        // name_ to its ByteString form through getNameBytes.
        this.getSerializedSize();
        if ((this.bitField0_ & 0x1) == 0x1) {
            // Goes through getNameBytes because name_ may still hold a String.
            codedOutputStream.writeBytes(1, this.getNameBytes());
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            codedOutputStream.writeInt32(2, this.player_);
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            codedOutputStream.writeInt32(3, this.numofbtn_);
        }
        if ((this.bitField0_ & 0x8) == 0x8) {
            codedOutputStream.writeInt32(4, this.stickways_);
        }
        if ((this.bitField0_ & 0x10) == 0x10) {
            codedOutputStream.writeInt32(5, this.sticktype_);
        }
        if ((this.bitField0_ & 0x20) == 0x20) {
            codedOutputStream.writeInt32(6, this.emuType_);
        }
        if ((this.bitField0_ & 0x40) == 0x40) {
            codedOutputStream.writeInt32(7, this.gameId_);
        }
        this.getUnknownFields().writeTo(codedOutputStream);
    }
    
    @Override
    public int getSerializedSize() {
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        // Each present field adds a tag byte plus its value. A name "abc" costs 1 + 1 length byte
        // + 3 = 5 bytes, and each int from 0 to 127 costs 2. So a name with the five other
        // required ints in that range totals 15, and gameId 300, a 2-byte varint, adds 3 more.
        int n = 0;
        if ((this.bitField0_ & 0x1) == 0x1) {
            n += CodedOutputStream.computeBytesSize(1, this.getNameBytes());
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            n += CodedOutputStream.computeInt32Size(2, this.player_);
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            n += CodedOutputStream.computeInt32Size(3, this.numofbtn_);
        }
        if ((this.bitField0_ & 0x8) == 0x8) {
            n += CodedOutputStream.computeInt32Size(4, this.stickways_);
        }
        if ((this.bitField0_ & 0x10) == 0x10) {
            n += CodedOutputStream.computeInt32Size(5, this.sticktype_);
        }
        if ((this.bitField0_ & 0x20) == 0x20) {
            n += CodedOutputStream.computeInt32Size(6, this.emuType_);
        }
        if ((this.bitField0_ & 0x40) == 0x40) {
            n += CodedOutputStream.computeInt32Size(7, this.gameId_);
        }
        // Unknown fields count toward the size because writeTo writes them as well.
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
     * Every static parse method delegates to PARSER, with the cast narrowing the result to this
     * type.
     */
    public static KOMsgProtos$GameInfo parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
        return (KOMsgProtos$GameInfo)KOMsgProtos$GameInfo.PARSER.parseFrom(byteString);
    }
    
    public static KOMsgProtos$GameInfo parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (KOMsgProtos$GameInfo)KOMsgProtos$GameInfo.PARSER.parseFrom(byteString, extensionRegistryLite);
    }
    
    public static KOMsgProtos$GameInfo parseFrom(final byte[] array) throws InvalidProtocolBufferException {
        return (KOMsgProtos$GameInfo)KOMsgProtos$GameInfo.PARSER.parseFrom(array);
    }
    
    public static KOMsgProtos$GameInfo parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (KOMsgProtos$GameInfo)KOMsgProtos$GameInfo.PARSER.parseFrom(array, extensionRegistryLite);
    }
    
    public static KOMsgProtos$GameInfo parseFrom(final InputStream inputStream) throws InvalidProtocolBufferException {
        return (KOMsgProtos$GameInfo)KOMsgProtos$GameInfo.PARSER.parseFrom(inputStream);
    }
    
    public static KOMsgProtos$GameInfo parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (KOMsgProtos$GameInfo)KOMsgProtos$GameInfo.PARSER.parseFrom(inputStream, extensionRegistryLite);
    }
    
    /**
     * The delimited variants read a varint length prefix first, allowing several messages in
     * sequence on one stream.
     */
    public static KOMsgProtos$GameInfo parseDelimitedFrom(final InputStream inputStream) throws InvalidProtocolBufferException {
        return (KOMsgProtos$GameInfo)KOMsgProtos$GameInfo.PARSER.parseDelimitedFrom(inputStream);
    }
    
    public static KOMsgProtos$GameInfo parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (KOMsgProtos$GameInfo)KOMsgProtos$GameInfo.PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }
    
    public static KOMsgProtos$GameInfo parseFrom(final CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (KOMsgProtos$GameInfo)KOMsgProtos$GameInfo.PARSER.parseFrom(codedInputStream);
    }
    
    public static KOMsgProtos$GameInfo parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (KOMsgProtos$GameInfo)KOMsgProtos$GameInfo.PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }
    
    /**
     * Each call returns a new builder; the message itself has no setters.
     */
    public static KOMsgProtos$GameInfo$Builder newBuilder() {
        return KOMsgProtos$GameInfo$Builder.create();
    }
    
    @Override
    public KOMsgProtos$GameInfo$Builder newBuilderForType() {
        return newBuilder();
    }
    
    public static KOMsgProtos$GameInfo$Builder newBuilder(final KOMsgProtos$GameInfo info) {
        // Starts a new builder and merges info into it; toBuilder uses this to begin from the
        // current values.
        return newBuilder().mergeFrom(info);
    }
    
    @Override
    public KOMsgProtos$GameInfo$Builder toBuilder() {
        return newBuilder(this);
    }
    
    @Override
    protected KOMsgProtos$GameInfo$Builder newBuilderForType(final GeneratedMessage.BuilderParent parent) {
        // Builder linked to a parent builder, for use when this message is nested inside another
        // message's builder.
        return new KOMsgProtos$GameInfo$Builder(parent);
    }
}
