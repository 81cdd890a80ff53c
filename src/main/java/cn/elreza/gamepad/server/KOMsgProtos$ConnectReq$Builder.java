/*
 * Collects the three string fields of a KOMsgProtos$ConnectReq, then copies them into a new
 * message on buildPartial or build. Each field is held as an Object that is either a String set by
 * the caller or a ByteString taken over from another message, and a presence bit in bitField0_
 * records whether it was set. Setters and clear methods call onChanged, so a parent builder
 * holding this one learns of edits. buildPartial calls onBuilt after copying.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;

/**
 * Builder of KOMsgProtos$ConnectReq. Its presence bits are the message's: field i, counted from 0, is
 * bit 1 << i. The field accessor table finds the has, get, set and clear methods by name.
 */
public final class KOMsgProtos$ConnectReq$Builder extends GeneratedMessage.Builder<KOMsgProtos$ConnectReq$Builder> {
    /**
     * Example: after setPid and setClientVersion the value is 1 | 4 = 5, so hasName tests 5 & 2 =
     * 0 and answers false.
     */
    private int bitField0_;
    /**
     * Holds a String or a ByteString; the getters turn a ByteString into a String on first read.
     */
    private Object pid_ = "";
    private Object name_ = "";
    private Object clientVersion_ = "";

    private KOMsgProtos$ConnectReq$Builder() {
    }

    /**
     * The parent is a GeneratedMessage.BuilderParent, a type this top-level class cannot name.
     */
    KOMsgProtos$ConnectReq$Builder(Object parent) {
        super(BuilderParents.cast(parent));
    }

    static KOMsgProtos$ConnectReq$Builder create() {
        return new KOMsgProtos$ConnectReq$Builder();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return KOMsgProtos.internal_static_net_ConnectReq_fieldAccessorTable.ensureFieldAccessorsInitialized(KOMsgProtos$ConnectReq.class, KOMsgProtos$ConnectReq$Builder.class);
    }

    @Override
    public KOMsgProtos$ConnectReq getDefaultInstanceForType() {
        return KOMsgProtos$ConnectReq.getDefaultInstance();
    }

    @Override
    public KOMsgProtos$ConnectReq build() {
        // buildPartial runs first, so the copy is made even when the check then throws; this
        // builder keeps its state either way.
        KOMsgProtos$ConnectReq result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public KOMsgProtos$ConnectReq buildPartial() {
        KOMsgProtos$ConnectReq result = new KOMsgProtos$ConnectReq(this);
        // The field objects are handed over as they are, String or ByteString, so the message and
        // this builder refer to the same objects.
        result.bitField0_ = this.bitField0_;
        result.pid_ = this.pid_;
        result.name_ = this.name_;
        result.clientVersion_ = this.clientVersion_;
        onBuilt();
        return result;
    }

    public KOMsgProtos$ConnectReq$Builder mergeFrom(KOMsgProtos$ConnectReq other) {
        // Merging the shared default instance changes nothing, so the method returns at once
        // without calling onChanged.
        if (other == KOMsgProtos$ConnectReq.getDefaultInstance()) {
            return this;
        }
        if (other.hasPid()) {
            this.bitField0_ |= 1;
            // Takes the raw object from the other message, so the merge does no UTF-8 decoding; a
            // field present in other overwrites the value here even when other holds an empty
            // string.
            this.pid_ = other.pid_;
            onChanged();
        }
        if (other.hasName()) {
            this.bitField0_ |= 2;
            this.name_ = other.name_;
            onChanged();
        }
        if (other.hasClientVersion()) {
            this.bitField0_ |= 4;
            this.clientVersion_ = other.clientVersion_;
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
        // Any non-String value here must be a ByteString. The decoded String is cached only when
        // the bytes are valid UTF-8, so invalid bytes stay in place and are decoded anew on each
        // call.
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.pid_ = s;
        }
        return s;
    }

    public KOMsgProtos$ConnectReq$Builder setPid(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.pid_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$ConnectReq$Builder clearPid() {
        this.bitField0_ &= ~1;
        // Resets to the default message's value rather than to a literal and drops the presence
        // bit, so hasPid turns false.
        this.pid_ = KOMsgProtos$ConnectReq.getDefaultInstance().getPid();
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

    public KOMsgProtos$ConnectReq$Builder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 2;
        this.name_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$ConnectReq$Builder clearName() {
        this.bitField0_ &= ~2;
        this.name_ = KOMsgProtos$ConnectReq.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    public boolean hasClientVersion() {
        return (this.bitField0_ & 4) == 4;
    }

    public String getClientVersion() {
        Object ref = this.clientVersion_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.clientVersion_ = s;
        }
        return s;
    }

    public KOMsgProtos$ConnectReq$Builder setClientVersion(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 4;
        this.clientVersion_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$ConnectReq$Builder clearClientVersion() {
        this.bitField0_ &= ~4;
        this.clientVersion_ = KOMsgProtos$ConnectReq.getDefaultInstance().getClientVersion();
        onChanged();
        return this;
    }
}
