/*
 * Models the AI teacher home-page payload as fastjson maps it: a purchase flag, the user's avatar
 * and frame images, a nested set of dialog texts and a list of teacher entries. The static nested
 * classes each back one nested JSON shape, HomeDialogTextBean for homeDialogText and
 * AiTeacherListBean for each element of aiTeacherList. All members are plain getters and setters
 * with no checks, so nulls and empty lists pass through exactly as received.
 */
package com.brimemex.dls.marble.moudle.aiTeacher.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

//AI老师，首页信息
public class AiTeacherHomePageBean {

    /**
     * hasBought
     * userAvatar
     * userAvatarFrames
     * homeDialogText
     * {
     * firstEntry
     * notFirstEntry
     * secondEntry
     * lessThanTwoDialog
     * greaterThanOrEqualTwoDialog
     * }
     * aiTeacherList[
     * {
     * teacherId
     * linkUrl
     * homeAvatar
     * canUse
     * }
     * ]
     */

    @JSONField(name = "hasBought")
    private boolean hasBought;
    @JSONField(name = "userAvatar")
    private String userAvatar;
    /**
     * The setter stores the caller's list itself, so it is not copied.
     */
    @JSONField(name = "userAvatarFrames")
    private List<String> userAvatarFrames;
    /**
     * Null when the payload has no homeDialogText, so reading its texts needs a null check first.
     */
    @JSONField(name = "homeDialogText")
    private HomeDialogTextBean homeDialogText;
    /**
     * Elements become AiTeacherListBean objects because fastjson reads the generic type of this
     * field; null when the key is absent.
     */
    @JSONField(name = "aiTeacherList")
    private List<AiTeacherListBean> aiTeacherList;

    public List<AiTeacherListBean> getAiTeacherList() {
        return aiTeacherList;
    }

    public HomeDialogTextBean getHomeDialogText() {
        return homeDialogText;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public List<String> getUserAvatarFrames() {
        return userAvatarFrames;
    }

    /**
     * Named isHasBought to follow the JavaBean boolean getter form for a field called hasBought;
     * the flag is false when the key is absent.
     */
    public boolean isHasBought() {
        return hasBought;
    }

    public void setAiTeacherList(List<AiTeacherListBean> aiTeacherList) {
        this.aiTeacherList = aiTeacherList;
    }

    public void setHasBought(boolean hasBought) {
        this.hasBought = hasBought;
    }

    public void setHomeDialogText(HomeDialogTextBean homeDialogText) {
        this.homeDialogText = homeDialogText;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserAvatarFrames(List<String> userAvatarFrames) {
        this.userAvatarFrames = userAvatarFrames;
    }

    /**
     * Holds five dialog strings from the nested homeDialogText object; this class does not choose
     * among them, and each absent key stays null.
     */
    public static class HomeDialogTextBean {

        @JSONField(name = "firstEntry")
        private String firstEntry;
        @JSONField(name = "notFirstEntry")
        private String notFirstEntry;
        @JSONField(name = "secondEntry")
        private String secondEntry;
        @JSONField(name = "lessThanTwoDialog")
        private String lessThanTwoDialog;
        /**
         * Like the other keys here, this long name must match the payload exactly or the field
         * stays null.
         */
        @JSONField(name = "greaterThanOrEqualTwoDialog")
        private String greaterThanOrEqualTwoDialog;

        public String getFirstEntry() {
            return firstEntry;
        }

        public String getGreaterThanOrEqualTwoDialog() {
            return greaterThanOrEqualTwoDialog;
        }

        public String getLessThanTwoDialog() {
            return lessThanTwoDialog;
        }

        public String getNotFirstEntry() {
            return notFirstEntry;
        }

        public String getSecondEntry() {
            return secondEntry;
        }

        public void setFirstEntry(String firstEntry) {
            this.firstEntry = firstEntry;
        }

        public void setGreaterThanOrEqualTwoDialog(String greaterThanOrEqualTwoDialog) {
            this.greaterThanOrEqualTwoDialog = greaterThanOrEqualTwoDialog;
        }

        public void setLessThanTwoDialog(String lessThanTwoDialog) {
            this.lessThanTwoDialog = lessThanTwoDialog;
        }

        public void setNotFirstEntry(String notFirstEntry) {
            this.notFirstEntry = notFirstEntry;
        }

        public void setSecondEntry(String secondEntry) {
            this.secondEntry = secondEntry;
        }
    }

    /**
     * Describes one teacher entry, with a numeric id, avatar image, link and usable flag; absent
     * keys give 0, null or false.
     */
    public static class AiTeacherListBean {

        /**
         * Primitive long, so a missing teacherId reads as 0 and cannot be told apart from a real
         * id of 0.
         */
        @JSONField(name = "teacherId")
        private long teacherId;
        @JSONField(name = "homeAvatar")
        private String homeAvatar;
        @JSONField(name = "linkUrl")
        private String linkUrl;
        /**
         * Defaults to false when the key is absent, so such an entry reads as unusable.
         */
        @JSONField(name = "canUse")
        private boolean canUse;

        public String getHomeAvatar() {
            return homeAvatar;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public long getTeacherId() {
            return teacherId;
        }

        public boolean isCanUse() {
            return canUse;
        }

        public void setCanUse(boolean canUse) {
            this.canUse = canUse;
        }

        public void setHomeAvatar(String homeAvatar) {
            this.homeAvatar = homeAvatar;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setTeacherId(long teacherId) {
            this.teacherId = teacherId;
        }
    }
}
