/*
 * Certificate record that extends CertificateInfo with acquisition time, number, status, cover,
 * stage, title and subtitle. Callers fill it through setters and read it through getters that
 * return exactly what was last stored; nothing is computed or checked.
 */
package app.certificate;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class CertificateDetail extends CertificateInfo {
    /**
     * Static constant with the same value as in the other StabilityInferred classes here; no code
     * in this class reads it.
     */
    public static final int $stable = 8;
    @Nullable
    private String acquireTime;
    @Nullable
    private String certificateNo;
    /**
     * Starts at 0 rather than null, but setCertificateStatus accepts null, so readers of
     * getCertificateStatus still have to handle null.
     */
    @Nullable
    private Integer certificateStatus = 0;
    @Nullable
    private String cover;
    /**
     * Also defaults to 0, and setStageNo can reset it to null.
     */
    @Nullable
    private Integer stageNo = 0;
    @Nullable
    private String subTitle;
    @Nullable
    private String title;

    @Nullable
    public final String getAcquireTime() {
        return this.acquireTime;
    }

    @Nullable
    public final String getCertificateNo() {
        return this.certificateNo;
    }

    @Nullable
    public final Integer getCertificateStatus() {
        return this.certificateStatus;
    }

    @Nullable
    public final String getCover() {
        return this.cover;
    }

    @Nullable
    public final Integer getStageNo() {
        return this.stageNo;
    }

    @Nullable
    public final String getSubTitle() {
        return this.subTitle;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setAcquireTime(@Nullable String acquireTime) {
        this.acquireTime = acquireTime;
    }

    public final void setCertificateNo(@Nullable String certificateNo) {
        this.certificateNo = certificateNo;
    }

    /**
     * A null argument replaces the 0 default, and a caller that unboxes the getter's result would
     * then get a NullPointerException.
     */
    public final void setCertificateStatus(@Nullable Integer certificateStatus) {
        this.certificateStatus = certificateStatus;
    }

    public final void setCover(@Nullable String cover) {
        this.cover = cover;
    }

    public final void setStageNo(@Nullable Integer stageNo) {
        this.stageNo = stageNo;
    }

    public final void setSubTitle(@Nullable String subTitle) {
        this.subTitle = subTitle;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
