/*
 * Describes one reminder entry: a title, a cover image, a link, a publish date both raw and as
 * display text, a learning status code, a point id and a remind-new flag. Only remindNew has a
 * default, false; every other field is null until set, and setters store values unchecked.
 */
package app.certificate;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ReminderItem {
    public static final int $stable = 8;

    @Nullable
    private String coverImage;

    /**
     * Kept as a raw Integer; this class gives the values no meaning and does not validate them.
     */
    @Nullable
    private Integer learningStatus;

    @Nullable
    private String linkUrl;

    /**
     * publishDate and publishDateText are set independently; nothing here derives one from the
     * other, so the two can disagree.
     */
    @Nullable
    private String publishDate;

    @Nullable
    private String publishDateText;

    @Nullable
    private String title;

    @Nullable
    private Long pointId;

    /**
     * Boxed, so setRemindNew(null) replaces the false default, and unboxing the getter would then
     * throw.
     */
    @Nullable
    private Boolean remindNew = Boolean.FALSE;

    @Nullable
    public final String getCoverImage() {
        return this.coverImage;
    }

    @Nullable
    public final Integer getLearningStatus() {
        return this.learningStatus;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @Nullable
    public final Long getPointId() {
        return this.pointId;
    }

    @Nullable
    public final String getPublishDate() {
        return this.publishDate;
    }

    @Nullable
    public final String getPublishDateText() {
        return this.publishDateText;
    }

    @Nullable
    public final Boolean getRemindNew() {
        return this.remindNew;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setCoverImage(@Nullable String coverImage) {
        this.coverImage = coverImage;
    }

    public final void setLearningStatus(@Nullable Integer learningStatus) {
        this.learningStatus = learningStatus;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setPointId(@Nullable Long pointId) {
        this.pointId = pointId;
    }

    public final void setPublishDate(@Nullable String publishDate) {
        this.publishDate = publishDate;
    }

    public final void setPublishDateText(@Nullable String publishDateText) {
        this.publishDateText = publishDateText;
    }

    public final void setRemindNew(@Nullable Boolean remindNew) {
        this.remindNew = remindNew;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
