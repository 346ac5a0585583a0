package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An article related to a knowledge node. Serializable because the list screen receives the
 * whole list through an Intent extra.
 */
public class RelatedReading implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String author;
    private List<String> image;
    private int likeNum;
    private int commentsNum;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public List<String> getImage() { return image; }
    public void setImage(List<String> image) { this.image = image; }
    public int getLikeNum() { return likeNum; }
    public void setLikeNum(int likeNum) { this.likeNum = likeNum; }
    public int getCommentsNum() { return commentsNum; }
    public void setCommentsNum(int commentsNum) { this.commentsNum = commentsNum; }
}
