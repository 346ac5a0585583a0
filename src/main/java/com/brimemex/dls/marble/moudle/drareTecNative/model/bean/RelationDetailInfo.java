/*
 * Plain data holder for one relation entry: seven string fields, each bound through a fastjson
 * annotation to the JSON key of the same name, with a getter and setter for each. The class does
 * no checking or conversion, so a key missing from the input leaves its field null, and callers
 * get back exactly the strings that were parsed or set.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RelationDetailInfo {
    /**
     * Fields are public as well as wrapped by accessors, so code may read or write them either
     * way; the annotation name, not the Java field name, decides the JSON key.
     */
    @JSONField(name = "description")
    public String description;
    @JSONField(name = "direction")
    public String direction;
    @JSONField(name = "mainImageUrl")
    public String mainImageUrl;
    @JSONField(name = "mainName")
    public String mainName;
    @JSONField(name = "minorImageUrl")
    public String minorImageUrl;
    @JSONField(name = "minorName")
    public String minorName;
    @JSONField(name = "relation")
    public String relation;

    public String getDescription() {
        return description;
    }

    public String getDirection() {
        return direction;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public String getMainName() {
        return mainName;
    }

    public String getMinorImageUrl() {
        return minorImageUrl;
    }

    public String getMinorName() {
        return minorName;
    }

    public String getRelation() {
        return relation;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public void setMinorImageUrl(String minorImageUrl) {
        this.minorImageUrl = minorImageUrl;
    }

    public void setMinorName(String minorName) {
        this.minorName = minorName;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
