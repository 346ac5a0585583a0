/*
 * Mutable video summary holding id, file id, cover, title, summary, topic id and source details.
 * All nine fields are strings that start empty and accept null through the setters. Compared with
 * VideoDetail it has originalUrl in place of url and localUrl, and it has no topic name,
 * dimensions, duration, size, audit status, author or play parameters.
 */
package model2;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class VideoInfo {
    public static final int $stable = 8;

    @Nullable
    private String cover = "";

    @Nullable
    private String fileId = "";

    @Nullable
    private String id = "";

    /**
     * Kept apart from sourceUrl; nothing here derives one from the other.
     */
    @Nullable
    private String originalUrl = "";

    @Nullable
    private String source = "";

    @Nullable
    private String sourceUrl = "";

    @Nullable
    private String summary = "";

    @Nullable
    private String title = "";

    @Nullable
    private String topicId = "";

    @Nullable
    public final String getCover() {
        return this.cover;
    }

    @Nullable
    public final String getFileId() {
        return this.fileId;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getOriginalUrl() {
        return this.originalUrl;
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
    public final String getSummary() {
        return this.summary;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getTopicId() {
        return this.topicId;
    }

    /**
     * Setters store null as given, so callers cannot rely on the empty default when reading the
     * getters.
     */
    public final void setCover(@Nullable String cover) {
        this.cover = cover;
    }

    public final void setFileId(@Nullable String fileId) {
        this.fileId = fileId;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setOriginalUrl(@Nullable String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public final void setSource(@Nullable String source) {
        this.source = source;
    }

    public final void setSourceUrl(@Nullable String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public final void setSummary(@Nullable String summary) {
        this.summary = summary;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setTopicId(@Nullable String topicId) {
        this.topicId = topicId;
    }
}
