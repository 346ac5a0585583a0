package community

/** The article to delete. */
class DeleteArticleRequest {
    var id: String? = null
}
