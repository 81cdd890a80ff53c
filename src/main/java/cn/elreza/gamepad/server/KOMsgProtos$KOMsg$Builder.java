/*
 * Assembles KOMsgProtos$KOMsg messages from an int cmdtype and eleven optional sub-message fields:
 * sreq, sresp, creq, cresp, qreq, qresp, ereq, gameListReq, gameListResponse, startGameReq and
 * startGameResponse. Each sub-message lives either as an immutable value in its plain field or,
 * once its getXBuilder method has run, inside a SingleFieldBuilder, and every getter, setter,
 * merge, clear and buildPartial first checks which of the two holds it. bitField0_ records which
 * fields are present and travels unchanged into the message built by buildPartial; build adds an
 * initialization check on top. mergeFrom copies only the fields the other message has, merging
 * sub-messages into what is already here.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.SingleFieldBuilder;

/**
 * Builder of KOMsgProtos$KOMsg. Its presence bits are the message's: field i, counted from 0, is
 * bit 1 << i. The field accessor table finds the has, get, set and clear methods by name.
 */
public final class KOMsgProtos$KOMsg$Builder extends GeneratedMessage.Builder<KOMsgProtos$KOMsg$Builder> {
    /**
     * Twelve bits are in use, from 1 for cmdtype up to 2048 for startGameResponse; for example, a
     * builder with only cmdtype and creq set holds 1 | 8 = 9.
     */
    private int bitField0_;
    /**
     * Holds 0 until set; a value of 0 alone does not say whether the field is present, so callers
     * must use hasCmdtype.
     */
    private int cmdtype_;
    /**
     * Starts as the default instance, not null, so getSreq returns a usable message before any
     * set; it becomes null once getSreqBuilder moves the value into sreqBuilder_.
     */
    private KOMsgProtos$SearchReq sreq_ = KOMsgProtos$SearchReq.getDefaultInstance();
    /**
     * Stays null until getSreqBuilder creates it, and no method here sets it back to null, so from
     * then on it is the only holder of the sreq value.
     */
    private SingleFieldBuilder<KOMsgProtos$SearchReq, KOMsgProtos$SearchReq$Builder, KOMsgProtos$SearchReqOrBuilder> sreqBuilder_;
    /**
     * Same value-or-builder pairing as sreq_, tracked by bit 4.
     */
    private KOMsgProtos$SearchResp sresp_ = KOMsgProtos$SearchResp.getDefaultInstance();
    private SingleFieldBuilder<KOMsgProtos$SearchResp, KOMsgProtos$SearchResp$Builder, KOMsgProtos$SearchRespOrBuilder> srespBuilder_;
    private KOMsgProtos$ConnectReq creq_ = KOMsgProtos$ConnectReq.getDefaultInstance();
    private SingleFieldBuilder<KOMsgProtos$ConnectReq, KOMsgProtos$ConnectReq$Builder, KOMsgProtos$ConnectReqOrBuilder> creqBuilder_;
    private KOMsgProtos$ConnectResp cresp_ = KOMsgProtos$ConnectResp.getDefaultInstance();
    private SingleFieldBuilder<KOMsgProtos$ConnectResp, KOMsgProtos$ConnectResp$Builder, KOMsgProtos$ConnectRespOrBuilder> crespBuilder_;
    private KOMsgProtos$QuitReq qreq_ = KOMsgProtos$QuitReq.getDefaultInstance();
    private SingleFieldBuilder<KOMsgProtos$QuitReq, KOMsgProtos$QuitReq$Builder, KOMsgProtos$QuitReqOrBuilder> qreqBuilder_;
    private KOMsgProtos$QuitResp qresp_ = KOMsgProtos$QuitResp.getDefaultInstance();
    private SingleFieldBuilder<KOMsgProtos$QuitResp, KOMsgProtos$QuitResp$Builder, KOMsgProtos$QuitRespOrBuilder> qrespBuilder_;
    private KOMsgProtos$EventReq ereq_ = KOMsgProtos$EventReq.getDefaultInstance();
    private SingleFieldBuilder<KOMsgProtos$EventReq, KOMsgProtos$EventReq$Builder, KOMsgProtos$EventReqOrBuilder> ereqBuilder_;
    private KOMsgProtos$PullGameListReq gameListReq_ = KOMsgProtos$PullGameListReq.getDefaultInstance();
    private SingleFieldBuilder<KOMsgProtos$PullGameListReq, KOMsgProtos$PullGameListReq$Builder, KOMsgProtos$PullGameListReqOrBuilder> gameListReqBuilder_;
    private KOMsgProtos$GameListResponse gameListResponse_ = KOMsgProtos$GameListResponse.getDefaultInstance();
    private SingleFieldBuilder<KOMsgProtos$GameListResponse, KOMsgProtos$GameListResponse$Builder, KOMsgProtos$GameListResponseOrBuilder> gameListResponseBuilder_;
    private KOMsgProtos$StartGameReq startGameReq_ = KOMsgProtos$StartGameReq.getDefaultInstance();
    private SingleFieldBuilder<KOMsgProtos$StartGameReq, KOMsgProtos$StartGameReq$Builder, KOMsgProtos$StartGameReqOrBuilder> startGameReqBuilder_;
    /**
     * Same pairing again for the last field, tracked by bit 2048, the highest presence bit in use.
     */
    private KOMsgProtos$StartGameResponse startGameResponse_ = KOMsgProtos$StartGameResponse.getDefaultInstance();
    private SingleFieldBuilder<KOMsgProtos$StartGameResponse, KOMsgProtos$StartGameResponse$Builder, KOMsgProtos$StartGameResponseOrBuilder> startGameResponseBuilder_;

