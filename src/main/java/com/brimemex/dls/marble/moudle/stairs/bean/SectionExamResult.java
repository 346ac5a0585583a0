/*
 * Wraps a section exam outcome: the star count, a pass flag, the detailed KnowledgeStairExamResult
 * and the SectionMedal involved.
 */
package com.brimemex.dls.marble.moudle.stairs.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class SectionExamResult {
    private int star;
    /**
     * Bound to the JSON key isPass; a missing key reads as not passed, just as a missing star
     * reads 0.
     */
    @JSONField(name = "isPass")
    private boolean pass;
    private KnowledgeStairExamResult examResultInfo;
    private SectionMedal medal;

    public KnowledgeStairExamResult getExamResultInfo() {
        return examResultInfo;
    }

    public SectionMedal getMedal() {
        return medal;
    }

    public int getStar() {
        return star;
    }

    public boolean isPass() {
        return pass;
    }

    public void setExamResultInfo(KnowledgeStairExamResult examResultInfo) {
        this.examResultInfo = examResultInfo;
    }

    public void setMedal(SectionMedal medal) {
        this.medal = medal;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
