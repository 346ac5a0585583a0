/*
 * Gives five pick modes the int codes 1 to 5 in declaration order, so here ordinal() plus 1 equals
 * getType; adding a constant out of order would break that match. getEntries shares one list built
 * at class load.
 */
package com.brimemex.dls.marble.moudle.question.entity.request;

import androidx.annotation.Keep;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum QuestionPickType {
    //练习

    PICK_CHAPTER(1),
    PICK_RANDOM(2),
    PICK_STUDY_PLAN(3),//学习计划
    PICK_WRONG_RETEST(4),//错题重测


    //天梯
    PICK_LADDER_HEAVEN(5);//天堂天梯

    private static final EnumEntries<QuestionPickType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;

    QuestionPickType(int type) {
        this.type = type;
    }

    @NonNull
    public static EnumEntries<QuestionPickType> getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return type;
    }
}
