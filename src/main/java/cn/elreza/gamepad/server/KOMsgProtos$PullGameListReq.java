/*
 * Holds an immutable game-list request with a required clientId string and an optional userId
 * string. A message is decoded from the wire format, either through PARSER or through the stream
 * constructor, and encoded again with writeTo and getSerializedSize. Presence of each field is
 * tracked in bitField0_, and each string is stored as either a String or a ByteString and
 * converted lazily in whichever direction a caller asks for. New instances are built through
 * KOMsgProtos$PullGameListReq$Builder, while getDefaultInstance returns a shared empty message.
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

public final class KOMsgProtos$PullGameListReq extends GeneratedMessage implements KOMsgProtos$PullGameListReqOrBuilder {

   private static final long serialVersionUID = 0L;
   /**
    * Shared empty instance that the static block fills in; it has no presence bits set, so both
    * has-methods return false.
    */
   private static final KOMsgProtos$PullGameListReq defaultInstance;
   private final UnknownFieldSet unknownFields;
   /**
    * Every static parseFrom and parseDelimitedFrom method delegates to this parser.
    */
   public static Parser<KOMsgProtos$PullGameListReq> PARSER = new PullGameListReqParser();
   /**
    * Presence bits: bit 1 marks clientId as set and bit 2 marks userId; the has-methods, writeTo
    * and getSerializedSize all test these masks.
    */
   int bitField0_;
   public static final int CLIENTID_FIELD_NUMBER = 1;
   /**
    * Holds either a String or a ByteString; each getter swaps it to the form it returns, so later
    * calls of the same getter skip the conversion.
    */
   Object clientId_;
   public static final int USERID_FIELD_NUMBER = 2;
   Object userId_;
   /**
    * Cache for isInitialized: -1 means not yet checked, 0 means false and 1 means true.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * Cache for getSerializedSize, where -1 means not yet computed; it stays valid because the
    * field values never change after construction.
    */
   private int memoizedSerializedSize = -1;


   KOMsgProtos$PullGameListReq(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Used only to create the default instance; it leaves the string fields null until the static
    * block calls initFields.
    */
   private KOMsgProtos$PullGameListReq(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static KOMsgProtos$PullGameListReq getDefaultInstance() {
      return defaultInstance;
   }

   @Override
   public KOMsgProtos$PullGameListReq getDefaultInstanceForType() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Decodes fields one tag at a time until tag 0 marks the end of input. Fields with unrecognised
    * tags are kept in unknownFields, so writeTo can emit them again.
    */
   KOMsgProtos$PullGameListReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.initFields();
      boolean done = false;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         while(!done) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
               done = true;
               break;
            // Tag 10 is field number 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10. The
            // raw bytes are stored without UTF-8 decoding.
            case 10:
               this.bitField0_ |= 1;
               this.clientId_ = input.readBytes();
               break;
            // Tag 18 is field 2 with wire type 2: (2 << 3) | 2 = 18.
            case 18:
               this.bitField0_ |= 2;
               this.userId_ = input.readBytes();
               break;
            default:
               // A false result from parseUnknownField, such as on an end-group tag, stops the
               // loop just as tag 0 does.
               if(!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // The exception carries the partially decoded message, so a caller can inspect what was
         // read before the failure.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Running in finally means the unknown fields gathered so far are attached even when
         // parsing throws.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor() {
      return KOMsgProtos.internal_static_net_PullGameListReq_descriptor;
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return KOMsgProtos.internal_static_net_PullGameListReq_fieldAccessorTable.ensureFieldAccessorsInitialized(KOMsgProtos$PullGameListReq.class, KOMsgProtos$PullGameListReq$Builder.class);
   }

   public Parser<KOMsgProtos$PullGameListReq> getParserForType() {
      return PARSER;
   }

   @Override
   public boolean hasClientId() {
      return (this.bitField0_ & 1) == 1;
   }

   @Override
   public String getClientId() {
      // Decodes the stored bytes as UTF-8, but caches the String only when the bytes are valid
      // UTF-8. Invalid bytes therefore stay as a ByteString, so getClientIdBytes keeps returning
      // the exact bytes that were received.
      Object ref = this.clientId_;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if(bs.isValidUtf8()) {
            this.clientId_ = s;
         }

         return s;
      }
   }

   @Override
   public ByteString getClientIdBytes() {
      Object ref = this.clientId_;
      if(ref instanceof String) {
         // Encodes the String once and caches the resulting ByteString, so repeated serialization
         // does not re-encode it.
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.clientId_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public boolean hasUserId() {
      return (this.bitField0_ & 2) == 2;
   }

   @Override
   public String getUserId() {
      Object ref = this.userId_;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if(bs.isValidUtf8()) {
            this.userId_ = s;
         }

         return s;
      }
   }

   @Override
   public ByteString getUserIdBytes() {
      Object ref = this.userId_;
      if(ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.userId_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Sets both fields to an empty string, so the getters never see null even when a field is
    * absent on the wire.
    */
   private void initFields() {
      this.clientId_ = "";
      this.userId_ = "";
   }

   /**
    * Only clientId is required; a message without userId still counts as initialized.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized != -1) {
         return isInitialized == 1;
      } else if(!this.hasClientId()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Fills the size cache before writing; the return value itself is not used.
      this.getSerializedSize();
      if((this.bitField0_ & 1) == 1) {
         // Each field is written only when its presence bit is set, so an unset field adds no
         // bytes.
         output.writeBytes(1, this.getClientIdBytes());
      }

      if((this.bitField0_ & 2) == 2) {
         output.writeBytes(2, this.getUserIdBytes());
      }

      this.getUnknownFields().writeTo(output);
   }

   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if((this.bitField0_ & 1) == 1) {
            // Counts one tag byte, a varint length and the bytes. For example, clientId "abc"
            // gives 1 + 1 + 3 = 5 bytes.
            size += CodedOutputStream.computeBytesSize(1, this.getClientIdBytes());
         }

         if((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, this.getUserIdBytes());
         }

         // Unknown fields are counted here because writeTo emits them too.
         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   /**
    * Each parseFrom overload casts the parser result to this type; the optional
    * ExtensionRegistryLite is passed straight through to the parser.
    */
   public static KOMsgProtos$PullGameListReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (KOMsgProtos$PullGameListReq)PARSER.parseFrom(data);
   }

   public static KOMsgProtos$PullGameListReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (KOMsgProtos$PullGameListReq)PARSER.parseFrom(data, extensionRegistry);
   }

   public static KOMsgProtos$PullGameListReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (KOMsgProtos$PullGameListReq)PARSER.parseFrom(data);
   }

   public static KOMsgProtos$PullGameListReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (KOMsgProtos$PullGameListReq)PARSER.parseFrom(data, extensionRegistry);
   }

   public static KOMsgProtos$PullGameListReq parseFrom(InputStream input) throws IOException {
      return (KOMsgProtos$PullGameListReq)PARSER.parseFrom(input);
   }

   public static KOMsgProtos$PullGameListReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (KOMsgProtos$PullGameListReq)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and then exactly that many bytes, so several messages can
    * share one stream.
    */
   public static KOMsgProtos$PullGameListReq parseDelimitedFrom(InputStream input) throws IOException {
      return (KOMsgProtos$PullGameListReq)PARSER.parseDelimitedFrom(input);
   }

   public static KOMsgProtos$PullGameListReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (KOMsgProtos$PullGameListReq)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static KOMsgProtos$PullGameListReq parseFrom(CodedInputStream input) throws IOException {
      return (KOMsgProtos$PullGameListReq)PARSER.parseFrom(input);
   }

   public static KOMsgProtos$PullGameListReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (KOMsgProtos$PullGameListReq)PARSER.parseFrom(input, extensionRegistry);
   }

   public static KOMsgProtos$PullGameListReq$Builder newBuilder() {
      return KOMsgProtos$PullGameListReq$Builder.create();
   }

   @Override
   public KOMsgProtos$PullGameListReq$Builder newBuilderForType() {
      return newBuilder();
   }

   public static KOMsgProtos$PullGameListReq$Builder newBuilder(KOMsgProtos$PullGameListReq prototype) {
      // Starts from an empty builder and merges in the prototype's set fields.
      return newBuilder().mergeFrom(prototype);
   }

   @Override
   public KOMsgProtos$PullGameListReq$Builder toBuilder() {
      return newBuilder(this);
   }

   @Override
   protected KOMsgProtos$PullGameListReq$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      // Creates a builder attached to a parent builder, used when this message is edited as a
      // nested field.
      return new KOMsgProtos$PullGameListReq$Builder(parent);
   }

   static {
      // Built with the no-init constructor and then given empty-string fields; bitField0_ stays 0,
      // so hasClientId is false and the default instance fails isInitialized.
      defaultInstance = new KOMsgProtos$PullGameListReq(true);
      defaultInstance.initFields();
   }
}
