/*
 * Carries the feedback view of one homework record: identifiers, status values and their texts,
 * the student's answer and submit time, and the teacher's details, comments and marked images. It
 * also holds several numbered reading and writing texts. Each property is a plain field exposed
 * through a getter and a setter that do nothing else. There is no constructor, so every field
 * starts null except homeworkType, which starts at 0, and readers must handle null on all the
 * others. Lists are held by reference, so whoever holds a list shares it with this object.
 */
package app.learning;

import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class HomeworkFeedback {
    public static final int $stable = 8;
    /**
     * contents, studentAnswer and teacherMarkImages are plain string lists with no size or
     * ordering rule kept here; either an empty list or null can be stored, and the two remain
     * distinct.
     */
    @Nullable
    private List<String> contents;
    /**
     * homeworkGroupId is a String while homeworkId and homeworkRecordId are Long, so the group key
     * cannot be compared with the other two without conversion.
     */
    @Nullable
    private String homeworkGroupId;
    @Nullable
    private Long homeworkId;
    @Nullable
    private Long homeworkRecordId;
    /**
     * pointId is a Long here, while ActivityInfo and LearnPathInfo hold their pointId as Integer,
     * so moving the value between those classes needs an explicit conversion.
     */
    @Nullable
    private Long pointId;
    @Nullable
    private List<KeyValue> radarData;
    @Nullable
    private String readingText1;
    @Nullable
    private String readingText2;
    /**
     * recordStatus and the two recordStatusText strings are set independently; nothing here keeps
     * the texts in step with the numeric status.
     */
    @Nullable
    private Integer recordStatus;
    @Nullable
    private String recordStatusText1;
    @Nullable
    private String recordStatusText2;
    @Nullable
    private List<String> studentAnswer;
    /**
     * studentSubmitTime and teacherFeedbackTime are stored as strings; no parsing or format check
     * happens in this class.
     */
    @Nullable
    private String studentSubmitTime;
    @Nullable
    private String teacherAvatar;
    @Nullable
    private String teacherFeedback;
    @Nullable
    private String teacherFeedbackTime;
    @Nullable
    private List<String> teacherMarkImages;
    @Nullable
    private String teacherName;
    @Nullable
    private String teacherTitle;
    @Nullable
    private String title;
    @Nullable
    private String writingText1;
    @Nullable
    private String writingText2;
    @Nullable
    private String writingText3;
    /**
     * The only field with an initializer, so getHomeworkType returns 0 rather than null until a
     * setter replaces it.
     */
    @Nullable
    private Integer homeworkType = 0;
    @Nullable
    private String homeworkTypeText;

    @Nullable
    public final List<String> getContents() {
        return this.contents;
    }

    @Nullable
    public final String getHomeworkGroupId() {
        return this.homeworkGroupId;
    }

    @Nullable
    public final Long getHomeworkId() {
        return this.homeworkId;
    }

    @Nullable
    public final Long getHomeworkRecordId() {
        return this.homeworkRecordId;
    }

    @Nullable
    public final Integer getHomeworkType() {
        return this.homeworkType;
    }

    @Nullable
    public final String getHomeworkTypeText() {
        return this.homeworkTypeText;
    }

    @Nullable
    public final Long getPointId() {
        return this.pointId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result are seen by
     * every other holder of this object.
     */
    @Nullable
    public final List<KeyValue> getRadarData() {
        return this.radarData;
    }

    @Nullable
    public final String getReadingText1() {
        return this.readingText1;
    }

    @Nullable
    public final String getReadingText2() {
        return this.readingText2;
    }

    @Nullable
    public final Integer getRecordStatus() {
        return this.recordStatus;
    }

    @Nullable
    public final String getRecordStatusText1() {
        return this.recordStatusText1;
    }

    @Nullable
    public final String getRecordStatusText2() {
        return this.recordStatusText2;
    }

    @Nullable
    public final List<String> getStudentAnswer() {
        return this.studentAnswer;
    }

    @Nullable
    public final String getStudentSubmitTime() {
        return this.studentSubmitTime;
    }

    @Nullable
    public final String getTeacherAvatar() {
        return this.teacherAvatar;
    }

    @Nullable
    public final String getTeacherFeedback() {
        return this.teacherFeedback;
    }

    @Nullable
    public final String getTeacherFeedbackTime() {
        return this.teacherFeedbackTime;
    }

    @Nullable
    public final List<String> getTeacherMarkImages() {
        return this.teacherMarkImages;
    }

    @Nullable
    public final String getTeacherName() {
        return this.teacherName;
    }

    @Nullable
    public final String getTeacherTitle() {
        return this.teacherTitle;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getWritingText1() {
        return this.writingText1;
    }

    @Nullable
    public final String getWritingText2() {
        return this.writingText2;
    }

    @Nullable
    public final String getWritingText3() {
        return this.writingText3;
    }

    /**
     * Stores the caller's list by reference; later edits to that list show up here, and passing
     * null clears the contents.
     */
    public final void setContents(@Nullable List<String> contents) {
        this.contents = contents;
    }

    public final void setHomeworkGroupId(@Nullable String homeworkGroupId) {
        this.homeworkGroupId = homeworkGroupId;
    }

    public final void setHomeworkId(@Nullable Long homeworkId) {
        this.homeworkId = homeworkId;
    }

    public final void setHomeworkRecordId(@Nullable Long homeworkRecordId) {
        this.homeworkRecordId = homeworkRecordId;
    }

    /**
     * Accepts null, which replaces the 0 default, so callers reading homeworkType afterwards must
     * again allow for null.
     */
    public final void setHomeworkType(@Nullable Integer homeworkType) {
        this.homeworkType = homeworkType;
    }

    public final void setHomeworkTypeText(@Nullable String homeworkTypeText) {
        this.homeworkTypeText = homeworkTypeText;
    }

    public final void setPointId(@Nullable Long pointId) {
        this.pointId = pointId;
    }

    public final void setRadarData(@Nullable List<KeyValue> radarData) {
        this.radarData = radarData;
    }

    public final void setReadingText1(@Nullable String readingText1) {
        this.readingText1 = readingText1;
    }

    public final void setReadingText2(@Nullable String readingText2) {
        this.readingText2 = readingText2;
    }

    public final void setRecordStatus(@Nullable Integer recordStatus) {
        this.recordStatus = recordStatus;
    }

    public final void setRecordStatusText1(@Nullable String recordStatusText1) {
        this.recordStatusText1 = recordStatusText1;
    }

    public final void setRecordStatusText2(@Nullable String recordStatusText2) {
        this.recordStatusText2 = recordStatusText2;
    }

    public final void setStudentAnswer(@Nullable List<String> studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public final void setStudentSubmitTime(@Nullable String studentSubmitTime) {
        this.studentSubmitTime = studentSubmitTime;
    }

    public final void setTeacherAvatar(@Nullable String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public final void setTeacherFeedback(@Nullable String teacherFeedback) {
        this.teacherFeedback = teacherFeedback;
    }

    public final void setTeacherFeedbackTime(@Nullable String teacherFeedbackTime) {
        this.teacherFeedbackTime = teacherFeedbackTime;
    }

    /**
     * Keeps the given image list as is, without copying it or checking its entries.
     */
    public final void setTeacherMarkImages(@Nullable List<String> teacherMarkImages) {
        this.teacherMarkImages = teacherMarkImages;
    }

    public final void setTeacherName(@Nullable String teacherName) {
        this.teacherName = teacherName;
    }

    public final void setTeacherTitle(@Nullable String teacherTitle) {
        this.teacherTitle = teacherTitle;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    /**
     * The three writing texts and two reading texts are separate slots; setting one does not touch
     * the others.
     */
    public final void setWritingText1(@Nullable String writingText1) {
        this.writingText1 = writingText1;
    }

    public final void setWritingText2(@Nullable String writingText2) {
        this.writingText2 = writingText2;
    }

    public final void setWritingText3(@Nullable String writingText3) {
        this.writingText3 = writingText3;
    }
}
