package app.usercontent;

public class ArticleAuditInfo {
}
