package com.brimemex.dls.marble.moudle.question.entity;

import d.i0_2;
import app.annotation2.k_2;
import ul0.a_2;
import ul0.c_2;

@i0_2
public enum QuestionViewPattern {
    MODEL_ANSWER,
    MODEL_ANALYSIS,
    MODEL_CHECK;

    /**
     * Built once from values() when the class loads. getEntries() returns that same instance on
     * every call.
     */
    private static final a_2<QuestionViewPattern> ENTRIES = c_2.c(values());

    @k_2
    public static a_2<QuestionViewPattern> getEntries() {
        return ENTRIES;
    }
}
