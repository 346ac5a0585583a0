/*
 * Lightweight pointer to a certificate that carries only its id and its two names, without the
 * image, status or user data of CertificateDetail.
 */
package app.certificate;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class CertificateRef {
    public static final int $stable = 8;
    /**
     * Boxed Long, so an absent id reads as null; compare it with equals rather than == when
     * matching against CertificateInfo ids.
     */
    @Nullable
    private Long certificateId;
    @Nullable
    private String cnName;
    @Nullable
    private String enName;

    @Nullable
    public final Long getCertificateId() {
        return this.certificateId;
    }

    @Nullable
    public final String getCnName() {
        return this.cnName;
    }

    @Nullable
    public final String getEnName() {
        return this.enName;
    }

    public final void setCertificateId(@Nullable Long certificateId) {
        this.certificateId = certificateId;
    }

    public final void setCnName(@Nullable String cnName) {
        this.cnName = cnName;
    }

    public final void setEnName(@Nullable String enName) {
        this.enName = enName;
    }
}
