/*
 * Plain bean for one article entry in a paged list such as MultiPage<ItemArticleDTO>, filled by
 * fastjson. The shown code reads only its id, which ArticleTransData copies into ArticleID. The
 * like, favor and comment counters are typed as Object, so each holds whatever JSON value arrives.
 * The editor list and its count are stored separately, as are the score count and the star score.
 * The class has no logic of its own.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean;

import com.brimemex.dls.marble.moudle.article.model.bean.ArticleRefer;
import com.brimemex.dls.marble.moudle.article.model.bean.AuthorInfo;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class ItemArticleDTO {
    private int articleCategory;
    private int articleType;
    private AuthorInfo authorInfo;
    /**
     * Held as Object, so fastjson keeps the raw JSON value; callers must check the runtime type
     * before treating it as a number.
     */
    @JSONField(name = "commentNum")
    private Object commentNum;
    /**
     * This list and editorNumber are set independently, and nothing here keeps the count equal to
     * the list size.
     */
    private List<AuthorInfo> editorInfos;
    private int editorNumber;
    @JSONField(name = "favorNum")
    private Object favorNum;
    private String id;
    @JSONField(name = "likeNum")
    private Object likeNum;
    private int officialCertification;
    private ArticleRefer refer;
    /**
     * Stored separately from starScore, with no check that the two agree.
     */
    private int scoreNumber;
    private float starScore;
    private String summary;
    /**
     * A single String despite the name; no splitting or parsing is done here.
     */
    private String summaryList;
    private String title;


    public int getArticleCategory() {
        return articleCategory;
    }

    public int getArticleType() {
        return articleType;
    }

    public AuthorInfo getAuthorInfo() {
        return authorInfo;
    }

    public Object getCommentNum() {
        return commentNum;
    }

    public List<AuthorInfo> getEditorInfos() {
        return editorInfos;
    }

    public int getEditorNumber() {
        return editorNumber;
    }

    public Object getFavorNum() {
        return favorNum;
    }

    /**
     * This value becomes the articleId of each ArticleID that the swipe data source produces.
     */
    public String getId() {
        return id;
    }

    public Object getLikeNum() {
        return likeNum;
    }

    public int getOfficialCertification() {
        return officialCertification;
    }

    public ArticleRefer getRefer() {
        return refer;
    }

    public int getScoreNumber() {
        return scoreNumber;
    }

    public float getStarScore() {
        return starScore;
    }

    public String getSummary() {
        return summary;
    }

    public String getSummaryList() {
        return summaryList;
    }

    public String getTitle() {
        return title;
    }

    public void setArticleCategory(int articleCategory) {
        this.articleCategory = articleCategory;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public void setAuthorInfo(AuthorInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    public void setCommentNum(Object commentNum) {
        this.commentNum = commentNum;
    }

    public void setEditorInfos(List<AuthorInfo> editorInfos) {
        this.editorInfos = editorInfos;
    }

    public void setEditorNumber(int editorNumber) {
        this.editorNumber = editorNumber;
    }

    public void setFavorNum(Object favorNum) {
        this.favorNum = favorNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikeNum(Object likeNum) {
        this.likeNum = likeNum;
    }

    public void setOfficialCertification(int officialCertification) {
        this.officialCertification = officialCertification;
    }

    public void setRefer(ArticleRefer refer) {
        this.refer = refer;
    }

    public void setScoreNumber(int scoreNumber) {
        this.scoreNumber = scoreNumber;
    }

    public void setStarScore(float starScore) {
        this.starScore = starScore;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSummaryList(String summaryList) {
        this.summaryList = summaryList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
