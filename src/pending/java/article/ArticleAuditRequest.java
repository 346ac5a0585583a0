package article;

public class ArticleAuditRequest {
}
