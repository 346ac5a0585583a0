package app.squarefeed;

public class RecommendFeedRequest {
}
