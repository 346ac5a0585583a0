/*
 * Describes one course entry with nullable ids, a status number, a purchase flag and cover, title
 * and link strings, each exposed through a plain getter and setter. Nothing validates or relates
 * the values, and every setter stores whatever it is given, null included.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class LadderCourseItem {
    public static final int $stable = 8;

    @Nullable
    private Integer courseStatus;
    @Nullable
    private String cover;
    @Nullable
    private Boolean hasBuy;
    @Nullable
    private Long id;
    @Nullable
    private Long ladderLiveId;
    @Nullable
    private String linkUrl;
    @Nullable
    private Long productId;
    @Nullable
    private String title;

    /**
     * The three Long ids and courseStatus start at 0 and hasBuy at false, so unboxing them on a
     * new instance gives those values, while cover, linkUrl and title stay null and need a null
     * check.
     */
    public LadderCourseItem() {
        id = 0L;
        ladderLiveId = 0L;
        productId = 0L;
        courseStatus = 0;
        hasBuy = false;
    }

    public final @Nullable Integer getCourseStatus() {
        return courseStatus;
    }

    public final @Nullable String getCover() {
        return cover;
    }

    /**
     * Returns a Boolean, not a boolean, so a null stored through setHasBuy comes back as null and
     * throws if unboxed in a condition.
     */
    public final @Nullable Boolean getHasBuy() {
        return hasBuy;
    }

    public final @Nullable Long getId() {
        return id;
    }

    public final @Nullable Long getLadderLiveId() {
        return ladderLiveId;
    }

    public final @Nullable String getLinkUrl() {
        return linkUrl;
    }

    public final @Nullable Long getProductId() {
        return productId;
    }

    public final @Nullable String getTitle() {
        return title;
    }

    public final void setCourseStatus(@Nullable Integer courseStatus) {
        this.courseStatus = courseStatus;
    }

    public final void setCover(@Nullable String cover) {
        this.cover = cover;
    }

    public final void setHasBuy(@Nullable Boolean hasBuy) {
        this.hasBuy = hasBuy;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    public final void setLadderLiveId(@Nullable Long ladderLiveId) {
        this.ladderLiveId = ladderLiveId;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setProductId(@Nullable Long productId) {
        this.productId = productId;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
