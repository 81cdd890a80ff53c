/*
 * Builds PullGameListReq messages one field at a time. Setters and clears update one of the two
 * string fields along with the presence mask. mergeFrom copies in whichever fields another message
 * has, and buildPartial passes the mask and both values to a new message. Every change calls
 * onChanged, and buildPartial calls onBuilt after the copy. A new builder holds "" in both fields
 * with no bits set, so the getters return "" while hasClientId and hasUserId return false.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;

/**
 * Builder of KOMsgProtos$PullGameListReq. Its presence bits are the message's: field i, counted from 0, is
 * bit 1 << i. The field accessor table finds the has, get, set and clear methods by name.
 */
public final class KOMsgProtos$PullGameListReq$Builder extends GeneratedMessage.Builder<KOMsgProtos$PullGameListReq$Builder> {
    /**
     * Bit 1 marks clientId and bit 2 marks userId. With both set the mask is 3, and clearClientId
     * turns it into 3 & ~1 = 2.
     */
    private int bitField0_;
    /**
     * Holds a String after any set or clear. It holds a ByteString only when mergeFrom copied the
     * other message's raw field, and getClientId later turns that into a String.
     */
    private Object clientId_ = "";
    private Object userId_ = "";

    private KOMsgProtos$PullGameListReq$Builder() {
    }

    /**
     * The parent is a GeneratedMessage.BuilderParent, a type this top-level class cannot name.
     */
    KOMsgProtos$PullGameListReq$Builder(Object parent) {
        super(BuilderParents.cast(parent));
    }

    static KOMsgProtos$PullGameListReq$Builder create() {
        return new KOMsgProtos$PullGameListReq$Builder();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return KOMsgProtos.internal_static_net_PullGameListReq_fieldAccessorTable.ensureFieldAccessorsInitialized(KOMsgProtos$PullGameListReq.class, KOMsgProtos$PullGameListReq$Builder.class);
    }

    @Override
    public KOMsgProtos$PullGameListReq getDefaultInstanceForType() {
        return KOMsgProtos$PullGameListReq.getDefaultInstance();
    }

    @Override
    public KOMsgProtos$PullGameListReq build() {
        // The finished message goes through isInitialized, and build throws instead of returning
        // it when the check fails. buildPartial skips the check.
        KOMsgProtos$PullGameListReq result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public KOMsgProtos$PullGameListReq buildPartial() {
        KOMsgProtos$PullGameListReq result = new KOMsgProtos$PullGameListReq(this);
        // The mask is copied unchanged, which relies on builder and message giving each field the
        // same bit. The field objects are shared, but later setters only replace the builder's
        // reference, so the built message keeps its values.
        result.bitField0_ = this.bitField0_;
        result.clientId_ = this.clientId_;
        result.userId_ = this.userId_;
        onBuilt();
        return result;
    }

    public KOMsgProtos$PullGameListReq$Builder mergeFrom(KOMsgProtos$PullGameListReq other) {
        // The shared default instance returns at once, with no onChanged call.
        if (other == KOMsgProtos$PullGameListReq.getDefaultInstance()) {
            return this;
        }
        // Only fields present in other overwrite this builder. If the builder has clientId "a" and
        // other has only userId "u", the result holds both "a" and "u".
        if (other.hasClientId()) {
            this.bitField0_ |= 1;
            this.clientId_ = other.clientId_;
            onChanged();
        }
        if (other.hasUserId()) {
            this.bitField0_ |= 2;
            this.userId_ = other.userId_;
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public boolean hasClientId() {
        return (this.bitField0_ & 1) == 1;
    }

    public String getClientId() {
        Object ref = this.clientId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        // A ByteString can reach this point only from mergeFrom. Invalid UTF-8 is still decoded
        // for the caller, but the field keeps the raw bytes instead of the lossy decoded string.
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.clientId_ = s;
        }
        return s;
    }

    public KOMsgProtos$PullGameListReq$Builder setClientId(String value) {
        // The check runs before any change, so a null argument throws and leaves the bit and the
        // value untouched.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.clientId_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$PullGameListReq$Builder clearClientId() {
        this.bitField0_ &= ~1;
        // Bit 1 is cleared while the value is reset to the default instance's, so hasClientId is
        // false even though getClientId still returns a string.
        this.clientId_ = KOMsgProtos$PullGameListReq.getDefaultInstance().getClientId();
        onChanged();
        return this;
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 2) == 2;
    }

    public String getUserId() {
        Object ref = this.userId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.userId_ = s;
        }
        return s;
    }

    public KOMsgProtos$PullGameListReq$Builder setUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 2;
        this.userId_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$PullGameListReq$Builder clearUserId() {
        // Only bit 2 is cleared. A mask of 3 becomes 1, so clientId stays present.
        this.bitField0_ &= ~2;
        this.userId_ = KOMsgProtos$PullGameListReq.getDefaultInstance().getUserId();
        onChanged();
        return this;
    }
}
