/*
 * Page-level container for a list of CertificateDetail entries, a separately held top certificate,
 * a title, and its own mall-button flag and link. It repeats the mall-button pair from
 * CertificateInfo at list level, and nothing here ties the list-level values to those on each
 * entry.
 */
package app.certificate;

import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class CertificateList {
    public static final int $stable = 8;
    @Nullable
    private List<CertificateDetail> certificateList;
    @Nullable
    private String certificateTitle;
    @Nullable
    private String navigateMallButtonLinkUrl;
    /**
     * Same false default as the per-certificate flag, and the same null caveat applies once the
     * setter is given null.
     */
    @Nullable
    private Boolean showNavigateMallButton = false;
    /**
     * Stored apart from certificateList; nothing here checks whether it is also one of that list's
     * entries.
     */
    @Nullable
    private CertificateDetail topCertificate;

    @Nullable
    public final List<CertificateDetail> getCertificateList() {
        // Returns the stored list itself, so changes made through it show up in this object.
        return this.certificateList;
    }

    @Nullable
    public final String getCertificateTitle() {
        return this.certificateTitle;
    }

    @Nullable
    public final String getNavigateMallButtonLinkUrl() {
        return this.navigateMallButtonLinkUrl;
    }

    @Nullable
    public final Boolean getShowNavigateMallButton() {
        return this.showNavigateMallButton;
    }

    @Nullable
    public final CertificateDetail getTopCertificate() {
        return this.topCertificate;
    }

    public final void setCertificateList(@Nullable List<CertificateDetail> certificateList) {
        this.certificateList = certificateList;
    }

    public final void setCertificateTitle(@Nullable String certificateTitle) {
        this.certificateTitle = certificateTitle;
    }

    public final void setNavigateMallButtonLinkUrl(@Nullable String navigateMallButtonLinkUrl) {
        this.navigateMallButtonLinkUrl = navigateMallButtonLinkUrl;
    }

    public final void setShowNavigateMallButton(@Nullable Boolean showNavigateMallButton) {
        this.showNavigateMallButton = showNavigateMallButton;
    }

    public final void setTopCertificate(@Nullable CertificateDetail topCertificate) {
        this.topCertificate = topCertificate;
    }
}
