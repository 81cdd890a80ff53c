/*
 * Builds QuitReq messages carrying one string field, pid, whose presence lives in bit 1 of the
 * mask. setPid and clearPid change the field and call onChanged, and mergeFrom copies pid when the
 * other message has it. buildPartial hands the mask and the value to a new message, and build adds
 * the isInitialized check on top.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;

/**
 * Builder of KOMsgProtos$QuitReq. Its presence bits are the message's: field i, counted from 0, is
 * bit 1 << i. The field accessor table finds the has, get, set and clear methods by name.
 */
public final class KOMsgProtos$QuitReq$Builder extends GeneratedMessage.Builder<KOMsgProtos$QuitReq$Builder> {
    /**
     * Only bit 1 is used. It is 1 after setPid or after a merge that brought pid, and 0 after
     * clearPid or in a new builder.
     */
    private int bitField0_;
    /**
     * A String after any set or clear, or the raw ByteString copied by mergeFrom until getPid
     * first converts it.
     */
    private Object pid_ = "";

    private KOMsgProtos$QuitReq$Builder() {
    }

    /**
     * The parent is a GeneratedMessage.BuilderParent, a type this top-level class cannot name.
     */
    KOMsgProtos$QuitReq$Builder(Object parent) {
        super(BuilderParents.cast(parent));
    }

    static KOMsgProtos$QuitReq$Builder create() {
        return new KOMsgProtos$QuitReq$Builder();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return KOMsgProtos.internal_static_net_QuitReq_fieldAccessorTable.ensureFieldAccessorsInitialized(KOMsgProtos$QuitReq.class, KOMsgProtos$QuitReq$Builder.class);
    }

    @Override
    public KOMsgProtos$QuitReq getDefaultInstanceForType() {
        return KOMsgProtos$QuitReq.getDefaultInstance();
    }

    @Override
    public KOMsgProtos$QuitReq build() {
        KOMsgProtos$QuitReq result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public KOMsgProtos$QuitReq buildPartial() {
        KOMsgProtos$QuitReq result = new KOMsgProtos$QuitReq(this);
        result.bitField0_ = this.bitField0_;
        // The reference is shared, but a later setPid replaces it only in the builder, so the
        // built message is unaffected.
        result.pid_ = this.pid_;
        onBuilt();
        return result;
    }

    public KOMsgProtos$QuitReq$Builder mergeFrom(KOMsgProtos$QuitReq other) {
        // Merging the shared default instance returns at once, without calling onChanged.
        if (other == KOMsgProtos$QuitReq.getDefaultInstance()) {
            return this;
        }
        if (other.hasPid()) {
            this.bitField0_ |= 1;
            // Takes other's raw object, String or ByteString, without decoding it.
            this.pid_ = other.pid_;
            onChanged();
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
        // The decoded String is cached only for valid UTF-8, so bytes that would not survive
        // decoding stay raw in the field.
        if (bs.isValidUtf8()) {
            this.pid_ = s;
        }
        return s;
    }

    public KOMsgProtos$QuitReq$Builder setPid(String value) {
        // Throws before the mask is touched, so a failed call changes nothing.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.pid_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$QuitReq$Builder clearPid() {
        this.bitField0_ &= ~1;
        // After this, hasPid is false even though getPid returns the default value.
        this.pid_ = KOMsgProtos$QuitReq.getDefaultInstance().getPid();
        onChanged();
        return this;
    }
}
