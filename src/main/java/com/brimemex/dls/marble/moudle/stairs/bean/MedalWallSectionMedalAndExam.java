/*
 * Pairs a section's medal with its exam info and an unlock flag for one medal wall entry, as a
 * plain bean filled by fastjson.
 */
package com.brimemex.dls.marble.moudle.stairs.bean;

import app.stairs.ExamModuleInfo;

import com.alibaba.fastjson.annotation.JSONField;

public class MedalWallSectionMedalAndExam {
    private ExamModuleInfo examInfo;
    private SectionMedal medal;
    /**
     * Bound to the JSON key isUnlocked; if the key is absent the flag stays false.
     */
    @JSONField(name = "isUnlocked")
    private boolean unlocked;

    public ExamModuleInfo getExamInfo() {
        return examInfo;
    }

    public SectionMedal getMedal() {
        return medal;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setExamInfo(ExamModuleInfo examInfo) {
        this.examInfo = examInfo;
    }

    public void setMedal(SectionMedal medal) {
        this.medal = medal;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }
}
