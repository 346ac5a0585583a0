/*
 * Gathers one report's results: counts, identifiers, question lists, study steps, ability entries
 * and an optional read-aloud item and button entry, on top of the radar fields inherited from
 * RadarBase. Each field is held by reference and exposed through a getter and setter with no
 * validation, and no field is computed from another. Numeric identifiers and counts start at 0,
 * while lists and nested objects start null.
 */
package assessment;

import androidx.compose.runtime.internal.StabilityInferred;

import com.brimemex.dls.marble.moudle.question.entity.Question1;

import java.util.List;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class QuizReport extends RadarBase {
    public static final int $stable = 8;

    @Nullable
    private List<AbilityData> abilityData;

    @Nullable
    private ButtonLink aiEntry;

    /**
     * Boxed numeric fields start at 0 but accept null through their setters, so callers that read
     * grade, the ids or the counts still need a null check.
     */
    @Nullable
    private Integer grade = 0;

    @Nullable
    private Long ladderId = 0L;

    @Nullable
    private List<String> nestData;

    @Nullable
    private Long pointId = 0L;

    /**
     * Kept with a wildcard type so setQuestions accepts a list of any Question1 subtype. The
     * getter then presents it as List<Question1>.
     */
    @Nullable
    private List<? extends Question1> questions;

    @Nullable
    private String radarSummary;

    @Nullable
    private ReadAloudQuestion readAloudQuestion;

    @Nullable
    private List<StudyStep> steps;

    /**
     * totalNum and wrongNum are stored separately, and nothing keeps wrongNum at or below totalNum
     * or matches it to the size of wrongQuestions.
     */
    @Nullable
    private Integer totalNum = 0;

    @Nullable
    private Long userId = 0L;

    @Nullable
    private Integer wrongNum = 0;

    @Nullable
    private List<? extends Question1> wrongQuestions;

    @Nullable
    public final List<AbilityData> getAbilityData() {
        return this.abilityData;
    }

    @Nullable
    public final ButtonLink getAiEntry() {
        return this.aiEntry;
    }

    @Nullable
    public final Integer getGrade() {
        return this.grade;
    }

    @Nullable
    public final Long getLadderId() {
        return this.ladderId;
    }

    @Nullable
    public final List<String> getNestData() {
        return this.nestData;
    }

    @Nullable
    public final Long getPointId() {
        return this.pointId;
    }

    /**
     * Returns the same list passed to setQuestions through an unchecked cast, without copying, so
     * any change made through it is seen by this report.
     */
    @Nullable
    public final List<Question1> getQuestions() {
        return (List<Question1>) this.questions;
    }

    @Nullable
    public final String getRadarSummary() {
        return this.radarSummary;
    }

    @Nullable
    public final ReadAloudQuestion getReadAloudQuestion() {
        return this.readAloudQuestion;
    }

    @Nullable
    public final List<StudyStep> getSteps() {
        return this.steps;
    }

    @Nullable
    public final Integer getTotalNum() {
        return this.totalNum;
    }

    @Nullable
    public final Long getUserId() {
        return this.userId;
    }

    @Nullable
    public final Integer getWrongNum() {
        return this.wrongNum;
    }

    /**
     * Like getQuestions, this returns the stored wrongQuestions list itself, cast to
     * List<Question1>.
     */
    @Nullable
    public final List<Question1> getWrongQuestions() {
        return (List<Question1>) this.wrongQuestions;
    }

    public final void setAbilityData(@Nullable List<AbilityData> abilityData) {
        this.abilityData = abilityData;
    }

    public final void setAiEntry(@Nullable ButtonLink aiEntry) {
        this.aiEntry = aiEntry;
    }

    public final void setGrade(@Nullable Integer grade) {
        this.grade = grade;
    }

    public final void setLadderId(@Nullable Long ladderId) {
        this.ladderId = ladderId;
    }

    public final void setNestData(@Nullable List<String> nestData) {
        this.nestData = nestData;
    }

    public final void setPointId(@Nullable Long pointId) {
        this.pointId = pointId;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up in
     * getQuestions.
     */
    public final void setQuestions(@Nullable List<? extends Question1> questions) {
        this.questions = questions;
    }

    public final void setRadarSummary(@Nullable String radarSummary) {
        this.radarSummary = radarSummary;
    }

    public final void setReadAloudQuestion(@Nullable ReadAloudQuestion readAloudQuestion) {
        this.readAloudQuestion = readAloudQuestion;
    }

    public final void setSteps(@Nullable List<StudyStep> steps) {
        this.steps = steps;
    }

    public final void setTotalNum(@Nullable Integer totalNum) {
        this.totalNum = totalNum;
    }

    public final void setUserId(@Nullable Long userId) {
        this.userId = userId;
    }

    public final void setWrongNum(@Nullable Integer wrongNum) {
        this.wrongNum = wrongNum;
    }

    public final void setWrongQuestions(@Nullable List<? extends Question1> wrongQuestions) {
        this.wrongQuestions = wrongQuestions;
    }
}
