/*
 * Holds an immutable connect request with three string fields, pid, name and clientVersion, and
 * converts it to and from the protobuf wire format. The parsing constructor reads tags and sets a
 * presence bit per field in bitField0_. Every has/write/size method reads those bits. Each string
 * field holds either a raw ByteString or a decoded String, and its getters swap and cache the form
 * they need. isInitialized, getSerializedSize and writeTo memoize their results, which holds only
 * because nothing mutates the message after construction. The static parseFrom variants all
 * delegate to PARSER, and edits go through KOMsgProtos$ConnectReq$Builder.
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

public final class KOMsgProtos$ConnectReq extends GeneratedMessage
		implements KOMsgProtos$ConnectReqOrBuilder
{
	/**
	 * Shared parser used by every static parseFrom and parseDelimitedFrom method and returned by
	 * getParserForType.
	 */
	public static Parser<KOMsgProtos$ConnectReq> PARSER = new ConnectReqParser();

	KOMsgProtos$ConnectReq(GeneratedMessage.Builder<?> builder)
	{
		super((GeneratedMessage.Builder)builder);
		// Unknown fields collected by the builder are carried into the message so they are written
		// back out unchanged.
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * The boolean is ignored; this constructor only exists to build the default instance, which
	 * has an empty unknown-field set.
	 */
	private KOMsgProtos$ConnectReq(boolean in)
	{
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

    private static final KOMsgProtos$ConnectReq defaultInstance = new KOMsgProtos$ConnectReq(true);

    /**
     * Runs after defaultInstance is assigned, so the default instance reports empty strings rather
     * than null from its getters.
     */
    static
    {
        defaultInstance.initFields();
    }

    private final UnknownFieldSet unknownFields;

	public static KOMsgProtos$ConnectReq getDefaultInstance()
	{
		return defaultInstance;
	}

	@Override
	public KOMsgProtos$ConnectReq getDefaultInstanceForType() {
		return defaultInstance;
	}

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	KOMsgProtos$ConnectReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
	{
		// Defaults are set before reading, so a field missing from the input keeps its empty
		// string and its presence bit stays clear.
		initFields();
		int mutable_bitField0_ = 0;
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try
		{
			boolean done = false;
			while (!done)
			{
				// A tag is (fieldNumber << 3) | wireType. For example, 10 = (1 << 3) | 2 is field
				// 1 with a length-delimited value, 18 is field 2, and 34 = (4 << 3) | 2 is field
				// 4. A tag of 0 means the input has ended.
				int tag = input.readTag();
				switch (tag)
				{
					case 0:
						done = true;
						break;

					default:
						// Unrecognised tags are kept in unknownFields; a false return means an
						// end-group tag, which stops the loop.
						if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) break;
						done = true;
						break;

					case 10:
						this.bitField0_ |= 1;
						// Stored as raw bytes; UTF-8 decoding is deferred until getPid is first
						// called.
						this.pid_ = input.readBytes();
						break;

					case 18:
						this.bitField0_ |= 2;
						this.name_ = input.readBytes();
						break;

					case 34:
						this.bitField0_ |= 4;
						this.clientVersion_ = input.readBytes();
				}
			}
		}
		catch (InvalidProtocolBufferException e)
		{
			// Attaches the partially filled message so callers can inspect what was read before
			// the failure.
			throw e.setUnfinishedMessage(this);
		}
		catch (IOException e)
		{
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		}
		finally
		{
			// Runs even when parsing throws, so the unfinished message attached to the exception
			// still has its unknown fields.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor()
	{
		return KOMsgProtos.internal_static_net_ConnectReq_descriptor;
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
	{
		return KOMsgProtos.internal_static_net_ConnectReq_fieldAccessorTable
				.ensureFieldAccessorsInitialized(KOMsgProtos$ConnectReq.class, KOMsgProtos$ConnectReq$Builder.class);
	}

	@Override
	public Parser<KOMsgProtos$ConnectReq> getParserForType()
	{
		return PARSER;
	}

	/**
	 * Presence bits: 1 is pid, 2 is name, 4 is clientVersion. A bit is set only when the field was
	 * read from input or set by the builder.
	 */
	int bitField0_;
	public static final int PID_FIELD_NUMBER = 1;
	Object pid_;

	@Override
	public boolean hasPid()
	{
		return (this.bitField0_ & 1) == 1;
	}

	@Override
	public String getPid()
	{
		Object ref = this.pid_;
		// pid_ holds either a String or a ByteString depending on which getter ran last.
		if ((ref instanceof String))
		{
			return (String)ref;
		}
		ByteString bs = (ByteString)ref;
		String s = bs.toStringUtf8();
		// The decoded String is cached only when the bytes are valid UTF-8. Otherwise the original
		// bytes are kept, so getPidBytes and writeTo still emit them exactly.
		if (bs.isValidUtf8())
		{
			this.pid_ = s;
		}
		return s;
	}

	@Override
	public ByteString getPidBytes()
	{
		Object ref = this.pid_;
		if ((ref instanceof String))
		{
			// Encodes once and caches the ByteString, so repeated serialization does not
			// re-encode.
			ByteString b = ByteString.copyFromUtf8((String)ref);

			this.pid_ = b;
			return b;
		}
		return (ByteString)ref;
	}

	public static final int NAME_FIELD_NUMBER = 2;
	Object name_;

	@Override
	public boolean hasName()
	{
		return (this.bitField0_ & 0x2) == 2;
	}

	@Override
	public String getName()
	{
		Object ref = this.name_;
		if ((ref instanceof String))
		{
			return (String)ref;
		}
		ByteString bs = (ByteString)ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8())
		{
			this.name_ = s;
		}
		return s;
	}

	@Override
	public ByteString getNameBytes()
	{
		Object ref = this.name_;
		if ((ref instanceof String))
		{
			ByteString b = ByteString.copyFromUtf8((String)ref);

			this.name_ = b;
			return b;
		}
		return (ByteString)ref;
	}

	/**
	 * Field numbers are 1, 2 and 4; number 3 is not defined in this message, which is why the
	 * parser's third case is tag 34.
	 */
	public static final int CLIENTVERSION_FIELD_NUMBER = 4;
	Object clientVersion_;

	@Override
	public boolean hasClientVersion()
	{
		return (this.bitField0_ & 0x4) == 4;
	}

	@Override
	public String getClientVersion()
	{
		Object ref = this.clientVersion_;
		if ((ref instanceof String))
		{
			return (String)ref;
		}
		ByteString bs = (ByteString)ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8())
		{
			this.clientVersion_ = s;
		}
		return s;
	}

	@Override
	public ByteString getClientVersionBytes()
	{
		Object ref = this.clientVersion_;
		if ((ref instanceof String))
		{
			ByteString b = ByteString.copyFromUtf8((String)ref);

			this.clientVersion_ = b;
			return b;
		}
		return (ByteString)ref;
	}

	private void initFields()
	{
		this.pid_ = "";
		this.name_ = "";
		this.clientVersion_ = "";
	}

	/**
	 * Tri-state cache: -1 means not yet checked, 0 means false and 1 means true.
	 */
	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean isInitialized()
	{
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized != -1)
		{
			return isInitialized == 1;
		}
		// pid and name are required; clientVersion is optional and does not affect the result.
		if (!hasPid())
		{
			this.memoizedIsInitialized = 0;
			return false;
		}
		if (!hasName())
		{
			this.memoizedIsInitialized = 0;
			return false;
		}
		this.memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException
	{
		// Computes and caches the size before writing; the returned value is not used here.
		getSerializedSize();
		// Only fields with their presence bit set are written, in field-number order, followed by
		// any preserved unknown fields.
		if ((this.bitField0_ & 0x1) == 1)
		{
			output.writeBytes(1, getPidBytes());
		}
		if ((this.bitField0_ & 0x2) == 2)
		{
			output.writeBytes(2, getNameBytes());
		}
		if ((this.bitField0_ & 0x4) == 4)
		{
			output.writeBytes(4, getClientVersionBytes());
		}
		getUnknownFields().writeTo(output);
	}

	/**
	 * -1 means not yet computed. The cached value stays valid because the message's fields do not
	 * change after construction.
	 */
	private int memoizedSerializedSize = -1;

	@Override
	public int getSerializedSize()
	{
		int size = this.memoizedSerializedSize;
		if (size != -1)
		{
			return size;
		}
		size = 0;
		if ((this.bitField0_ & 0x1) == 1)
		{
			// Counts the tag, the length varint and the payload. For example, pid "abc" gives 1 +
			// 1 + 3 = 5 bytes.
			size += CodedOutputStream.computeBytesSize(1, getPidBytes());
		}
		if ((this.bitField0_ & 0x2) == 2)
		{
			size += CodedOutputStream.computeBytesSize(2, getNameBytes());
		}
		if ((this.bitField0_ & 0x4) == 4)
		{
			size += CodedOutputStream.computeBytesSize(4, getClientVersionBytes());
		}
		// Unknown fields are counted so the size matches what writeTo emits.
		size += getUnknownFields().getSerializedSize();
		this.memoizedSerializedSize = size;
		return size;
	}

	private static final long serialVersionUID = 0L;

	@Override
	protected Object writeReplace() throws ObjectStreamException
	{
		// Java serialization goes through the superclass's replacement object rather than this
		// class's fields.
		return super.writeReplace();
	}

	public static KOMsgProtos$ConnectReq parseFrom(ByteString data) throws InvalidProtocolBufferException
	{
		return (KOMsgProtos$ConnectReq)PARSER.parseFrom(data);
	}

	public static KOMsgProtos$ConnectReq parseFrom(ByteString data,
                                                   ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
	{
		return (KOMsgProtos$ConnectReq)PARSER.parseFrom(data, extensionRegistry);
	}

	public static KOMsgProtos$ConnectReq parseFrom(byte[] data) throws InvalidProtocolBufferException
	{
		return (KOMsgProtos$ConnectReq)PARSER.parseFrom(data);
	}

	public static KOMsgProtos$ConnectReq parseFrom(byte[] data,
                                                   ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
	{
		return (KOMsgProtos$ConnectReq)PARSER.parseFrom(data, extensionRegistry);
	}

	public static KOMsgProtos$ConnectReq parseFrom(InputStream input) throws IOException
	{
		return (KOMsgProtos$ConnectReq)PARSER.parseFrom(input);
	}

	public static KOMsgProtos$ConnectReq parseFrom(InputStream input,
                                                   ExtensionRegistryLite extensionRegistry) throws IOException
	{
		return (KOMsgProtos$ConnectReq)PARSER.parseFrom(input, extensionRegistry);
	}

	/**
	 * Reads a varint length prefix first, then exactly that many bytes as one message, so several
	 * messages can share one stream.
	 */
	public static KOMsgProtos$ConnectReq parseDelimitedFrom(InputStream input) throws IOException
	{
		return (KOMsgProtos$ConnectReq)PARSER.parseDelimitedFrom(input);
	}

	public static KOMsgProtos$ConnectReq parseDelimitedFrom(InputStream input,
                                                            ExtensionRegistryLite extensionRegistry) throws IOException
	{
		return (KOMsgProtos$ConnectReq)PARSER.parseDelimitedFrom(input, extensionRegistry);
	}

	public static KOMsgProtos$ConnectReq parseFrom(CodedInputStream input) throws IOException
	{
		return (KOMsgProtos$ConnectReq)PARSER.parseFrom(input);
	}

	public static KOMsgProtos$ConnectReq parseFrom(CodedInputStream input,
                                                   ExtensionRegistryLite extensionRegistry) throws IOException
	{
		return (KOMsgProtos$ConnectReq)PARSER.parseFrom(input, extensionRegistry);
	}

	public static KOMsgProtos$ConnectReq$Builder newBuilder()
	{
		return KOMsgProtos$ConnectReq$Builder.create();
	}

	@Override
	public KOMsgProtos$ConnectReq$Builder newBuilderForType()
	{
		return newBuilder();
	}

	public static KOMsgProtos$ConnectReq$Builder newBuilder(KOMsgProtos$ConnectReq prototype)
	{
		// Returns a new builder already holding a copy of every set field of prototype.
		return newBuilder().mergeFrom(prototype);
	}

	@Override
	public KOMsgProtos$ConnectReq$Builder toBuilder()
	{
		return newBuilder(this);
	}

	@Override
	protected KOMsgProtos$ConnectReq$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
	{
		// The parent is passed so that edits made through this builder can be reported to an
		// enclosing builder.
		KOMsgProtos$ConnectReq$Builder builder = new KOMsgProtos$ConnectReq$Builder(parent);
		return builder;
	}

}
