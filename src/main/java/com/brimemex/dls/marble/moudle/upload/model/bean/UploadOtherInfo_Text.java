/*
 * Bean for one text entry that fastjson writes as a type tag (default "text"), a key and a list of
 * strings under "text".
 */
package com.brimemex.dls.marble.moudle.upload.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class UploadOtherInfo_Text {
    @JSONField(name = "type")
    public String type = "text";
    @JSONField(name = "key")
    public String key;
    @JSONField(name = "text")
    public List<String> text;

    public String getKey() {
        return key;
    }

    public List<String> getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setText(List<String> text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Wraps the single string in a new one-element list and replaces any list already held; a null
     * argument gives a list holding one null.
     */
    public void setText(String text){
        List<String> texts = new ArrayList<>();
        texts.add(text);
        setText(texts);
    }
}
