/*
 * A fastjson bean for one entry of the "menuarray" JSON list. It holds a DOM id, a tag name and a
 * display text, all as plain strings.
 */
package com.brimemex.dls.marble.moudle.webview.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class CatalogBean {
    /*
    "menuarray":[
    {
      "domid": "",
      "tagname": "",
      "text": ""
    },
  ]
    * */
    @JSONField(name = "domid")
    private String domId;
    @JSONField(name = "tagname")
    private String tagName;
    @JSONField(name = "text")
    private String text;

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
