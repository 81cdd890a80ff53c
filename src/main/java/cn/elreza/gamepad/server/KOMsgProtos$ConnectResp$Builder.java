/*
 * Collects the fields of a KOMsgProtos$ConnectResp, three strings, an int and a nested
 * KOMsgProtos$GameInfo, then copies them into a message on buildPartial or build. The nested field
 * lives in one of two places: game_ while no sub-builder exists, or gameBuilder_ once
 * getGameBuilder has been called. After that call game_ is null, and reads, sets, merges, clears
 * and buildPartial all go through gameBuilder_. Presence bits in bitField0_ are 1 for pid, 2 for
 * name, 4 for game, 8 for serviceType and 16 for serviceVersion. Changes made without a
 * sub-builder call onChanged, so an enclosing builder hears of them.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.SingleFieldBuilder;

/**
 * Builder of KOMsgProtos$ConnectResp. Its presence bits are the message's: field i, counted from 0, is
 * bit 1 << i. The field accessor table finds the has, get, set and clear methods by name.
 */
public final class KOMsgProtos$ConnectResp$Builder extends GeneratedMessage.Builder<KOMsgProtos$ConnectResp$Builder> {
    private int bitField0_;
    private Object pid_ = "";
    private Object name_ = "";
    /**
     * Used only while gameBuilder_ is null; getGameBuilder moves its value into the sub-builder
     * and nulls it.
     */
    private KOMsgProtos$GameInfo game_ = KOMsgProtos$GameInfo.getDefaultInstance();
    /**
     * Created lazily by getGameBuilder and never set back to null here; clearGame empties it
     * rather than removing it.
     */
    private SingleFieldBuilder<KOMsgProtos$GameInfo, KOMsgProtos$GameInfo$Builder, KOMsgProtos$GameInfoOrBuilder> gameBuilder_;
    private int serviceType_;
    private Object serviceVersion_ = "";

    private KOMsgProtos$ConnectResp$Builder() {
    }

    /**
     * The parent is a GeneratedMessage.BuilderParent, a type this top-level class cannot name.
     */
    KOMsgProtos$ConnectResp$Builder(Object parent) {
        super(BuilderParents.cast(parent));
    }

    static KOMsgProtos$ConnectResp$Builder create() {
        return new KOMsgProtos$ConnectResp$Builder();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return KOMsgProtos.internal_static_net_ConnectResp_fieldAccessorTable.ensureFieldAccessorsInitialized(KOMsgProtos$ConnectResp.class, KOMsgProtos$ConnectResp$Builder.class);
    }

    @Override
    public KOMsgProtos$ConnectResp getDefaultInstanceForType() {
        return KOMsgProtos$ConnectResp.getDefaultInstance();
    }

