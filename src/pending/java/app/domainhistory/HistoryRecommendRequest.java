package app.domainhistory;

public class HistoryRecommendRequest {
}