    /**
     * Builders without a parent come only from create; this constructor leaves every field at the
     * defaults set above.
     */
    private KOMsgProtos$KOMsg$Builder() {
    }

    /**
     * The parent is a GeneratedMessage.BuilderParent, a type this top-level class cannot name.
     */
    KOMsgProtos$KOMsg$Builder(Object parent) {
        // Passing the parent through BuilderParents.cast gives the superclass a parent to notify,
        // so onChanged calls here also reach the enclosing builder.
        super(BuilderParents.cast(parent));
    }

    /**
     * Only way in to a parentless builder, since the no-argument constructor is private.
     */
    static KOMsgProtos$KOMsg$Builder create() {
        return new KOMsgProtos$KOMsg$Builder();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the shared accessor table to the message and builder classes; the table finishes
        // initializing on first use and later calls return it already set up.
        return KOMsgProtos.internal_static_net_KOMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(KOMsgProtos$KOMsg.class, KOMsgProtos$KOMsg$Builder.class);
    }

    @Override
    public KOMsgProtos$KOMsg getDefaultInstanceForType() {
        return KOMsgProtos$KOMsg.getDefaultInstance();
    }

    @Override
    public KOMsgProtos$KOMsg build() {
        // buildPartial runs first, so all field copying happens before the check below decides
        // whether to keep the result.
        KOMsgProtos$KOMsg result = buildPartial();
        // When isInitialized reports false, the partial message is discarded and an
        // UninitializedMessageException built from it is thrown; buildPartial skips this check.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public KOMsgProtos$KOMsg buildPartial() {
        // The message constructor receives this builder, and the fields are then copied straight
        // into the message.
        KOMsgProtos$KOMsg result = new KOMsgProtos$KOMsg(this);
        // Presence bits are copied as they are, so every hasX on the message answers the same as
        // on this builder at this moment.
        result.bitField0_ = this.bitField0_;
        result.cmdtype_ = this.cmdtype_;
        // While sreqBuilder_ exists, sreq_ is null, so the builder must be asked for its built
        // message; otherwise the stored value, default or set, is used. The lines below follow the
        // same rule for each sub-message.
        result.sreq_ = this.sreqBuilder_ == null ? this.sreq_ : this.sreqBuilder_.build();
        result.sresp_ = this.srespBuilder_ == null ? this.sresp_ : this.srespBuilder_.build();
        result.creq_ = this.creqBuilder_ == null ? this.creq_ : this.creqBuilder_.build();
        result.cresp_ = this.crespBuilder_ == null ? this.cresp_ : this.crespBuilder_.build();
        result.qreq_ = this.qreqBuilder_ == null ? this.qreq_ : this.qreqBuilder_.build();
        result.qresp_ = this.qrespBuilder_ == null ? this.qresp_ : this.qrespBuilder_.build();
        result.ereq_ = this.ereqBuilder_ == null ? this.ereq_ : this.ereqBuilder_.build();
        result.gameListReq_ = this.gameListReqBuilder_ == null ? this.gameListReq_ : this.gameListReqBuilder_.build();
        result.gameListResponse_ = this.gameListResponseBuilder_ == null ? this.gameListResponse_ : this.gameListResponseBuilder_.build();
        result.startGameReq_ = this.startGameReqBuilder_ == null ? this.startGameReq_ : this.startGameReqBuilder_.build();
        result.startGameResponse_ = this.startGameResponseBuilder_ == null ? this.startGameResponse_ : this.startGameResponseBuilder_.build();
        // Tells the base builder that its current state has been built, after every field has been
        // copied.
        onBuilt();
        return result;
    }

