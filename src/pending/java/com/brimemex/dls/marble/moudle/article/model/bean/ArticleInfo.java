package com.brimemex.dls.marble.moudle.article.model.bean;

import app.annotations2.b_2;

/**
 * Article bean. Unset objects and Strings read null and articleType reads 0, so callers must
 * handle a missing refer or author.
 */
public class ArticleInfo {

    /**
     * The annotated name is refer, not the field name. Keep it when renaming the field.
     */
    @b_2(name = "refer")
    private ArticleRefer articleRefer;
    @b_2(name = "articleType")
    private int articleType;
    @b_2(name = "authorInfo")
    private AuthorInfo authorInfo;
    @b_2(name = "content")
    private String content;
    /**
     * The times are kept as the raw Strings received and are never parsed here.
     */
    @b_2(name = "createTime")
    private String createTime;
    @b_2(name = "id")
    private String id;
    @b_2(name = "lastEditTime")
    private String lastEditTime;
    @b_2(name = "thumb")
    private String thumb;
    @b_2(name = "title")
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
