/*
 * Serializable bean describing an article author, filled by fastjson. Only signature carries an
 * explicit @JSONField. The other fields are bound by fastjson's default mapping through their
 * getters and setters.
 */
package com.brimemex.dls.marble.moudle.article.model.bean;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

public class AuthorInfo implements Serializable {

    /**
     * Fields without an annotation rely on their property names matching the JSON keys, so
     * renaming a getter or setter changes the key.
     */
    private String avatar;
    private String avatarFrame;
    private String background;
    private int grade;
    private long id;
    private String name;
    /**
     * Typed as Object, so signature holds whatever value fastjson parsed, such as a string or a
     * nested JSON object, and callers must check its type.
     */
    @JSONField(name = "signature")
    private Object signature;
    /**
     * Kept as a raw string; nothing in this class interprets the status.
     */
    private String userStatus;

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public String getBackground() {
        return background;
    }

    public int getGrade() {
        return grade;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Object getSignature() {
        return signature;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSignature(Object signature) {
        this.signature = signature;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }
}
