/*
 * Models a JSON reply that lists the activities a user has signed up for. fastjson parses it into
 * a top-level holder with one nested EntityList object per activity. Each @JSONField name binds a
 * JSON key to its field, and here every key equals its field name. Changing an annotation value
 * changes which key is read, even if the field keeps its name. Getters and setters only pass
 * values through and do no checks.
 */
package com.brimemex.dls.marble.moudle.homepage.mine.join.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class JoinStudyInfo {

    //已报名活动列表
    @JSONField(name = "entityList")
    private List<EntityList> entityList;

    public List<EntityList> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<EntityList> entityList) {
        this.entityList = entityList;
    }

    /**
     * One signed-up activity: its cover, title, id and type, plus the name, avatar and link of an
     * after-sales teacher.
     */
    public static class EntityList {
        @JSONField(name = "afterSalesTeacherAvatar")
        private String afterSalesTeacherAvatar;
        @JSONField(name = "afterSalesTeacherLinkUrl")
        private String afterSalesTeacherLinkUrl;
        @JSONField(name = "afterSalesTeacherName")
        private String afterSalesTeacherName;
        @JSONField(name = "entityCover")
        private String entityCover;
        /**
         * Primitive long, so a missing entityId key leaves it at 0; an id of 0 cannot be told
         * apart from an absent one.
         */
        @JSONField(name = "entityId")
        private long entityId;
        @JSONField(name = "entityTitle")
        private String entityTitle;
        /**
         * Primitive boolean, so it stays false when the key is absent.
         */
        @JSONField(name = "hasAddTeacher")
        private boolean hasAddTeacher;
        /**
         * Primitive int, so it stays 0 when the key is absent.
         */
        @JSONField(name = "type")
        private int type;

        public String getAfterSalesTeacherAvatar() {
            return afterSalesTeacherAvatar;
        }

        public void setAfterSalesTeacherAvatar(String afterSalesTeacherAvatar) {
            this.afterSalesTeacherAvatar = afterSalesTeacherAvatar;
        }

        public String getAfterSalesTeacherLinkUrl() {
            return afterSalesTeacherLinkUrl;
        }

        public void setAfterSalesTeacherLinkUrl(String afterSalesTeacherLinkUrl) {
            this.afterSalesTeacherLinkUrl = afterSalesTeacherLinkUrl;
        }

        public String getAfterSalesTeacherName() {
            return afterSalesTeacherName;
        }

        public void setAfterSalesTeacherName(String afterSalesTeacherName) {
            this.afterSalesTeacherName = afterSalesTeacherName;
        }

        public String getEntityCover() {
            return entityCover;
        }

        public void setEntityCover(String entityCover) {
            this.entityCover = entityCover;
        }

        public long getEntityId() {
            return entityId;
        }

        public void setEntityId(long entityId) {
            this.entityId = entityId;
        }

        public String getEntityTitle() {
            return entityTitle;
        }

        public void setEntityTitle(String entityTitle) {
            this.entityTitle = entityTitle;
        }

        public boolean isHasAddTeacher() {
            return hasAddTeacher;
        }

        public void setHasAddTeacher(boolean hasAddTeacher) {
            this.hasAddTeacher = hasAddTeacher;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