    public KOMsgProtos$KOMsg$Builder mergeFrom(KOMsgProtos$KOMsg other) {
        // Identity check against the shared default instance: that instance has nothing to copy,
        // so the method returns at once; a different but empty message still runs through all the
        // checks below.
        if (other == KOMsgProtos$KOMsg.getDefaultInstance()) {
            return this;
        }
        // Only fields present in other are touched; a present cmdtype replaces this one, even when
        // its value is 0.
        if (other.hasCmdtype()) {
            setCmdtype(other.getCmdtype());
        }
        if (other.hasSreq()) {
            // Present sub-messages are merged into the existing value rather than replacing it;
            // see mergeSreq for how the two are combined.
            mergeSreq(other.getSreq());
        }
        if (other.hasSresp()) {
            mergeSresp(other.getSresp());
        }
        if (other.hasCreq()) {
            mergeCreq(other.getCreq());
        }
        if (other.hasCresp()) {
            mergeCresp(other.getCresp());
        }
        if (other.hasQreq()) {
            mergeQreq(other.getQreq());
        }
        if (other.hasQresp()) {
            mergeQresp(other.getQresp());
        }
        if (other.hasEreq()) {
            mergeEreq(other.getEreq());
        }
        if (other.hasGameListReq()) {
            mergeGameListReq(other.getGameListReq());
        }
        if (other.hasGameListResponse()) {
            mergeGameListResponse(other.getGameListResponse());
        }
        if (other.hasStartGameReq()) {
            mergeStartGameReq(other.getStartGameReq());
        }
        if (other.hasStartGameResponse()) {
            mergeStartGameResponse(other.getStartGameResponse());
        }
        // Unknown fields from other are added last, after all the known fields.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public boolean hasCmdtype() {
        // Tests bit 1; after setCmdtype(0) this returns true, while after clearCmdtype it returns
        // false, though getCmdtype gives 0 either way.
        return (this.bitField0_ & 1) == 1;
    }

    public int getCmdtype() {
        return this.cmdtype_;
    }

    public KOMsgProtos$KOMsg$Builder setCmdtype(int value) {
        // The presence bit is set before the value is stored, and onChanged then notifies any
        // parent builder.
        this.bitField0_ |= 1;
        this.cmdtype_ = value;
        onChanged();
        return this;
    }

    public KOMsgProtos$KOMsg$Builder clearCmdtype() {
        // Clearing both drops bit 1 and resets the value, so a later build writes a default of 0
        // with hasCmdtype false.
        this.bitField0_ &= ~1;
        this.cmdtype_ = 0;
        onChanged();
        return this;
    }

    public boolean hasSreq() {
        return (this.bitField0_ & 2) == 2;
    }

    public KOMsgProtos$SearchReq getSreq() {
        // Reads through sreqBuilder_ when it exists, because sreq_ is null from then on.
        return this.sreqBuilder_ == null ? this.sreq_ : this.sreqBuilder_.getMessage();
    }

    public KOMsgProtos$KOMsg$Builder setSreq(KOMsgProtos$SearchReq value) {
        // A null value is rejected before any state changes, so neither the presence bit nor the
        // stored value is touched.
        if (value == null) {
            throw new NullPointerException();
        }
        // In the plain-field path this method calls onChanged itself; in the builder path
        // SingleFieldBuilder.setMessage takes care of the change notice.
        if (this.sreqBuilder_ == null) {
            this.sreq_ = value;
            onChanged();
        } else {
            this.sreqBuilder_.setMessage(value);
        }
        // The presence bit is set whichever path stored the value.
        this.bitField0_ |= 2;
        return this;
    }

    /**
     * Called only from mergeFrom in this class, and only when the other message has sreq.
     */
    private void mergeSreq(KOMsgProtos$SearchReq value) {
        if (this.sreqBuilder_ != null) {
            this.sreqBuilder_.mergeFrom(value);
        } else {
            // A field-by-field merge happens only when sreq is present here and is not the shared
            // default instance; otherwise there is nothing worth keeping, and value replaces the
            // field outright.
            if ((this.bitField0_ & 2) == 2 && this.sreq_ != KOMsgProtos$SearchReq.getDefaultInstance()) {
                // Copies the current value into a fresh builder, merges value into it, and uses
                // buildPartial so that a merged result missing required fields does not throw
                // here.
                this.sreq_ = KOMsgProtos$SearchReq.newBuilder(this.sreq_).mergeFrom(value).buildPartial();
            } else {
                this.sreq_ = value;
            }
            onChanged();
        }
        // Even when value was just stored as it is, the field now counts as present.
        this.bitField0_ |= 2;
    }

    /**
     * Undoes setSreq, mergeSreq and getSreqBuilder: the value returns to the default instance and
     * bit 2 is dropped.
     */
    public KOMsgProtos$KOMsg$Builder clearSreq() {
        if (this.sreqBuilder_ == null) {
            this.sreq_ = KOMsgProtos$SearchReq.getDefaultInstance();
            onChanged();
        } else {
            // The SingleFieldBuilder wrapper is kept and only cleared, so sreqBuilder_ stays
            // non-null and getSreq reads its now-cleared message.
            this.sreqBuilder_.clear();
        }
        this.bitField0_ &= ~2;
        return this;
    }

    /**
     * Edits through the returned builder show in this builder; the field counts as present.
     */
    public KOMsgProtos$SearchReq$Builder getSreqBuilder() {
        // Presence is set even when the caller never edits the returned builder, so a build after
        // this call reports hasSreq as true.
        this.bitField0_ |= 2;
        onChanged();
        if (this.sreqBuilder_ == null) {
            // The wrapper starts from the current value and is told about this builder as its
            // parent and whether this builder is clean, so edits in the child reach this builder.
            this.sreqBuilder_ = new SingleFieldBuilder<KOMsgProtos$SearchReq, KOMsgProtos$SearchReq$Builder, KOMsgProtos$SearchReqOrBuilder>(
                    this.sreq_, getParentForChildren(), isClean());
            // Nulling the plain field leaves sreqBuilder_ as the single holder of the value; every
            // later access checks the builder first.
            this.sreq_ = null;
        }
        return this.sreqBuilder_.getBuilder();
    }

