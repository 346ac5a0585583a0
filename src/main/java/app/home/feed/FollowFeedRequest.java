package app.home.feed;

public class FollowFeedRequest {
}
