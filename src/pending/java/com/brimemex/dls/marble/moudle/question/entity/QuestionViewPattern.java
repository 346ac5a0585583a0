package com.brimemex.dls.marble.moudle.question.entity;

import androidx.annotation.Keep;
import org.jetbrains.annotations.NotNull;
import ul0.a_2;
import ul0.c_2;

@Keep
public enum QuestionViewPattern {
    MODEL_ANSWER,
    MODEL_ANALYSIS,
    MODEL_CHECK;

    /**
     * Built once from values() when the class loads. getEntries() returns that same instance on
     * every call.
     */
    private static final a_2<QuestionViewPattern> ENTRIES = c_2.c(values());

    @NotNull
    public static a_2<QuestionViewPattern> getEntries() {
        return ENTRIES;
    }
}
