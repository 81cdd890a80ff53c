/*
 * Builds SearchReq messages with strings pid (bit 1) and name (bit 2) and an int protocolVersion
 * (bit 4). Each setter or clear changes one field and its bit, then calls onChanged. mergeFrom
 * copies the present fields from another message, taking the raw string objects directly and
 * routing protocolVersion through setProtocolVersion. buildPartial passes the mask and all three
 * values to a new message, and build adds the isInitialized check on top.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;

/**
 * Builder of KOMsgProtos$SearchReq. Its presence bits are the message's: field i, counted from 0, is
 * bit 1 << i. The field accessor table finds the has, get, set and clear methods by name.
 */
public final class KOMsgProtos$SearchReq$Builder extends GeneratedMessage.Builder<KOMsgProtos$SearchReq$Builder> {
    /**
     * With all three fields set the mask is 1 | 2 | 4 = 7. clearName then makes it 7 & ~2 = 5,
     * leaving pid and protocolVersion present.
     */
    private int bitField0_;
    /**
     * pid_ and name_ each hold a String after a set or clear, or a ByteString copied raw by
     * mergeFrom until their getter converts it.
     */
    private Object pid_ = "";
    private Object name_ = "";
    /**
     * Starts at 0 without bit 4, so presence must be read from hasProtocolVersion, not from the
     * value.
     */
    private int protocolVersion_;

    private KOMsgProtos$SearchReq$Builder() {
    }

    /**
     * The parent is a GeneratedMessage.BuilderParent, a type this top-level class cannot name.
     */
    KOMsgProtos$SearchReq$Builder(Object parent) {
        super(BuilderParents.cast(parent));
    }

    static KOMsgProtos$SearchReq$Builder create() {
        return new KOMsgProtos$SearchReq$Builder();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return KOMsgProtos.internal_static_net_SearchReq_fieldAccessorTable.ensureFieldAccessorsInitialized(KOMsgProtos$SearchReq.class, KOMsgProtos$SearchReq$Builder.class);
    }

    @Override
    public KOMsgProtos$SearchReq getDefaultInstanceForType() {
        return KOMsgProtos$SearchReq.getDefaultInstance();
    }

    @Override
    public KOMsgProtos$SearchReq build() {
        KOMsgProtos$SearchReq result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public KOMsgProtos$SearchReq buildPartial() {
        KOMsgProtos$SearchReq result = new KOMsgProtos$SearchReq(this);
        // The mask is copied as is, which relies on the message using the same bit for each field.
        result.bitField0_ = this.bitField0_;
        result.pid_ = this.pid_;
        result.name_ = this.name_;
        result.protocolVersion_ = this.protocolVersion_;
        onBuilt();
        return result;
    }

    public KOMsgProtos$SearchReq$Builder mergeFrom(KOMsgProtos$SearchReq other) {
        // The shared default instance returns at once, without calling onChanged.
        if (other == KOMsgProtos$SearchReq.getDefaultInstance()) {
            return this;
        }
        // Only fields present in other overwrite the builder. If the builder has pid "a" and other
        // has only name "n", the result keeps pid "a" and gains name "n".
        if (other.hasPid()) {
            this.bitField0_ |= 1;
            this.pid_ = other.pid_;
            onChanged();
        }
        if (other.hasName()) {
            this.bitField0_ |= 2;
            this.name_ = other.name_;
            onChanged();
        }
        if (other.hasProtocolVersion()) {
            // setProtocolVersion sets bit 4 and calls onChanged. A present value of 0 is still
            // copied and marked present.
            setProtocolVersion(other.getProtocolVersion());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public boolean hasPid() {
        return (this.bitField0_ & 1) == 1;
    }

    public String getPid() {
        Object ref = this.pid_;
        if (ref instanceof String) {
            return (String) ref;
        }
        // A ByteString can only be here after mergeFrom.
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        // The String is cached only for valid UTF-8, so bytes that cannot be decoded cleanly stay
        // raw for later builds.
        if (bs.isValidUtf8()) {
            this.pid_ = s;
        }
        return s;
    }

    public KOMsgProtos$SearchReq$Builder setPid(String value) {
        // Throws before the mask changes, so a null leaves the builder as it was.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.pid_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$SearchReq$Builder clearPid() {
        this.bitField0_ &= ~1;
        this.pid_ = KOMsgProtos$SearchReq.getDefaultInstance().getPid();
        onChanged();
        return this;
    }

    public boolean hasName() {
        return (this.bitField0_ & 2) == 2;
    }

    public String getName() {
        Object ref = this.name_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        // Same rule as for pid: invalid UTF-8 is decoded for this call but never cached.
        if (bs.isValidUtf8()) {
            this.name_ = s;
        }
        return s;
    }

    public KOMsgProtos$SearchReq$Builder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 2;
        this.name_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$SearchReq$Builder clearName() {
        this.bitField0_ &= ~2;
        this.name_ = KOMsgProtos$SearchReq.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    public boolean hasProtocolVersion() {
        // Bit 4 belongs to the third field, so the check compares against 4, not 3.
        return (this.bitField0_ & 4) == 4;
    }

    public int getProtocolVersion() {
        return this.protocolVersion_;
    }

    public KOMsgProtos$SearchReq$Builder setProtocolVersion(int value) {
        this.bitField0_ |= 4;
        this.protocolVersion_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$SearchReq$Builder clearProtocolVersion() {
        this.bitField0_ &= ~4;
        // Resets both the value and bit 4, so a cleared version reads 0 and counts as absent.
        this.protocolVersion_ = 0;
        onChanged();
        return this;
    }
}
