/*
 * Holds one related entity inside a RelationShipGroup: its relation, direction, description,
 * image, ids, name and disambiguation, mapped to JSON keys through fastjson annotations, plus a
 * list of RelationType pairs. The fields multiShip and relationTypes are public and can be reached
 * without accessors. RelationType is an inner class, so each of its instances is tied to a
 * RelationShipMember.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

public class RelationShipMember implements Serializable {

    @JSONField(name = "relation")
    private String relation;
    @JSONField(name = "direction")
    private String direction;
    @JSONField(name = "description")
    private String description;
    @JSONField(name = "imageUrl")
    private String imageUrl;
    @JSONField(name = "id")
    private String id;
    @JSONField(name = "relationId")
    private String relationId;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "disambiguation")
    private String disambiguation;
    /**
     * Carries no JSONField annotation, unlike the fields above; it is exposed through
     * isHasFamilyRelation and setHasFamilyRelation.
     */
    private boolean hasFamilyRelation;
    /**
     * 是否是人类
     */
    @JSONField(name = "human")
    public Boolean isHuman;

    /**
     * Starts as an empty list, not null, and has no getter or setter, so code uses the public
     * field directly.
     */
    public ArrayList<RelationShipMember> multiShip = new ArrayList<>();

    /**
     * Unlike multiShip, this list stays null until assigned through the field or setRelationTypes.
     */
    @JSONField(name = "relationTypes")
    public ArrayList<RelationType> relationTypes;

    /**
     * 一级类型
     */
    private String levelOneType;


    public String getDescription() {
        return description;
    }

    public String getDirection() {
        return direction;
    }

    public String getDisambiguation() {
        return disambiguation;
    }

    public Boolean getHuman() {
        return isHuman;
    }

    public String getId() {
        return id;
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

    public String getRelation() {
        return relation;
    }

    public String getRelationId() {
        return relationId;
    }

    public ArrayList<RelationType> getRelationTypes() {
        return relationTypes;
    }

    public boolean isHasFamilyRelation() {
        return hasFamilyRelation;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDisambiguation(String disambiguation) {
        this.disambiguation = disambiguation;
    }

    public void setHasFamilyRelation(boolean hasFamilyRelation) {
        this.hasFamilyRelation = hasFamilyRelation;
    }

    public void setHuman(Boolean human) {
        isHuman = human;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setRelationTypes(ArrayList<RelationType> relationTypes) {
        this.relationTypes = relationTypes;
    }



    /**
     * Not static: creating one needs an enclosing RelationShipMember, and Java serialization of a
     * RelationType also writes that enclosing member through its hidden reference.
     */
    public class RelationType implements Serializable {
        public String getRelation() {
            return relation;
        }

        public String getType() {
            return type;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Each RelationType pairs a relation string with a type string, read from the JSON keys of
         * the same names.
         */
        @JSONField(name="relation")
        private String relation;

        @JSONField(name="type")
        private String type;

    }
}
