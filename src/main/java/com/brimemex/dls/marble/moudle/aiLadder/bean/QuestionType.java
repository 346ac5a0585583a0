/*
 * Enumerates question kinds, each pairing an int code with a Chinese display label, and exposes
 * all constants through a Kotlin EnumEntries list built once from values().
 */
package com.brimemex.dls.marble.moudle.aiLadder.bean;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 题目类型
 */
public enum QuestionType {
    SINGLE_ANSWER_QUESTION(1, "单选题"), // 单选题
    MULTIPLE_ANSWER_QUESTION(2, "多选题"), // 多选题
    TRUE_FALSE_QUESTION(3, "判断题"), // 判断题
    READ_ALOUD_QUESTION(4, "朗读题"), // 朗读题

    FILL_IN_THE_BLANKS_QUESTION(5, "填空题"), // 填空题

    IMAGE_FILL_COLOR_QUESTION(6, "填色题"),

    LINE_QUESTION(7, "连线题"),
    AI_SELECT_QUESTION(8,"AI选项题"),
    AI_FILL_BLANK_QUESTION(9,"AI填空题"),
    AI_SIMPLE_QUESTION(10,"AI基础题"),
    AI_AGENT_IMAGE_QUESTION(11,"AI智能体图片题"),
    AI_TTS_QUESTION(12,"AI语音合成题"),
    AI_VOICE_COPY_QUESTION(13,"AI声音克隆题"),
    AI_DIGITAL_HUMAN_IMAGE_QUESTION(14,"AI数字人图片题"),
    AI_DIGITAL_HUMAN_VIDEO_QUESTION(15,"AI图生视频题"),
    AI_AGENT_CHAT_QUESTION(16,"AI智能体对话");

    private static final EnumEntries<QuestionType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Codes run 1 to 16 in declaration order, so each equals ordinal() + 1; for example
     * LINE_QUESTION has ordinal 6 and code 7.
     */
    private final int value;

    /**
     * Never null here, since every constant passes a string literal.
     */
    @NotNull private final String qName;

    QuestionType(int value, String qName) {
        this.value = value;
        this.qName = qName;
    }

    @NotNull
    public static EnumEntries<QuestionType> getEntries() {
        return $ENTRIES;
    }

    public int getValue() {
        return this.value;
    }

    @NotNull public String getQName() {
        return qName;
    }
}
