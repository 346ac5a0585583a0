/*
 * Groups the values an Episode carries for playback, namely appId, fileId, psign and
 * signValidDuration, each nullable and set through plain accessors.
 */
package app.album.data;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class PlayParam2 {
    public static final int $stable = 8;

    /**
     * This defaults to 0 rather than null, as does signValidDuration. fileId and psign start as
     * null, so a fresh instance has numbers but no strings.
     */
    @Nullable
    private Integer appId = 0;

    @Nullable
    private String fileId;

    @Nullable
    private String psign;

    /**
     * This class fixes no unit for this value. Setting null replaces the 0 default.
     */
    @Nullable
    private Integer signValidDuration = 0;

    @Nullable
    public final Integer getAppId() {
        return this.appId;
    }

    @Nullable
    public final String getFileId() {
        return this.fileId;
    }

    @Nullable
    public final String getPsign() {
        return this.psign;
    }

    @Nullable
    public final Integer getSignValidDuration() {
        return this.signValidDuration;
    }

    public final void setAppId(@Nullable Integer appId) {
        this.appId = appId;
    }

    public final void setFileId(@Nullable String fileId) {
        this.fileId = fileId;
    }

    public final void setPsign(@Nullable String psign) {
        this.psign = psign;
    }

    public final void setSignValidDuration(@Nullable Integer signValidDuration) {
        this.signValidDuration = signValidDuration;
    }
}
