package app.home.feed;

public class FollowFeedRequest {
    public int page; public int size; public long timestamp; public boolean isFollow;
}
