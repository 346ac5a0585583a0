/*
 * Mutable record describing one learning point. It holds the point's position (ladder, level,
 * section, stage, point number), its type and text, and a main resource. It also holds chips as
 * LabelItem entries, optional music and top-image media, and the top image's label, titles and two
 * link strings. Values are stored as given; no method validates, derives or links them.
 */
package app.stairs;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

@StabilityInferred(parameters = 0)
public final class PointDetail2 {
    public static final int $stable = 8;
    /**
     * Starts as an empty list; getChips returns that list itself, so callers can add to it, while
     * setChips(null) makes the getter return null.
     */
    @Nullable
    private ArrayList<LabelItem> chips = new ArrayList<>();
    /**
     * Boxed Long starting at 0L; getLadderId returns null only after setLadderId(null), and
     * unboxing that throws NullPointerException.
     */
    @Nullable
    private Long ladderId = 0L;
    /**
     * levelNo, pointNo, sectionNo and stageNo each start at 0 and are set independently; nothing
     * here checks that they describe a consistent position.
     */
    @Nullable
    private Integer levelNo = 0;
    /**
     * The id and type of the main resource are plain strings starting as ""; they are not checked
     * against each other.
     */
    @Nullable
    private String mainResourceId = "";
    @Nullable
    private String mainResourceType = "";
    /**
     * Most fields start with 0 or "", but musicInfo and topImage start null, so these two need
     * null checks even on a freshly built object.
     */
    @Nullable
    private MusicInfo musicInfo;
    /**
     * An Integer here, whereas PointRef stores pointId as a long and LearningPoint as a String.
     */
    @Nullable
    private Integer pointId = 0;
    @Nullable
    private Integer pointNo = 0;
    /**
     * The numeric type and its text form are separate fields; setting one does not update the
     * other.
     */
    @Nullable
    private Integer pointType = 0;
    @Nullable
    private String pointTypeText = "";
    @Nullable
    private Integer sectionNo = 0;
    @Nullable
    private Integer stageNo = 0;
    @Nullable
    private String subject = "";
    @Nullable
    private String summary = "";
    @Nullable
    private String title = "";
    /**
     * Media for the top image; the text and link fields below are stored separately and stay ""
     * until set, even when this is set.
     */
    @Nullable
    private MediaInfo2 topImage;
    @Nullable
    private String topImageLabel = "";
    /**
     * Both topImageLinkUrl and topImageLinkUrlH5 start as ""; this class neither picks between
     * them nor checks them.
     */
    @Nullable
    private String topImageLinkUrl = "";
    @Nullable
    private String topImageLinkUrlH5 = "";
    @Nullable
    private String topImageSubTitle = "";
    @Nullable
    private String topImageTitle = "";

    @Nullable
    public final ArrayList<LabelItem> getChips() {
        return this.chips;
    }

    @Nullable
    public final Long getLadderId() {
        return this.ladderId;
    }

    @Nullable
    public final Integer getLevelNo() {
        return this.levelNo;
    }

    @Nullable
    public final String getMainResourceId() {
        return this.mainResourceId;
    }

    @Nullable
    public final String getMainResourceType() {
        return this.mainResourceType;
    }

    @Nullable
    public final MusicInfo getMusicInfo() {
        return this.musicInfo;
    }

    @Nullable
    public final Integer getPointId() {
        return this.pointId;
    }

    @Nullable
    public final Integer getPointNo() {
        return this.pointNo;
    }

    @Nullable
    public final Integer getPointType() {
        return this.pointType;
    }

    @Nullable
    public final String getPointTypeText() {
        return this.pointTypeText;
    }

    @Nullable
    public final Integer getSectionNo() {
        return this.sectionNo;
    }

    @Nullable
    public final Integer getStageNo() {
        return this.stageNo;
    }

    @Nullable
    public final String getSubject() {
        return this.subject;
    }

    @Nullable
    public final String getSummary() {
        return this.summary;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final MediaInfo2 getTopImage() {
        return this.topImage;
    }

    @Nullable
    public final String getTopImageLabel() {
        return this.topImageLabel;
    }

    @Nullable
    public final String getTopImageLinkUrl() {
        return this.topImageLinkUrl;
    }

    @Nullable
    public final String getTopImageLinkUrlH5() {
        return this.topImageLinkUrlH5;
    }

    @Nullable
    public final String getTopImageSubTitle() {
        return this.topImageSubTitle;
    }

    @Nullable
    public final String getTopImageTitle() {
        return this.topImageTitle;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it also change this
     * object.
     */
    public final void setChips(@Nullable ArrayList<LabelItem> chips) {
        this.chips = chips;
    }

    public final void setLadderId(@Nullable Long ladderId) {
        this.ladderId = ladderId;
    }

    public final void setLevelNo(@Nullable Integer levelNo) {
        this.levelNo = levelNo;
    }

    public final void setMainResourceId(@Nullable String mainResourceId) {
        this.mainResourceId = mainResourceId;
    }

    public final void setMainResourceType(@Nullable String mainResourceType) {
        this.mainResourceType = mainResourceType;
    }

    public final void setMusicInfo(@Nullable MusicInfo musicInfo) {
        this.musicInfo = musicInfo;
    }

    public final void setPointId(@Nullable Integer pointId) {
        this.pointId = pointId;
    }

    public final void setPointNo(@Nullable Integer pointNo) {
        this.pointNo = pointNo;
    }

    public final void setPointType(@Nullable Integer pointType) {
        this.pointType = pointType;
    }

    public final void setPointTypeText(@Nullable String pointTypeText) {
        this.pointTypeText = pointTypeText;
    }

    public final void setSectionNo(@Nullable Integer sectionNo) {
        this.sectionNo = sectionNo;
    }

    public final void setStageNo(@Nullable Integer stageNo) {
        this.stageNo = stageNo;
    }

    public final void setSubject(@Nullable String subject) {
        this.subject = subject;
    }

    public final void setSummary(@Nullable String summary) {
        this.summary = summary;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setTopImage(@Nullable MediaInfo2 topImage) {
        this.topImage = topImage;
    }

    public final void setTopImageLabel(@Nullable String topImageLabel) {
        this.topImageLabel = topImageLabel;
    }

    public final void setTopImageLinkUrl(@Nullable String topImageLinkUrl) {
        this.topImageLinkUrl = topImageLinkUrl;
    }

    public final void setTopImageLinkUrlH5(@Nullable String topImageLinkUrlH5) {
        this.topImageLinkUrlH5 = topImageLinkUrlH5;
    }

    public final void setTopImageSubTitle(@Nullable String topImageSubTitle) {
        this.topImageSubTitle = topImageSubTitle;
    }

    public final void setTopImageTitle(@Nullable String topImageTitle) {
        this.topImageTitle = topImageTitle;
    }
}
