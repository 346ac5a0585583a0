/*
 * Carries one media item's details: identity, title and summary texts, cover, source links, size
 * and timing numbers, and play count, plus author, play-parameter and stream objects. Construction
 * gives every text and number field a non-null empty or zero value, while authorInfo, playParam
 * and streamInfo stay null. All fields are nullable and each setter stores its argument unchecked,
 * so a null passed in replaces the default and the getter returns null again.
 */
package app.certificate;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;
import com.brimemex.dls.marble.moudle.stairs.bean.PlayParam;
import stream.StreamInfo;
import model2.VideoDetail.AuthorInfo2;

@StabilityInferred(parameters = 0)
public final class MediaDetail {
    public static final int $stable = 8;

    /**
     * One of three object fields with no default; it stays null until setAuthorInfo is called.
     */
    @Nullable
    private AuthorInfo2 authorInfo;

    /**
     * Cover and createTime get their empty defaults here, at declaration, while the other text
     * fields get theirs in the constructor; both run before any caller sees the object.
     */
    @Nullable
    private String cover = "";

    @Nullable
    private String createTime = "";

    @Nullable
    private Integer duration;

    /**
     * The only Long among the numbers, so its default is 0L and not the shared Integer zero.
     */
    @Nullable
    private Long elapse;

    @Nullable
    private Integer filesize;

    @Nullable
    private Integer height;

    @Nullable
    private String id;

    @Nullable
    private PlayParam playParam;

    @Nullable
    private Integer playTimes;

    @Nullable
    private String source;

    @Nullable
    private String sourceUrl;

    @Nullable
    private StreamInfo streamInfo;

    @Nullable
    private String summary;

    @Nullable
    private String title;

    @Nullable
    private Integer width;

    /**
     * Fills defaults so a freshly built instance has no null texts or numbers; for example
     * getTitle returns an empty string and getWidth returns 0.
     */
    public MediaDetail() {
        // One boxed zero is reused for every Integer field; Integer is immutable, so sharing the
        // instance is harmless and changing one field never touches the others.
        Integer num = 0;
        this.duration = num;
        this.elapse = 0L;
        this.filesize = num;
        this.height = num;
        this.id = "";
        this.playTimes = num;
        this.source = "";
        this.sourceUrl = "";
        this.summary = "";
        this.title = "";
        this.width = num;
    }

    @Nullable
    public final AuthorInfo2 getAuthorInfo() {
        return this.authorInfo;
    }

    @Nullable
    public final String getCover() {
        return this.cover;
    }

    @Nullable
    public final String getCreateTime() {
        return this.createTime;
    }

    @Nullable
    public final Integer getDuration() {
        return this.duration;
    }

    @Nullable
    public final Long getElapse() {
        return this.elapse;
    }

    @Nullable
    public final Integer getFilesize() {
        return this.filesize;
    }

    @Nullable
    public final Integer getHeight() {
        return this.height;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final PlayParam getPlayParam() {
        return this.playParam;
    }

    @Nullable
    public final Integer getPlayTimes() {
        return this.playTimes;
    }

    @Nullable
    public final String getSource() {
        return this.source;
    }

    @Nullable
    public final String getSourceUrl() {
        return this.sourceUrl;
    }

    @Nullable
    public final StreamInfo getStreamInfo() {
        return this.streamInfo;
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
    public final Integer getWidth() {
        return this.width;
    }

    public final void setAuthorInfo(@Nullable AuthorInfo2 authorInfo2) {
        this.authorInfo = authorInfo2;
    }

    public final void setCover(@Nullable String cover) {
        this.cover = cover;
    }

    public final void setCreateTime(@Nullable String createTime) {
        this.createTime = createTime;
    }

    /**
     * Accepts null, which undoes the constructor's zero; a caller that unboxes getDuration then
     * gets a NullPointerException.
     */
    public final void setDuration(@Nullable Integer duration) {
        this.duration = duration;
    }

    public final void setElapse(@Nullable Long elapse) {
        this.elapse = elapse;
    }

    public final void setFilesize(@Nullable Integer filesize) {
        this.filesize = filesize;
    }

    public final void setHeight(@Nullable Integer height) {
        this.height = height;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setPlayParam(@Nullable PlayParam playParam) {
        this.playParam = playParam;
    }

    public final void setPlayTimes(@Nullable Integer playTimes) {
        this.playTimes = playTimes;
    }

    public final void setSource(@Nullable String source) {
        this.source = source;
    }

    public final void setSourceUrl(@Nullable String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public final void setStreamInfo(@Nullable StreamInfo streamInfo) {
        this.streamInfo = streamInfo;
    }

    public final void setSummary(@Nullable String summary) {
        this.summary = summary;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setWidth(@Nullable Integer width) {
        this.width = width;
    }
}
