/*
 * Builds QuitResp messages with a string pid in bit 1 and an int state in bit 2. Each setter or
 * clear changes one field and its bit, then calls onChanged. mergeFrom copies the fields another
 * message has: it takes pid's raw object directly and routes state through setState. buildPartial
 * passes the mask and values to a new message, and build adds the isInitialized check.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;

/**
 * Builder of KOMsgProtos$QuitResp. Its presence bits are the message's: field i, counted from 0, is
 * bit 1 << i. The field accessor table finds the has, get, set and clear methods by name.
 */
public final class KOMsgProtos$QuitResp$Builder extends GeneratedMessage.Builder<KOMsgProtos$QuitResp$Builder> {
    /**
     * Bit 1 is pid and bit 2 is state, so both set gives 3 and state alone gives 2.
     */
    private int bitField0_;
    private Object pid_ = "";
    /**
     * Starts at 0 without bit 2, so getState returns 0 while hasState is false. Presence comes
     * from the mask, not from the value.
     */
    private int state_;

    private KOMsgProtos$QuitResp$Builder() {
    }

    /**
     * The parent is a GeneratedMessage.BuilderParent, a type this top-level class cannot name.
     */
    KOMsgProtos$QuitResp$Builder(Object parent) {
        super(BuilderParents.cast(parent));
    }

    static KOMsgProtos$QuitResp$Builder create() {
        return new KOMsgProtos$QuitResp$Builder();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return KOMsgProtos.internal_static_net_QuitResp_fieldAccessorTable.ensureFieldAccessorsInitialized(KOMsgProtos$QuitResp.class, KOMsgProtos$QuitResp$Builder.class);
    }

    @Override
    public KOMsgProtos$QuitResp getDefaultInstanceForType() {
        return KOMsgProtos$QuitResp.getDefaultInstance();
    }

    @Override
    public KOMsgProtos$QuitResp build() {
        KOMsgProtos$QuitResp result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public KOMsgProtos$QuitResp buildPartial() {
        KOMsgProtos$QuitResp result = new KOMsgProtos$QuitResp(this);
        result.bitField0_ = this.bitField0_;
        result.pid_ = this.pid_;
        // An int is copied by value, so later setState calls leave the built message as it was.
        result.state_ = this.state_;
        onBuilt();
        return result;
    }

    public KOMsgProtos$QuitResp$Builder mergeFrom(KOMsgProtos$QuitResp other) {
        // The shared default instance returns at once, with no onChanged call.
        if (other == KOMsgProtos$QuitResp.getDefaultInstance()) {
            return this;
        }
        if (other.hasPid()) {
            this.bitField0_ |= 1;
            this.pid_ = other.pid_;
            onChanged();
        }
        if (other.hasState()) {
            // setState sets bit 2 and calls onChanged, the same steps the pid branch writes out by
            // hand. A present state of 0 is still copied and marked present.
            setState(other.getState());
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
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        // The String is cached only for valid UTF-8, so undecodable bytes stay raw.
        if (bs.isValidUtf8()) {
            this.pid_ = s;
        }
        return s;
    }

    public KOMsgProtos$QuitResp$Builder setPid(String value) {
        // Throws before touching the mask, so a null leaves the builder unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.pid_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$QuitResp$Builder clearPid() {
        this.bitField0_ &= ~1;
        this.pid_ = KOMsgProtos$QuitResp.getDefaultInstance().getPid();
        onChanged();
        return this;
    }

    public boolean hasState() {
        // Bit 2 is the second field, state. Bit 1 belongs to pid.
        return (this.bitField0_ & 2) == 2;
    }

    public int getState() {
        return this.state_;
    }

    public KOMsgProtos$QuitResp$Builder setState(int value) {
        this.bitField0_ |= 2;
        this.state_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$QuitResp$Builder clearState() {
        this.bitField0_ &= ~2;
        // Zeroes the value as well as the bit, so a cleared state and one never set look the same.
        this.state_ = 0;
        onChanged();
        return this;
    }
}
