/*
 * Pairs one relationshipType label with the RelationShipMember list filed under it;
 * RelationShipDetail keeps these groups in its relationshipList.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.model.bean;

import java.util.List;

public class RelationShipGroup {
    /**
     * Null until set; the setter keeps the caller's list, not a copy.
     */
    private List<RelationShipMember> relationshipMember;
    private String relationshipType;

    public List<RelationShipMember> getRelationshipMember() {
        return relationshipMember;
    }

    public String getRelationshipType() {
        return relationshipType;
    }

    public void setRelationshipMember(List<RelationShipMember> relationshipMember) {
        this.relationshipMember = relationshipMember;
    }

    public void setRelationshipType(String relationshipType) {
        this.relationshipType = relationshipType;
    }
}
