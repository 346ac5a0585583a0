package app.squarefeed

/**
 * A page of the square recommend feed: toRecommend is 0 to ask for recommended posts and 1 otherwise;
 * identityToken may be null.
 */
data class RecommendFeedRequest(
    val toRecommend: Int,
    val pageSize: Int,
    val identityToken: String?
)
