package com.brimemex.dls.marble.moudle.question.entity;

import androidx.annotation.Keep;
import org.jetbrains.annotations.NotNull;
import ul0.a_2;
import ul0.c_2;

@Keep
public enum TypeQuestionActivity {
    HEAVEN_LADDER(0),
    STUDY_PLAN(1),
    STUDY_ASSISTANT(2);

    private static final a_2<TypeQuestionActivity> ENTRIES = c_2.c(values());
    /**
     * The codes 0 to 2 follow declaration order here. getType() returns this explicit field, so
     * reordering constants does not change the codes.
     */
    private final int type;

    TypeQuestionActivity(int type) {
        this.type = type;
    }

    @NotNull
    public static a_2<TypeQuestionActivity> getEntries() {
        return ENTRIES;
    }

    public final int getType() {
        return this.type;
    }
}
