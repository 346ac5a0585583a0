/*
 * Pairs a comment's text with the picked photos that go with it, set through the constructor and
 * replaceable through setters.
 */
package com.brimemex.dls.marble.moudle.community.circle.bean;

import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo;

import java.io.Serializable;
import java.util.List;

public class CircleImageCommentBean implements Serializable {

    private String commentText;
    private List<PhotoInfo> picList;

    /**
     * Stores both arguments as given; the list is kept by reference, not copied, and either
     * argument may be null.
     */
    public CircleImageCommentBean(String commentText, List<PhotoInfo> picList) {
        this.commentText = commentText;
        this.picList = picList;
    }

    public String getCommentText() {
        return commentText;
    }

    public List<PhotoInfo> getPicList() {
        return picList;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public void setPicList(List<PhotoInfo> picList) {
        this.picList = picList;
    }
}
