/*
 * Tracks a video's playback state as an init flag, an integer seek value and a status string.
 */
package app.stairs;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class VideoPlayState {
    public static final int $stable = 8;
    /**
     * Primitive boolean, so it cannot be null and starts false without being set in the
     * constructor.
     */
    private boolean hasInit;
    @Nullable
    private Integer seek;

    @Nullable
    private String status;

    /**
     * seek starts at 0 and status as an empty string; these two fields can become null through
     * their setters, while hasInit cannot.
     */
    public VideoPlayState() {
        this.seek = 0;
        this.status = "";
    }

    public final boolean getHasInit() {
        return this.hasInit;
    }

    public final void setHasInit(boolean hasInit) {
        this.hasInit = hasInit;
    }

    @Nullable
    public final Integer getSeek() {
        return this.seek;
    }

    public final void setSeek(@Nullable Integer seek) {
        this.seek = seek;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }
}
