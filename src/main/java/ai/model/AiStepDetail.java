/*
 * Mutable record of one step of an AI question attempt. It holds identifiers, the prompt, share
 * metadata, result payloads as text, image, video and song, the coin balance and price, and
 * display texts. Every accessor reads or writes its field directly, with no validation, conversion
 * or copying, so objects passed to setters are stored by reference and later changes to them show
 * through. Fields without initializers start as null, 0 or 0L until a setter runs.
 */
package ai.model;

import androidx.annotation.Nullable;

public class AiStepDetail {
    /**
     * Numeric identifiers default to 0L. The class never checks them against each other, so a
     * pointId or ladderId of 0 looks the same as one that was never assigned.
     */
    private long id;
    private String createTime;
    private long ladderId;
    private long pointId;
    private long questionId;
    /**
     * The prompt is stored as given and is not derived from any other field here.
     */
    private String prompt;

    /**
     * The image form and the four share fields are declared nullable. Readers must handle null for
     * them even after other fields have been filled.
     */
    @Nullable
    private AiAgentImageQuestionForm aiAgentImageForm;
    @Nullable
    private String shareText;
    @Nullable
    private String shareDescription;
    @Nullable
    private String shareIcon;
    @Nullable
    private String shareUrl;
    private String pointTitle;
    /**
     * The two text forms of the result are kept side by side. Nothing here derives one from the
     * other, so setting one leaves the other unchanged.
     */
    private String resultText;
    private String resultTextWithoutMarkdown;
    private String resultImageUrl;
    /**
     * Step, question type and completion status are plain ints starting at 0. This class gives
     * them no range or meaning beyond the stored value.
     */
    private int step;
    private int questionType;
    /**
     * Coin balance and price are stored independently, so any comparison between them is left to
     * the caller.
     */
    private int userAiCoinNum;
    private int aiCoinPrice;
    private String aiCoinLinkUrl;
    private int completeStatus;
    /**
     * The quiz result is kept as a reference to the QuizQuestion passed in, not a copy.
     */
    private QuizQuestion aiSelectQuestionResult;
    private String stepName;
    private String stepTitle;
    @Nullable
    private String videoRefImage;
    /**
     * The result video and song stay null until their setters run.
     */
    private VideoDetailSimpleVO resultVideo;
    private SongInfo resultSong;
    /**
     * Guide, second guide and waiting texts are independent strings, with no fallback from one to
     * another.
     */
    private String guideText;
    private String guideText2;
    private String waitingText;
    /**
     * User and test identifiers default to 0L, like the other ids.
     */
    private long userId;
    private long userTestId;
    private int aiType;

    @Nullable
    public AiAgentImageQuestionForm getAiAgentImageForm() {
        return this.aiAgentImageForm;
    }

    public String getAiCoinLinkUrl() {
        return this.aiCoinLinkUrl;
    }

    public int getAiCoinPrice() {
        return this.aiCoinPrice;
    }

    public QuizQuestion getAiSelectQuestionResult() {
        return this.aiSelectQuestionResult;
    }

    public int getAiType() {
        return this.aiType;
    }

