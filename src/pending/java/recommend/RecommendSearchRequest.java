package recommend;

public class RecommendSearchRequest {
}
