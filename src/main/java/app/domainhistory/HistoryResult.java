package app.domainhistory;

import java.util.List;

/** A run of a domain history's items and the history's total item count. */
public class HistoryResult {

    private List<HistoryItem> content;
    private long totalElements;

    public List<HistoryItem> getContent() {
        return content;
    }

    public void setContent(List<HistoryItem> content) {
        this.content = content;
    }

    public long getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(long totalElements) {
        this.totalElements = totalElements;
    }
}
