package videosearch;

import java.util.List;

import app.album.data.VideoItem2;

/**
 * One page of video search results, whether another page follows, and the cursor to ask for it.
 */
public class VideoSearchResponse {
    private List<VideoItem2> list;
    private boolean hasNext;
    private String nextPageParam;

    public List<VideoItem2> getList() {
        return list;
    }

    public void setList(List<VideoItem2> list) {
        this.list = list;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public String getNextPageParam() {
        return nextPageParam;
    }

    public void setNextPageParam(String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }
}
