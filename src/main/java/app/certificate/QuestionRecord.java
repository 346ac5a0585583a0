/*
 * Mutable record with a question side (text, description, date, user id, images, voice and two
 * more strings), an answer side (text, date, images, voice) and a reply teacher's name, title and
 * image, plus id, status, star count, completion flag and submitted text. The constructor assigns
 * a non-null default to all twenty fields. Each setter overwrites its field with no checks, so
 * null appears only when a caller passes it in. The two MediaItem lists are held by reference.
 */
package app.certificate;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;
import java.util.ArrayList;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class QuestionRecord {

    public static final int $stable = 8;
    @Nullable
    private String answerContent;
    @Nullable
    private String answerDate;
    @Nullable
    private List<MediaItem> answerImgs;
    @Nullable
    private String answerVoice;
    /**
     * A Boolean object, not a primitive, so after setCompleted(null) it holds a third state
     * besides true and false.
     */
    @Nullable
    private Boolean isCompleted;
    @Nullable
    private Integer id;
    @Nullable
    private String questionContent;
    @Nullable
    private String questionDate;
    @Nullable
    private String questionDesc;
    @Nullable
    private String questionHuman;
    @Nullable
    private List<MediaItem> questionImgs;
    @Nullable
    private String questionSaying;
    @Nullable
    private Integer questionUser;
    @Nullable
    private String questionVoice;
    @Nullable
    private String replayTeacherImage;
    @Nullable
    private String replayTeacherName;
    @Nullable
    private String replayTeacherTitle;
    @Nullable
    private Integer starNum;
    @Nullable
    private Integer status;
    @Nullable
    private String submitContent;

    /**
     * Defaults are 0 for id, questionUser, status and starNum, "" for every string, false for
     * isCompleted and a fresh empty ArrayList for each image list.
     */
    public QuestionRecord() {
        // One boxed 0 is reused for four Integer fields; Integer is immutable, so setting one
        // field leaves the others at 0.
        Integer zero = 0;
        this.id = zero;
        this.questionContent = "";
        this.questionDate = "";
        this.questionDesc = "";
        // questionImgs and answerImgs each get their own ArrayList, so adding to one on a new
        // record never changes the other or another record's lists.
        this.questionImgs = new ArrayList<MediaItem>();
        this.questionUser = zero;
        this.questionVoice = "";
        // The earlier strings use separate "" literals and the later ones use this variable; all
        // refer to the same interned empty string, so the choice has no effect.
        String empty = "";
        this.replayTeacherImage = empty;
        this.replayTeacherName = empty;
        this.replayTeacherTitle = empty;
        this.status = zero;
        this.submitContent = empty;
        this.questionHuman = empty;
        this.questionSaying = empty;
        this.answerContent = empty;
        this.answerDate = empty;
        this.answerImgs = new ArrayList<MediaItem>();
        this.answerVoice = empty;
        // isCompleted() returns this boxed value, so unboxing it to boolean gives false on a new
        // record but throws NullPointerException once null has been set.
        this.isCompleted = Boolean.FALSE;
        this.starNum = zero;
    }

    @Nullable
    public final String getAnswerContent() {
        return this.answerContent;
    }

    @Nullable
    public final String getAnswerDate() {
        return this.answerDate;
    }

    /**
     * Returns the stored list itself, so adding or removing MediaItem entries through the result
     * changes this record's answer images.
     */
    @Nullable
    public final List<MediaItem> getAnswerImgs() {
        return this.answerImgs;
    }

    @Nullable
    public final String getAnswerVoice() {
        return this.answerVoice;
    }

    @Nullable
    public final Integer getId() {
        return this.id;
    }

    @Nullable
    public final String getQuestionContent() {
        return this.questionContent;
    }

    @Nullable
    public final String getQuestionDate() {
        return this.questionDate;
    }

    @Nullable
    public final String getQuestionDesc() {
        return this.questionDesc;
    }

    @Nullable
    public final String getQuestionHuman() {
        return this.questionHuman;
    }

    /**
     * Like getAnswerImgs, this hands back the live questionImgs list rather than a copy.
     */
    @Nullable
    public final List<MediaItem> getQuestionImgs() {
        return this.questionImgs;
    }

    @Nullable
    public final String getQuestionSaying() {
        return this.questionSaying;
    }

    @Nullable
    public final Integer getQuestionUser() {
        return this.questionUser;
    }

    @Nullable
    public final String getQuestionVoice() {
        return this.questionVoice;
    }

    @Nullable
    public final String getReplayTeacherImage() {
        return this.replayTeacherImage;
    }

    @Nullable
    public final String getReplayTeacherName() {
        return this.replayTeacherName;
    }

    @Nullable
    public final String getReplayTeacherTitle() {
        return this.replayTeacherTitle;
    }

    @Nullable
    public final Integer getStarNum() {
        return this.starNum;
    }

    @Nullable
    public final Integer getStatus() {
        return this.status;
    }

    @Nullable
    public final String getSubmitContent() {
        return this.submitContent;
    }

    @Nullable
    public final Boolean isCompleted() {
        return this.isCompleted;
    }

    public final void setAnswerContent(@Nullable String answerContent) {
        this.answerContent = answerContent;
    }

    public final void setAnswerDate(@Nullable String answerDate) {
        this.answerDate = answerDate;
    }

    /**
     * Stores the caller's list reference, so the caller's later changes show in getAnswerImgs, and
     * passing null replaces the default empty list.
     */
    public final void setAnswerImgs(@Nullable List<MediaItem> answerImgs) {
        this.answerImgs = answerImgs;
    }

    public final void setAnswerVoice(@Nullable String answerVoice) {
        this.answerVoice = answerVoice;
    }

    /**
     * Named setCompleted to pair with isCompleted; it replaces the Boolean field, null included.
     */
    public final void setCompleted(@Nullable Boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public final void setId(@Nullable Integer id) {
        this.id = id;
    }

    public final void setQuestionContent(@Nullable String questionContent) {
        this.questionContent = questionContent;
    }

    public final void setQuestionDate(@Nullable String questionDate) {
        this.questionDate = questionDate;
    }

    public final void setQuestionDesc(@Nullable String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public final void setQuestionHuman(@Nullable String questionHuman) {
        this.questionHuman = questionHuman;
    }

    public final void setQuestionImgs(@Nullable List<MediaItem> questionImgs) {
        this.questionImgs = questionImgs;
    }

    public final void setQuestionSaying(@Nullable String questionSaying) {
        this.questionSaying = questionSaying;
    }

    public final void setQuestionUser(@Nullable Integer questionUser) {
        this.questionUser = questionUser;
    }

    public final void setQuestionVoice(@Nullable String questionVoice) {
        this.questionVoice = questionVoice;
    }

    public final void setReplayTeacherImage(@Nullable String replayTeacherImage) {
        this.replayTeacherImage = replayTeacherImage;
    }

    public final void setReplayTeacherName(@Nullable String replayTeacherName) {
        this.replayTeacherName = replayTeacherName;
    }

    public final void setReplayTeacherTitle(@Nullable String replayTeacherTitle) {
        this.replayTeacherTitle = replayTeacherTitle;
    }

    /**
     * No range check is made: any Integer, negative or null included, is stored as is.
     */
    public final void setStarNum(@Nullable Integer starNum) {
        this.starNum = starNum;
    }

    public final void setStatus(@Nullable Integer status) {
        this.status = status;
    }

    public final void setSubmitContent(@Nullable String submitContent) {
        this.submitContent = submitContent;
    }


}
