/*
 * Holds one stage's learn status, link, name, step number, a remind flag and its list of
 * UserActionState entries. The constructor gives every field a non-null default, but the setters
 * accept null, so callers must still null-check the getters.
 */
package app.learning;

import java.util.ArrayList;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class StageInfo {
    public static final int $stable = 8;
    @Nullable
    private Integer learnStatus;
    @Nullable
    private String linkUrl;
    @Nullable
    private ArrayList<UserActionState> stageLearnInfoList;
    @Nullable
    private String stageName;
    @Nullable
    private Integer step;
    @Nullable
    private Boolean updateRemindFlag;

    /**
     * Sets the defaults here rather than at the field declarations: 0 for learnStatus and step,
     * empty strings, an empty ArrayList and FALSE. The result is the same as using field
     * initializers.
     */
    public StageInfo() {
        learnStatus = 0;
        linkUrl = "";
        stageLearnInfoList = new ArrayList<>();
        stageName = "";
        updateRemindFlag = Boolean.FALSE;
        step = 0;
    }

    @Nullable
    public final Integer getLearnStatus() {
        return this.learnStatus;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @Nullable
    public final ArrayList<UserActionState> getStageLearnInfoList() {
        return this.stageLearnInfoList;
    }

    @Nullable
    public final String getStageName() {
        return this.stageName;
    }

    @Nullable
    public final Integer getStep() {
        return this.step;
    }

    @Nullable
    public final Boolean getUpdateRemindFlag() {
        return this.updateRemindFlag;
    }

    public final void setLearnStatus(@Nullable Integer learnStatus) {
        this.learnStatus = learnStatus;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setStageLearnInfoList(@Nullable ArrayList<UserActionState> stageLearnInfoList) {
        this.stageLearnInfoList = stageLearnInfoList;
    }

    public final void setStageName(@Nullable String stageName) {
        this.stageName = stageName;
    }

    public final void setStep(@Nullable Integer step) {
        this.step = step;
    }

    public final void setUpdateRemindFlag(@Nullable Boolean updateRemindFlag) {
        this.updateRemindFlag = updateRemindFlag;
    }
}
