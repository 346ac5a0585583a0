/*
 * Base certificate data that CertificateDetail extends: names in two forms, an id, a background
 * image described by a PositionFillSet, a ModifyPrompt for user info, and the mall button's flag
 * and link. Every accessor is final, so the subclass can add fields but cannot change how these
 * are read or written.
 */
package app.certificate;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public class CertificateInfo {
    public static final int $stable = 8;
    /**
     * Carries an image url together with the text fills that go with it, as laid out in
     * PositionFillSet.
     */
    @Nullable
    private PositionFillSet backgroundImage;
    /**
     * Holds a ModifyPrompt, which carries prompt text and a remaining modification count.
     */
    @Nullable
    private ModifyPrompt certificateUserInfo;
    @Nullable
    private String cnName;
    @Nullable
    private String enName;
    /**
     * Boxed so a missing id stays null instead of becoming 0.
     */
    @Nullable
    private Long id;
    @Nullable
    private String navigateMallButtonLinkUrl;
    /**
     * Defaults to false so an unset flag reads as false. The boxed type still lets
     * setShowNavigateMallButton store null, and a caller that unboxes the getter's result would
     * then get a NullPointerException.
     */
    @Nullable
    private Boolean showNavigateMallButton = false;

    @Nullable
    public final PositionFillSet getBackgroundImage() {
        return this.backgroundImage;
    }

    @Nullable
    public final ModifyPrompt getCertificateUserInfo() {
        return this.certificateUserInfo;
    }

    @Nullable
    public final String getCnName() {
        return this.cnName;
    }

    @Nullable
    public final String getEnName() {
        return this.enName;
    }

    @Nullable
    public final Long getId() {
        return this.id;
    }

    @Nullable
    public final String getNavigateMallButtonLinkUrl() {
        return this.navigateMallButtonLinkUrl;
    }

    @Nullable
    public final Boolean getShowNavigateMallButton() {
        return this.showNavigateMallButton;
    }

    public final void setBackgroundImage(@Nullable PositionFillSet backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public final void setCertificateUserInfo(@Nullable ModifyPrompt certificateUserInfo) {
        this.certificateUserInfo = certificateUserInfo;
    }

    public final void setCnName(@Nullable String cnName) {
        this.cnName = cnName;
    }

    public final void setEnName(@Nullable String enName) {
        this.enName = enName;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    public final void setNavigateMallButtonLinkUrl(@Nullable String navigateMallButtonLinkUrl) {
        this.navigateMallButtonLinkUrl = navigateMallButtonLinkUrl;
    }

    public final void setShowNavigateMallButton(@Nullable Boolean showNavigateMallButton) {
        this.showNavigateMallButton = showNavigateMallButton;
    }
}
