/*
 * Holds an immutable quit request with a single required pid string. It decodes from the wire
 * format through PARSER or the stream constructor, keeps unrecognised fields, and re-encodes them
 * in writeTo. bitField0_ records whether pid was present. pid_ switches lazily between String and
 * ByteString form, depending on which getter is called. Builders come from newBuilder, and a
 * shared empty default instance is created when the class loads.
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

public final class KOMsgProtos$QuitReq extends GeneratedMessage implements KOMsgProtos$QuitReqOrBuilder {

   /**
    * Created before PARSER is assigned, because static fields initialize in textual order; its
    * fields get their empty values only later, in the static block.
    */
   private static final KOMsgProtos$QuitReq defaultInstance = new KOMsgProtos$QuitReq(true);
   private final UnknownFieldSet unknownFields;
   /**
    * Every static parse method delegates to this parser.
    */
   public static Parser<KOMsgProtos$QuitReq> PARSER = new QuitReqParser();
   /**
    * Bit 1 marks pid as present; no other bit is used.
    */
   int bitField0_;
   public static final int PID_FIELD_NUMBER = 1;
   /**
    * Holds either a String or a ByteString, depending on which getter ran last.
    */
   Object pid_;
   /**
    * -1 means not yet checked, 0 means false and 1 means true.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * -1 until getSerializedSize first runs; the cached value then holds for the life of the
    * message.
    */
   private int memoizedSerializedSize = -1;
   private static final long serialVersionUID = 0L;


   KOMsgProtos$QuitReq(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Used only for the default instance, whose pid stays null until initFields runs in the static
    * block.
    */
   private KOMsgProtos$QuitReq(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static KOMsgProtos$QuitReq getDefaultInstance() {
      return defaultInstance;
   }

   @Override
   public KOMsgProtos$QuitReq getDefaultInstanceForType() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until tag 0 at the end of input. A non-zero tag that parseUnknownField rejects
    * also ends the loop.
    */
   KOMsgProtos$QuitReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
            // Tag 10 is field number 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10.
            case 10:
               this.bitField0_ |= 1;
               this.pid_ = input.readBytes();
               break;
            default:
               // Tags other than 10 are kept in the unknown-field set, not dropped.
               if(!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // The partially decoded message travels with the exception.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Done in finally, so unknown fields are attached even when decoding fails partway
         // through.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor() {
      return KOMsgProtos.internal_static_net_QuitReq_descriptor;
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return KOMsgProtos.internal_static_net_QuitReq_fieldAccessorTable.ensureFieldAccessorsInitialized(KOMsgProtos$QuitReq.class, KOMsgProtos$QuitReq$Builder.class);
   }

   public Parser<KOMsgProtos$QuitReq> getParserForType() {
      return PARSER;
   }

   @Override
   public boolean hasPid() {
      return (this.bitField0_ & 1) == 1;
   }

   @Override
   public String getPid() {
      // Caches the decoded String only when the bytes are valid UTF-8; otherwise the original
      // bytes are kept and decoded again on each call.
      Object ref = this.pid_;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if(bs.isValidUtf8()) {
            this.pid_ = s;
         }

         return s;
      }
   }

   @Override
   public ByteString getPidBytes() {
      Object ref = this.pid_;
      if(ref instanceof String) {
         // Encodes the String to UTF-8 once and caches the bytes for later size and write calls.
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.pid_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * An empty pid replaces null, so the getters work even when pid never appeared on the wire.
    */
   private void initFields() {
      this.pid_ = "";
   }

   /**
    * pid is required: a message whose presence bit is clear is reported as not initialized, and
    * that answer is cached.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized != -1) {
         return isInitialized == 1;
      } else if(!this.hasPid()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Fills the size cache before writing; the returned value is not used here.
      this.getSerializedSize();
      if((this.bitField0_ & 1) == 1) {
         output.writeBytes(1, this.getPidBytes());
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
            // Adds a one-byte tag, a varint length and the bytes: a pid of "12345" gives 1 + 1 + 5
            // = 7 bytes.
            size += CodedOutputStream.computeBytesSize(1, this.getPidBytes());
         }

         // Unknown fields are counted here because writeTo emits them after pid.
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
    * Each parse overload returns the parser's result cast to this type; the optional extension
    * registry goes straight to the parser.
    */
   public static KOMsgProtos$QuitReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (KOMsgProtos$QuitReq)PARSER.parseFrom(data);
   }

   public static KOMsgProtos$QuitReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (KOMsgProtos$QuitReq)PARSER.parseFrom(data, extensionRegistry);
   }

   public static KOMsgProtos$QuitReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (KOMsgProtos$QuitReq)PARSER.parseFrom(data);
   }

   public static KOMsgProtos$QuitReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (KOMsgProtos$QuitReq)PARSER.parseFrom(data, extensionRegistry);
   }

   public static KOMsgProtos$QuitReq parseFrom(InputStream input) throws IOException {
      return (KOMsgProtos$QuitReq)PARSER.parseFrom(input);
   }

   public static KOMsgProtos$QuitReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (KOMsgProtos$QuitReq)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Expects a varint length prefix before the message bytes, which lets one stream hold several
    * quit requests.
    */
   public static KOMsgProtos$QuitReq parseDelimitedFrom(InputStream input) throws IOException {
      return (KOMsgProtos$QuitReq)PARSER.parseDelimitedFrom(input);
   }

   public static KOMsgProtos$QuitReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (KOMsgProtos$QuitReq)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static KOMsgProtos$QuitReq parseFrom(CodedInputStream input) throws IOException {
      return (KOMsgProtos$QuitReq)PARSER.parseFrom(input);
   }

   public static KOMsgProtos$QuitReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (KOMsgProtos$QuitReq)PARSER.parseFrom(input, extensionRegistry);
   }

   public static KOMsgProtos$QuitReq$Builder newBuilder() {
      return KOMsgProtos$QuitReq$Builder.create();
   }

   @Override
   public KOMsgProtos$QuitReq$Builder newBuilderForType() {
      return newBuilder();
   }

   public static KOMsgProtos$QuitReq$Builder newBuilder(KOMsgProtos$QuitReq prototype) {
      // Copies the prototype's set fields into a fresh builder.
      return newBuilder().mergeFrom(prototype);
   }

   @Override
   public KOMsgProtos$QuitReq$Builder toBuilder() {
      return newBuilder(this);
   }

   @Override
   protected KOMsgProtos$QuitReq$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      // Creates a builder attached to a parent builder, for editing this message as a nested
      // field.
      return new KOMsgProtos$QuitReq$Builder(parent);
   }

   static {
      // Sets pid to an empty string on the shared default instance; its presence bit stays clear.
      defaultInstance.initFields();
   }
}
