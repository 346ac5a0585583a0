package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean;

import java.util.List;

/**
 * Reply of the AI test calls (create, submitAnswer, swapQuestion): the opening with the
 * capability radar, the teacher's texts around the current question, the question itself and
 * whether another one follows.
 */
public class AiTestBean {

    private String teacherAvatar = "";
    private StartBean start;
    private QuestionBean question;
    private String answerFeedbackText;
    private String transitionText;
    private String endText;
    private String capabilityPromoteText;
    private int capabilityPromoteValue;
    private boolean hasNext;
    private long examId;
    private List<Integer> swapQuestionParam;

    public String getTeacherAvatar() { return teacherAvatar; }
    public void setTeacherAvatar(String teacherAvatar) { this.teacherAvatar = teacherAvatar; }
    public StartBean getStart() { return start; }
    public void setStart(StartBean start) { this.start = start; }
    public QuestionBean getQuestion() { return question; }
    public void setQuestion(QuestionBean question) { this.question = question; }
    public String getAnswerFeedbackText() { return answerFeedbackText; }
    public void setAnswerFeedbackText(String answerFeedbackText) { this.answerFeedbackText = answerFeedbackText; }
    public String getTransitionText() { return transitionText; }
    public void setTransitionText(String transitionText) { this.transitionText = transitionText; }
    public String getEndText() { return endText; }
    public void setEndText(String endText) { this.endText = endText; }
    public String getCapabilityPromoteText() { return capabilityPromoteText; }
    public void setCapabilityPromoteText(String capabilityPromoteText) { this.capabilityPromoteText = capabilityPromoteText; }
    public int getCapabilityPromoteValue() { return capabilityPromoteValue; }
    public void setCapabilityPromoteValue(int capabilityPromoteValue) { this.capabilityPromoteValue = capabilityPromoteValue; }
    public boolean isHasNext() { return hasNext; }
    public void setHasNext(boolean hasNext) { this.hasNext = hasNext; }
    public long getExamId() { return examId; }
    public void setExamId(long examId) { this.examId = examId; }
    public List<Integer> getSwapQuestionParam() { return swapQuestionParam; }
    public void setSwapQuestionParam(List<Integer> swapQuestionParam) { this.swapQuestionParam = swapQuestionParam; }

    /** The opening: a text before and after the list of capabilities with their levels. */
    public static class StartBean {
        private String prefixText;
        private String postfixText;
        private List<RadarListBean> radarList;

        public String getPrefixText() { return prefixText; }
        public void setPrefixText(String prefixText) { this.prefixText = prefixText; }
        public String getPostfixText() { return postfixText; }
        public void setPostfixText(String postfixText) { this.postfixText = postfixText; }
        public List<RadarListBean> getRadarList() { return radarList; }
        public void setRadarList(List<RadarListBean> radarList) { this.radarList = radarList; }

        public static class RadarListBean {
            private String name = "";
            private String level;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getLevel() { return level; }
            public void setLevel(String level) { this.level = level; }
        }
    }

    /** A choice question; questionType 2 is multiple choice, answer holds the ids of the right options. */
    public static class QuestionBean {
        private long id;
        private String title;
        private int questionType;
        private List<OptionsBean> options;
        private List<Long> answer = new java.util.ArrayList<>();

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public int getQuestionType() { return questionType; }
        public void setQuestionType(int questionType) { this.questionType = questionType; }
        public List<OptionsBean> getOptions() { return options; }
        public void setOptions(List<OptionsBean> options) { this.options = options; }
        public List<Long> getAnswer() { return answer; }
        public void setAnswer(List<Long> answer) { this.answer = answer; }

        public static class OptionsBean {
            private long id;
            private String optionNo;
            private String title;

            public long getId() { return id; }
            public void setId(long id) { this.id = id; }
            public String getOptionNo() { return optionNo; }
            public void setOptionNo(String optionNo) { this.optionNo = optionNo; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
        }
    }
}
