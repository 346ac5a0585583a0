/*
 * Plain fastjson-mapped beans for a learning summary. The top level holds counts, list-page URLs
 * and a ladderId, with a nested UserLearnInfo for the plan, StepInfo entries for yesterday, today
 * and tomorrow, and a list of Topics. Each JSONField name equals its Java field name, so a key
 * stays the same after a field rename only while the annotation stays. There is no logic: absent
 * keys leave ints at 0, booleans false, and objects and lists null.
 */
package com.brimemex.dls.marble.moudle.stairs.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 学习成绩
 *
 *
 */

public class AchievementBean {
    /**
     * allTestLinkUrl (string): 模考列表页地址
     * askCount (int): 提问数量
     * askListLinkUrl (string): 提问列表页地址
     * hasNewAskReply (bool): 是否有提问新消息
     * hasNewPracticeReply (bool): 是否有练习新消息
     * ladderId (long): ladderId
     * learningDurationSeconds (int): 学习时长，单位：秒
     * practiceCount (int): 练习数量
     * practiceListLinkUrl (string): 练习列表页地址
     * testCount (int): 模考数量
     * topics ([]Topic): 已学内容列表
     * totalLearnedPointNum (int): 已学知识点数量
     * userLearnInfo (*UserLearnInfo): 学习情况对象
     * wrongQuestionLinkUrl (string): 错题列表页地址
     * wrongQuestionNum (int): 错题数量
     */

    @JSONField(name = "allTestLinkUrl")
    private String allTestLinkUrl;
    /**
     * Counts are plain ints with no range check, so a missing key and a real zero both read as 0.
     */
    @JSONField(name = "askCount")
    private int askCount;
    @JSONField(name = "askListLinkUrl")
    private String askListLinkUrl;
    /**
     * Two independent flags, one for ask replies and one for practice replies; neither is derived
     * from the counts.
     */
    @JSONField(name = "hasNewAskReply")
    private boolean hasNewAskReply;
    @JSONField(name = "hasNewPracticeReply")
    private boolean hasNewPracticeReply;
    /**
     * Only ladderId is a long; the other numeric fields are int.
     */
    @JSONField(name = "ladderId")
    private long ladderId;
    /**
     * Stored in whole seconds as received, so 5400 means 90 minutes; any display conversion
     * happens in callers.
     */
    @JSONField(name = "learningDurationSeconds")
    private int learningDurationSeconds;
    @JSONField(name = "practiceCount")
    private int practiceCount;
    @JSONField(name = "practiceListLinkUrl")
    private String practiceListLinkUrl;
    @JSONField(name = "testCount")
    private int testCount;
    /**
     * The generic element type tells fastjson to build Topics objects for this array.
     */
    @JSONField(name = "topics")
    private List<Topics> topics;
    @JSONField(name = "totalLearnedPointNum")
    private int totalLearnedPointNum;
    /**
     * Null when the response omits userLearnInfo, so callers reading its nested StepInfo values
     * must check each level.
     */
    @JSONField(name = "userLearnInfo")
    private UserLearnInfo userLearnInfo;
    /**
     * Each list-page URL is kept as a plain string and not validated here.
     */
    @JSONField(name = "wrongQuestionLinkUrl")
    private String wrongQuestionLinkUrl;
    @JSONField(name = "wrongQuestionNum")
    private int wrongQuestionNum;

    public String getAllTestLinkUrl() {
        return allTestLinkUrl;
    }

    public int getAskCount() {
        return askCount;
    }

    public String getAskListLinkUrl() {
        return askListLinkUrl;
    }

    public long getLadderId() {
        return ladderId;
    }

    public int getLearningDurationSeconds() {
        return learningDurationSeconds;
    }

    public int getPracticeCount() {
        return practiceCount;
    }

    public String getPracticeListLinkUrl() {
        return practiceListLinkUrl;
    }

