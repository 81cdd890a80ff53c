/*
 * Collects the fields of a KOMsgProtos$GameInfo, one string name and six ints, then copies them
 * into a message on buildPartial or build. The name is held as an Object that is either a caller's
 * String or a ByteString taken over from another message, and it is decoded on first read.
 * Presence bits in bitField0_ run 1 name, 2 player, 4 numofbtn, 8 stickways, 16 sticktype, 32
 * emuType and 64 gameId. KOMsgProtos$ConnectResp$Builder uses this type as the sub-builder for its
 * nested game field.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;

/**
 * Builder of KOMsgProtos$GameInfo. Its presence bits are the message's: field i, counted from 0, is
 * bit 1 << i. The field accessor table finds the has, get, set and clear methods by name.
 */
public final class KOMsgProtos$GameInfo$Builder extends GeneratedMessage.Builder<KOMsgProtos$GameInfo$Builder> {
    /**
     * Example: setName then setGameId gives 1 | 64 = 65, and hasPlayer tests 65 & 2 = 0, answering
     * false.
     */
    private int bitField0_;
    /**
     * Starts as an empty String; mergeFrom may replace it with the other message's raw object,
     * which can be a ByteString.
     */
    private Object name_ = "";
    private int player_;
    private int numofbtn_;
    private int stickways_;
    private int sticktype_;
    private int emuType_;
    private int gameId_;

    private KOMsgProtos$GameInfo$Builder() {
    }

    /**
     * The parent is a GeneratedMessage.BuilderParent, a type this top-level class cannot name.
     */
    KOMsgProtos$GameInfo$Builder(Object parent) {
        super(BuilderParents.cast(parent));
    }

    static KOMsgProtos$GameInfo$Builder create() {
        return new KOMsgProtos$GameInfo$Builder();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return KOMsgProtos.internal_static_net_GameInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(KOMsgProtos$GameInfo.class, KOMsgProtos$GameInfo$Builder.class);
    }

    @Override
    public KOMsgProtos$GameInfo getDefaultInstanceForType() {
        return KOMsgProtos$GameInfo.getDefaultInstance();
    }

    @Override
    public KOMsgProtos$GameInfo build() {
        // buildPartial copies first; the initialization check then decides whether the copy is
        // returned or an exception is thrown.
        KOMsgProtos$GameInfo result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public KOMsgProtos$GameInfo buildPartial() {
        KOMsgProtos$GameInfo result = new KOMsgProtos$GameInfo(this);
        result.bitField0_ = this.bitField0_;
        // The name object is passed on as is, so a ByteString stays undecoded in the message until
        // it is read there.
        result.name_ = this.name_;
        result.player_ = this.player_;
        result.numofbtn_ = this.numofbtn_;
        result.stickways_ = this.stickways_;
        result.sticktype_ = this.sticktype_;
        result.emuType_ = this.emuType_;
        result.gameId_ = this.gameId_;
        onBuilt();
        return result;
    }

    public KOMsgProtos$GameInfo$Builder mergeFrom(KOMsgProtos$GameInfo other) {
        if (other == KOMsgProtos$GameInfo.getDefaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            this.bitField0_ |= 1;
            // Copies the raw name object without decoding and sets bit 1 directly rather than
            // going through setName.
            this.name_ = other.name_;
            onChanged();
        }
        if (other.hasPlayer()) {
            // Int fields go through their setters, and each present field from other overwrites:
            // other's player 0 replaces a local 3.
            setPlayer(other.getPlayer());
        }
        if (other.hasNumofbtn()) {
            setNumofbtn(other.getNumofbtn());
        }
        if (other.hasStickways()) {
            setStickways(other.getStickways());
        }
        if (other.hasSticktype()) {
            setSticktype(other.getSticktype());
        }
        if (other.hasEmuType()) {
            setEmuType(other.getEmuType());
        }
        if (other.hasGameId()) {
            setGameId(other.getGameId());
        }
        // Unknown fields carried by other are kept as well.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public boolean hasName() {
        return (this.bitField0_ & 1) == 1;
    }

    public String getName() {
        Object ref = this.name_;
        if (ref instanceof String) {
            return (String) ref;
        }
        // A non-String here is a ByteString. Because the decoded String is cached only for valid
        // UTF-8, invalid bytes stay untouched and are decoded again on each call.
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.name_ = s;
        }
        return s;
    }

    public KOMsgProtos$GameInfo$Builder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.name_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$GameInfo$Builder clearName() {
        this.bitField0_ &= ~1;
        // Resets to the default message's name and drops bit 1; the getter on the default instance
        // yields the value an unset name reads as.
        this.name_ = KOMsgProtos$GameInfo.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    public boolean hasPlayer() {
        return (this.bitField0_ & 2) == 2;
    }

    public int getPlayer() {
        return this.player_;
    }

    /**
     * No range check: negative and zero values are stored and flagged present like any other
     * value.
     */
    public KOMsgProtos$GameInfo$Builder setPlayer(int value) {
        this.bitField0_ |= 2;
        this.player_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$GameInfo$Builder clearPlayer() {
        this.bitField0_ &= ~2;
        this.player_ = 0;
        onChanged();
        return this;
    }

    public boolean hasNumofbtn() {
        return (this.bitField0_ & 4) == 4;
    }

    public int getNumofbtn() {
        return this.numofbtn_;
    }

    public KOMsgProtos$GameInfo$Builder setNumofbtn(int value) {
        this.bitField0_ |= 4;
        this.numofbtn_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$GameInfo$Builder clearNumofbtn() {
        this.bitField0_ &= ~4;
        this.numofbtn_ = 0;
        onChanged();
        return this;
    }

    public boolean hasStickways() {
        return (this.bitField0_ & 8) == 8;
    }

    public int getStickways() {
        return this.stickways_;
    }

    public KOMsgProtos$GameInfo$Builder setStickways(int value) {
        this.bitField0_ |= 8;
        this.stickways_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$GameInfo$Builder clearStickways() {
        this.bitField0_ &= ~8;
        this.stickways_ = 0;
        onChanged();
        return this;
    }

    public boolean hasSticktype() {
        return (this.bitField0_ & 16) == 16;
    }

    public int getSticktype() {
        return this.sticktype_;
    }

    public KOMsgProtos$GameInfo$Builder setSticktype(int value) {
        this.bitField0_ |= 16;
        this.sticktype_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$GameInfo$Builder clearSticktype() {
        this.bitField0_ &= ~16;
        this.sticktype_ = 0;
        onChanged();
        return this;
    }

    public boolean hasEmuType() {
        return (this.bitField0_ & 32) == 32;
    }

    public int getEmuType() {
        return this.emuType_;
    }

    public KOMsgProtos$GameInfo$Builder setEmuType(int value) {
        this.bitField0_ |= 32;
        this.emuType_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$GameInfo$Builder clearEmuType() {
        this.bitField0_ &= ~32;
        this.emuType_ = 0;
        onChanged();
        return this;
    }

    public boolean hasGameId() {
        return (this.bitField0_ & 64) == 64;
    }

    /**
     * Reads 0 when unset or cleared; hasGameId separates that from a stored 0.
     */
    public int getGameId() {
        return this.gameId_;
    }

    public KOMsgProtos$GameInfo$Builder setGameId(int value) {
        this.bitField0_ |= 64;
        this.gameId_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$GameInfo$Builder clearGameId() {
        // Drops bit 64 only; the other six flags are untouched.
        this.bitField0_ &= ~64;
        this.gameId_ = 0;
        onChanged();
        return this;
    }
}