    public int getCompleteStatus() {
        return this.completeStatus;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getGuideText() {
        return this.guideText;
    }

    public String getGuideText2() {
        return this.guideText2;
    }

    public long getId() {
        return this.id;
    }

    public long getLadderId() {
        return this.ladderId;
    }

    public long getPointId() {
        return this.pointId;
    }

    public String getPointTitle() {
        return this.pointTitle;
    }

    public String getPrompt() {
        return this.prompt;
    }

    public long getQuestionId() {
        return this.questionId;
    }

    public int getQuestionType() {
        return this.questionType;
    }

    public String getResultImageUrl() {
        return this.resultImageUrl;
    }

    public SongInfo getResultSong() {
        return this.resultSong;
    }

    public String getResultText() {
        return this.resultText;
    }

    public String getResultTextWithoutMarkdown() {
        return this.resultTextWithoutMarkdown;
    }

    @Nullable
    public VideoDetailSimpleVO getResultVideo() {
        return this.resultVideo;
    }

    @Nullable
    public String getShareDescription() {
        return this.shareDescription;
    }

    @Nullable
    public String getShareIcon() {
        return this.shareIcon;
    }

    @Nullable
    public String getShareText() {
        return this.shareText;
    }

    @Nullable
    public String getShareUrl() {
        return this.shareUrl;
    }

    public int getStep() {
        return this.step;
    }

    @Nullable
    public String getStepName() {
        return this.stepName;
    }

    @Nullable
    public String getStepTitle() {
        return this.stepTitle;
    }

    public int getUserAiCoinNum() {
        return this.userAiCoinNum;
    }

    public long getUserId() {
        return this.userId;
    }

    public long getUserTestId() {
        return this.userTestId;
    }

    @Nullable
    public String getVideoRefImage() {
        return this.videoRefImage;
    }

    public String getWaitingText() {
        return this.waitingText;
    }

    /**
     * Each setter replaces the held reference outright, and passing null clears the value.
     */
    public void setAiAgentImageForm(@Nullable AiAgentImageQuestionForm value) {
        this.aiAgentImageForm = value;
    }

    public void setAiCoinLinkUrl(String value) {
        this.aiCoinLinkUrl = value;
    }

    public void setAiCoinPrice(int value) {
        this.aiCoinPrice = value;
    }

    public void setAiSelectQuestionResult(QuizQuestion value) {
        this.aiSelectQuestionResult = value;
    }

    public void setAiType(int value) {
        this.aiType = value;
    }

    public void setCompleteStatus(int value) {
        this.completeStatus = value;
    }

    public void setCreateTime(String value) {
        this.createTime = value;
    }

    public void setGuideText(String value) {
        this.guideText = value;
    }

    public void setGuideText2(String value) {
        this.guideText2 = value;
    }

    /**
     * Setting id leaves questionId, userTestId and the other identifiers untouched; each must be
     * set on its own.
     */
    public void setId(long value) {
        this.id = value;
    }

    public void setLadderId(long value) {
        this.ladderId = value;
    }

    public void setPointId(long value) {
        this.pointId = value;
    }

    public void setPointTitle(String value) {
        this.pointTitle = value;
    }

    public void setPrompt(String value) {
        this.prompt = value;
    }

    public void setQuestionId(long value) {
        this.questionId = value;
    }

    public void setQuestionType(int value) {
        this.questionType = value;
    }

    public void setResultImageUrl(String value) {
        this.resultImageUrl = value;
    }

    public void setResultSong(SongInfo value) {
        this.resultSong = value;
    }

    public void setResultText(String value) {
        this.resultText = value;
    }

    public void setResultTextWithoutMarkdown(String value) {
        this.resultTextWithoutMarkdown = value;
    }

    public void setResultVideo(VideoDetailSimpleVO value) {
        this.resultVideo = value;
    }

    public void setShareDescription(@Nullable String value) {
        this.shareDescription = value;
    }

    public void setShareIcon(@Nullable String value) {
        this.shareIcon = value;
    }

    public void setShareText(@Nullable String value) {
        this.shareText = value;
    }

    public void setShareUrl(@Nullable String value) {
        this.shareUrl = value;
    }

    public void setStep(int value) {
        this.step = value;
    }

    /**
     * Takes a plain String; null is accepted and later returned by the nullable-marked getter.
     */
    public void setStepName(String value) {
        this.stepName = value;
    }

    public void setStepTitle(String value) {
        this.stepTitle = value;
    }

    public void setUserAiCoinNum(int value) {
        this.userAiCoinNum = value;
    }

    public void setUserId(long value) {
        this.userId = value;
    }

    public void setUserTestId(long value) {
        this.userTestId = value;
    }

    public void setVideoRefImage(@Nullable String value) {
        this.videoRefImage = value;
    }

    public void setWaitingText(String value) {
        this.waitingText = value;
    }
}
