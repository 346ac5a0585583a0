/*
 * Mutable holder of ladderId, nextPageParam and count, defaulting to zero, empty string and zero.
 */
package app.stairs

data class PracticeRequest (
    var ladderId: Long? = 0,
    var nextPageParam: String? = "",
    var count: Int? = 0
)
