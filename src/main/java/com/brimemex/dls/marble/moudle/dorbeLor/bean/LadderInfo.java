/*
 * Holds one user's ladder progress screen as a mutable bean that fastjson fills from JSON and
 * writes back out. It nests the Vip, User and SectionList types, and each SectionList nests a
 * LevelList. Fields marked @JSONField are bound to the given key, which here always equals the
 * field name. The other fields bind through their getter and setter names, so renaming an accessor
 * changes the JSON key. Each getter in LadderInfo returns its field and each setter overwrites it,
 * so values stay at false, 0 or null until they are set or parsed.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.bean;

import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.bean.QLadderPoint;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

import app.certificate.ImageLink;
import app.certificate.EnglishEntry;

/**
 * Declares no constructor, so a JSON mapper uses the implicit no-argument one and then fills the
 * object through the setters or fields.
 */
public class LadderInfo {

    /**
     * Primitive fields such as this flag and the counters below cannot hold null, so a key missing
     * from the input leaves false or 0 rather than an empty marker.
     */
    @JSONField(name = "hasNewPracticeReply")
    private boolean hasNewPracticeReply;
    /**
     * stageNum, levelNum and sectionNum are stored as given, with no range or sign check, and
     * nothing here derives them from sectionList's size.
     */
    @JSONField(name = "stageNum")
    private int stageNum;
    @JSONField(name = "levelNum")
    private int levelNum;
    @JSONField(name = "sectionNum")
    private int sectionNum;
    /**
     * The latestLearn* and maxCanLearn* groups each describe a position with four ints. The bean
     * never compares the two groups, so keeping the latest position at or below the maximum is up
     * to whoever fills them.
     */
    @JSONField(name = "latestLearnStageNo")
    private int latestLearnStageNo;
    @JSONField(name = "latestLearnSectionNo")
    private int latestLearnSectionNo;
    @JSONField(name = "latestLearnStageSectionNo")
    private int latestLearnStageSectionNo;
    @JSONField(name = "latestLearnSectionLevel")
    private int latestLearnSectionLevel;
    @JSONField(name = "maxCanLearnStageNo")
    private int maxCanLearnStageNo;
    @JSONField(name = "maxCanLearnSectionNo")
    private int maxCanLearnSectionNo;
    @JSONField(name = "maxCanLearnStageSectionNo")
    private int maxCanLearnStageSectionNo;
    @JSONField(name = "maxCanLearnSectionLevel")
    private int maxCanLearnSectionLevel;
    @JSONField(name = "starNum")
    private int starNum;
    /**
     * totalLearnedPointNum, todayLearnedPointNum and planLearnPointNum are independent ints, and
     * no method here computes one from another.
     */
    @JSONField(name = "totalLearnedPointNum")
    private int totalLearnedPointNum;
    @JSONField(name = "hasNewAskReply")
    private boolean hasNewAskReply;
    /**
     * The same ids travel again inside Vip and User, and nothing in this class keeps those copies
     * equal to these fields.
     */
    @JSONField(name = "userId")
    private long userId;
    @JSONField(name = "ladderId")
    private long ladderId;
    @JSONField(name = "title")
    private String title;
    /**
     * From here on, most fields have no annotation, so their key comes from the accessor pair. For
     * example, getPlanTitle and setPlanTitle give the key planTitle.
     */
    private String planTitle;
    private String planCurrentText;
    private String planNextText;
    private int planLearnPointNum;
    private int todayLearnedPointNum;
    /**
     * messageBox and beginnerTaskMessageBox keep the ImageLink instance the setter receives. Later
     * changes to that object therefore show through this bean.
     */
    private ImageLink messageBox;
    private ImageLink beginnerTaskMessageBox;
    /**
     * The show* and has* flags are stored apart from the links and texts next to them, so a true
     * flag with a null URL is accepted.
     */
    private boolean showBeginnerTaskIcon;
    private EnglishEntry englishEntry;
    private boolean showLiveButton;
    private String addWechatIcon;
    private boolean showAddWechatButton;
    private String addWechatLinkUrl;
    private String addWechatPromptText;
    private String aiTeacherLinkUrl;
    private boolean showWechatShare;
    private String wechatShareText;
    private String starLinkUrl;
    private boolean hasLivePrivilege;
    private boolean showAiTeacher;

