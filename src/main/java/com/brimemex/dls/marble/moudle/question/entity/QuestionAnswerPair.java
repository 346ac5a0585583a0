/*
 * Holds one question paired with its answer, each as a QuestionContent of title and image URL;
 * both start null and change only through the setters, with no check that they are set together.
 */
package com.brimemex.dls.marble.moudle.question.entity;

import androidx.compose.runtime.internal.StabilityInferred;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class QuestionAnswerPair {

    @Nullable
    private QuestionContent item;

    @Nullable
    private QuestionContent answer;

    @Nullable
    public final QuestionContent getAnswer() {
        return this.answer;
    }

    @Nullable
    public final QuestionContent getItem() {
        return this.item;
    }

    public final void setAnswer(@Nullable QuestionContent questionContent) {
        this.answer = questionContent;
    }

    public final void setItem(@Nullable QuestionContent questionContent) {
        this.item = questionContent;
    }
}
