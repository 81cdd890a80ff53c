/*
 * Collects two string fields and one int of a KOMsgProtos$GameListResponse, then copies them into
 * a message on buildPartial or build. The strings are held as Objects that are either a caller's
 * String or a ByteString from another message, and the getters decode them lazily. Presence bits
 * in bitField0_ are 1 for serverId, 2 for gameList and 4 for operation. Setters set these bits,
 * clear methods drop them, and both call onChanged.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;

/**
 * Builder of KOMsgProtos$GameListResponse. Its presence bits are the message's: field i, counted from 0, is
 * bit 1 << i. The field accessor table finds the has, get, set and clear methods by name.
 */
public final class KOMsgProtos$GameListResponse$Builder extends GeneratedMessage.Builder<KOMsgProtos$GameListResponse$Builder> {
    private int bitField0_;
    /**
     * Starts as an empty String; mergeFrom may put a ByteString here, which getServerId decodes on
     * demand.
     */
    private Object serverId_ = "";
    private Object gameList_ = "";
    private int operation_;

    private KOMsgProtos$GameListResponse$Builder() {
    }

    /**
     * The parent is a GeneratedMessage.BuilderParent, a type this top-level class cannot name.
     */
    KOMsgProtos$GameListResponse$Builder(Object parent) {
        super(BuilderParents.cast(parent));
    }

    static KOMsgProtos$GameListResponse$Builder create() {
        return new KOMsgProtos$GameListResponse$Builder();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return KOMsgProtos.internal_static_net_GameListResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(KOMsgProtos$GameListResponse.class, KOMsgProtos$GameListResponse$Builder.class);
    }

    @Override
    public KOMsgProtos$GameListResponse getDefaultInstanceForType() {
        return KOMsgProtos$GameListResponse.getDefaultInstance();
    }

    @Override
    public KOMsgProtos$GameListResponse build() {
        // Throws when the built message reports that it is not initialized; buildPartial skips
        // this check.
        KOMsgProtos$GameListResponse result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public KOMsgProtos$GameListResponse buildPartial() {
        KOMsgProtos$GameListResponse result = new KOMsgProtos$GameListResponse(this);
        result.bitField0_ = this.bitField0_;
        // String fields move across as raw objects, so an undecoded ByteString is shared with the
        // message rather than converted here.
        result.serverId_ = this.serverId_;
        result.gameList_ = this.gameList_;
        result.operation_ = this.operation_;
        onBuilt();
        return result;
    }

    public KOMsgProtos$GameListResponse$Builder mergeFrom(KOMsgProtos$GameListResponse other) {
        // The default instance carries nothing to merge, so the method returns early without
        // calling onChanged.
        if (other == KOMsgProtos$GameListResponse.getDefaultInstance()) {
            return this;
        }
        if (other.hasServerId()) {
            this.bitField0_ |= 1;
            // Takes other's raw object, String or ByteString, so merging does no decoding; a
            // present empty string still replaces a local value.
            this.serverId_ = other.serverId_;
            onChanged();
        }
        if (other.hasGameList()) {
            this.bitField0_ |= 2;
            this.gameList_ = other.gameList_;
            onChanged();
        }
        if (other.hasOperation()) {
            // Goes through setOperation, so bit 4 is set and onChanged fires; other's value
            // overwrites any local one.
            setOperation(other.getOperation());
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
        // The bytes are decoded again each time they are not valid UTF-8, because only a valid
        // decoding is written back into serverId_.
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.serverId_ = s;
        }
        return s;
    }

    public KOMsgProtos$GameListResponse$Builder setServerId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.serverId_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$GameListResponse$Builder clearServerId() {
        this.bitField0_ &= ~1;
        // Clearing takes the default message's value and drops bit 1, so hasServerId is false
        // afterward while getServerId returns the default.
        this.serverId_ = KOMsgProtos$GameListResponse.getDefaultInstance().getServerId();
        onChanged();
        return this;
    }

    public boolean hasGameList() {
        return (this.bitField0_ & 2) == 2;
    }

    public String getGameList() {
        Object ref = this.gameList_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.gameList_ = s;
        }
        return s;
    }

    public KOMsgProtos$GameListResponse$Builder setGameList(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Bit 2 marks gameList present; example: with serverId also set, bitField0_ is 1 | 2 = 3.
        this.bitField0_ |= 2;
        this.gameList_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$GameListResponse$Builder clearGameList() {
        this.bitField0_ &= ~2;
        this.gameList_ = KOMsgProtos$GameListResponse.getDefaultInstance().getGameList();
        onChanged();
        return this;
    }

    public boolean hasOperation() {
        return (this.bitField0_ & 4) == 4;
    }

    public int getOperation() {
        return this.operation_;
    }

    public KOMsgProtos$GameListResponse$Builder setOperation(int value) {
        this.bitField0_ |= 4;
        this.operation_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$GameListResponse$Builder clearOperation() {
        this.bitField0_ &= ~4;
        // Resets to 0 and clears bit 4; getOperation then reads 0 and hasOperation reads false.
        this.operation_ = 0;
        onChanged();
        return this;
    }
}
