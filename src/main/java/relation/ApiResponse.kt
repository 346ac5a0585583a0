package relation

/**
 * The answer to a follow or unfollow request, also posted on the event bus when a follow changes:
 * whose relation changed and the new relation (0: not followed).
 */
class ApiResponse {
    var userId: String? = null
    var relationType: Int = 0
}
