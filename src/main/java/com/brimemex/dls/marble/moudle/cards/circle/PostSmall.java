package com.brimemex.dls.marble.moudle.cards.circle;

import androidx.annotation.Keep;

/**
 * The short form of a circle post carried by the circle recommendation card: title, summary text and
 * its like and comment counts.
 */
@Keep
public class PostSmall {

    private String title;

    private String content;

    private int likeNum;

    private int commentNum;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }
}