    @Override
    public KOMsgProtos$ConnectResp build() {
        KOMsgProtos$ConnectResp result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public KOMsgProtos$ConnectResp buildPartial() {
        KOMsgProtos$ConnectResp result = new KOMsgProtos$ConnectResp(this);
        result.bitField0_ = this.bitField0_;
        result.pid_ = this.pid_;
        result.name_ = this.name_;
        // Takes the nested value from whichever holder is active; with a sub-builder, its build
        // output becomes the message's game.
        result.game_ = this.gameBuilder_ == null ? this.game_ : this.gameBuilder_.build();
        result.serviceType_ = this.serviceType_;
        result.serviceVersion_ = this.serviceVersion_;
        onBuilt();
        return result;
    }

    public KOMsgProtos$ConnectResp$Builder mergeFrom(KOMsgProtos$ConnectResp other) {
        if (other == KOMsgProtos$ConnectResp.getDefaultInstance()) {
            return this;
        }
        if (other.hasPid()) {
            this.bitField0_ |= 1;
            this.pid_ = other.pid_;
            onChanged();
        }
        if (other.hasName()) {
            this.bitField0_ |= 2;
            this.name_ = other.name_;
            onChanged();
        }
        if (other.hasGame()) {
            // The nested message is merged field by field instead of being replaced, unlike the
            // string and int fields around it.
            mergeGame(other.getGame());
        }
        if (other.hasServiceType()) {
            // Goes through the setter, so the bit is set and onChanged fires; a present zero in
            // other still overwrites a nonzero value here.
            setServiceType(other.getServiceType());
        }
        if (other.hasServiceVersion()) {
            this.bitField0_ |= 16;
            this.serviceVersion_ = other.serviceVersion_;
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
        if (bs.isValidUtf8()) {
            this.pid_ = s;
        }
        return s;
    }

    public KOMsgProtos$ConnectResp$Builder setPid(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.pid_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$ConnectResp$Builder clearPid() {
        this.bitField0_ &= ~1;
        this.pid_ = KOMsgProtos$ConnectResp.getDefaultInstance().getPid();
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

    public KOMsgProtos$ConnectResp$Builder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 2;
        this.name_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$ConnectResp$Builder clearName() {
        this.bitField0_ &= ~2;
        this.name_ = KOMsgProtos$ConnectResp.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    public boolean hasGame() {
        return (this.bitField0_ & 4) == 4;
    }

    public KOMsgProtos$GameInfo getGame() {
        // Returns the default GameInfo when game was never set, since game_ starts as the default
        // instance; only hasGame tells absence apart.
        return this.gameBuilder_ == null ? this.game_ : this.gameBuilder_.getMessage();
    }

    public KOMsgProtos$ConnectResp$Builder setGame(KOMsgProtos$GameInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Routes the value to whichever holder is active, so getGame and buildPartial read it from
        // the same place.
        if (this.gameBuilder_ == null) {
            this.game_ = value;
            onChanged();
        } else {
            this.gameBuilder_.setMessage(value);
        }
        this.bitField0_ |= 4;
        return this;
    }

    private void mergeGame(KOMsgProtos$GameInfo value) {
        if (this.gameBuilder_ != null) {
            this.gameBuilder_.mergeFrom(value);
        } else {
            // Merges into a copy only when a non-default game is already present; otherwise the
            // incoming value is taken as is. Example: a present game with name "a" and player 2,
            // merged with one holding only player 4, gives name "a" and player 4.
            if ((this.bitField0_ & 4) == 4 && this.game_ != KOMsgProtos$GameInfo.getDefaultInstance()) {
                this.game_ = KOMsgProtos$GameInfo.newBuilder(this.game_).mergeFrom(value).buildPartial();
            } else {
                this.game_ = value;
            }
            onChanged();
        }
        this.bitField0_ |= 4;
    }

    public KOMsgProtos$ConnectResp$Builder clearGame() {
        if (this.gameBuilder_ == null) {
            this.game_ = KOMsgProtos$GameInfo.getDefaultInstance();
            onChanged();
        } else {
            // With a sub-builder present, clearing goes through it and gameBuilder_ stays
            // non-null, so later reads still use it.
            this.gameBuilder_.clear();
        }
        this.bitField0_ &= ~4;
        return this;
    }

    /**
     * Edits through the returned builder show in this builder; the field counts as present.
     */
    public KOMsgProtos$GameInfo$Builder getGameBuilder() {
        // The presence bit is set before any edit, so a message built right after this call
        // reports hasGame true even with an empty GameInfo.
        this.bitField0_ |= 4;
        onChanged();
        if (this.gameBuilder_ == null) {
            this.gameBuilder_ = new SingleFieldBuilder<KOMsgProtos$GameInfo, KOMsgProtos$GameInfo$Builder, KOMsgProtos$GameInfoOrBuilder>(
                    this.game_, getParentForChildren(), isClean());
            // Nulled so the sub-builder is the only holder; buildPartial and getGame check
            // gameBuilder_ first for this reason.
            this.game_ = null;
        }
        return this.gameBuilder_.getBuilder();
    }

    public boolean hasServiceType() {
        return (this.bitField0_ & 8) == 8;
    }

    public int getServiceType() {
        return this.serviceType_;
    }

    /**
     * Any int is accepted; there is no range check.
     */
    public KOMsgProtos$ConnectResp$Builder setServiceType(int value) {
        this.bitField0_ |= 8;
        this.serviceType_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$ConnectResp$Builder clearServiceType() {
        this.bitField0_ &= ~8;
        // Numeric fields reset to 0 directly instead of reading the default instance.
        this.serviceType_ = 0;
        onChanged();
        return this;
    }

    public boolean hasServiceVersion() {
        return (this.bitField0_ & 16) == 16;
    }

    public String getServiceVersion() {
        Object ref = this.serviceVersion_;
        if (ref instanceof String) {
            return (String) ref;
        }
        // Invalid UTF-8 bytes are left in place and decoded again on every call; valid ones are
        // replaced by the decoded String.
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.serviceVersion_ = s;
        }
        return s;
    }

    public KOMsgProtos$ConnectResp$Builder setServiceVersion(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 16;
        this.serviceVersion_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$ConnectResp$Builder clearServiceVersion() {
        this.bitField0_ &= ~16;
        this.serviceVersion_ = KOMsgProtos$ConnectResp.getDefaultInstance().getServiceVersion();
        onChanged();
        return this;
    }
}
