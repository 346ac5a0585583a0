/*
 * Groups a point with two media entries, video and englishVideo, each held as a nullable reference
 * with plain accessors. All three start null, and the setters store the MediaDetail and
 * LadderPoint references they are given.
 */
package app.certificate;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class PointVideos {

    public final static int $stable = 8;

    @Nullable
    private MediaDetail englishVideo;
    @Nullable
    private LadderPoint point;
    @Nullable
    private MediaDetail video;

    @Nullable
    public final MediaDetail getEnglishVideo() {
        return this.englishVideo;
    }

    @Nullable
    public final LadderPoint getPoint() {
        return this.point;
    }

    @Nullable
    public final MediaDetail getVideo() {
        return this.video;
    }

    public final void setEnglishVideo(@Nullable MediaDetail englishVideo) {
        this.englishVideo = englishVideo;
    }

    public final void setPoint(@Nullable LadderPoint point) {
        this.point = point;
    }

    public final void setVideo(@Nullable MediaDetail video) {
        this.video = video;
    }
}
