/*
 * Holds an author's id, name, avatar, identification string, grade and list of avatar frames as a
 * mutable bean with a plain getter and setter per field; it is Serializable so instances can be
 * passed or stored in serialized form.
 */
package com.brimemex.dls.marble.ahcommon.useravatar.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class UserInfo implements Serializable {
    /**
     * Fixed so that serialized instances stay compatible across builds as long as the field set is
     * unchanged.
     */
    private static final long serialVersionUID = 1705433785374732086L;
    private long authorId;
    private String authorName;
    private String authorAvatar;
    private String identification;

    private int grade;

    /*头像框列表*/
    private ArrayList<String> avatarFrames;

    public long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this bean's frames; it
     * is null until set.
     */
    public ArrayList<String> getAvatarFrames() {
        return avatarFrames;
    }

    public void setAvatarFrames(ArrayList<String> avatarFrames) {
        this.avatarFrames = avatarFrames;
    }
}
