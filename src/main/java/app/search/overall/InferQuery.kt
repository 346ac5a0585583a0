package app.search.overall

/**
 * Body of the family-relations (infer) search: one page of entries for a keyword.
 */
class InferQuery {
    var language: String = "cn"
    var keyword: String? = null
    var page: Int = 1
    var size: Int = 20
}
