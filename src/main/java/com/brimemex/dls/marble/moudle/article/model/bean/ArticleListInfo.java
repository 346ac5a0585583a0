package com.brimemex.dls.marble.moudle.article.model.bean;

import java.util.List;

/** One page of an article list. */
public class ArticleListInfo {
    private List<ArticleInfo> list;

    public List<ArticleInfo> getList() {
        return list;
    }

    public void setList(List<ArticleInfo> list) {
        this.list = list;
    }
}