    public int getTestCount() {
        return testCount;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * bean's topics.
     */
    public List<Topics> getTopics() {
        return topics;
    }

    public int getTotalLearnedPointNum() {
        return totalLearnedPointNum;
    }

    public UserLearnInfo getUserLearnInfo() {
        return userLearnInfo;
    }

    public String getWrongQuestionLinkUrl() {
        return wrongQuestionLinkUrl;
    }

    public int getWrongQuestionNum() {
        return wrongQuestionNum;
    }

    public boolean isHasNewAskReply() {
        return hasNewAskReply;
    }

    public boolean isHasNewPracticeReply() {
        return hasNewPracticeReply;
    }

    /**
     * Setters assign values as given, with no null or range checks.
     */
    public void setAllTestLinkUrl(String allTestLinkUrl) {
        this.allTestLinkUrl = allTestLinkUrl;
    }

    public void setAskCount(int askCount) {
        this.askCount = askCount;
    }

    public void setAskListLinkUrl(String askListLinkUrl) {
        this.askListLinkUrl = askListLinkUrl;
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

    public void setLearningDurationSeconds(int learningDurationSeconds) {
        this.learningDurationSeconds = learningDurationSeconds;
    }

    public void setPracticeCount(int practiceCount) {
        this.practiceCount = practiceCount;
    }

    public void setPracticeListLinkUrl(String practiceListLinkUrl) {
        this.practiceListLinkUrl = practiceListLinkUrl;
    }

    public void setTestCount(int testCount) {
        this.testCount = testCount;
    }

    /**
     * Stores the caller's list reference without copying.
     */
    public void setTopics(List<Topics> topics) {
        this.topics = topics;
    }

    public void setTotalLearnedPointNum(int totalLearnedPointNum) {
        this.totalLearnedPointNum = totalLearnedPointNum;
    }

    public void setUserLearnInfo(UserLearnInfo userLearnInfo) {
        this.userLearnInfo = userLearnInfo;
    }

    public void setWrongQuestionLinkUrl(String wrongQuestionLinkUrl) {
        this.wrongQuestionLinkUrl = wrongQuestionLinkUrl;
    }

    public void setWrongQuestionNum(int wrongQuestionNum) {
        this.wrongQuestionNum = wrongQuestionNum;
    }

    /**
     * Static, so it can be created without an outer AchievementBean instance.
     */
    public static class UserLearnInfo {
        /**
         * isOnlyNeedExam (bool): 本级别是否仅需要通过模考
         * isPassedLadderAllLevel (bool): 用户是否通过所有级别
         * learnPlanLinkUrl (string): 学习计划页地址
         * passTime (string): 本级别预计通过时间
         * performanceText (string): 本级别当前表现文案
         * planCompleteStatus (int): 计划完成状态
         * today (*StepInfo): 今天学习情况
         * todayPlanLearnPointNum (int): 当日计划知识点数量
         * todayRealLearnPointNum (int): 当日实际已完成知识点数量
         * tomorrow (*StepInfo): 明天计划情况
         * unLearnedPointNum (int): 未完成知识点数量
         * yesterday (*StepInfo): 昨天学习情况
         */

        @JSONField(name = "isOnlyNeedExam")
        private boolean isOnlyNeedExam;
        @JSONField(name = "isPassedLadderAllLevel")
        private boolean isPassedLadderAllLevel;
        @JSONField(name = "learnPlanLinkUrl")
        private String learnPlanLinkUrl;
        /**
         * Kept as the raw string received; it is not parsed into a date here.
         */
        @JSONField(name = "passTime")
        private String passTime;
        @JSONField(name = "performanceText")
        private String performanceText;
        /**
         * An int status whose values are not defined in this class; callers interpret it.
         */
        @JSONField(name = "planCompleteStatus")
        private int planCompleteStatus;
        /**
         * today, tomorrow and yesterday share the StepInfo type, and each is null on its own when
         * its key is absent.
         */
        @JSONField(name = "today")
        private StepInfo today;
        @JSONField(name = "todayPlanLearnPointNum")
        private int todayPlanLearnPointNum;
        /**
         * Paired with todayPlanLearnPointNum; nothing here relates the two, so both counts are
         * stored exactly as given.
         */
        @JSONField(name = "todayRealLearnPointNum")
        private int todayRealLearnPointNum;
        @JSONField(name = "tomorrow")
        private StepInfo tomorrow;
        @JSONField(name = "unLearnedPointNum")
        private int unLearnedPointNum;
        @JSONField(name = "yesterday")
        private StepInfo yesterday;

        public String getLearnPlanLinkUrl() {
            return learnPlanLinkUrl;
        }

        public String getPassTime() {
            return passTime;
        }

        public String getPerformanceText() {
            return performanceText;
        }

        public int getPlanCompleteStatus() {
            return planCompleteStatus;
        }

        public StepInfo getToday() {
            return today;
        }

        public int getTodayPlanLearnPointNum() {
            return todayPlanLearnPointNum;
        }

        public int getTodayRealLearnPointNum() {
            return todayRealLearnPointNum;
        }

        public StepInfo getTomorrow() {
            return tomorrow;
        }

        public int getUnLearnedPointNum() {
            return unLearnedPointNum;
        }

        public StepInfo getYesterday() {
            return yesterday;
        }

        /**
         * The JSON keys keep the is prefix, while the accessors are isOnlyNeedExam/setOnlyNeedExam
         * and isPassedLadderAllLevel/setPassedLadderAllLevel; the annotations fix the keys, so
         * keep them through any rename.
         */
        public boolean isOnlyNeedExam() {
            return isOnlyNeedExam;
        }

        public boolean isPassedLadderAllLevel() {
            return isPassedLadderAllLevel;
        }

        public void setLearnPlanLinkUrl(String learnPlanLinkUrl) {
            this.learnPlanLinkUrl = learnPlanLinkUrl;
        }

        public void setOnlyNeedExam(boolean onlyNeedExam) {
            isOnlyNeedExam = onlyNeedExam;
        }

        public void setPassTime(String passTime) {
            this.passTime = passTime;
        }

        public void setPassedLadderAllLevel(boolean passedLadderAllLevel) {
            isPassedLadderAllLevel = passedLadderAllLevel;
        }

        public void setPerformanceText(String performanceText) {
            this.performanceText = performanceText;
        }

        public void setPlanCompleteStatus(int planCompleteStatus) {
            this.planCompleteStatus = planCompleteStatus;
        }

        public void setToday(StepInfo today) {
            this.today = today;
        }

        public void setTodayPlanLearnPointNum(int todayPlanLearnPointNum) {
            this.todayPlanLearnPointNum = todayPlanLearnPointNum;
        }

        public void setTodayRealLearnPointNum(int todayRealLearnPointNum) {
            this.todayRealLearnPointNum = todayRealLearnPointNum;
        }

        public void setTomorrow(StepInfo tomorrow) {
            this.tomorrow = tomorrow;
        }

        public void setUnLearnedPointNum(int unLearnedPointNum) {
            this.unLearnedPointNum = unLearnedPointNum;
        }

        public void setYesterday(StepInfo yesterday) {
            this.yesterday = yesterday;
        }

        /**
         * Static, and reused for all three days in UserLearnInfo; both fields stay null when their
         * key is missing.
         */
        public static class StepInfo {
            /**
             * learnedPointNoList ([]int): 已完成（或计划）知识点编号列表
             * text1 (string): 文案
             */

            @JSONField(name = "learnedPointNoList")
            private List<Integer> learnedPointNoList;
            @JSONField(name = "text1")
            private String text1;

            /**
             * Returns the stored list directly; its size is the count of point numbers, so [3, 4,
             * 7] holds three.
             */
            public List<Integer> getLearnedPointNoList() {
                return learnedPointNoList;
            }

            public String getText1() {
                return text1;
            }

            public void setLearnedPointNoList(List<Integer> learnedPointNoList) {
                this.learnedPointNoList = learnedPointNoList;
            }

            public void setText1(String text1) {
                this.text1 = text1;
            }
        }
    }

    /**
     * Static holder for one entry of the topics list; learned and total counts are kept
     * separately, so a progress such as 3 of 12 is computed by callers.
     */
    public static class Topics {
        /**
         * image (string): Topic 图片
         * learnedPointNum (int): 已学数量
         * name (string): Topic 名称
         * totalPointNum (int): 总数量
         */

        @JSONField(name = "image")
        private String image;
        @JSONField(name = "learnedPointNum")
        private int learnedPointNum;
        @JSONField(name = "name")
        private String name;
        @JSONField(name = "totalPointNum")
        private int totalPointNum;

        public String getImage() {
            return image;
        }

        public int getLearnedPointNum() {
            return learnedPointNum;
        }

        public String getName() {
            return name;
        }

        public int getTotalPointNum() {
            return totalPointNum;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLearnedPointNum(int learnedPointNum) {
            this.learnedPointNum = learnedPointNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTotalPointNum(int totalPointNum) {
            this.totalPointNum = totalPointNum;
        }
    }
}
