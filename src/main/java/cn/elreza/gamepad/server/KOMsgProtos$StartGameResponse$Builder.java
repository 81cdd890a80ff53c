/*
 * Assembles a start-game response, holding a server id string and an int result code, into an
 * immutable KOMsgProtos$StartGameResponse. Setters mark a presence bit and call onChanged.
 * buildPartial copies the bits and values into the message, and build throws if the message's
 * isInitialized check fails. mergeFrom copies only the fields the source has set, and it carries
 * serverId_ over in whatever String or ByteString form the source holds.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;

/**
 * Builder of KOMsgProtos$StartGameResponse. Its presence bits are the message's: field i, counted from 0, is
 * bit 1 << i. The field accessor table finds the has, get, set and clear methods by name.
 */
public final class KOMsgProtos$StartGameResponse$Builder extends GeneratedMessage.Builder<KOMsgProtos$StartGameResponse$Builder> {
    private int bitField0_;
    /**
     * Starts as the empty String. It holds a ByteString when merged from a parsed message, until
     * getServerId decodes it.
     */
    private Object serverId_ = "";
    private int result_;

    private KOMsgProtos$StartGameResponse$Builder() {
    }

    /**
     * The parent is a GeneratedMessage.BuilderParent, a type this top-level class cannot name.
     */
    KOMsgProtos$StartGameResponse$Builder(Object parent) {
        super(BuilderParents.cast(parent));
    }

    static KOMsgProtos$StartGameResponse$Builder create() {
        return new KOMsgProtos$StartGameResponse$Builder();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return KOMsgProtos.internal_static_net_StartGameResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(KOMsgProtos$StartGameResponse.class, KOMsgProtos$StartGameResponse$Builder.class);
    }

    @Override
    public KOMsgProtos$StartGameResponse getDefaultInstanceForType() {
        return KOMsgProtos$StartGameResponse.getDefaultInstance();
    }

    @Override
    public KOMsgProtos$StartGameResponse build() {
        KOMsgProtos$StartGameResponse result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public KOMsgProtos$StartGameResponse buildPartial() {
        KOMsgProtos$StartGameResponse result = new KOMsgProtos$StartGameResponse(this);
        result.bitField0_ = this.bitField0_;
        result.serverId_ = this.serverId_;
        result.result_ = this.result_;
        onBuilt();
        return result;
    }

    public KOMsgProtos$StartGameResponse$Builder mergeFrom(KOMsgProtos$StartGameResponse other) {
        // Merging the default instance changes nothing, since it has no fields set, so this
        // identity check returns at once.
        if (other == KOMsgProtos$StartGameResponse.getDefaultInstance()) {
            return this;
        }
        if (other.hasServerId()) {
            this.bitField0_ |= 1;
            // The raw reference is copied, bypassing setServerId's null check and any decoding.
            this.serverId_ = other.serverId_;
            onChanged();
        }
        if (other.hasResult()) {
            setResult(other.getResult());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public boolean hasServerId() {
        return (this.bitField0_ & 1) == 1;
    }

    public String getServerId() {
        Object ref = this.serverId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        // The decoded String is cached only when the bytes are valid UTF-8; otherwise each call
        // decodes them again.
        if (bs.isValidUtf8()) {
            this.serverId_ = s;
        }
        return s;
    }

    public KOMsgProtos$StartGameResponse$Builder setServerId(String value) {
        // A null value throws before any state changes, so the presence bit and the old value stay
        // as they were.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.serverId_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$StartGameResponse$Builder clearServerId() {
        this.bitField0_ &= ~1;
        // The reset value is read from the default instance rather than written as a literal here.
        this.serverId_ = KOMsgProtos$StartGameResponse.getDefaultInstance().getServerId();
        onChanged();
        return this;
    }

    public boolean hasResult() {
        return (this.bitField0_ & 2) == 2;
    }

    public int getResult() {
        return this.result_;
    }

    public KOMsgProtos$StartGameResponse$Builder setResult(int value) {
        this.bitField0_ |= 2;
        this.result_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$StartGameResponse$Builder clearResult() {
        this.bitField0_ &= ~2;
        // Clearing zeroes the value as well as the bit, so getResult then returns 0, the same as a
        // field that was never set.
        this.result_ = 0;
        onChanged();
        return this;
    }
}
