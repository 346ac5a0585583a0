package app.home.feed;

public class HomeFeedRequest {
    public int size; public String nextPageParam; public boolean openRecommend;
}
