/*
 * Collects a game id and a client id for a start-game request and turns them into an immutable
 * KOMsgProtos$StartGameReq. Setters record a presence bit and call onChanged. buildPartial copies
 * the bits and values into a new message, and build also rejects a result that lacks either
 * required field. mergeFrom copies only the fields the other message has set, so a field unset in
 * the source leaves this builder's value alone.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;

/**
 * Builder of KOMsgProtos$StartGameReq. Its presence bits are the message's: field i, counted from 0, is
 * bit 1 << i. The field accessor table finds the has, get, set and clear methods by name.
 */
public final class KOMsgProtos$StartGameReq$Builder extends GeneratedMessage.Builder<KOMsgProtos$StartGameReq$Builder> {
    private int bitField0_;
    private int gameId_;
    /**
     * Holds either a String or a ByteString. It starts as the empty String; getClientId turns a
     * ByteString into a String the first time it is read.
     */
    private Object clientId_ = "";

    private KOMsgProtos$StartGameReq$Builder() {
    }

    /**
     * The parent is a GeneratedMessage.BuilderParent, a type this top-level class cannot name.
     */
    KOMsgProtos$StartGameReq$Builder(Object parent) {
        super(BuilderParents.cast(parent));
    }

    static KOMsgProtos$StartGameReq$Builder create() {
        return new KOMsgProtos$StartGameReq$Builder();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return KOMsgProtos.internal_static_net_StartGameReq_fieldAccessorTable.ensureFieldAccessorsInitialized(KOMsgProtos$StartGameReq.class, KOMsgProtos$StartGameReq$Builder.class);
    }

    @Override
    public KOMsgProtos$StartGameReq getDefaultInstanceForType() {
        return KOMsgProtos$StartGameReq.getDefaultInstance();
    }

    @Override
    public KOMsgProtos$StartGameReq build() {
        KOMsgProtos$StartGameReq result = buildPartial();
        // The message's isInitialized needs both bits. For example, calling only setGameId(5)
        // leaves bitField0_ at 1, so build throws here while buildPartial still returns the
        // message.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public KOMsgProtos$StartGameReq buildPartial() {
        KOMsgProtos$StartGameReq result = new KOMsgProtos$StartGameReq(this);
        result.bitField0_ = this.bitField0_;
        result.gameId_ = this.gameId_;
        // The reference is handed over as it is, so a ByteString stays a ByteString until someone
        // reads it.
        result.clientId_ = this.clientId_;
        onBuilt();
        return result;
    }

    public KOMsgProtos$StartGameReq$Builder mergeFrom(KOMsgProtos$StartGameReq other) {
        // An identity check against the default instance skips all the work, since that instance
        // has no fields set.
        if (other == KOMsgProtos$StartGameReq.getDefaultInstance()) {
            return this;
        }
        if (other.hasGameId()) {
            setGameId(other.getGameId());
        }
        if (other.hasClientId()) {
            // The raw clientId_ is copied instead of going through setClientId. This keeps the
            // ByteString form and avoids both the null check and a UTF-8 decode.
            this.bitField0_ |= 2;
            this.clientId_ = other.clientId_;
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public boolean hasGameId() {
        return (this.bitField0_ & 1) == 1;
    }

    public int getGameId() {
        return this.gameId_;
    }

    public KOMsgProtos$StartGameReq$Builder setGameId(int value) {
        this.bitField0_ |= 1;
        this.gameId_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$StartGameReq$Builder clearGameId() {
        this.bitField0_ &= ~1;
        this.gameId_ = 0;
        onChanged();
        return this;
    }

    public boolean hasClientId() {
        return (this.bitField0_ & 2) == 2;
    }

    public String getClientId() {
        Object ref = this.clientId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        // The decoded String replaces the bytes only when they are valid UTF-8. Invalid bytes are
        // decoded again on each call and pass through buildPartial unchanged.
        if (bs.isValidUtf8()) {
            this.clientId_ = s;
        }
        return s;
    }

    public KOMsgProtos$StartGameReq$Builder setClientId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 2;
        this.clientId_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$StartGameReq$Builder clearClientId() {
        this.bitField0_ &= ~2;
        // The reset value comes from the default instance, which initFields sets to the empty
        // string.
        this.clientId_ = KOMsgProtos$StartGameReq.getDefaultInstance().getClientId();
        onChanged();
        return this;
    }
}
