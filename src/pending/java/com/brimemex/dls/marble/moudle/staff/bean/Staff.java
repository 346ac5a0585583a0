package com.brimemex.dls.marble.moudle.staff.bean;

import java.io.Serializable;

import bean.BaseBean;

/**
 * Serializable data holder. Strings stay null and both flags false until set. Boolean getters put
 * the is prefix on the whole field name, as in isHasAttention.
 */
public class Staff extends BaseBean implements Serializable {
    private String avatar;
    private String userId;
    private String username;
    private String userRole;
    private String circleId;
    private boolean currentUser;
    private boolean hasAttention;

    public String getAvatar() {
        return avatar;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getUsername() {
        return username;
    }

    public boolean isCurrentUser() {
        return currentUser;
    }

    public boolean isHasAttention() {
        return hasAttention;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setCurrentUser(boolean currentUser) {
        this.currentUser = currentUser;
    }

    public void setHasAttention(boolean hasAttention) {
        this.hasAttention = hasAttention;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
