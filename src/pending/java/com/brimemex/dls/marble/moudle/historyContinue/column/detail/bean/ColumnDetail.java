package com.brimemex.dls.marble.moudle.historyContinue.column.detail.bean;

import article.model.ArticleItem;

import java.util.List;

/**
 * Plain holder for a column's articles and info. Fields stay null, and the timestamp 0, until set.
 * The list is stored and returned as given, not copied.
 */
public class ColumnDetail {

    private List<ArticleItem> articleList;
    private ColumnInfo columnInfo;
    /**
     * Package-private, so classes in this package can write it without the setter.
     */
    long timestamp;

    public List<ArticleItem> getArticleList() {
        return articleList;
    }

    public ColumnInfo getColumnInfo() {
        return columnInfo;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setArticleList(List<ArticleItem> list) {
        articleList = list;
    }

    public void setColumnInfo(ColumnInfo columnInfo) {
        this.columnInfo = columnInfo;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
