/*
 * Bean for an article, filled by fastjson. It nests an ArticleRefer under the JSON key "refer" and
 * an AuthorInfo under "authorInfo", and holds plain values for the remaining keys. Getters and
 * setters pass values through unchanged.
 */
package com.brimemex.dls.marble.moudle.article.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ArticleInfo {

    /**
     * The JSON key is "refer" while the field is articleRefer; renaming either side breaks the
     * binding. It stays null when the key is absent.
     */
    @JSONField(name = "refer")
    private ArticleRefer articleRefer;
    /**
     * Stays 0 when the key is missing, so 0 cannot be told apart from an absent type.
     */
    @JSONField(name = "articleType")
    private int articleType;
    @JSONField(name = "authorInfo")
    private AuthorInfo authorInfo;
    @JSONField(name = "content")
    private String content;
    /**
     * Both timestamps are kept as raw strings; nothing here parses or compares them.
     */
    @JSONField(name = "createTime")
    private String createTime;
    /**
     * The article id is a String here, while AuthorInfo holds its id as a long.
     */
    @JSONField(name = "id")
    private String id;
    @JSONField(name = "lastEditTime")
    private String lastEditTime;
    @JSONField(name = "thumb")
    private String thumb;
    @JSONField(name = "title")
    private String title;

    public ArticleRefer getArticleRefer() {
        return articleRefer;
    }

    public int getArticleType() {
        return articleType;
    }

    public AuthorInfo getAuthorInfo() {
        return authorInfo;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getLastEditTime() {
        return lastEditTime;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setArticleRefer(ArticleRefer articleRefer) {
        this.articleRefer = articleRefer;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public void setAuthorInfo(AuthorInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastEditTime(String lastEditTime) {
        this.lastEditTime = lastEditTime;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
