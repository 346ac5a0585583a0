package app.domainhistory;

/** Asks for count items of a domain history starting at the 1-based position from. */
public class HistoryRecommendRequest {

    private int domainHistoryId;
    private int from;
    private int count;

    public int getDomainHistoryId() {
        return domainHistoryId;
    }

    public void setDomainHistoryId(int domainHistoryId) {
        this.domainHistoryId = domainHistoryId;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
