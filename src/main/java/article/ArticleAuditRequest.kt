package article

/** An article and the audit to delete with it; either may be null. */
class ArticleAuditRequest {
    var articleId: String? = null
    var auditId: String? = null
}
