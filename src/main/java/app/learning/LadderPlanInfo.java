/*
 * Extends LadderInfo with plan display data: titles, texts, image and link URLs, visibility flags,
 * a read-and-writing label and icon type, a week learn status and a list of point learn stages.
 * The nested classes form a tree. Each PointLearnStage holds a name, link, status and a list of
 * StageActionInfo, and each StageActionInfo records a user action, its link and whether it is
 * completed. Only getPlanTitle and setPlanTitle are marked as overriding LadderInfo.
 */
package app.learning;

import androidx.annotation.Nullable;
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LadderInfo;

import java.util.List;

public class LadderPlanInfo extends LadderInfo {
    /**
     * No field in this class has an initializer. Object fields start null, and primitive fields
     * start at 0 or false.
     */
    private String backgroundUrl;
    /**
     * Boxed Boolean, so it has three states: true, false and null. The same holds for
     * readAndWritingShow, showAiExamEntry and showTalkingPictureButton. Using any of them in an if
     * or with ! unboxes it and throws NullPointerException when it is null.
     */
    private Boolean hasRelatedRPrivilege;
    /**
     * Primitive boolean, unlike the Boolean flags here. It defaults to false, and its getter is
     * isNextHasPrivilege rather than a get method.
     */
    private boolean nextHasPrivilege;
    private String nextImageUrl;
    private String nextLinkUrl;
    private String nextTitle;
    private String planRText;
    private String planSubTitle;
    private String planTitle;
    /**
     * Keeps the stages in the order they were set. The getter returns this very list, so edits
     * made through it change this object.
     */
    private List<PointLearnStage> pointLearnStages;
    private String progressText;
    private String progressText2;
    /**
     * Primitive int that reads 0 when never set.
     */
    private int readAndWritingIconType;
    private String readAndWritingLabel;
    private Boolean readAndWritingShow;
    private String relatedQuestionBankLinkUrl;
    private String relatedRLinkUrl;
    private Boolean showAiExamEntry;
    private Boolean showTalkingPictureButton;
    @Nullable
    private String talkingPictureLinkUrl;
    /**
     * Primitive int that defaults to 0 when never set.
     */
    private int weekLearnStatus;

    public String getBackgroundUrl() {
        return this.backgroundUrl;
    }

    public Boolean getHasRelatedRPrivilege() {
        return this.hasRelatedRPrivilege;
    }

    public String getNextImageUrl() {
        return this.nextImageUrl;
    }

    public String getNextLinkUrl() {
        return this.nextLinkUrl;
    }

    public String getNextTitle() {
        return this.nextTitle;
    }

    public String getPlanRText() {
        return this.planRText;
    }

    public String getPlanSubTitle() {
        return this.planSubTitle;
    }

    @Override // com.brimemex.dls.marble.moudle.dorbeLor.bean.LadderInfo
    public String getPlanTitle() {
        return this.planTitle;
    }

    public List<PointLearnStage> getPointLearnStages() {
        return this.pointLearnStages;
    }

    public String getProgressText() {
        return this.progressText;
    }

    public String getProgressText2() {
        return this.progressText2;
    }

    public int getReadAndWritingIconType() {
        return this.readAndWritingIconType;
    }

    public String getReadAndWritingLabel() {
        return this.readAndWritingLabel;
    }

    public Boolean getReadAndWritingShow() {
        return this.readAndWritingShow;
    }

    public String getRelatedQuestionBankLinkUrl() {
        return this.relatedQuestionBankLinkUrl;
    }

    public String getRelatedRLinkUrl() {
        return this.relatedRLinkUrl;
    }

    public Boolean getShowAiExamEntry() {
        return this.showAiExamEntry;
    }

    public Boolean getShowTalkingPictureButton() {
        return this.showTalkingPictureButton;
    }

    @Nullable
    public String getTalkingPictureLinkUrl() {
        return this.talkingPictureLinkUrl;
    }

    public int getWeekLearnStatus() {
        return this.weekLearnStatus;
    }

