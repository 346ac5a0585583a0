package likes

/**
 * The shown like state: status is "null", "like" or "unlike", with both counts.
 */
class LikeState(var status: String, var likeCount: Int, var unlikeCount: Int)
