package app.topic;

public class TopicDetail {
}
