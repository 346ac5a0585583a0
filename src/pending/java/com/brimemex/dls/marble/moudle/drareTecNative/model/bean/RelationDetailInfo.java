package com.brimemex.dls.marble.moudle.drareTecNative.model.bean;

import g.c.a.n.b;

/**
 * Plain holder of seven String fields with matching getters and setters. Nothing is validated, so
 * any field may be null or empty until it is set.
 */
public class RelationDetailInfo {
    /**
     * Each annotation name repeats its field name exactly. Renaming a field leaves the annotation
     * string unchanged, so update both together.
     */
    @b(name = "description")
    public String description;
    @b(name = "direction")
    public String direction;
    @b(name = "mainImageUrl")
    public String mainImageUrl;
    @b(name = "mainName")
    public String mainName;
    @b(name = "minorImageUrl")
    public String minorImageUrl;
    @b(name = "minorName")
    public String minorName;
    @b(name = "relation")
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
