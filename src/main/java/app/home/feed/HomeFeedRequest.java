package app.home.feed;

public class HomeFeedRequest {
}
