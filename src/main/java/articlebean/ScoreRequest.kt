package articlebean

/**
 * Body of the score call: the points given to a resource of the given type.
 */
class ScoreRequest {
    var point: Int = 0
    var resourceId: String? = null
    var resourceType: String? = null
}
