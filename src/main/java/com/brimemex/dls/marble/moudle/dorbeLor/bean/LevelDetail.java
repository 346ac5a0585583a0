/*
 * Holds one level's detail as a bean bound to JSON by fastjson. It carries the level's position
 * numbers, a Topic, a list of Points and a start-button link. Each Points entry repeats its own
 * ladder, stage, section and level numbers beside a sortNo and a TaskItem list, and none of these
 * are checked against the enclosing LevelDetail. Every accessor only returns or overwrites one
 * field.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

import app.certificate.TaskItem;

/**
 * Has only the implicit no-argument constructor, so it is filled field by field through its
 * setters or annotations.
 */
public class LevelDetail {

    @JSONField(name = "ladderId")
    private long ladderId;
    @JSONField(name = "levelNo")
    private int levelNo;
    @JSONField(name = "stageNo")
    private int stageNo;
    @JSONField(name = "topic")
    private Topic topic;
    /**
     * Held by reference and null when the key is absent. getPoints returns this same list.
     */
    @JSONField(name = "points")
    private List<Points> points;
    @JSONField(name = "stageSectionNo")
    private int stageSectionNo;
    @JSONField(name = "startButtonLinkUrl")
    private String startButtonLinkUrl;
    /**
     * Stored as given, not computed from points.size(), so the two can differ, for example a count
     * of 10 with 3 points present.
     */
    @JSONField(name = "totalPointNum")
    private int totalPointNum;

    public long getLadderId() {
        return ladderId;
    }

    public int getLevelNo() {
        return levelNo;
    }

    public List<Points> getPoints() {
        return points;
    }

    public int getStageNo() {
        return stageNo;
    }

    public int getStageSectionNo() {
        return stageSectionNo;
    }

    public String getStartButtonLinkUrl() {
        return startButtonLinkUrl;
    }

    public Topic getTopic() {
        return topic;
    }

    public int getTotalPointNum() {
        return totalPointNum;
    }

    public void setLadderId(long ladderId) {
        this.ladderId = ladderId;
    }

    public void setLevelNo(int levelNo) {
        this.levelNo = levelNo;
    }

    public void setPoints(List<Points> points) {
        this.points = points;
    }

    public void setStageNo(int stageNo) {
        this.stageNo = stageNo;
    }

    public void setStageSectionNo(int stageSectionNo) {
        this.stageSectionNo = stageSectionNo;
    }

    public void setStartButtonLinkUrl(String startButtonLinkUrl) {
        this.startButtonLinkUrl = startButtonLinkUrl;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public void setTotalPointNum(int totalPointNum) {
        this.totalPointNum = totalPointNum;
    }

    /**
     * Static nested type, so the topic value can be built without a LevelDetail instance.
     */
    public static class Topic {

        @JSONField(name = "topicId")
        private long topicId;
        @JSONField(name = "name")
        private String name;

        public String getName() {
            return name;
        }

        public long getTopicId() {
            return topicId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTopicId(long topicId) {
            this.topicId = topicId;
        }
    }

    /**
     * Static nested type used as the element of points, each entry mapped from one JSON object.
     */
    public static class Points {

        @JSONField(name = "ladderId")
        private long ladderId;
        @JSONField(name = "pointId")
        private long pointId;
        @JSONField(name = "levelNo")
        private int levelNo;
        @JSONField(name = "stageNo")
        private int stageNo;
        @JSONField(name = "sectionNo")
        private int sectionNo;
        /**
         * sortNo is only stored. A caller that needs the points in order must sort by it, because
         * the list keeps whatever order it was given.
         */
        @JSONField(name = "sortNo")
        private int sortNo;
        @JSONField(name = "belongSubject")
        private String belongSubject;
        /**
         * Holds TaskItem objects by reference, and the list is null when absent.
         */
        @JSONField(name = "actionStateList")
        private List<TaskItem> actionStateList;
        /**
         * No annotation, so its key comes from isUpdateRemindFlag and setUpdateRemindFlag, which
         * give updateRemindFlag.
         */
        private boolean updateRemindFlag;
        @JSONField(name = "title")
        private String title;

        public List<TaskItem> getActionStateList() {
            return actionStateList;
        }

        public String getBelongSubject() {
            return belongSubject;
        }

        public long getLadderId() {
            return ladderId;
        }

        public int getLevelNo() {
            return levelNo;
        }

        public long getPointId() {
            return pointId;
        }

        public int getSectionNo() {
            return sectionNo;
        }

        public int getSortNo() {
            return sortNo;
        }

        public int getStageNo() {
            return stageNo;
        }

        public String getTitle() {
            return title;
        }

        public boolean isUpdateRemindFlag() {
            return updateRemindFlag;
        }

        public void setActionStateList(List<TaskItem> actionStateList) {
            this.actionStateList = actionStateList;
        }

        public void setBelongSubject(String belongSubject) {
            this.belongSubject = belongSubject;
        }

        public void setLadderId(long ladderId) {
            this.ladderId = ladderId;
        }

        public void setLevelNo(int levelNo) {
            this.levelNo = levelNo;
        }

        public void setPointId(long pointId) {
            this.pointId = pointId;
        }

        public void setSectionNo(int sectionNo) {
            this.sectionNo = sectionNo;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public void setStageNo(int stageNo) {
            this.stageNo = stageNo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateRemindFlag(boolean updateRemindFlag) {
            this.updateRemindFlag = updateRemindFlag;
        }
    }
}
