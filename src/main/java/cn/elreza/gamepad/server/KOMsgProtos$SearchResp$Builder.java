/*
 * Builds SearchResp messages with strings pid (bit 1) and name (bit 2), the two fields the
 * message's isInitialized requires. Setters and clears change one field and its bit and call
 * onChanged, and mergeFrom copies in the fields another message has. buildPartial passes the mask
 * and both raw objects to the message constructor, which also takes the builder's unknown fields.
 * build throws unless both bits are set.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;

/**
 * Builder of KOMsgProtos$SearchResp. Its presence bits are the message's: field i, counted from 0, is
 * bit 1 << i. The field accessor table finds the has, get, set and clear methods by name.
 */
public final class KOMsgProtos$SearchResp$Builder extends GeneratedMessage.Builder<KOMsgProtos$SearchResp$Builder> {
    /**
     * Bit 1 is pid and bit 2 is name. After only setPid the mask is 1, and build fails because bit
     * 2 is missing.
     */
    private int bitField0_;
    private Object pid_ = "";
    /**
     * Like pid_, holds a String after a set or clear, or the raw ByteString a parsed message read
     * with readBytes, copied in by mergeFrom.
     */
    private Object name_ = "";

    private KOMsgProtos$SearchResp$Builder() {
    }

    /**
     * The parent is a GeneratedMessage.BuilderParent, a type this top-level class cannot name.
     */
    KOMsgProtos$SearchResp$Builder(Object parent) {
        super(BuilderParents.cast(parent));
    }

    static KOMsgProtos$SearchResp$Builder create() {
        return new KOMsgProtos$SearchResp$Builder();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return KOMsgProtos.internal_static_net_SearchResp_fieldAccessorTable.ensureFieldAccessorsInitialized(KOMsgProtos$SearchResp.class, KOMsgProtos$SearchResp$Builder.class);
    }

    @Override
    public KOMsgProtos$SearchResp getDefaultInstanceForType() {
        return KOMsgProtos$SearchResp.getDefaultInstance();
    }

    @Override
    public KOMsgProtos$SearchResp build() {
        // isInitialized needs both bits, and empty strings count. setPid("p") with setName("")
        // builds, while setPid("p") alone throws here. buildPartial would instead return the
        // message with hasName false.
        KOMsgProtos$SearchResp result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public KOMsgProtos$SearchResp buildPartial() {
        KOMsgProtos$SearchResp result = new KOMsgProtos$SearchResp(this);
        // The mask goes over unchanged, so the message sees exactly the fields this builder
        // marked.
        result.bitField0_ = this.bitField0_;
        result.pid_ = this.pid_;
        result.name_ = this.name_;
        onBuilt();
        return result;
    }

    public KOMsgProtos$SearchResp$Builder mergeFrom(KOMsgProtos$SearchResp other) {
        // The default instance has no presence bits and an empty unknown-field set, so merging it
        // would change nothing. Returning early also skips onChanged.
        if (other == KOMsgProtos$SearchResp.getDefaultInstance()) {
            return this;
        }
        if (other.hasPid()) {
            this.bitField0_ |= 1;
            // Takes the raw object, so a ByteString from a parsed message moves in undecoded.
            this.pid_ = other.pid_;
            onChanged();
        }
        if (other.hasName()) {
            this.bitField0_ |= 2;
            this.name_ = other.name_;
            onChanged();
        }
        // Merged into the builder's own set, which buildPartial's message constructor then takes
        // over.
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
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        // The String is cached only for valid UTF-8, so undecodable bytes stay raw.
        if (bs.isValidUtf8()) {
            this.pid_ = s;
        }
        return s;
    }

    public KOMsgProtos$SearchResp$Builder setPid(String value) {
        // Throws before touching the mask, so a null leaves the builder unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.pid_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$SearchResp$Builder clearPid() {
        this.bitField0_ &= ~1;
        this.pid_ = KOMsgProtos$SearchResp.getDefaultInstance().getPid();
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
        if (bs.isValidUtf8()) {
            this.name_ = s;
        }
        return s;
    }

    public KOMsgProtos$SearchResp$Builder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 2;
        this.name_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$SearchResp$Builder clearName() {
        this.bitField0_ &= ~2;
        // After clearing, hasName is false, so build throws until setName is called again.
        this.name_ = KOMsgProtos$SearchResp.getDefaultInstance().getName();
        onChanged();
        return this;
    }
}