    public boolean hasSresp() {
        // Bit 4, handled by the same set, merge, clear and builder scheme as sreq.
        return (this.bitField0_ & 4) == 4;
    }

    public KOMsgProtos$SearchResp getSresp() {
        // Returns sresp_ until getSrespBuilder runs, and the wrapper's current message after that.
        return this.srespBuilder_ == null ? this.sresp_ : this.srespBuilder_.getMessage();
    }

    public KOMsgProtos$KOMsg$Builder setSresp(KOMsgProtos$SearchResp value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.srespBuilder_ == null) {
            this.sresp_ = value;
            onChanged();
        } else {
            this.srespBuilder_.setMessage(value);
        }
        this.bitField0_ |= 4;
        return this;
    }

    private void mergeSresp(KOMsgProtos$SearchResp value) {
        if (this.srespBuilder_ != null) {
            this.srespBuilder_.mergeFrom(value);
        } else {
            // Example: after setSresp(x), a mergeFrom of a message that carries sresp y finds bit
            // 4 set and x not the default, so y is merged into a copy of x instead of replacing
            // it.
            if ((this.bitField0_ & 4) == 4 && this.sresp_ != KOMsgProtos$SearchResp.getDefaultInstance()) {
                this.sresp_ = KOMsgProtos$SearchResp.newBuilder(this.sresp_).mergeFrom(value).buildPartial();
            } else {
                this.sresp_ = value;
            }
            onChanged();
        }
        this.bitField0_ |= 4;
    }

    public KOMsgProtos$KOMsg$Builder clearSresp() {
        if (this.srespBuilder_ == null) {
            this.sresp_ = KOMsgProtos$SearchResp.getDefaultInstance();
            onChanged();
        } else {
            this.srespBuilder_.clear();
        }
        this.bitField0_ &= ~4;
        return this;
    }

    /**
     * Edits through the returned builder show in this builder; the field counts as present.
     */
    public KOMsgProtos$SearchResp$Builder getSrespBuilder() {
        this.bitField0_ |= 4;
        onChanged();
        if (this.srespBuilder_ == null) {
            this.srespBuilder_ = new SingleFieldBuilder<KOMsgProtos$SearchResp, KOMsgProtos$SearchResp$Builder, KOMsgProtos$SearchRespOrBuilder>(
                    this.sresp_, getParentForChildren(), isClean());
            // From here on sresp_ stays null, and getSresp and buildPartial reach the value only
            // through srespBuilder_.
            this.sresp_ = null;
        }
        return this.srespBuilder_.getBuilder();
    }

    public boolean hasCreq() {
        // Bit 8, for the creq field.
        return (this.bitField0_ & 8) == 8;
    }

    public KOMsgProtos$ConnectReq getCreq() {
        return this.creqBuilder_ == null ? this.creq_ : this.creqBuilder_.getMessage();
    }

    public KOMsgProtos$KOMsg$Builder setCreq(KOMsgProtos$ConnectReq value) {
        // Null is refused before the builder or the plain field is touched.
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.creqBuilder_ == null) {
            this.creq_ = value;
            onChanged();
        } else {
            this.creqBuilder_.setMessage(value);
        }
        this.bitField0_ |= 8;
        return this;
    }

    private void mergeCreq(KOMsgProtos$ConnectReq value) {
        if (this.creqBuilder_ != null) {
            this.creqBuilder_.mergeFrom(value);
        } else {
            // The identity test against the default instance means a creq that is set but equal to
            // the default instance is simply replaced by value.
            if ((this.bitField0_ & 8) == 8 && this.creq_ != KOMsgProtos$ConnectReq.getDefaultInstance()) {
                this.creq_ = KOMsgProtos$ConnectReq.newBuilder(this.creq_).mergeFrom(value).buildPartial();
            } else {
                this.creq_ = value;
            }
            onChanged();
        }
        this.bitField0_ |= 8;
    }

    public KOMsgProtos$KOMsg$Builder clearCreq() {
        if (this.creqBuilder_ == null) {
            this.creq_ = KOMsgProtos$ConnectReq.getDefaultInstance();
            onChanged();
        } else {
            // The wrapper survives the clear, so creqBuilder_ remains the holder of the value for
            // later calls.
            this.creqBuilder_.clear();
        }
        this.bitField0_ &= ~8;
        return this;
    }

    /**
     * Edits through the returned builder show in this builder; the field counts as present.
     */
    public KOMsgProtos$ConnectReq$Builder getCreqBuilder() {
        // Bit 8 and the change notice come first, so both happen even on the call that creates the
        // wrapper.
        this.bitField0_ |= 8;
        onChanged();
        if (this.creqBuilder_ == null) {
            this.creqBuilder_ = new SingleFieldBuilder<KOMsgProtos$ConnectReq, KOMsgProtos$ConnectReq$Builder, KOMsgProtos$ConnectReqOrBuilder>(
                    this.creq_, getParentForChildren(), isClean());
            this.creq_ = null;
        }
        return this.creqBuilder_.getBuilder();
    }

    public boolean hasCresp() {
        // Bit 16, for the cresp field.
        return (this.bitField0_ & 16) == 16;
    }

    public KOMsgProtos$ConnectResp getCresp() {
        return this.crespBuilder_ == null ? this.cresp_ : this.crespBuilder_.getMessage();
    }

    public KOMsgProtos$KOMsg$Builder setCresp(KOMsgProtos$ConnectResp value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.crespBuilder_ == null) {
            this.cresp_ = value;
            onChanged();
        } else {
            this.crespBuilder_.setMessage(value);
        }
        this.bitField0_ |= 16;
        return this;
    }

    private void mergeCresp(KOMsgProtos$ConnectResp value) {
        if (this.crespBuilder_ != null) {
            this.crespBuilder_.mergeFrom(value);
        } else {
            // With bit 16 clear, any stale cresp_ value is ignored and value takes its place
            // whole.
            if ((this.bitField0_ & 16) == 16 && this.cresp_ != KOMsgProtos$ConnectResp.getDefaultInstance()) {
                this.cresp_ = KOMsgProtos$ConnectResp.newBuilder(this.cresp_).mergeFrom(value).buildPartial();
            } else {
                this.cresp_ = value;
            }
            onChanged();
        }
        this.bitField0_ |= 16;
    }

    public KOMsgProtos$KOMsg$Builder clearCresp() {
        if (this.crespBuilder_ == null) {
            this.cresp_ = KOMsgProtos$ConnectResp.getDefaultInstance();
            onChanged();
        } else {
            this.crespBuilder_.clear();
        }
        this.bitField0_ &= ~16;
        return this;
    }

    /**
     * Edits through the returned builder show in this builder; the field counts as present.
     */
    public KOMsgProtos$ConnectResp$Builder getCrespBuilder() {
        this.bitField0_ |= 16;
        onChanged();
        if (this.crespBuilder_ == null) {
            this.crespBuilder_ = new SingleFieldBuilder<KOMsgProtos$ConnectResp, KOMsgProtos$ConnectResp$Builder, KOMsgProtos$ConnectRespOrBuilder>(
                    this.cresp_, getParentForChildren(), isClean());
            // After the wrapper takes over, cresp_ is null, and buildPartial relies on
            // crespBuilder_ being non-null to avoid storing that null.
            this.cresp_ = null;
        }
        return this.crespBuilder_.getBuilder();
    }

    public boolean hasQreq() {
        // Bit 32, for the qreq field.
        return (this.bitField0_ & 32) == 32;
    }

    public KOMsgProtos$QuitReq getQreq() {
        return this.qreqBuilder_ == null ? this.qreq_ : this.qreqBuilder_.getMessage();
    }

    public KOMsgProtos$KOMsg$Builder setQreq(KOMsgProtos$QuitReq value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.qreqBuilder_ == null) {
            this.qreq_ = value;
            onChanged();
        } else {
            this.qreqBuilder_.setMessage(value);
        }
        this.bitField0_ |= 32;
        return this;
    }

    private void mergeQreq(KOMsgProtos$QuitReq value) {
        if (this.qreqBuilder_ != null) {
            this.qreqBuilder_.mergeFrom(value);
        } else {
            if ((this.bitField0_ & 32) == 32 && this.qreq_ != KOMsgProtos$QuitReq.getDefaultInstance()) {
                // The merged copy is a new message, so the previous qreq_ object is left
                // unchanged.
                this.qreq_ = KOMsgProtos$QuitReq.newBuilder(this.qreq_).mergeFrom(value).buildPartial();
            } else {
                this.qreq_ = value;
            }
            onChanged();
        }
        this.bitField0_ |= 32;
    }

    public KOMsgProtos$KOMsg$Builder clearQreq() {
        if (this.qreqBuilder_ == null) {
            this.qreq_ = KOMsgProtos$QuitReq.getDefaultInstance();
            onChanged();
        } else {
            // Clearing through the wrapper leaves the presence bit to be dropped on the next line.
            this.qreqBuilder_.clear();
        }
        this.bitField0_ &= ~32;
        return this;
    }

    /**
     * Edits through the returned builder show in this builder; the field counts as present.
     */
    public KOMsgProtos$QuitReq$Builder getQreqBuilder() {
        this.bitField0_ |= 32;
        onChanged();
        if (this.qreqBuilder_ == null) {
            this.qreqBuilder_ = new SingleFieldBuilder<KOMsgProtos$QuitReq, KOMsgProtos$QuitReq$Builder, KOMsgProtos$QuitReqOrBuilder>(
                    this.qreq_, getParentForChildren(), isClean());
            this.qreq_ = null;
        }
        return this.qreqBuilder_.getBuilder();
    }

    public boolean hasQresp() {
        // Bit 64, for the qresp field.
        return (this.bitField0_ & 64) == 64;
    }

    public KOMsgProtos$QuitResp getQresp() {
        return this.qrespBuilder_ == null ? this.qresp_ : this.qrespBuilder_.getMessage();
    }

    public KOMsgProtos$KOMsg$Builder setQresp(KOMsgProtos$QuitResp value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.qrespBuilder_ == null) {
            this.qresp_ = value;
            onChanged();
        } else {
            this.qrespBuilder_.setMessage(value);
        }
        this.bitField0_ |= 64;
        return this;
    }

    private void mergeQresp(KOMsgProtos$QuitResp value) {
        if (this.qrespBuilder_ != null) {
            this.qrespBuilder_.mergeFrom(value);
        } else {
            if ((this.bitField0_ & 64) == 64 && this.qresp_ != KOMsgProtos$QuitResp.getDefaultInstance()) {
                // Merges value into a copy of the current qresp_ only when bit 64 is set and
                // qresp_ is not the default instance.
                this.qresp_ = KOMsgProtos$QuitResp.newBuilder(this.qresp_).mergeFrom(value).buildPartial();
            } else {
                this.qresp_ = value;
            }
            onChanged();
        }
        this.bitField0_ |= 64;
    }

    public KOMsgProtos$KOMsg$Builder clearQresp() {
        if (this.qrespBuilder_ == null) {
            this.qresp_ = KOMsgProtos$QuitResp.getDefaultInstance();
            onChanged();
        } else {
            this.qrespBuilder_.clear();
        }
        this.bitField0_ &= ~64;
        return this;
    }

    /**
     * Edits through the returned builder show in this builder; the field counts as present.
     */
    public KOMsgProtos$QuitResp$Builder getQrespBuilder() {
        this.bitField0_ |= 64;
        onChanged();
        if (this.qrespBuilder_ == null) {
            this.qrespBuilder_ = new SingleFieldBuilder<KOMsgProtos$QuitResp, KOMsgProtos$QuitResp$Builder, KOMsgProtos$QuitRespOrBuilder>(
                    this.qresp_, getParentForChildren(), isClean());
            // The plain field is nulled once the wrapper holds the value.
            this.qresp_ = null;
        }
        return this.qrespBuilder_.getBuilder();
    }

    public boolean hasEreq() {
        // Bit 128, for the ereq field.
        return (this.bitField0_ & 128) == 128;
    }

    public KOMsgProtos$EventReq getEreq() {
        return this.ereqBuilder_ == null ? this.ereq_ : this.ereqBuilder_.getMessage();
    }

    public KOMsgProtos$KOMsg$Builder setEreq(KOMsgProtos$EventReq value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.ereqBuilder_ == null) {
            this.ereq_ = value;
            onChanged();
        } else {
            this.ereqBuilder_.setMessage(value);
        }
        this.bitField0_ |= 128;
        return this;
    }

    private void mergeEreq(KOMsgProtos$EventReq value) {
        // When a wrapper exists, the merge happens inside it, and the presence bit is still set
        // afterwards.
        if (this.ereqBuilder_ != null) {
            this.ereqBuilder_.mergeFrom(value);
        } else {
            if ((this.bitField0_ & 128) == 128 && this.ereq_ != KOMsgProtos$EventReq.getDefaultInstance()) {
                this.ereq_ = KOMsgProtos$EventReq.newBuilder(this.ereq_).mergeFrom(value).buildPartial();
            } else {
                this.ereq_ = value;
            }
            onChanged();
        }
        this.bitField0_ |= 128;
    }

    public KOMsgProtos$KOMsg$Builder clearEreq() {
        if (this.ereqBuilder_ == null) {
            this.ereq_ = KOMsgProtos$EventReq.getDefaultInstance();
            onChanged();
        } else {
            this.ereqBuilder_.clear();
        }
        this.bitField0_ &= ~128;
        return this;
    }

    /**
     * Edits through the returned builder show in this builder; the field counts as present.
     */
    public KOMsgProtos$EventReq$Builder getEreqBuilder() {
        this.bitField0_ |= 128;
        onChanged();
        if (this.ereqBuilder_ == null) {
            this.ereqBuilder_ = new SingleFieldBuilder<KOMsgProtos$EventReq, KOMsgProtos$EventReq$Builder, KOMsgProtos$EventReqOrBuilder>(
                    this.ereq_, getParentForChildren(), isClean());
            // After this, getEreq and buildPartial read ereq only from ereqBuilder_.
            this.ereq_ = null;
        }
        return this.ereqBuilder_.getBuilder();
    }

    public boolean hasGameListReq() {
        // Bit 256, for the gameListReq field.
        return (this.bitField0_ & 256) == 256;
    }

    public KOMsgProtos$PullGameListReq getGameListReq() {
        return this.gameListReqBuilder_ == null ? this.gameListReq_ : this.gameListReqBuilder_.getMessage();
    }

    public KOMsgProtos$KOMsg$Builder setGameListReq(KOMsgProtos$PullGameListReq value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.gameListReqBuilder_ == null) {
            this.gameListReq_ = value;
            onChanged();
        } else {
            this.gameListReqBuilder_.setMessage(value);
        }
        this.bitField0_ |= 256;
        return this;
    }

    private void mergeGameListReq(KOMsgProtos$PullGameListReq value) {
        if (this.gameListReqBuilder_ != null) {
            this.gameListReqBuilder_.mergeFrom(value);
        } else {
            if ((this.bitField0_ & 256) == 256 && this.gameListReq_ != KOMsgProtos$PullGameListReq.getDefaultInstance()) {
                // Combines the existing gameListReq_ with value through a fresh builder and
                // buildPartial, so missing required fields do not throw here.
                this.gameListReq_ = KOMsgProtos$PullGameListReq.newBuilder(this.gameListReq_).mergeFrom(value).buildPartial();
            } else {
                this.gameListReq_ = value;
            }
            onChanged();
        }
        this.bitField0_ |= 256;
    }

    public KOMsgProtos$KOMsg$Builder clearGameListReq() {
        if (this.gameListReqBuilder_ == null) {
            this.gameListReq_ = KOMsgProtos$PullGameListReq.getDefaultInstance();
            onChanged();
        } else {
            this.gameListReqBuilder_.clear();
        }
        this.bitField0_ &= ~256;
        return this;
    }

    /**
     * Edits through the returned builder show in this builder; the field counts as present.
     */
    public KOMsgProtos$PullGameListReq$Builder getGameListReqBuilder() {
        // Presence and the change notice are recorded before the wrapper is created or reused.
        this.bitField0_ |= 256;
        onChanged();
        if (this.gameListReqBuilder_ == null) {
            this.gameListReqBuilder_ = new SingleFieldBuilder<KOMsgProtos$PullGameListReq, KOMsgProtos$PullGameListReq$Builder, KOMsgProtos$PullGameListReqOrBuilder>(
                    this.gameListReq_, getParentForChildren(), isClean());
            this.gameListReq_ = null;
        }
        return this.gameListReqBuilder_.getBuilder();
    }

    public boolean hasGameListResponse() {
        // Bit 512, for the gameListResponse field.
        return (this.bitField0_ & 512) == 512;
    }

    public KOMsgProtos$GameListResponse getGameListResponse() {
        return this.gameListResponseBuilder_ == null ? this.gameListResponse_ : this.gameListResponseBuilder_.getMessage();
    }

    public KOMsgProtos$KOMsg$Builder setGameListResponse(KOMsgProtos$GameListResponse value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.gameListResponseBuilder_ == null) {
            this.gameListResponse_ = value;
            onChanged();
        } else {
            this.gameListResponseBuilder_.setMessage(value);
        }
        this.bitField0_ |= 512;
        return this;
    }

    private void mergeGameListResponse(KOMsgProtos$GameListResponse value) {
        if (this.gameListResponseBuilder_ != null) {
            this.gameListResponseBuilder_.mergeFrom(value);
        } else {
            if ((this.bitField0_ & 512) == 512 && this.gameListResponse_ != KOMsgProtos$GameListResponse.getDefaultInstance()) {
                // Only a present, non-default gameListResponse_ is merged with value; otherwise
                // value replaces it.
                this.gameListResponse_ = KOMsgProtos$GameListResponse.newBuilder(this.gameListResponse_).mergeFrom(value).buildPartial();
            } else {
                this.gameListResponse_ = value;
            }
            onChanged();
        }
        this.bitField0_ |= 512;
    }

    public KOMsgProtos$KOMsg$Builder clearGameListResponse() {
        if (this.gameListResponseBuilder_ == null) {
            this.gameListResponse_ = KOMsgProtos$GameListResponse.getDefaultInstance();
            onChanged();
        } else {
            this.gameListResponseBuilder_.clear();
        }
        this.bitField0_ &= ~512;
        return this;
    }

    /**
     * Edits through the returned builder show in this builder; the field counts as present.
     */
    public KOMsgProtos$GameListResponse$Builder getGameListResponseBuilder() {
        this.bitField0_ |= 512;
        onChanged();
        if (this.gameListResponseBuilder_ == null) {
            this.gameListResponseBuilder_ = new SingleFieldBuilder<KOMsgProtos$GameListResponse, KOMsgProtos$GameListResponse$Builder, KOMsgProtos$GameListResponseOrBuilder>(
                    this.gameListResponse_, getParentForChildren(), isClean());
            // The wrapper becomes the only holder of gameListResponse from here on.
            this.gameListResponse_ = null;
        }
        return this.gameListResponseBuilder_.getBuilder();
    }

    public boolean hasStartGameReq() {
        // Bit 1024, for the startGameReq field.
        return (this.bitField0_ & 1024) == 1024;
    }

    public KOMsgProtos$StartGameReq getStartGameReq() {
        return this.startGameReqBuilder_ == null ? this.startGameReq_ : this.startGameReqBuilder_.getMessage();
    }

    public KOMsgProtos$KOMsg$Builder setStartGameReq(KOMsgProtos$StartGameReq value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.startGameReqBuilder_ == null) {
            this.startGameReq_ = value;
            onChanged();
        } else {
            this.startGameReqBuilder_.setMessage(value);
        }
        this.bitField0_ |= 1024;
        return this;
    }

    private void mergeStartGameReq(KOMsgProtos$StartGameReq value) {
        if (this.startGameReqBuilder_ != null) {
            this.startGameReqBuilder_.mergeFrom(value);
        } else {
            if ((this.bitField0_ & 1024) == 1024 && this.startGameReq_ != KOMsgProtos$StartGameReq.getDefaultInstance()) {
                // The merged result is a new message built from a copy of startGameReq_ with value
                // merged in.
                this.startGameReq_ = KOMsgProtos$StartGameReq.newBuilder(this.startGameReq_).mergeFrom(value).buildPartial();
            } else {
                this.startGameReq_ = value;
            }
            onChanged();
        }
        this.bitField0_ |= 1024;
    }

    public KOMsgProtos$KOMsg$Builder clearStartGameReq() {
        if (this.startGameReqBuilder_ == null) {
            this.startGameReq_ = KOMsgProtos$StartGameReq.getDefaultInstance();
            onChanged();
        } else {
            this.startGameReqBuilder_.clear();
        }
        this.bitField0_ &= ~1024;
        return this;
    }

    /**
     * Edits through the returned builder show in this builder; the field counts as present.
     */
    public KOMsgProtos$StartGameReq$Builder getStartGameReqBuilder() {
        this.bitField0_ |= 1024;
        onChanged();
        if (this.startGameReqBuilder_ == null) {
            this.startGameReqBuilder_ = new SingleFieldBuilder<KOMsgProtos$StartGameReq, KOMsgProtos$StartGameReq$Builder, KOMsgProtos$StartGameReqOrBuilder>(
                    this.startGameReq_, getParentForChildren(), isClean());
            // startGameReq_ is null from this point, so every read goes through
            // startGameReqBuilder_.
            this.startGameReq_ = null;
        }
        return this.startGameReqBuilder_.getBuilder();
    }

    public boolean hasStartGameResponse() {
        // Bit 2048, the highest of the twelve presence bits in use.
        return (this.bitField0_ & 2048) == 2048;
    }

    public KOMsgProtos$StartGameResponse getStartGameResponse() {
        // Reads through the wrapper once getStartGameResponseBuilder has created it, because the
        // plain field is null after that.
        return this.startGameResponseBuilder_ == null ? this.startGameResponse_ : this.startGameResponseBuilder_.getMessage();
    }

    public KOMsgProtos$KOMsg$Builder setStartGameResponse(KOMsgProtos$StartGameResponse value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.startGameResponseBuilder_ == null) {
            this.startGameResponse_ = value;
            onChanged();
        } else {
            this.startGameResponseBuilder_.setMessage(value);
        }
        this.bitField0_ |= 2048;
        return this;
    }

    private void mergeStartGameResponse(KOMsgProtos$StartGameResponse value) {
        if (this.startGameResponseBuilder_ != null) {
            this.startGameResponseBuilder_.mergeFrom(value);
        } else {
            if ((this.bitField0_ & 2048) == 2048 && this.startGameResponse_ != KOMsgProtos$StartGameResponse.getDefaultInstance()) {
                // Merges value into a copy of the present, non-default startGameResponse_;
                // otherwise value is stored as it is.
                this.startGameResponse_ = KOMsgProtos$StartGameResponse.newBuilder(this.startGameResponse_).mergeFrom(value).buildPartial();
            } else {
                this.startGameResponse_ = value;
            }
            onChanged();
        }
        this.bitField0_ |= 2048;
    }

    public KOMsgProtos$KOMsg$Builder clearStartGameResponse() {
        if (this.startGameResponseBuilder_ == null) {
            this.startGameResponse_ = KOMsgProtos$StartGameResponse.getDefaultInstance();
            onChanged();
        } else {
            // The wrapper is cleared in place and kept, and the next line drops bit 2048.
            this.startGameResponseBuilder_.clear();
        }
        this.bitField0_ &= ~2048;
        return this;
    }

    /**
     * Edits through the returned builder show in this builder; the field counts as present.
     */
    public KOMsgProtos$StartGameResponse$Builder getStartGameResponseBuilder() {
        this.bitField0_ |= 2048;
        onChanged();
        if (this.startGameResponseBuilder_ == null) {
            this.startGameResponseBuilder_ = new SingleFieldBuilder<KOMsgProtos$StartGameResponse, KOMsgProtos$StartGameResponse$Builder, KOMsgProtos$StartGameResponseOrBuilder>(
                    this.startGameResponse_, getParentForChildren(), isClean());
            // The wrapper now holds the value, so buildPartial takes startGameResponse from
            // startGameResponseBuilder_.build().
            this.startGameResponse_ = null;
        }
        return this.startGameResponseBuilder_.getBuilder();
    }
}
