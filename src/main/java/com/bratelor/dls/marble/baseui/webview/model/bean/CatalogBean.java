/*
 * A fastjson model for one catalog entry, mapping the JSON keys "tagname", "text" and "domid" onto
 * fields whose Java names differ.
 */
package com.bratelor.dls.marble.baseui.webview.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class CatalogBean {
    //标签名
    @JSONField(name = "tagname")
    private String tagName;
    //标签中的文本
    @JSONField(name = "text")
    private String text;
    //标签的id
    @JSONField(name = "domid")
    private String domId;

    /**
     * The getters return null when the key was absent from the parsed JSON, because fastjson
     * leaves missing fields unset.
     */
    public String getDomId() {
        return domId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getText() {
        return text;
    }

    public void setDomId(String domId) {
        this.domId = domId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setText(String text) {
        this.text = text;
    }
}
