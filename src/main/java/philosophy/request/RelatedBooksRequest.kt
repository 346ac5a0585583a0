package philosophy.request

/** Body of the related-books request: one page of the books related to an item. */
class RelatedBooksRequest {
    var itemId: String? = null
    var language: String? = null
    var page: Int = 1
    var pageSize: Int = 20
}
