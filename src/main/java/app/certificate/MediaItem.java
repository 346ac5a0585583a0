/*
 * Describes one media entry by URL, width, height and a video flag; the constructor gives all four
 * non-null defaults, and the setters accept any value, null included.
 */
package app.certificate;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class MediaItem {

    public static final int $stable = 8;
    @Nullable
    private Integer height;
    @Nullable
    private String url;
    @Nullable
    private Integer width;
    @Nullable
    private Boolean isVideo;

    /**
     * A new item is 0 by 0, not video, with an empty URL, so width or height reads 0 rather than
     * null unless a setter stored null.
     */
    public MediaItem() {
        Integer zero = 0;
        this.height = zero;
        this.isVideo = Boolean.FALSE;
        this.url = "";
        this.width = zero;
    }

    @Nullable
    public final Integer getHeight() {
        return this.height;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @Nullable
    public final Integer getWidth() {
        return this.width;
    }

    @Nullable
    public final Boolean isVideo() {
        return this.isVideo;
    }

    public final void setHeight(@Nullable Integer height) {
        this.height = height;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

    /**
     * Named setVideo while the getter is isVideo; both use the isVideo field.
     */
    public final void setVideo(@Nullable Boolean isVideo) {
        this.isVideo = isVideo;
    }

    public final void setWidth(@Nullable Integer width) {
        this.width = width;
    }


}
