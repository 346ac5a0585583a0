/*
 * Records another user's id, an int relationType and whether attention has been given, each set
 * independently.
 */
package com.brimemex.dls.marble.moudle.community.bean;

public class UserRelation {
    /**
     * Defaults to zero. The class does not check it against hasAttention.
     */
    private int relationType;
    private boolean hasAttention; // 是否关注过
    private String userId;

    public int getRelationType() {
        return relationType;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isHasAttention() {
        return hasAttention;
    }

    public void setHasAttention(boolean hasAttention) {
        this.hasAttention = hasAttention;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
