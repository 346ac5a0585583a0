/*
 * Carries the full content of a single question: its text, type, answer ids, options, media links
 * and tags, along with per-type extras such as fill-color, read-aloud and AI image data, plus some
 * live answering state. Most members are plain stored fields, but a few have defaults. param
 * starts on the study-plan model code, and enterParamPattern comes from QuestionViewPatternFactory
 * for MODEL_ANSWER. The public userAnswer list starts empty, userError starts false, and
 * isPlayingSound is a Compose state holder starting at 0. Only getGuideText and getTags replace a
 * null field with an empty value.
 */
package com.brimemex.dls.marble.moudle.question.entity;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.annotation.Keep;

import ai.model.AiAgentImageQuestionVO;
import app.learning.TalkChoice;
import app.question2.FillColorInfo;
import app.question2.ReadAloudContent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

@Keep
public class QuestionDetail {

    private long id;
    /**
     * 试题大标题
     */
    private String title;
    /**
     * 试题小标题
     */
    private String guideText;
    /**
     * Unlike guideText, guideText2 has no empty-string fallback in its getter.
     */
    private String guideText2;
    // 题目类型
    private int questionType;
    /**
     * 场景介绍
     */
    private String sceneText;
    // 题目的答案
    private List<Long> answer;
    /**
     * answerNoList and answer are separate lists, and nothing in this class keeps their sizes or
     * contents in step.
     */
    private List<String> answerNoList;
    // 题目对应的知识点
    private List<QuestionCategory> points;
    // 题目难度
    private int difficultyLevel;
    // 题目下的选项文字
    private List<String> optionTexts;
    /**
     * choices, options and optionTexts are three independent lists; none is derived from another
     * here.
     */
    private List<TalkChoice> choices;
    private List<QuestionOption> options;
    // 解析的视频播放地址
    private String resolutionVideo;
    //视频参考图
    private String videoRefImage;
    private FillColorInfo fillColorInfo;
    private List<QuestionLabel> labels;
    private List<QuestionAnswerPair> lines;
    private List<String> imageUrls;
    private String tag1;
    private String tag2;
    private String source;
    private String resolution;

    /**
     * 朗读题题目
     */
    private String ttsTitle;
    /**
     * 读题题正确率
     */
    private int readAloudCorrectRate;
    private List<ReadAloudContent> readAloudContents;


    private List<QuestionTag2> tags;
    /***
     * 是否可以跳过
     */
    private boolean canSkip;

    /**
     * Defaults to the int code of QUESTION_MODEL_STUDY_PLAN, which is 0, so a freshly constructed
     * object has a model even without setParam.
     */
    private QuestionViewEnterModel param = new QuestionViewEnterModel(QuestionModel.QUESTION_MODEL_STUDY_PLAN.getModel());

    /**
     * Built once per object by the factory with MODEL_ANSWER. setEnterParamPattern replaces it,
     * and a null passed there is stored as is.
     */
    private QuestionViewPatternEntity enterParamPattern = QuestionViewPatternFactory.create(QuestionViewPattern.MODEL_ANSWER);

    /**
     * AI陪练-视觉
     */
    private AiAgentImageQuestionVO aiAgentImageQuestion;

    // 表示用户对应的选择题的选项
    public List<Pair<Integer, Long>> userAnswer = new ArrayList<>();

    //用户是否做错
    public boolean userError = false;
    // 题目是否有更新
    private boolean isUpdated;


    /**
     * aiType is a plain int that defaults to 0, and setAiType does no validation.
     */
    private int aiType;


    /**
     * Public Compose state starting at 0; composables that read its value are recomposed when it
     * changes. The custom policy decides what counts as a change. Because the state lives on the
     * field, each QuestionDetail has its own independent holder.
     */
    public MutableState<Integer> isPlayingSound = SnapshotStateKt.mutableStateOf(0, new SnapshotMutationPolicy<Integer>() {
        @Override
        public boolean equivalent(Integer a, Integer b) {

            // Compares by value, so writing an equal Integer counts as no change. With the state
            // at 1, setting 1 again records no new value and triggers no recomposition, while
            // setting 2 does.
            return a.equals(b);
        }
    });

    public AiAgentImageQuestionVO getAiAgentImageQuestion() {
        return this.aiAgentImageQuestion;
    }

    public int getAiType() {
        return this.aiType;
    }

    /**
     * Returns the stored answer id list. Nothing here compares it with the public userAnswer pairs
     * or sets userError from them.
     */
    public List<Long> getAnswer() {
        return this.answer;
    }

    public List<String> getAnswerNoList() {
        return this.answerNoList;
    }

    public List<TalkChoice> getChoices() {
        return this.choices;
    }

    public int getDifficultyLevel() {
        return this.difficultyLevel;
    }

    public QuestionViewPatternEntity getEnterParamPattern() {
        return this.enterParamPattern;
    }

