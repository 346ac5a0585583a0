/*
 * Maps each module constant to a fixed int code, read through getType. Codes are set by hand
 * rather than taken from declaration order, and getEntries returns a shared list of all constants
 * built once at class load.
 */
package com.brimemex.dls.marble.moudle.question.entity.request;

import androidx.annotation.Keep;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum QuestionModuleType {
    MODULE_TEACHING_ASSISTANT(1),//助教版
    MODULE_STUDY_PLAN(2),//学习计划练习

    MODULE_LADDER_HEAVEN_DOT_EXAM(8),//天梯点位练习
    MODULE_LADDER_HEAVEN_LEVEL_EXAM(9),//天梯层级练习
    MODULE_LADDER_HEAVEN_SECTIONAL_EXAM(10),//天梯分段练习

    MODULE_TEEN_LADDER_HEAVEN_POINT_EXAM(13),//青少版 天堂晋升-点位练习
    MODULE_TEEN_LADDER_HEAVEN_SECTIONAL_EXAM(14),//青少版 天堂晋升-分段测
    MODULE_TEEN_LADDER_HEAVEN_POINT_MANY_EXAM(15),//青少版 天堂晋升-多点位测

    MODULE_WS_LADDER_STEP_0_EXAM(17),
    MODULE_WS_LADDER_STEP_1_EXAM(18),
    MODULE_WS_LADDER_STEP_2_EXAM(19),
    /**
     * Declared after 19 but carries 40, so sorting by ordinal and sorting by code give different
     * orders.
     */
    MODULE_WS_LADDER_STEP_3_EXAM(40),
    MODULE_WS_LADDER_SECTIONAL_EXAM(21),

    MODULE_WS_LADDER_POINT_WRONG_BOOK_EXAM(23),// 点位错题本
    MODULE_WS_LADDER_QUESTION_WRONG_BOOK_EXAM(24),// 题目错题本
    MODULE_WS_LADDER_QUESTION_FAVOR_EXAM(25),// 题目收藏本
    MODULE_WS_LADDER_SECTIONAL_WRONG_BOOK_EXAM(26),//分段错题本


    /**
     * 题本练习
     * */
    MODULE_QUESTION_BOOK_EXAM(27),//题本练习
    MODULE_QUESTION_BOOK_WRONG_EXAM(28),//点位错题
    MODULE_QUESTION_BOOK_QUESTION_WRONG_EXAM(29),//题目错题
    MODULE_QUESTION_BOOK_FAVOR_EXAM(30),//点位收藏
    MODULE_QUESTION_BOOK_QUESTION_FAVOR_EXAM(31),//题目收藏


    MODULE_VIDEO_QUESTION_EXAM(32),


    /**
     * 英语考试
     */
    MODULE_EN_POINT_EXAM(41),

    /**
     * Ai智能课程
     */
    MODULE_AI_VIDEO_COURSE_QUESTION_EXAM(51),


    /**
     * Code 111 lies well beyond the rest, so the codes are too sparse to serve as array indexes.
     */
    MODULE_LADDER_CHIP_HEAVEN_DOT_EXAM(111);//天梯点位练习（碎片天梯）

    private static final EnumEntries<QuestionModuleType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The enum offers no method from int to constant; turning a received code back into a value
     * means scanning getEntries for a matching getType.
     */
    private final int type;

    QuestionModuleType(int type) {
        this.type = type;
    }

    @NonNull
    public static EnumEntries<QuestionModuleType> getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return type;
    }
}
