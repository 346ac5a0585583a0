/*
 * Describes one media item by its URL, integer width and height and a video flag, with defaults of
 * an empty string, zero and false.
 */
package app.stairs;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class MediaInfo2 {
    public static final int $stable = 8;
    /**
     * Width and height default to 0, so a caller dividing width by height as int must handle zero;
     * for example, 0/0 throws ArithmeticException.
     */
    @Nullable
    private Integer height;
    @Nullable
    private Boolean isVideo;

    @Nullable
    private String url;
    @Nullable
    private Integer width;

    public MediaInfo2() {
        this.height = 0;
        this.isVideo = false;
        this.url = "";
        this.width = 0;
    }

    @Nullable
    public final Integer getHeight() {
        return this.height;
    }

    public final void setHeight(@Nullable Integer height) {
        this.height = height;
    }

    /**
     * Named isVideo rather than getIsVideo and paired with setVideo; it returns the boxed Boolean,
     * which may be null, so test it with Boolean.TRUE.equals.
     */
    @Nullable
    public final Boolean isVideo() {
        return this.isVideo;
    }

    public final void setVideo(@Nullable Boolean isVideo) {
        this.isVideo = isVideo;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

    @Nullable
    public final Integer getWidth() {
        return this.width;
    }

    public final void setWidth(@Nullable Integer width) {
        this.width = width;
    }
}
