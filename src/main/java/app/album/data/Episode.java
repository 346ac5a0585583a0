/*
 * Mutable holder for one playable item, with album-entry fields like those in AlbumInfo2 plus a
 * duration and a nested PlayParam2. All fields are nullable and set independently through plain
 * accessors. Nothing ties playParam to the other fields, so an Episode can exist without one, and
 * callers must null-check getPlayParam() before reading its values. ItemPage collects these
 * objects into its list.
 */
package app.album.data;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;
import com.brimemex.dls.marble.moudle.stairs.bean.KSVipInfo;

@StabilityInferred(parameters = 0)
public final class Episode {
    public static final int $stable = 8;

    @Nullable
    private String albumId;

    @Nullable
    private String cover;

    /**
     * This has no default and no unit fixed by this class. It is null until setDuration is called.
     */
    @Nullable
    private Integer duration;

    @Nullable
    private String id;

    /**
     * This defaults to false, yet setFree(null) stores null, so isFree() may return null and must
     * be checked before unboxing.
     */
    @Nullable
    private Boolean isFree = false;
    @Nullable
    private KSVipInfo ladderVip;

    /**
     * This has the same default-false-but-nullable rule, and it is set apart from ladderVip, which
     * can be null while this flag is true.
     */
    @Nullable
    private Boolean isLadderVipContent = false;

    @Nullable
    private Integer orderIndex;

    /**
     * This is held by reference: setPlayParam keeps the passed object itself, so later changes to
     * that PlayParam2 are visible here.
     */
    @Nullable
    private PlayParam2 playParam;

    /**
     * This starts as false and can be overwritten with null, so it is not guaranteed to be a
     * definite true or false.
     */
    @Nullable
    private Boolean purchase = false;

    @Nullable
    private String title;

    @Nullable
    private String url;

    @Nullable
    public final String getAlbumId() {
        return this.albumId;
    }

    @Nullable
    public final String getCover() {
        return this.cover;
    }

    @Nullable
    public final Integer getDuration() {
        return this.duration;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final KSVipInfo getLadderVip() {
        return this.ladderVip;
    }

    @Nullable
    public final Integer getOrderIndex() {
        return this.orderIndex;
    }

    @Nullable
    public final PlayParam2 getPlayParam() {
        return this.playParam;
    }

    @Nullable
    public final Boolean getPurchase() {
        return this.purchase;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @Nullable
    public final Boolean isFree() {
        return this.isFree;
    }

    @Nullable
    public final Boolean isLadderVipContent() {
        return this.isLadderVipContent;
    }

    public final void setAlbumId(@Nullable String albumId) {
        this.albumId = albumId;
    }

    public final void setCover(@Nullable String cover) {
        this.cover = cover;
    }

    public final void setDuration(@Nullable Integer duration) {
        this.duration = duration;
    }

    public final void setFree(@Nullable Boolean isFree) {
        this.isFree = isFree;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setLadderVip(@Nullable KSVipInfo ladderVip) {
        this.ladderVip = ladderVip;
    }

    public final void setLadderVipContent(@Nullable Boolean isLadderVipContent) {
        this.isLadderVipContent = isLadderVipContent;
    }

    public final void setOrderIndex(@Nullable Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    public final void setPlayParam(@Nullable PlayParam2 playParam) {
        this.playParam = playParam;
    }

    public final void setPurchase(@Nullable Boolean purchase) {
        this.purchase = purchase;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }
}
