/*
 * Describes the learning state of one point in a ladder, as parsed from JSON by fastjson, together
 * with its list of Stages. Every server field is bound by an explicit @JSONField name, and each
 * getter and setter only reads or writes its own field. Each Stages entry also keeps local data:
 * an x position and three Android views that UI code attaches through the setters. Those view
 * references live as long as the Stages object unless releaseAllViews clears them.
 */
package com.brimemex.dls.marble.moudle.stairs.bean;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class PointLearnInfo {
    /**
     * Flags for unread practice and question replies; both are false when their keys are missing.
     */
    @JSONField(name = "hasNewPracticeReply")
    private boolean hasNewPracticeReply;
    @JSONField(name = "hasNewAskReply")
    private boolean hasNewAskReply;
    @JSONField(name = "ladderId")
    private long ladderId;
    @JSONField(name = "levelNo")
    private int levelNo;
    @JSONField(name = "pointNo")
    private int pointNo;
    /**
     * Held as a long, unlike the String pointId in KnowledgeStairExamResult, so a conversion is
     * needed when comparing the two.
     */
    @JSONField(name = "pointId")
    private long pointId;
    @JSONField(name = "linkUrlOfAsk")
    private String linkUrlOfAsk;
    /**
     * Kept in the order the JSON array gives; the setter stores the list reference as it is, and
     * the field is null when the key is absent.
     */
    @JSONField(name = "stages")
    private List<Stages> stages;
    /**
     * stageNo and sectionNo are ints that default to 0, which cannot be told apart from a real 0
     * sent by the server.
     */
    @JSONField(name = "stageNo")
    private int stageNo;
    @JSONField(name = "sectionNo")
    private int sectionNo;
    @JSONField(name = "title")
    private String title;

    public long getLadderId() {
        return ladderId;
    }

    public int getLevelNo() {
        return levelNo;
    }

    public String getLinkUrlOfAsk() {
        return linkUrlOfAsk;
    }

    public long getPointId() {
        return pointId;
    }

    public int getPointNo() {
        return pointNo;
    }

    public int getSectionNo() {
        return sectionNo;
    }

    public int getStageNo() {
        return stageNo;
    }

    public List<Stages> getStages() {
        return stages;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasNewAskReply() {
        return hasNewAskReply;
    }

    public boolean isHasNewPracticeReply() {
        return hasNewPracticeReply;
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

    public void setLevelNo(int levelNo) {
        this.levelNo = levelNo;
    }

    public void setLinkUrlOfAsk(String linkUrlOfAsk) {
        this.linkUrlOfAsk = linkUrlOfAsk;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public void setPointNo(int pointNo) {
        this.pointNo = pointNo;
    }

    public void setSectionNo(int sectionNo) {
        this.sectionNo = sectionNo;
    }

    public void setStageNo(int stageNo) {
        this.stageNo = stageNo;
    }

    public void setStages(List<Stages> stages) {
        this.stages = stages;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One learning stage of the point: the annotated fields come from JSON and the rest are set
     * locally by view code.
     */
    public static class Stages {
        @JSONField(name = "learnStatus")
        private int learnStatus;
        @JSONField(name = "learnStep")
        private int learnStep;
        @JSONField(name = "linkUrl")
        private String linkUrl;
        @JSONField(name = "stageName")
        private String stageName;
        // 不是学习状态,阶梯本地存储的
        private int xPosition = 0;
        /**
         * View references set by UI code; they stay reachable from this object until
         * releaseAllViews sets them back to null.
         */
        private View stepPointView = null;
        private TextView stepTagNormalView = null;
        private TextView stepTagSelectedView = null;

        public int getLearnStatus() {
            return learnStatus;
        }

        public int getLearnStep() {
            return learnStep;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getStageName() {
            return stageName;
        }

        public View getStepPointView() {
            return stepPointView;
        }

        public TextView getStepTagNormalView() {
            return stepTagNormalView;
        }

        public TextView getStepTagSelectedView() {
            return stepTagSelectedView;
        }

        /**
         * Returns the locally stored x coordinate, which is 0 until setXPosition is called.
         */
        public int getXPosition() {
            return xPosition;
        }

        /**
         * Drops all three view references so the Stages entry no longer keeps those views
         * reachable; xPosition and the JSON fields are left as they are, so the entry can be bound
         * to new views later.
         */
        public void releaseAllViews() {
            stepPointView = null;
            stepTagNormalView = null;
            stepTagSelectedView = null;
        }

        public void setLearnStatus(int learnStatus) {
            this.learnStatus = learnStatus;
        }

        public void setLearnStep(int learnStep) {
            this.learnStep = learnStep;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public void setStepPointView(View stepPointView) {
            this.stepPointView = stepPointView;
        }

        public void setStepTagNormalView(TextView stepTagNormalView) {
            this.stepTagNormalView = stepTagNormalView;
        }

        public void setStepTagSelectedView(TextView stepTagSelectedView) {
            this.stepTagSelectedView = stepTagSelectedView;
        }

        public void setXPosition(int xPosition) {
            this.xPosition = xPosition;
        }
    }
}
