/*
 * Pairs a CommunityCommentBean with a boolean isOpen flag, both set by the constructor and
 * changeable through setters. Both fields are package-private, so code in this package can read
 * them without the getters.
 */
package com.brimemex.dls.marble.moudle.community.circle.bean;

import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean;

public class CommentToggle {

    boolean isOpen;
    CommunityCommentBean commentBean;

    public CommentToggle(boolean isOpen, CommunityCommentBean commentBean) {
        this.isOpen = isOpen;
        this.commentBean = commentBean;
    }

    public CommunityCommentBean getCommentBean() {
        return commentBean;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setCommentBean(CommunityCommentBean commentBean) {
        this.commentBean = commentBean;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
