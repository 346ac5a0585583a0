/*
 * Describes one question entry: a difficulty level, two Long ids, two tag strings, a title and an
 * update time. Each field is nullable and has a getter and a setter.
 */
package app.learning;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class QuestionItem {
    public static final int $stable = 8;
    @Nullable
    private Integer difficultyLevel = 0;
    @Nullable
    private Long id = 0L;
    @Nullable
    private Long questionId = 0L;
    @Nullable
    private String tag1 = "";
    @Nullable
    private String tag2 = "";
    @Nullable
    private String title = "";
    @Nullable
    private String updateTime = "";

    @Nullable
    public final Integer getDifficultyLevel() {
        return this.difficultyLevel;
    }

    @Nullable
    public final Long getId() {
        return this.id;
    }

    @Nullable
    public final Long getQuestionId() {
        return this.questionId;
    }

    @Nullable
    public final String getTag1() {
        return this.tag1;
    }

    @Nullable
    public final String getTag2() {
        return this.tag2;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getUpdateTime() {
        return this.updateTime;
    }

    public final void setDifficultyLevel(@Nullable Integer difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    public final void setQuestionId(@Nullable Long questionId) {
        this.questionId = questionId;
    }

    public final void setTag1(@Nullable String tag1) {
        this.tag1 = tag1;
    }

    public final void setTag2(@Nullable String tag2) {
        this.tag2 = tag2;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setUpdateTime(@Nullable String updateTime) {
        this.updateTime = updateTime;
    }
}
