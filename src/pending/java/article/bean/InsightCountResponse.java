package article.bean;

public class InsightCountResponse {
}
