package com.brimemex.dls.marble.common.speech.tts.bean;

import ac.b_2;

//段落bean
public class TTSSegment {
    @b_2(name = "text")
    private String text;
    @b_2(name = "containsLatex")
    private boolean containsLatex;
    @b_2(name = "additionsMap")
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
