/*
 * Describes one subject's relationships: its name, description, image, top-level type and two
 * flags, with relationshipList holding RelationShipGroup entries that each collect
 * RelationShipMember objects under one relationship type string.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.model.bean;

import java.util.List;

public class RelationShipDetail {
    private String desc;
    /**
     * Plain stored flags set by their setters; nothing in this class computes them from
     * relationshipList.
     */
    private boolean hasFamilyRelation;
    private boolean human;
    private String imageUrl;
    private String levelOneType;
    private String name;
    /**
     * Null until setRelationshipList is called; getRelationshipList returns the stored list
     * itself, so callers that iterate it must handle null.
     */
    private List<RelationShipGroup> relationshipList;

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLevelOneType() {
        return levelOneType;
    }

    public String getName() {
        return name;
    }

    public List<RelationShipGroup> getRelationshipList() {
        return relationshipList;
    }

    public boolean isHasFamilyRelation() {
        return hasFamilyRelation;
    }

    public boolean isHuman() {
        return human;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHasFamilyRelation(boolean hasFamilyRelation) {
        this.hasFamilyRelation = hasFamilyRelation;
    }

    public void setHuman(boolean human) {
        this.human = human;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLevelOneType(String levelOneType) {
        this.levelOneType = levelOneType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelationshipList(List<RelationShipGroup> relationshipList) {
        this.relationshipList = relationshipList;
    }
}
