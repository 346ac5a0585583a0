/*
 * Mutable user record with avatar and username strings, an int user id and two boolean flags, all
 * through plain getters and setters with no checks.
 */
package com.brimemex.dls.marble.moudle.community.circle.bean;

public class CircleUser {
    private String avatar;
    private boolean currentUser;
    private boolean hasAttention;
    private int userId;
    private String username;

    public String getAvatar() {
        return avatar;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public boolean isCurrentUser() {
        return currentUser;
    }

    /**
     * Under JavaBeans naming, this is-prefixed getter exposes a boolean property named
     * hasAttention.
     */
    public boolean isHasAttention() {
        return hasAttention;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCurrentUser(boolean currentUser) {
        this.currentUser = currentUser;
    }

    public void setHasAttention(boolean hasAttention) {
        this.hasAttention = hasAttention;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
