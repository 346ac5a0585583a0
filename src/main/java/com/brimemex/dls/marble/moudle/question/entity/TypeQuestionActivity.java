/*
 * Names three question activity kinds, each carrying a fixed int type code that getType returns.
 */
package com.brimemex.dls.marble.moudle.question.entity;

import androidx.annotation.Keep;
import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TypeQuestionActivity {
    /**
     * Codes are 0, 1 and 2 and match each constant's ordinal, but they are fixed in the
     * constructor call, so reordering the constants would not change them.
     */
    HEAVEN_LADDER(0),
    STUDY_PLAN(1),
    STUDY_ASSISTANT(2);

    private static final EnumEntries<TypeQuestionActivity> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;

    TypeQuestionActivity(int type) {
        this.type = type;
    }

    @NotNull
    public static EnumEntries<TypeQuestionActivity> getEntries() {
        return ENTRIES;
    }

    public final int getType() {
        return this.type;
    }
}
