package app.community.article

/** Body of the item/node article and landing requests: the item or node id and the page asked for. */
class FeaturedArticlesRequest(
    val id: String,
    val page: Int,
    val pageSize: Int,
)
