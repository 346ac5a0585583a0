package app.follow.model

/**
 * Result of following or unfollowing a user: the user and the relation now held
 * (relationType 1 or 2 when followed).
 */
class ApiResponse {
    var userId: String? = null
    var relationType: Int = 0
}
