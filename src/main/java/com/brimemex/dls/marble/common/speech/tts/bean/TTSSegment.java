/*
 * Carries one text segment for speech synthesis, a flag for LaTeX content, and per-segment
 * addition options. fastjson maps it under the camelCase keys text, containsLatex and
 * additionsMap.
 */
package com.brimemex.dls.marble.common.speech.tts.bean;

import com.alibaba.fastjson.annotation.JSONField;

//段落bean
public class TTSSegment {
    @JSONField(name = "text")
    private String text;
    @JSONField(name = "containsLatex")
    private boolean containsLatex;
    /**
     * Holds an AdditionBean object rather than a map, and stays null when the key is absent.
     */
    @JSONField(name = "additionsMap")
    private Payload.ReqParamsBean.AdditionBean additionsMap;

    public Payload.ReqParamsBean.AdditionBean getAdditionsMap() {
        return additionsMap;
    }

    public String getText() {
        return text;
    }

    public boolean isContainsLatex() {
        return containsLatex;
    }

    public void setAdditionsMap(Payload.ReqParamsBean.AdditionBean additionsMap) {
        this.additionsMap = additionsMap;
    }

    public void setContainsLatex(boolean containsLatex) {
        this.containsLatex = containsLatex;
    }

    public void setText(String text) {
        this.text = text;
    }
}
