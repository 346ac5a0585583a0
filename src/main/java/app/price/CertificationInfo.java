/*
 * Mutable holder for certification values: a LevelLocation condition, a demo image string, prompt
 * text, a remaining modify count and two real-name strings. Every field is nullable and is read
 * and written only through its paired getter and setter, with no checks or conversion between
 * them.
 */
package app.price;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class CertificationInfo {
    public static final int $stable = 8;
    /**
     * Holds a LevelLocation, which groups three nullable numbers (level, section, stage); the
     * setter stores the reference it is given, so later changes to that object show through this
     * one.
     */
    @Nullable
    private LevelLocation certificationCondition;
    @Nullable
    private String certificationDemoImage;
    @Nullable
    private String promptText;
    /**
     * Starts at 0 rather than null, so a newly built instance reports 0 until set;
     * setRemainModifyCount still accepts null, so readers must handle both.
     */
    @Nullable
    private Integer remainModifyCount = 0;
    @Nullable
    private String userEnRealName;
    @Nullable
    private String userRealName;

    @Nullable
    public final LevelLocation getCertificationCondition() {
        return this.certificationCondition;
    }

    @Nullable
    public final String getCertificationDemoImage() {
        return this.certificationDemoImage;
    }

    @Nullable
    public final String getPromptText() {
        return this.promptText;
    }

    @Nullable
    public final Integer getRemainModifyCount() {
        return this.remainModifyCount;
    }

    @Nullable
    public final String getUserEnRealName() {
        return this.userEnRealName;
    }

    @Nullable
    public final String getUserRealName() {
        return this.userRealName;
    }

    public final void setCertificationCondition(@Nullable LevelLocation certificationCondition) {
        this.certificationCondition = certificationCondition;
    }

    public final void setCertificationDemoImage(@Nullable String certificationDemoImage) {
        this.certificationDemoImage = certificationDemoImage;
    }

    public final void setPromptText(@Nullable String promptText) {
        this.promptText = promptText;
    }

    public final void setRemainModifyCount(@Nullable Integer remainModifyCount) {
        this.remainModifyCount = remainModifyCount;
    }

    public final void setUserEnRealName(@Nullable String userEnRealName) {
        this.userEnRealName = userEnRealName;
    }

    public final void setUserRealName(@Nullable String userRealName) {
        this.userRealName = userRealName;
    }
}
