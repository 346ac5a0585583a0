/*
 * Names three practice kinds as plain constants with no data. getEntries returns one list built
 * from values() when the class loads, so every call shares it.
 */
package com.brimemex.dls.marble.moudle.question.entity.request;

import androidx.annotation.Keep;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum HeavenLadderQuestionType {

    DOT_EXAM,//天梯点位练习

    LEVEL_EXAM,//天梯层级练习

    SECTIONAL_EXAM;//天梯分段练习

    private static final EnumEntries<HeavenLadderQuestionType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<HeavenLadderQuestionType> getEntries() {
        return $ENTRIES;
    }
}
