/*
 * Serializable holder of the ids for one page in the article swipe source: an article id, the item
 * id it was loaded under, and a ugcId that ArticleTransData never sets.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean;

import java.io.Serializable;

public class ArticleID implements Serializable {
    private String articleId;
    private String itemId;
    private String ugcId;

    public String getArticleId() {
        return articleId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getUgcId() {
        return ugcId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setUgcId(String ugcId) {
        this.ugcId = ugcId;
    }
}
