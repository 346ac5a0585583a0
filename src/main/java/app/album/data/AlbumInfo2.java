/*
 * Mutable holder for one album entry, with every field nullable and read or written through plain
 * getters and setters that do no validation and have no side effects. No setter touches any other
 * field. Nothing keeps an instance consistent with the Episode or ProductPrice objects that carry
 * fields of the same names, such as albumId or orderIndex.
 */
package app.album.data;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;
import com.brimemex.dls.marble.moudle.stairs.bean.KSVipInfo;

@StabilityInferred(parameters = 0)
public final class AlbumInfo2 {
    public static final int $stable = 8;

    @Nullable
    private String albumId;

    @Nullable
    private String cover;

    @Nullable
    private String id;

    /**
     * This starts as false rather than null, but setFree(null) is accepted. So isFree() can still
     * return null, and unboxing it into a boolean without a null check throws
     * NullPointerException.
     */
    @Nullable
    private Boolean isFree = false;
    /**
     * This has no default and stays null until setItemNumber is called. The class does not relate
     * it to updatedNumber.
     */
    @Nullable
    private Integer itemNumber;

    @Nullable
    private KSVipInfo ladderVip;
    /**
     * This follows the same default-false-but-nullable rule as isFree. It is stored apart from
     * ladderVip, so a true flag can coexist with a null ladderVip, or the reverse.
     */
    @Nullable
    private Boolean isLadderVipContent = false;

    @Nullable
    private Integer orderIndex;

    /**
     * This defaults to false and can later be replaced with null, so read it as a nullable
     * Boolean.
     */
    @Nullable
    private Boolean purchase = false;

    @Nullable
    private String title;
    /**
     * This is null until set and is kept independently of itemNumber.
     */
    @Nullable
    private Integer updatedNumber;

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
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final Integer getItemNumber() {
        return this.itemNumber;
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
    public final Boolean getPurchase() {
        return this.purchase;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final Integer getUpdatedNumber() {
        return this.updatedNumber;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    /**
     * This returns the wrapper type, so a caller must treat null as a possible result alongside
     * true and false.
     */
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

    public final void setFree(@Nullable Boolean isFree) {
        this.isFree = isFree;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setItemNumber(@Nullable Integer itemNumber) {
        this.itemNumber = itemNumber;
    }

    public final void setLadderVip(@Nullable KSVipInfo ladderVip) {
        // This stores the given object by reference, so changes made later through that reference
        // show up in getLadderVip().
        this.ladderVip = ladderVip;
    }

    public final void setLadderVipContent(@Nullable Boolean isLadderVipContent) {
        this.isLadderVipContent = isLadderVipContent;
    }

    public final void setOrderIndex(@Nullable Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    public final void setPurchase(@Nullable Boolean purchase) {
        this.purchase = purchase;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setUpdatedNumber(@Nullable Integer updatedNumber) {
        this.updatedNumber = updatedNumber;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }
}
