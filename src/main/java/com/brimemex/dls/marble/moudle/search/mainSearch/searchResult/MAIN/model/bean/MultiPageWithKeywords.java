/*
 * Extends the generic MultiPage page with extra search fields read from JSON: alias ids, the
 * segmented words of the query and whether the title was hit. It also overrides the search-id
 * getter and setter so that they read and write a field of its own.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.bean;

import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class MultiPageWithKeywords<T>extends MultiPage<T> {
    @JSONField(name = "aliasIds")
    private List<String> aliasIds;
    @JSONField(name = "segmentWord")
    private List<String> segmentWord;
    @JSONField(name = "titleHit")
    private boolean titleHit;
    /**
     * Unlike the three fields above, this field has no JSONField name. The overridden getter and
     * setter below read and write only this field.
     */
    private String searchId;

    public List<String> getAliasIds() {
        return aliasIds;
    }

    @Override
    public String getSearchId() {
        return searchId;
    }

    public List<String> getSegmentWord() {
        return segmentWord;
    }

    public boolean isTitleHit() {
        return titleHit;
    }

    public void setAliasIds(List<String> aliasIds) {
        this.aliasIds = aliasIds;
    }

    @Override
    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setSegmentWord(List<String> segmentWord) {
        this.segmentWord = segmentWord;
    }

    public void setTitleHit(boolean titleHit) {
        this.titleHit = titleHit;
    }
}
