/*
 * Models the overall search response as separate sections, each read by fastjson from its own JSON
 * key: abpath result, relatives, articles, related books, media images, an item list and
 * type-search hits, plus a Sort map. The string constants equal those section keys. The sections
 * use different wrappers: relatives uses MultiPage, while articles, books and type hits use
 * MultiPageWithKeywords, and images come as a plain list. A section absent from the response
 * leaves its field null, so any getter here may return null.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.brimemex.dls.marble.moudle.abPath.model.bean.net.AbPathResult;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.bean.MultiPageWithKeywords;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.article.model.bean.SearchArticleInfo;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.book.model.bean.SearchBookInfo;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.entry.model.bean.SearchItemListInfo;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.image.model.bean.SearchImageInfo;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.viewMore.model.bean.net.SearchTypeInfo;

import java.util.List;
import java.util.Map;

public class SearchOverallInfo {
    public static final String ABPATH = "abpath";
    public static final String ARTICLE = "article";
    public static final String ITEM = "item";
    public static final String MEDIAIMAGE = "mediaimage";
    public static final String RELATEDBOOK = "relatedbook";
    public static final String RELATIVES = "relatives";
    public static final String TYPESEARCH = "typesearch";
    @JSONField(name = "abpath")
    public AbPathResult abPathRes;
    /**
     * This is the only field typed as MultiPage rather than MultiPageWithKeywords.
     */
    @JSONField(name = "relatives")
    public MultiPage<SearchRelativeInfo> relatives;
    @JSONField(name = "article")
    public MultiPageWithKeywords<SearchArticleInfo> searchArticleListInfo;
    @JSONField(name = "relatedbook")
    public MultiPageWithKeywords<SearchBookInfo> searchBookListInfo;
    /**
     * Images are a bare list with no paging wrapper, unlike the article, book and type sections.
     */
    @JSONField(name = "mediaimage")
    public List<SearchImageInfo> searchImageInfos;
    @JSONField(name = "item")
    public SearchItemListInfo searchItemListInfo;
    @JSONField(name = "typesearch")
    public MultiPageWithKeywords<SearchTypeInfo> searchTypeListInfo;
    /**
     * Read from the capitalised key Sort, unlike the lowercase section keys, and it has no
     * constant above; the map stays null when the key is absent.
     */
    @JSONField(name = "Sort")
    public Map<String, Integer> sort;

    public AbPathResult getAbPathRes() {
        return this.abPathRes;
    }

    public void setAbPathRes(AbPathResult abPathRes) {
        this.abPathRes = abPathRes;
    }

    public SearchItemListInfo getSearchItemListInfo() {
        return this.searchItemListInfo;
    }

    public void setSearchItemListInfo(SearchItemListInfo searchItemListInfo) {
        this.searchItemListInfo = searchItemListInfo;
    }

    public MultiPageWithKeywords<SearchArticleInfo> getSearchArticleListInfo() {
        return this.searchArticleListInfo;
    }

    public void setSearchArticleListInfo(MultiPageWithKeywords<SearchArticleInfo> searchArticleListInfo) {
        this.searchArticleListInfo = searchArticleListInfo;
    }

    public MultiPageWithKeywords<SearchBookInfo> getSearchBookListInfo() {
        return this.searchBookListInfo;
    }

    public void setSearchBookListInfo(MultiPageWithKeywords<SearchBookInfo> searchBookListInfo) {
        this.searchBookListInfo = searchBookListInfo;
    }

    public List<SearchImageInfo> getSearchImageInfos() {
        return this.searchImageInfos;
    }

    public void setSearchImageInfos(List<SearchImageInfo> searchImageInfos) {
        this.searchImageInfos = searchImageInfos;
    }

    public MultiPageWithKeywords<SearchTypeInfo> getSearchTypeListInfo() {
        return this.searchTypeListInfo;
    }

    public void setSearchTypeListInfo(MultiPageWithKeywords<SearchTypeInfo> searchTypeListInfo) {
        this.searchTypeListInfo = searchTypeListInfo;
    }

    public MultiPage<SearchRelativeInfo> getRelatives() {
        return this.relatives;
    }

    public void setRelatives(MultiPage<SearchRelativeInfo> relatives) {
        this.relatives = relatives;
    }

    public Map<String, Integer> getSort() {
        return this.sort;
    }

    public void setSort(Map<String, Integer> sort) {
        this.sort = sort;
    }
}
