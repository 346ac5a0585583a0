package app.topic;

public class TopicDetailRequest {
}
