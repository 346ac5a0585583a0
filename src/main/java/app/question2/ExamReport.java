/*
 * Holds an exam report on top of RadarBase: the question list, correct and total counts, time
 * spent, teacher details, title and two analysis texts. Two values are derived from the stored
 * counts: getCorrectRate divides correct by total, and getTimeInMinAndSec splits the seconds
 * spent. The constructor sets correct, total and time to zero, so these read 0 rather than null
 * until a setter stores null. Every other field stays null until it is set.
 */
package app.question2;

import androidx.compose.runtime.internal.StabilityInferred;

import assessment.RadarBase;

import com.brimemex.dls.marble.moudle.question.entity.Question1;

import java.util.List;

import kotlin.TuplesKt;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ExamReport extends RadarBase {
    public static final int $stable = 8;
    @Nullable
    private List<? extends Question1> questions;
    @Nullable
    private Integer correctNum;
    @Nullable
    private Integer totalNum;
    @Nullable
    private Integer spendTime;
    @Nullable
    private String teacherAvatar;
    @Nullable
    private String teacherName;
    @Nullable
    private String teacherTitle;
    @Nullable
    private String title;
    @Nullable
    private String radarSummary;
    @Nullable
    private String reportAnalysis;

    @Nullable
    public final Integer getCorrectNum() {
        return this.correctNum;
    }

    /**
     * A missing total counts as -1.
     */
    public final float getCorrectRate() {
        // A null correct count counts as 0.
        int correct = this.correctNum != null ? this.correctNum.intValue() : 0;
        float correctValue = (float) correct;
        int total = this.totalNum != null ? this.totalNum.intValue() : -1;
        // Float division never throws. Correct 3 of total 4 gives 0.75. With the constructor's
        // total of 0, it gives NaN when correct is also 0 and Infinity otherwise. A null total
        // with 3 correct gives -3.0.
        return correctValue / (float) total;
    }

    @Nullable
    public final List<Question1> getQuestions() {
        // Views the stored wildcard list as List<Question1> through a cast, so the same list
        // object is returned and not a copy.
        return (List<Question1>) this.questions;
    }

    @Nullable
    public final String getRadarSummary() {
        return this.radarSummary;
    }

    @Nullable
    public final String getReportAnalysis() {
        return this.reportAnalysis;
    }

    @Nullable
    public final Integer getSpendTime() {
        return this.spendTime;
    }

    @Nullable
    public final String getTeacherAvatar() {
        return this.teacherAvatar;
    }

    @Nullable
    public final String getTeacherName() {
        return this.teacherName;
    }

    @Nullable
    public final String getTeacherTitle() {
        return this.teacherTitle;
    }

    /**
     * Splits the spent time in seconds into minutes and seconds.
     */
    @NotNull
    public final Pair<Integer, Integer> getTimeInMinAndSec() {
        // A null time counts as 0 seconds, giving (0, 0).
        int seconds = this.spendTime != null ? this.spendTime.intValue() : 0;
        // Java division truncates toward zero. For example, 125 gives (2, 5), and -65 gives (-1,
        // -5).
        return TuplesKt.to(Integer.valueOf(seconds / 60), Integer.valueOf(seconds % 60));
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final Integer getTotalNum() {
        return this.totalNum;
    }

    public final void setCorrectNum(@Nullable Integer correctNum) {
        this.correctNum = correctNum;
    }

    public final void setQuestions(@Nullable List<? extends com.brimemex.dls.marble.moudle.question.entity.Question1> questions) {
        this.questions = questions;
    }

    public final void setRadarSummary(@Nullable String radarSummary) {
        this.radarSummary = radarSummary;
    }

    public final void setReportAnalysis(@Nullable String reportAnalysis) {
        this.reportAnalysis = reportAnalysis;
    }

    public final void setSpendTime(@Nullable Integer spendTime) {
        this.spendTime = spendTime;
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

    public ExamReport() {
        super();
        // One boxed zero is shared by all three counts. This is harmless because Integer values
        // cannot be changed.
        Integer zero = Integer.valueOf(0);
        this.correctNum = zero;
        this.spendTime = zero;
        this.totalNum = zero;
    }
}
