package app.search.domain;

import java.util.List;

import app.domainhistory.HistoryItem;

/**
 * One page of a search inside a domain history: the items found, which page this is of how many,
 * and the words the keyword was segmented into (for highlighting).
 */
public class DomainSearchResult {
    private int page;
    private int totalPages;
    private List<HistoryItem> list;
    private List<String> segmentWord;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<HistoryItem> getList() {
        return list;
    }

    public void setList(List<HistoryItem> list) {
        this.list = list;
    }

    public List<String> getSegmentWord() {
        return segmentWord;
    }

    public void setSegmentWord(List<String> segmentWord) {
        this.segmentWord = segmentWord;
    }
}
