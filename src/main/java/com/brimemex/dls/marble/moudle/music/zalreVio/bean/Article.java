/*
 * Holds one article record: a numeric id and level plus string period, article, parent and status
 * fields. Equality and hashing work by value over all ten fields.
 */
package com.brimemex.dls.marble.moudle.music.zalreVio.bean;

import java.util.Objects;

/**
 * Mutable, so changing a field after adding an instance to a hashed collection changes its hash.
 */
public class Article {

    private int id;
    private int level;

    private String periodId;

    private String periodName;


    private String articleId;

    private String articleName;


    private String articleTopUrl;

    /**
     * Kept as a raw String; no date parsing is done here.
     */
    private String articleTime;

    private String pid;
    private String status;

    /**
     * Leaves every field null or 0; the setters fill it in.
     */
    public Article() {

    }

    /**
     * Requires the exact same class, so a subclass instance never equals an Article. It then
     * compares every field, with Objects.equals handling nulls.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Article article = (Article) obj;
        return id == article.id &&
                level == article.level &&
                Objects.equals(periodId, article.periodId) &&
                Objects.equals(periodName, article.periodName) &&
                Objects.equals(articleId, article.articleId) &&
                Objects.equals(articleName, article.articleName) &&
                Objects.equals(articleTopUrl, article.articleTopUrl) &&
                Objects.equals(articleTime, article.articleTime) &&
                Objects.equals(pid, article.pid) &&
                Objects.equals(status, article.status);
    }


    public String getArticleId() {
        return articleId;
    }

    public String getArticleName() {
        return articleName;
    }

    public String getArticleTime() {
        return articleTime;
    }

    public String getArticleTopUrl() {
        return articleTopUrl;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getPeriodId() {
        return periodId;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal articles always share a hash;
        // keep the two in step when adding a field.
        return Objects.hash(id, periodId, periodName, articleId, articleName, articleTopUrl, articleTime, pid, level, status);
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public void setArticleTime(String articleTime) {
        this.articleTime = articleTime;
    }

    public void setArticleTopUrl(String articleTopUrl) {
        this.articleTopUrl = articleTopUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Sets only id, level, articleId and periodId; the other six fields stay null.
     */
    public Article(int id, int level, String articleId, String periodId) {
        this.id = id;
        this.level = level;
        this.articleId = articleId;
        this.periodId = periodId;
    }
}
