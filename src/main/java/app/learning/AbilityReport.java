/*
 * Holds one report's data as nullable properties with plain getters and setters: three counters,
 * text for title, analysis and teacher details, a link string, a list of questions and a list of
 * KeyValue entries. No method checks or relates the values, so nothing ties wrongNum to totalNum
 * or the question list to either count. Only the three counters start at zero; every other
 * property stays null until its setter runs.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;
import com.brimemex.dls.marble.moudle.question.entity.Question1;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class AbilityReport {
    public static final int $stable = 8;

    @Nullable
    private Integer fullMark;
    @Nullable
    private String linkUrl;
    @Nullable
    private List<? extends Question1> questions;
    @Nullable
    private List<KeyValue> radarData;
    @Nullable
    private String reportAnalysis;
    @Nullable
    private String teacherAvatar;
    @Nullable
    private String teacherName;
    @Nullable
    private String teacherTitle;
    @Nullable
    private String title;
    @Nullable
    private Integer totalNum;
    @Nullable
    private Integer wrongNum;

    /**
     * Starting the three Integer counters at 0 lets readers unbox them on a fresh instance and get
     * 0 instead of a NullPointerException, though the setters can still store null.
     */
    public AbilityReport() {
        totalNum = 0;
        wrongNum = 0;
        fullMark = 0;
    }

    public final @Nullable Integer getFullMark() {
        return fullMark;
    }

    public final @Nullable String getLinkUrl() {
        return linkUrl;
    }

    /**
     * The unchecked cast widens the stored List<? extends Question1> to List<Question1> without
     * copying, so the caller gets the very list passed to setQuestions and should treat it as
     * read-only.
     */
    public final @Nullable List<Question1> getQuestions() {
        return (List<Question1>) questions;
    }

    public final @Nullable List<KeyValue> getRadarData() {
        return radarData;
    }

    public final @Nullable String getReportAnalysis() {
        return reportAnalysis;
    }

    public final @Nullable String getTeacherAvatar() {
        return teacherAvatar;
    }

    public final @Nullable String getTeacherName() {
        return teacherName;
    }

    public final @Nullable String getTeacherTitle() {
        return teacherTitle;
    }

    public final @Nullable String getTitle() {
        return title;
    }

    public final @Nullable Integer getTotalNum() {
        return totalNum;
    }

    public final @Nullable Integer getWrongNum() {
        return wrongNum;
    }

    public final void setFullMark(@Nullable Integer fullMark) {
        this.fullMark = fullMark;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * Stores the reference as given, so later edits to the caller's list are visible through
     * getQuestions.
     */
    public final void setQuestions(@Nullable List<? extends Question1> list) {
        questions = list;
    }

    public final void setRadarData(@Nullable List<KeyValue> list) {
        radarData = list;
    }

    public final void setReportAnalysis(@Nullable String reportAnalysis) {
        this.reportAnalysis = reportAnalysis;
    }

    public final void setTeacherAvatar(@Nullable String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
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

    public final void setTotalNum(@Nullable Integer totalNum) {
        this.totalNum = totalNum;
    }

    public final void setWrongNum(@Nullable Integer wrongNum) {
        this.wrongNum = wrongNum;
    }
}
