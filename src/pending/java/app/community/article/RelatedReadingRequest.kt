package app.community.article

/** Body of the related-reading search of a knowledge item: its id, the language and the page asked for. */
class RelatedReadingRequest(
    val id: String,
    val language: String,
    val page: Int,
    val pageSize: Int,
)
