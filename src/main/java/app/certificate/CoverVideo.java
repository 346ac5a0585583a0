/*
 * Pairs a cover string with a video title. Both start as empty strings, and the setters store any
 * value given, null included, with no checks. StepProgress keeps a list of these.
 */
package app.certificate;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class CoverVideo {

    public final static int $stable = 8;

    @Nullable
    private String cover = "";
    @Nullable
    private String videoTitle = "";

    @Nullable
    public final String getCover() {
        return this.cover;
    }

    @Nullable
    public final String getVideoTitle() {
        return this.videoTitle;
    }

    public final void setCover(@Nullable String cover) {
        this.cover = cover;
    }

    public final void setVideoTitle(@Nullable String videoTitle) {
        this.videoTitle = videoTitle;
    }
}
