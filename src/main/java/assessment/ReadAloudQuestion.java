/*
 * Holds an integer alignment code and four nullable strings for an audio address, content,
 * subtitle and title, all exchanged through plain getters and setters with no checks.
 */
package assessment;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class ReadAloudQuestion {
    public static final int $stable = 8;

    /**
     * Starts at 0 rather than null, but setAlignType accepts null, and the code gives no meaning
     * to particular values.
     */
    @Nullable
    private Integer alignType = 0;

    @Nullable
    private String audioUrl;

    @Nullable
    private String content;

    @Nullable
    private String subtitle;

    @Nullable
    private String title;

    @Nullable
    public final Integer getAlignType() {
        return this.alignType;
    }

    @Nullable
    public final String getAudioUrl() {
        return this.audioUrl;
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    @Nullable
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setAlignType(@Nullable Integer alignType) {
        this.alignType = alignType;
    }

    /**
     * Stores the address as given, and nothing here fetches, parses or checks it.
     */
    public final void setAudioUrl(@Nullable String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    public final void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
