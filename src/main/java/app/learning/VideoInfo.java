/*
 * Holds the metadata of one video, such as its id, title, summary, cover, source, genre, sizes,
 * counts and times, together with three nested objects for the author, play parameters and stream
 * details. The constructor sets every string to empty and every number to zero. It leaves
 * authorInfo, playParam and streamInfo null, so those three always need a null check before use.
 * Getters return the stored references and setters assign without validation, so nested objects
 * are shared with whoever passed them in.
 */
package app.learning;

import com.brimemex.dls.marble.moudle.stairs.bean.PlayParam;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;
import model2.VideoDetail.AuthorInfo2;
import stream.StreamInfo;

@StabilityInferred(parameters = 0)
public final class VideoInfo {
    public static final int $stable = 8;
    @Nullable
    private AuthorInfo2 authorInfo;
    @Nullable
    private String cover;
    @Nullable
    private String createTime;
    /**
     * duration, elapse and filesize are Long and start at 0; their units are not fixed by this
     * class.
     */
    @Nullable
    private Long duration;
    @Nullable
    private Long elapse;
    @Nullable
    private Long filesize;
    @Nullable
    private String genre;
    /**
     * height and width start at 0, so a caller dividing one by the other, for an aspect ratio for
     * example, must guard against zero until real values are set.
     */
    @Nullable
    private Integer height;
    /**
     * id is a String here, unlike the Long id in ActivityInfo, and starts as an empty string, so
     * an empty result can mean it was never set.
     */
    @Nullable
    private String id;
    @Nullable
    private PlayParam playParam;
    /**
     * playTimes starts at 0; the class only stores the count and never increments it.
     */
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

    public VideoInfo() {
        this.cover = "";
        this.createTime = "";
        this.duration = 0L;
        this.elapse = 0L;
        this.filesize = 0L;
        this.genre = "";
        this.height = 0;
        this.id = "";
        this.playTimes = 0;
        this.source = "";
        this.sourceUrl = "";
        this.summary = "";
        this.title = "";
        this.width = 0;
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
    public final Long getDuration() {
        return this.duration;
    }

    @Nullable
    public final Long getElapse() {
        return this.elapse;
    }

    @Nullable
    public final Long getFilesize() {
        return this.filesize;
    }

    @Nullable
    public final String getGenre() {
        return this.genre;
    }

    @Nullable
    public final Integer getHeight() {
        return this.height;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    /**
     * Returns the same PlayParam reference that was last set, or null on a fresh instance.
     */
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

    public final void setAuthorInfo(@Nullable AuthorInfo2 authorInfo) {
        this.authorInfo = authorInfo;
    }

    public final void setCover(@Nullable String cover) {
        this.cover = cover;
    }

    public final void setCreateTime(@Nullable String createTime) {
        this.createTime = createTime;
    }

    public final void setDuration(@Nullable Long duration) {
        this.duration = duration;
    }

    public final void setElapse(@Nullable Long elapse) {
        this.elapse = elapse;
    }

    public final void setFilesize(@Nullable Long filesize) {
        this.filesize = filesize;
    }

    public final void setGenre(@Nullable String genre) {
        this.genre = genre;
    }

    public final void setHeight(@Nullable Integer height) {
        this.height = height;
    }

    /**
     * Stores null or any string as given; the empty-string default is lost once replaced.
     */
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
