package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model;

/**
 * 搜索结果类型
 */
public enum SearchResultType {
    /**
     * Declaration order sets ordinal(). Inserting a value shifts every later ordinal.
     */
    OVERALL,// 综合
    ITEM,// 词条
    ARTICLE,// 文章
    BOOK,// 书籍
    IMAGE,// 图片
    USER,// 用户
    COMMUNITY,// 社群
    VIDEO,// 视频
    AUDIO,// 音频
    EBOOK,// 电子书
}
