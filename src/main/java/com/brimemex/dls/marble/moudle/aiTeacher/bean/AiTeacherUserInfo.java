/*
 * Models a user-info form payload as fastjson maps it: avatar, avatar frames and a list of
 * questions. Each QuestionListBean carries a question type code, content, a user-info type, choice
 * options, a word limit, a tip and a title, and each OptionsBean pairs an option title with a
 * selected flag. All accessors store and return values as given, so word limits and selections are
 * not enforced by this code.
 */
package com.brimemex.dls.marble.moudle.aiTeacher.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class AiTeacherUserInfo {

    /**
     * questionList
     * [
     * {
     * questionType
     * content
     * userInfoType
     * options
     * [
     * {
     * title
     * isSelect
     * }
     * ]
     * contentWordLimit
     * tip
     * title
     * }
     * ]
     */

    @JSONField(name = "userAvatar")
    private String userAvatar;
    /**
     * Stored as the given list, without copying.
     */
    @JSONField(name = "userAvatarFrames")
    private List<String> userAvatarFrames;
    /**
     * Elements are built as QuestionListBean from the generic type; null when the key is absent.
     */
    @JSONField(name = "questionList")
    private List<QuestionListBean> questionList;

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public List<String> getUserAvatarFrames() {
        return userAvatarFrames;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserAvatarFrames(List<String> userAvatarFrames) {
        this.userAvatarFrames = userAvatarFrames;
    }

    public static class QuestionListBean {

        /**
         * Read as a raw int; no mapping to QuestionType or any enum happens in this class.
         */
        @JSONField(name = "questionType")
        private int questionType;
        @JSONField(name = "content")
        private String content;
        /**
         * Another raw int code, kept apart from questionType and not checked against it.
         */
        @JSONField(name = "userInfoType")
        private int userInfoType;
        /**
         * Null when the key is absent; each element is built as OptionsBean.
         */
        @JSONField(name = "options")
        private List<OptionsBean> options;
        /**
         * Stored only: nothing here trims content to this limit, and an absent key gives 0.
         */
        @JSONField(name = "contentWordLimit")
        private int contentWordLimit;
        @JSONField(name = "tip")
        private String tip;
        @JSONField(name = "title")
        private String title;

        public String getContent() {
            return content;
        }

        public int getContentWordLimit() {
            return contentWordLimit;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public int getQuestionType() {
            return questionType;
        }

        public String getTip() {
            return tip;
        }

        public String getTitle() {
            return title;
        }

        public int getUserInfoType() {
            return userInfoType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentWordLimit(int contentWordLimit) {
            this.contentWordLimit = contentWordLimit;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserInfoType(int userInfoType) {
            this.userInfoType = userInfoType;
        }

        /**
         * One choice within a question, holding a title and whether it is selected.
         */
        public static class OptionsBean {
            /**
             * title
             * isSelect
             */

            @JSONField(name = "title")
            private String title;
            /**
             * The accessors are named isIsSelect and setIsSelect to follow the JavaBean pattern
             * for a field called isSelect; the annotation names the JSON key explicitly.
             */
            @JSONField(name = "isSelect")
            private boolean isSelect;

            public String getTitle() {
                return title;
            }

            public boolean isIsSelect() {
                return isSelect;
            }

            /**
             * Changes only this option; other options in the same list keep their own flags, so
             * single choice is not enforced here.
             */
            public void setIsSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
