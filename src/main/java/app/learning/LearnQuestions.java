/*
 * Holds a list of Question entries together with a Boolean learn flag, each with a getter and a
 * setter.
 */
package app.learning;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class LearnQuestions {
    public static final int $stable = 8;
    @Nullable
    private List<Question> questions = new ArrayList<>();
    @Nullable
    private Boolean learn = Boolean.FALSE;

    @Nullable
    public final Boolean getLearn() {
        return this.learn;
    }

    @Nullable
    public final List<Question> getQuestions() {
        return this.questions;
    }

    public final void setLearn(@Nullable Boolean learn) {
        this.learn = learn;
    }

    public final void setQuestions(@Nullable List<Question> questions) {
        this.questions = questions;
    }
}
