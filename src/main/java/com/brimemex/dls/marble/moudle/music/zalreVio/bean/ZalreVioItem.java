/*
 * Pairs a view type with a period and an article for one list row. The constructor accepts null
 * for either and does no checks.
 */
package com.brimemex.dls.marble.moudle.music.zalreVio.bean;

public class ZalreVioItem {
    /**
     * Package-private fields, so same-package code may write them without the setters.
     */
    int viewType;
    ZalreVioPeriod period;
    Article article;

    public ZalreVioItem(int viewType, ZalreVioPeriod period, Article article) {
        this.viewType = viewType;
        this.period = period;
        this.article = article;
    }

    public Article getArticle() {
        return article;
    }

    public ZalreVioPeriod getPeriod() {
        return period;
    }

    public int getViewType() {
        return viewType;
    }

    public void setArticle(Article article) {
        this.article = article;
    }

    public void setPeriod(ZalreVioPeriod period) {
        this.period = period;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
