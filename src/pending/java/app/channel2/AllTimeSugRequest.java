package app.channel2;

/**
 * Body of the time axis search: the keyword, the page and the channel type searched.
 */
public class AllTimeSugRequest {
    private String keyword;
    private int page;
    private int type;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
