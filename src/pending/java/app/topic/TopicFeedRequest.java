package app.topic;

public class TopicFeedRequest {
}
