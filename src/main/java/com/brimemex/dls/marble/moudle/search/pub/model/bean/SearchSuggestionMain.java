package com.brimemex.dls.marble.moudle.search.pub.model.bean;

import java.util.List;

/** The suggestions for a search keyword. */
public class SearchSuggestionMain {

    private List<SearchSuggestion> searchSuggestions;

    public List<SearchSuggestion> getSearchSuggestions() {
        return searchSuggestions;
    }

    public void setSearchSuggestions(List<SearchSuggestion> searchSuggestions) {
        this.searchSuggestions = searchSuggestions;
    }
}