    public FillColorInfo getFillColorInfo() {
        return this.fillColorInfo;
    }

    /**
     * Null becomes an empty string only on read. For example, after setGuideText(null) this
     * returns "", and after setGuideText("abc") it returns "abc"; the field itself stays null in
     * the first case.
     */
    public String getGuideText() {
        String text = this.guideText;
        String empty = "";
        if (text == null) {
            text = empty;
        }
        return text;
    }

    public String getGuideText2() {
        return this.guideText2;
    }

    public long getId() {
        return this.id;
    }

    public List<String> getImageUrls() {
        return this.imageUrls;
    }

    public List<QuestionLabel> getLabels() {
        return this.labels;
    }

    public List<QuestionAnswerPair> getLines() {
        return this.lines;
    }

    public List<String> getOptionTexts() {
        return this.optionTexts;
    }

    public List<QuestionOption> getOptions() {
        return this.options;
    }

    /**
     * Returns null only if setParam(null) was called, since the field starts non-null.
     */
    public QuestionViewEnterModel getParam() {
        return this.param;
    }

    public List<QuestionCategory> getPoints() {
        return this.points;
    }

    public int getQuestionType() {
        return this.questionType;
    }

    public List<ReadAloudContent> getReadAloudContents() {
        return this.readAloudContents;
    }

    /**
     * readAloudCorrectRate is a plain int, and its setter enforces no range.
     */
    public int getReadAloudCorrectRate() {
        return this.readAloudCorrectRate;
    }

    public String getResolution() {
        return this.resolution;
    }

    public String getResolutionVideo() {
        return this.resolutionVideo;
    }

    public String getSceneText() {
        return this.sceneText;
    }

    public String getSource() {
        return this.source;
    }

    public String getTag1() {
        return this.tag1;
    }

    public String getTag2() {
        return this.tag2;
    }

    /**
     * When tags is null, this returns a new empty ArrayList on each call without storing it, so
     * items added to that list are lost. A non-null field is returned as the live list.
     */
    public List<QuestionTag2> getTags() {
        List<QuestionTag2> list = this.tags;
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTtsTitle() {
        return this.ttsTitle;
    }

    public String getVideoRefImage() {
        return this.videoRefImage;
    }

    public boolean isCanSkip() {
        return this.canSkip;
    }

    public boolean isUpdated() {
        return this.isUpdated;
    }

    public void setAiAgentImageQuestion(AiAgentImageQuestionVO aiAgentImageQuestionVO) {
        this.aiAgentImageQuestion = aiAgentImageQuestionVO;
    }

    public void setAiType(int aiType) {
        this.aiType = aiType;
    }

    public void setAnswer(List<Long> answer) {
        this.answer = answer;
    }

    public void setAnswerNoList(List<String> answerNoList) {
        this.answerNoList = answerNoList;
    }

    public void setCanSkip(boolean canSkip) {
        this.canSkip = canSkip;
    }

    public void setChoices(List<TalkChoice> choices) {
        this.choices = choices;
    }

    public void setDifficultyLevel(int difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public void setEnterParamPattern(QuestionViewPatternEntity questionViewPatternEntity) {
        this.enterParamPattern = questionViewPatternEntity;
    }

    public void setFillColorInfo(FillColorInfo fillColorInfo) {
        this.fillColorInfo = fillColorInfo;
    }

    public void setGuideText(String guideText) {
        this.guideText = guideText;
    }

    public void setGuideText2(String guideText2) {
        this.guideText2 = guideText2;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setLabels(List<QuestionLabel> labels) {
        this.labels = labels;
    }

    public void setLines(List<QuestionAnswerPair> lines) {
        this.lines = lines;
    }

    public void setOptionTexts(List<String> optionTexts) {
        this.optionTexts = optionTexts;
    }

    public void setOptions(List<QuestionOption> options) {
        this.options = options;
    }

    public void setParam(QuestionViewEnterModel questionViewEnterModel) {
        this.param = questionViewEnterModel;
    }

    public void setPoints(List<QuestionCategory> points) {
        this.points = points;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setReadAloudContents(List<ReadAloudContent> readAloudContents) {
        this.readAloudContents = readAloudContents;
    }

    public void setReadAloudCorrectRate(int readAloudCorrectRate) {
        this.readAloudCorrectRate = readAloudCorrectRate;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setResolutionVideo(String resolutionVideo) {
        this.resolutionVideo = resolutionVideo;
    }

    public void setSceneText(String sceneText) {
        this.sceneText = sceneText;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public void setTags(List<QuestionTag2> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTtsTitle(String ttsTitle) {
        this.ttsTitle = ttsTitle;
    }

    /**
     * isUpdated here is separate from Question1's isUpdated, and neither object updates the other.
     */
    public void setUpdated(boolean isUpdated) {
        this.isUpdated = isUpdated;
    }

    public void setVideoRefImage(String videoRefImage) {
        this.videoRefImage = videoRefImage;
    }
}