    @JSONField(name = "flashImage")
    private String flashImage;
    private String newsLinkUrl;
    private String newsEntryClickToast;
    private boolean newsRemindNewFlag;
    private boolean newsShow;
    /**
     * Its accessors are isPassedAllLevel() and setPassedAllLevel(). By JavaBeans naming that gives
     * the property passedAllLevel, not the field's own name, and with no annotation that is the
     * key used.
     */
    private boolean isPassedAllLevel;
    private boolean showRank;
    private String rankLabel;
    /**
     * vip and user stay null when their keys are absent, so callers of getVip and getUser must
     * check before reading nested values.
     */
    @JSONField(name = "vip")
    private Vip vip;
    @JSONField(name = "user")
    private User user;
    private boolean hasActivity;
    /**
     * Stays null rather than empty when the key is absent, because the field has no initializer.
     */
    @JSONField(name = "sectionList")
    private List<SectionList> sectionList;

    public String getAddWechatIcon() {
        return addWechatIcon;
    }

    public String getAddWechatLinkUrl() {
        return addWechatLinkUrl;
    }

    public String getAddWechatPromptText() {
        return addWechatPromptText;
    }

    public String getAiTeacherLinkUrl() {
        return aiTeacherLinkUrl;
    }

    public ImageLink getBeginnerTaskMessageBox() {
        return beginnerTaskMessageBox;
    }

    public EnglishEntry getEnglishEntry() {
        return englishEntry;
    }

    public String getFlashImage() {
        return flashImage;
    }

    public long getLadderId() {
        return ladderId;
    }

    public int getLatestLearnSectionLevel() {
        return latestLearnSectionLevel;
    }

    public int getLatestLearnSectionNo() {
        return latestLearnSectionNo;
    }

    public int getLatestLearnStageNo() {
        return latestLearnStageNo;
    }

    public int getLatestLearnStageSectionNo() {
        return latestLearnStageSectionNo;
    }

    public int getLevelNum() {
        return levelNum;
    }

    public int getMaxCanLearnSectionLevel() {
        return maxCanLearnSectionLevel;
    }

    public int getMaxCanLearnSectionNo() {
        return maxCanLearnSectionNo;
    }

    public int getMaxCanLearnStageNo() {
        return maxCanLearnStageNo;
    }

    public int getMaxCanLearnStageSectionNo() {
        return maxCanLearnStageSectionNo;
    }

    public ImageLink getMessageBox() {
        return messageBox;
    }

    public String getNewsEntryClickToast() {
        return newsEntryClickToast;
    }

    public String getNewsLinkUrl() {
        return newsLinkUrl;
    }

    public String getPlanCurrentText() {
        return planCurrentText;
    }

    public int getPlanLearnPointNum() {
        return planLearnPointNum;
    }

