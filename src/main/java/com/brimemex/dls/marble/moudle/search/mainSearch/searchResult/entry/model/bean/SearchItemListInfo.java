/*
 * Holds one response of entry search: the matched ItemCard nodes and the total page count, plus
 * the keywords, alias ids, a name-hit flag and the id of this search. Each field is bound to the
 * JSON key of the same name and exposed through plain getters and setters.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.entry.model.bean;

import java.util.ArrayList;
import java.util.List;

import app.search.overall.ItemCard;

import com.alibaba.fastjson.annotation.JSONField;

public class SearchItemListInfo {

    @JSONField(name = "aliasIds")
    private List<String> aliasIds;

    /**
     * Declared as ArrayList rather than List, so setKeywords accepts only an ArrayList and
     * getKeywords returns that concrete type.
     */
    @JSONField(name = "keywords")
    private ArrayList<String> keywords;

    @JSONField(name = "nameHit")
    private boolean nameHit;

    @JSONField(name = "nodes")
    private List<ItemCard> nodes;

    @JSONField(name = "searchId")
    private String searchId;//此次搜索id号

    @JSONField(name = "totalPage")
    private int totalPage;

    public List<String> getAliasIds() {
        return aliasIds;
    }

    public ArrayList<String> getKeywords() {
        return keywords;
    }

    public List<ItemCard> getNodes() {
        return nodes;
    }

    public String getSearchId() {
        return searchId;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public boolean isNameHit() {
        return nameHit;
    }

    public void setAliasIds(List<String> aliasIds) {
        this.aliasIds = aliasIds;
    }

    public void setKeywords(ArrayList<String> keywords) {
        this.keywords = keywords;
    }

    public void setNameHit(boolean nameHit) {
        this.nameHit = nameHit;
    }

    public void setNodes(List<ItemCard> nodes) {
        this.nodes = nodes;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
