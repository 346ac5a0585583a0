/*
 * Lists three question view patterns: answer, analysis and check.
 */
package com.brimemex.dls.marble.moudle.question.entity;

import androidx.annotation.Keep;
import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum QuestionViewPattern {
    MODEL_ANSWER,
    MODEL_ANALYSIS,
    MODEL_CHECK;

    /**
     * Built once from values(), so getEntries returns the same list in declaration order.
     */
    private static final EnumEntries<QuestionViewPattern> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<QuestionViewPattern> getEntries() {
        return ENTRIES;
    }
}
