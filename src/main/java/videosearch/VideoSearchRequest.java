package videosearch;

/**
 * Body of the video search request: the keyword, the cursor of the next page (null for the first
 * page) and the page size.
 */
public class VideoSearchRequest {
    private String keyword;
    private String nextPageParam;
    private int count;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getNextPageParam() {
        return nextPageParam;
    }

    public void setNextPageParam(String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
