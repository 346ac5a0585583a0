/*
 * Mutable holder for one paged fetch: a page number and page size, plus a last item ID and a
 * timestamp, each readable and replaceable through getters and setters.
 */
package app.feed3;

public class PagedRequest {
    private String lastItemID;
    private int page;
    private int pageSize;
    private long timestamp;

    public PagedRequest(String lastItemID, int page, int pageSize,long timestamp) {
        this.lastItemID = lastItemID;
        this.pageSize = pageSize;
        this.page = page;
        this.timestamp=timestamp;
    }

    public String getLastItemID() {
        return lastItemID;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setLastItemID(String lastItemID) {
        this.lastItemID = lastItemID;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Leaves lastItemID null and timestamp 0, the Java field defaults, so only page and pageSize
     * are set.
     */
    public PagedRequest(int page, int pageSize) {
        this.pageSize = pageSize;
        this.page = page;
    }
}
