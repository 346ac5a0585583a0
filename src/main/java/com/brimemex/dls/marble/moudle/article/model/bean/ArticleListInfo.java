package com.brimemex.dls.marble.moudle.article.model.bean;

public class ArticleListInfo {
}
