/*
 * Collects the six numeric fields of a KOMsgProtos$EventReq, four ints and two floats, then copies
 * them into a message on buildPartial or build. Each setter stores the value, sets its presence
 * bit in bitField0_ (1 etype, 2 paddata, 4 analogx, 8 analogy, 16 emuType, 32 action) and calls
 * onChanged. Each clear method drops the bit and zeroes the value. mergeFrom routes every present
 * field of the other message through these setters, so merged values get the same bookkeeping.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.GeneratedMessage;

/**
 * Builder of KOMsgProtos$EventReq. Its presence bits are the message's: field i, counted from 0, is
 * bit 1 << i. The field accessor table finds the has, get, set and clear methods by name.
 */
public final class KOMsgProtos$EventReq$Builder extends GeneratedMessage.Builder<KOMsgProtos$EventReq$Builder> {
    /**
     * Example: after setPaddata and setAction the value is 2 | 32 = 34, so hasAnalogx tests 34 & 4
     * = 0 and answers false.
     */
    private int bitField0_;
    private int etype_;
    private int paddata_;
    private float analogx_;
    private float analogy_;
    private int emuType_;
    private int action_;

    private KOMsgProtos$EventReq$Builder() {
    }

    /**
     * The parent is a GeneratedMessage.BuilderParent, a type this top-level class cannot name.
     */
    KOMsgProtos$EventReq$Builder(Object parent) {
        super(BuilderParents.cast(parent));
    }

    static KOMsgProtos$EventReq$Builder create() {
        return new KOMsgProtos$EventReq$Builder();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return KOMsgProtos.internal_static_net_EventReq_fieldAccessorTable.ensureFieldAccessorsInitialized(KOMsgProtos$EventReq.class, KOMsgProtos$EventReq$Builder.class);
    }

    @Override
    public KOMsgProtos$EventReq getDefaultInstanceForType() {
        return KOMsgProtos$EventReq.getDefaultInstance();
    }

    @Override
    public KOMsgProtos$EventReq build() {
        KOMsgProtos$EventReq result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public KOMsgProtos$EventReq buildPartial() {
        // Only the low six bits are in use; the whole int is copied, so the message's has methods
        // read the same flags as this builder.
        KOMsgProtos$EventReq result = new KOMsgProtos$EventReq(this);
        result.bitField0_ = this.bitField0_;
        result.etype_ = this.etype_;
        result.paddata_ = this.paddata_;
        result.analogx_ = this.analogx_;
        result.analogy_ = this.analogy_;
        result.emuType_ = this.emuType_;
        result.action_ = this.action_;
        onBuilt();
        return result;
    }

    public KOMsgProtos$EventReq$Builder mergeFrom(KOMsgProtos$EventReq other) {
        // Merging the shared default instance does nothing and skips onChanged.
        if (other == KOMsgProtos$EventReq.getDefaultInstance()) {
            return this;
        }
        // Only fields present in other are copied, and each copy overwrites; a present 0 from
        // other replaces a nonzero value here.
        if (other.hasEtype()) {
            setEtype(other.getEtype());
        }
        if (other.hasPaddata()) {
            setPaddata(other.getPaddata());
        }
        if (other.hasAnalogx()) {
            setAnalogx(other.getAnalogx());
        }
        if (other.hasAnalogy()) {
            setAnalogy(other.getAnalogy());
        }
        if (other.hasEmuType()) {
            setEmuType(other.getEmuType());
        }
        if (other.hasAction()) {
            setAction(other.getAction());
        }
        // Unknown fields held by other are merged as well, so they survive into the built message.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public boolean hasEtype() {
        return (this.bitField0_ & 1) == 1;
    }

    /**
     * Returns 0 when the field was never set or was cleared; use hasEtype to tell that apart from
     * a stored 0.
     */
    public int getEtype() {
        return this.etype_;
    }

    public KOMsgProtos$EventReq$Builder setEtype(int value) {
        this.bitField0_ |= 1;
        this.etype_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$EventReq$Builder clearEtype() {
        this.bitField0_ &= ~1;
        this.etype_ = 0;
        onChanged();
        return this;
    }

    public boolean hasPaddata() {
        return (this.bitField0_ & 2) == 2;
    }

    public int getPaddata() {
        return this.paddata_;
    }

    /**
     * Accepts any int, negative ones included; the value is stored unchanged.
     */
    public KOMsgProtos$EventReq$Builder setPaddata(int value) {
        this.bitField0_ |= 2;
        this.paddata_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$EventReq$Builder clearPaddata() {
        this.bitField0_ &= ~2;
        this.paddata_ = 0;
        onChanged();
        return this;
    }

    public boolean hasAnalogx() {
        return (this.bitField0_ & 4) == 4;
    }

    public float getAnalogx() {
        return this.analogx_;
    }

    /**
     * Any float is stored as given, including NaN and infinities; no range is enforced.
     */
    public KOMsgProtos$EventReq$Builder setAnalogx(float value) {
        this.bitField0_ |= 4;
        this.analogx_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$EventReq$Builder clearAnalogx() {
        this.bitField0_ &= ~4;
        // Clearing writes 0.0f, the same value an unset field reads as.
        this.analogx_ = 0.0f;
        onChanged();
        return this;
    }

    public boolean hasAnalogy() {
        return (this.bitField0_ & 8) == 8;
    }

    public float getAnalogy() {
        return this.analogy_;
    }

    public KOMsgProtos$EventReq$Builder setAnalogy(float value) {
        this.bitField0_ |= 8;
        this.analogy_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$EventReq$Builder clearAnalogy() {
        this.bitField0_ &= ~8;
        this.analogy_ = 0.0f;
        onChanged();
        return this;
    }

    public boolean hasEmuType() {
        return (this.bitField0_ & 16) == 16;
    }

    public int getEmuType() {
        return this.emuType_;
    }

    public KOMsgProtos$EventReq$Builder setEmuType(int value) {
        this.bitField0_ |= 16;
        this.emuType_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$EventReq$Builder clearEmuType() {
        this.bitField0_ &= ~16;
        this.emuType_ = 0;
        onChanged();
        return this;
    }

    public boolean hasAction() {
        return (this.bitField0_ & 32) == 32;
    }

    public int getAction() {
        return this.action_;
    }

    public KOMsgProtos$EventReq$Builder setAction(int value) {
        this.bitField0_ |= 32;
        this.action_ = value;
        onChanged();
        return this;
    }

    /**
     * Clearing drops bit 32 and zeroes the value; the other fields and their bits stay as they
     * are.
     */
    public KOMsgProtos$EventReq$Builder clearAction() {
        this.bitField0_ &= ~32;
        this.action_ = 0;
        onChanged();
        return this;
    }
}
