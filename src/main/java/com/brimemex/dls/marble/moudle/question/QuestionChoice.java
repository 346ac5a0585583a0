/*
 * Holds a list of options and an answer index. setOptions keeps the given list reference, and
 * setAnswerIndex stores any int without comparing it to the options size.
 */
package com.brimemex.dls.marble.moudle.question;

import app.annotation2.Nullable;

import java.util.List;

public final class QuestionChoice {
    @Nullable
    private List<String> options;

    private int answerIndex;

    @Nullable
    public final List<String> getOptions() {
        return this.options;
    }

    public final void setOptions(@Nullable List<String> usedList) {
        this.options = usedList;
    }

    public final int getAnswerIndex() {
        return this.answerIndex;
    }

    public final void setAnswerIndex(final int answerIndex) {
        this.answerIndex = answerIndex;
    }
}