    public boolean isNextHasPrivilege() {
        return this.nextHasPrivilege;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setHasRelatedRPrivilege(Boolean hasRelatedRPrivilege) {
        this.hasRelatedRPrivilege = hasRelatedRPrivilege;
    }

    public void setNextHasPrivilege(boolean nextHasPrivilege) {
        this.nextHasPrivilege = nextHasPrivilege;
    }

    public void setNextImageUrl(String nextImageUrl) {
        this.nextImageUrl = nextImageUrl;
    }

    public void setNextLinkUrl(String nextLinkUrl) {
        this.nextLinkUrl = nextLinkUrl;
    }

    public void setNextTitle(String nextTitle) {
        this.nextTitle = nextTitle;
    }

    public void setPlanRText(String planRText) {
        this.planRText = planRText;
    }

    public void setPlanSubTitle(String planSubTitle) {
        this.planSubTitle = planSubTitle;
    }

    @Override // com.brimemex.dls.marble.moudle.dorbeLor.bean.LadderInfo
    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public void setPointLearnStages(List<PointLearnStage> pointLearnStages) {
        this.pointLearnStages = pointLearnStages;
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText;
    }

    public void setProgressText2(String progressText2) {
        this.progressText2 = progressText2;
    }

    public void setReadAndWritingIconType(int readAndWritingIconType) {
        this.readAndWritingIconType = readAndWritingIconType;
    }

    public void setReadAndWritingLabel(String readAndWritingLabel) {
        this.readAndWritingLabel = readAndWritingLabel;
    }

    public void setReadAndWritingShow(Boolean readAndWritingShow) {
        this.readAndWritingShow = readAndWritingShow;
    }

    public void setRelatedQuestionBankLinkUrl(String relatedQuestionBankLinkUrl) {
        this.relatedQuestionBankLinkUrl = relatedQuestionBankLinkUrl;
    }

    public void setRelatedRLinkUrl(String relatedRLinkUrl) {
        this.relatedRLinkUrl = relatedRLinkUrl;
    }

    public void setShowAiExamEntry(Boolean showAiExamEntry) {
        this.showAiExamEntry = showAiExamEntry;
    }

    public void setShowTalkingPictureButton(Boolean showTalkingPictureButton) {
        this.showTalkingPictureButton = showTalkingPictureButton;
    }

    public void setTalkingPictureLinkUrl(@Nullable String talkingPictureLinkUrl) {
        this.talkingPictureLinkUrl = talkingPictureLinkUrl;
    }

    public void setWeekLearnStatus(int weekLearnStatus) {
        this.weekLearnStatus = weekLearnStatus;
    }

    /**
     * One stage of the plan: its name, a link, an int learn status and the actions taken in it.
     * Fields start null, or 0 for learnStatus.
     */
    public static class PointLearnStage {
        private int learnStatus;
        private String linkUrl;
        /**
         * Stored and returned as the same instance. Null means no list was set.
         */
        private List<StageActionInfo> stageLearnInfoList;
        private String stageName;

        public int getLearnStatus() {
            return this.learnStatus;
        }

        public String getLinkUrl() {
            return this.linkUrl;
        }

        public List<StageActionInfo> getStageLearnInfoList() {
            return this.stageLearnInfoList;
        }

        public String getStageName() {
            return this.stageName;
        }

        public void setLearnStatus(int learnStatus) {
            this.learnStatus = learnStatus;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setStageLearnInfoList(List<StageActionInfo> stageLearnInfoList) {
            this.stageLearnInfoList = stageLearnInfoList;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }
    }

    /**
     * One user action inside a stage, with its link and a completed flag.
     */
    public static class StageActionInfo {
        /**
         * The field is named isCompleted, so its accessors are isCompleted() and setCompleted().
         * It defaults to false.
         */
        private boolean isCompleted;
        private String linkUrl;
        private String userAction;

        public String getLinkUrl() {
            return this.linkUrl;
        }

        public String getUserAction() {
            return this.userAction;
        }

        public boolean isCompleted() {
            return this.isCompleted;
        }

        public void setCompleted(boolean isCompleted) {
            this.isCompleted = isCompleted;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setUserAction(String userAction) {
            this.userAction = userAction;
        }
    }
}
