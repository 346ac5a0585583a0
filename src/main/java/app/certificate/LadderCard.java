/*
 * Mutable holder for one card: a Long id and eight strings. Each getter returns its field directly
 * and each setter overwrites it with no validation. A value the constructor set to a non-null
 * default can therefore later become null through a setter.
 */
package app.certificate;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class LadderCard {
    public static final int $stable = 8;

    @Nullable
    private String description;
    @Nullable
    private String endTime;
    @Nullable
    private Long id;
    @Nullable
    private String imgUrl;
    @Nullable
    private String ladderType;
    @Nullable
    private String layout;
    @Nullable
    private String linkUrl;
    @Nullable
    private String startTime;
    @Nullable
    private String title;

    /**
     * Gives id and five strings non-null defaults, so those getters return non-null on a fresh
     * card; description, startTime and endTime get no default and stay null until set.
     */
    public LadderCard() {
        // 0L autoboxes to a Long, so getId returns 0 rather than null on a new card; comparing two
        // Long ids with == tests identity, not value.
        this.id = 0L;
        // One empty-string reference is shared by five fields; String is immutable, so setting one
        // field never changes the others.
        String empty = "";
        this.imgUrl = empty;
        this.ladderType = empty;
        this.layout = empty;
        this.linkUrl = empty;
        this.title = empty;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    @Nullable
    public final String getEndTime() {
        return this.endTime;
    }

    @Nullable
    public final Long getId() {
        return this.id;
    }

    @Nullable
    public final String getImgUrl() {
        return this.imgUrl;
    }

    @Nullable
    public final String getLadderType() {
        return this.ladderType;
    }

    @Nullable
    public final String getLayout() {
        return this.layout;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @Nullable
    public final String getStartTime() {
        return this.startTime;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    public final void setEndTime(@Nullable String endTime) {
        this.endTime = endTime;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    public final void setImgUrl(@Nullable String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final void setLadderType(@Nullable String ladderType) {
        this.ladderType = ladderType;
    }

    public final void setLayout(@Nullable String layout) {
        this.layout = layout;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setStartTime(@Nullable String startTime) {
        this.startTime = startTime;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }


}