    public String getPlanNextText() {
        return planNextText;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public String getRankLabel() {
        return rankLabel;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean's sectionList.
     */
    public List<SectionList> getSectionList() {
        return sectionList;
    }

    public int getSectionNum() {
        return sectionNum;
    }

    public int getStageNum() {
        return stageNum;
    }

    public String getStarLinkUrl() {
        return starLinkUrl;
    }

    public int getStarNum() {
        return starNum;
    }

    public String getTitle() {
        return title;
    }

    public int getTodayLearnedPointNum() {
        return todayLearnedPointNum;
    }

    public int getTotalLearnedPointNum() {
        return totalLearnedPointNum;
    }

    public User getUser() {
        return user;
    }

    public long getUserId() {
        return userId;
    }

    public Vip getVip() {
        return vip;
    }

    public String getWechatShareText() {
        return wechatShareText;
    }

    /**
     * A boolean getter named with the is prefix plus hasActivity gives the bean property
     * hasActivity, which matches the field name.
     */
    public boolean isHasActivity() {
        return hasActivity;
    }

    public boolean isHasLivePrivilege() {
        return hasLivePrivilege;
    }

    public boolean isHasNewAskReply() {
        return hasNewAskReply;
    }

    public boolean isHasNewPracticeReply() {
        return hasNewPracticeReply;
    }

    public boolean isNewsRemindNewFlag() {
        return newsRemindNewFlag;
    }

    public boolean isNewsShow() {
        return newsShow;
    }

    /**
     * Pairs with setPassedAllLevel below, and both must keep the passedAllLevel stem for the
     * property to stay readable and writable.
     */
    public boolean isPassedAllLevel() {
        return isPassedAllLevel;
    }

    public boolean isShowAddWechatButton() {
        return showAddWechatButton;
    }

    public boolean isShowAiTeacher() {
        return showAiTeacher;
    }

    public boolean isShowBeginnerTaskIcon() {
        return showBeginnerTaskIcon;
    }

    public boolean isShowLiveButton() {
        return showLiveButton;
    }

    public boolean isShowRank() {
        return showRank;
    }

    public boolean isShowWechatShare() {
        return showWechatShare;
    }

    public void setAddWechatIcon(String addWechatIcon) {
        this.addWechatIcon = addWechatIcon;
    }

    public void setAddWechatLinkUrl(String addWechatLinkUrl) {
        this.addWechatLinkUrl = addWechatLinkUrl;
    }

    public void setAddWechatPromptText(String addWechatPromptText) {
        this.addWechatPromptText = addWechatPromptText;
    }

    public void setAiTeacherLinkUrl(String aiTeacherLinkUrl) {
        this.aiTeacherLinkUrl = aiTeacherLinkUrl;
    }

    public void setBeginnerTaskMessageBox(ImageLink beginnerTaskMessageBox) {
        this.beginnerTaskMessageBox = beginnerTaskMessageBox;
    }

    public void setEnglishEntry(EnglishEntry englishEntry) {
        this.englishEntry = englishEntry;
    }

    public void setFlashImage(String flashImage) {
        this.flashImage = flashImage;
    }

    public void setHasActivity(boolean hasActivity) {
        this.hasActivity = hasActivity;
    }

    public void setHasLivePrivilege(boolean hasLivePrivilege) {
        this.hasLivePrivilege = hasLivePrivilege;
    }

    public void setHasNewAskReply(boolean hasNewAskReply) {
        this.hasNewAskReply = hasNewAskReply;
    }

    public void setHasNewPracticeReply(boolean hasNewPracticeReply) {
        this.hasNewPracticeReply = hasNewPracticeReply;
    }

    public void setLadderId(long ladderId) {
        this.ladderId = ladderId;
    }

    public void setLatestLearnSectionLevel(int latestLearnSectionLevel) {
        this.latestLearnSectionLevel = latestLearnSectionLevel;
    }

    public void setLatestLearnSectionNo(int latestLearnSectionNo) {
        this.latestLearnSectionNo = latestLearnSectionNo;
    }

    public void setLatestLearnStageNo(int latestLearnStageNo) {
        this.latestLearnStageNo = latestLearnStageNo;
    }

    public void setLatestLearnStageSectionNo(int latestLearnStageSectionNo) {
        this.latestLearnStageSectionNo = latestLearnStageSectionNo;
    }

    public void setLevelNum(int levelNum) {
        this.levelNum = levelNum;
    }

    public void setMaxCanLearnSectionLevel(int maxCanLearnSectionLevel) {
        this.maxCanLearnSectionLevel = maxCanLearnSectionLevel;
    }

    public void setMaxCanLearnSectionNo(int maxCanLearnSectionNo) {
        this.maxCanLearnSectionNo = maxCanLearnSectionNo;
    }

    public void setMaxCanLearnStageNo(int maxCanLearnStageNo) {
        this.maxCanLearnStageNo = maxCanLearnStageNo;
    }

    public void setMaxCanLearnStageSectionNo(int maxCanLearnStageSectionNo) {
        this.maxCanLearnStageSectionNo = maxCanLearnStageSectionNo;
    }

    public void setMessageBox(ImageLink messageBox) {
        this.messageBox = messageBox;
    }

    public void setNewsEntryClickToast(String newsEntryClickToast) {
        this.newsEntryClickToast = newsEntryClickToast;
    }

    public void setNewsLinkUrl(String newsLinkUrl) {
        this.newsLinkUrl = newsLinkUrl;
    }

    public void setNewsRemindNewFlag(boolean newsRemindNewFlag) {
        this.newsRemindNewFlag = newsRemindNewFlag;
    }

    public void setNewsShow(boolean newsShow) {
        this.newsShow = newsShow;
    }

    /**
     * Assigns without this. because the parameter name differs from the field name.
     */
    public void setPassedAllLevel(boolean passedAllLevel) {
        isPassedAllLevel = passedAllLevel;
    }

    public void setPlanCurrentText(String planCurrentText) {
        this.planCurrentText = planCurrentText;
    }

    public void setPlanLearnPointNum(int planLearnPointNum) {
        this.planLearnPointNum = planLearnPointNum;
    }

    public void setPlanNextText(String planNextText) {
        this.planNextText = planNextText;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public void setRankLabel(String rankLabel) {
        this.rankLabel = rankLabel;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list are seen through
     * getSectionList.
     */
    public void setSectionList(List<SectionList> sectionList) {
        this.sectionList = sectionList;
    }

    public void setSectionNum(int sectionNum) {
        this.sectionNum = sectionNum;
    }

    public void setShowAddWechatButton(boolean showAddWechatButton) {
        this.showAddWechatButton = showAddWechatButton;
    }

    public void setShowAiTeacher(boolean showAiTeacher) {
        this.showAiTeacher = showAiTeacher;
    }

    public void setShowBeginnerTaskIcon(boolean showBeginnerTaskIcon) {
        this.showBeginnerTaskIcon = showBeginnerTaskIcon;
    }

    public void setShowLiveButton(boolean showLiveButton) {
        this.showLiveButton = showLiveButton;
    }

    public void setShowRank(boolean showRank) {
        this.showRank = showRank;
    }

    public void setShowWechatShare(boolean showWechatShare) {
        this.showWechatShare = showWechatShare;
    }

    public void setStageNum(int stageNum) {
        this.stageNum = stageNum;
    }

    public void setStarLinkUrl(String starLinkUrl) {
        this.starLinkUrl = starLinkUrl;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTodayLearnedPointNum(int todayLearnedPointNum) {
        this.todayLearnedPointNum = todayLearnedPointNum;
    }

    public void setTotalLearnedPointNum(int totalLearnedPointNum) {
        this.totalLearnedPointNum = totalLearnedPointNum;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVip(Vip vip) {
        this.vip = vip;
    }

    public void setWechatShareText(String wechatShareText) {
        this.wechatShareText = wechatShareText;
    }

    /**
     * Static, so a mapper can create it without an enclosing LadderInfo instance when it builds
     * the vip value.
     */
    public static class Vip {

        @JSONField(name = "userId")
        private long userId;
        @JSONField(name = "ladderId")
        private long ladderId;
        /**
         * The accessors isIsPermanent and setIsPermanent keep the bean property named isPermanent,
         * matching the annotated key. Renaming them to isPermanent and setPermanent would shift
         * the property to permanent.
         */
        @JSONField(name = "isPermanent")
        private boolean isPermanent;
        /**
         * Kept as the raw string from the input. Nothing here parses it or checks it against
         * isPermanent, so a permanent entry can still carry an expiry text.
         */
        @JSONField(name = "expireTime")
        private String expireTime;
        /**
         * hasPrivilege is stored apart from LadderInfo's own hasLivePrivilege, and nothing links
         * the two.
         */
        @JSONField(name = "hasPrivilege")
        private boolean hasPrivilege;

        public String getExpireTime() {
            return expireTime;
        }

        public long getLadderId() {
            return ladderId;
        }

        public long getUserId() {
            return userId;
        }

        public boolean isHasPrivilege() {
            return hasPrivilege;
        }

        /**
         * Doubled is prefix so the getter names the property isPermanent rather than permanent.
         */
        public boolean isIsPermanent() {
            return isPermanent;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setHasPrivilege(boolean hasPrivilege) {
            this.hasPrivilege = hasPrivilege;
        }

        /**
         * Assigns without this. because the parameter is named permanent.
         */
        public void setIsPermanent(boolean permanent) {
            isPermanent = permanent;
        }

        public void setLadderId(long ladderId) {
            this.ladderId = ladderId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }

    /**
     * Static like Vip, so it can be built on its own while the user key is parsed.
     */
    public static class User {

        @JSONField(name = "userId")
        private long userId;
        @JSONField(name = "userName")
        private String userName;
        @JSONField(name = "avatar")
        private String avatar;
        /**
         * No annotation, so the key comes from getAvatarFrames and setAvatarFrames. The list is
         * null when absent and is held by reference.
         */
        private List<String> avatarFrames;

        public String getAvatar() {
            return avatar;
        }

        public List<String> getAvatarFrames() {
            return avatarFrames;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAvatarFrames(List<String> avatarFrames) {
            this.avatarFrames = avatarFrames;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Element type of LadderInfo's sectionList. stageNo and stageSectionNo are its only position
     * fields, and nothing ties them to LadderInfo's stage or section counters.
     */
    public static class SectionList {

        @JSONField(name = "stageNo")
        private int stageNo;
        @JSONField(name = "stageSectionNo")
        private int stageSectionNo;
        @JSONField(name = "medalStatus")
        private String medalStatus;
        /**
         * The certificate fields have no annotation and bind through their accessors.
         * certificateStatus is a bare int, and this class lists no allowed values for it.
         */
        private boolean hasCertificate;
        private String certificatePromptText;
        private int certificateStatus;
        private long certificateId;
        /**
         * With accessors isSpecial() and setSpecial(), JavaBeans naming gives the property
         * special, not the field name, so that is its key.
         */
        private boolean isSpecial;
        @JSONField(name = "linkUrl")
        private String linkUrl;
        @JSONField(name = "starNum")
        private int starNum;
        @JSONField(name = "medalImage")
        private String medalImage;
        @JSONField(name = "promptText")
        private String promptText;
        /**
         * levelList and points are held by reference and stay null when their keys are absent. The
         * bean does not relate their sizes to any count field.
         */
        @JSONField(name = "levelList")
        private List<LevelList> levelList;
        private List<QLadderPoint> points;

        public long getCertificateId() {
            return certificateId;
        }

        public String getCertificatePromptText() {
            return certificatePromptText;
        }

        public int getCertificateStatus() {
            return certificateStatus;
        }

        /**
         * Uses the get prefix on a boolean, which still yields the property hasCertificate.
         */
        public boolean getHasCertificate() {
            return hasCertificate;
        }

        public List<LevelList> getLevelList() {
            return levelList;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getMedalImage() {
            return medalImage;
        }

        public String getMedalStatus() {
            return medalStatus;
        }

        public List<QLadderPoint> getPoints() {
            return points;
        }

        public String getPromptText() {
            return promptText;
        }

        public int getStageNo() {
            return stageNo;
        }

        public int getStageSectionNo() {
            return stageSectionNo;
        }

        public int getStarNum() {
            return starNum;
        }

        /**
         * Drops the field's is-prefixed name, so the property seen by a mapper is special.
         */
        public boolean isSpecial() {
            return isSpecial;
        }

        public void setCertificateId(long certificateId) {
            this.certificateId = certificateId;
        }

        public void setCertificatePromptText(String certificatePromptText) {
            this.certificatePromptText = certificatePromptText;
        }

        public void setCertificateStatus(int certificateStatus) {
            this.certificateStatus = certificateStatus;
        }

        public void setHasCertificate(boolean hasCertificate) {
            this.hasCertificate = hasCertificate;
        }

        public void setLevelList(List<LevelList> levelList) {
            this.levelList = levelList;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setMedalImage(String medalImage) {
            this.medalImage = medalImage;
        }

        public void setMedalStatus(String medalStatus) {
            this.medalStatus = medalStatus;
        }

        public void setPoints(List<QLadderPoint> points) {
            this.points = points;
        }

        public void setPromptText(String promptText) {
            this.promptText = promptText;
        }

        /**
         * Assigns without this. because the parameter name differs from the field name.
         */
        public void setSpecial(boolean special) {
            isSpecial = special;
        }

        public void setStageNo(int stageNo) {
            this.stageNo = stageNo;
        }

        public void setStageSectionNo(int stageSectionNo) {
            this.stageSectionNo = stageSectionNo;
        }

        public void setStarNum(int starNum) {
            this.starNum = starNum;
        }

        /**
         * Nested static inside SectionList, so elements of levelList can be created with no
         * enclosing SectionList instance.
         */
        public static class LevelList {

            /**
             * A bare int code, and this class gives no list of its meanings or allowed range.
             */
            @JSONField(name = "boxStatus")
            private int boxStatus;
            /**
             * updateRemindFlag and toast carry no annotation, so their keys come from
             * isUpdateRemindFlag/setUpdateRemindFlag and getToast/setToast.
             */
            private boolean updateRemindFlag;
            private String toast;

            public int getBoxStatus() {
                return boxStatus;
            }

            public String getToast() {
                return toast;
            }

            public boolean isUpdateRemindFlag() {
                return updateRemindFlag;
            }

            public void setBoxStatus(int boxStatus) {
                this.boxStatus = boxStatus;
            }

            public void setToast(String toast) {
                this.toast = toast;
            }

            public void setUpdateRemindFlag(boolean updateRemindFlag) {
                this.updateRemindFlag = updateRemindFlag;
            }
        }

    }
}
