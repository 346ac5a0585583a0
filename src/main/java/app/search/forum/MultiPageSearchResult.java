package app.search.forum;

import app.search.community.CommunityItem;
import java.util.List;

/** One page of community search results, with the keywords to highlight in them. */
public class MultiPageSearchResult {

    private List<CommunityItem> list;
    private List<String> keywords;
    private int page;
    private String searchId;

    public List<CommunityItem> getList() {
        return list;
    }

    public void setList(List<CommunityItem> list) {
        this.list = list;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }
}
