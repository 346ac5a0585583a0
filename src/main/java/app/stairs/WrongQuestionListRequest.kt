/*
 * Request for a list of wrong questions for a ladder; each field is mutable and defaults to 0 or
 * an empty string.
 */
package app.stairs

data class WrongQuestionListRequest(
    var ladderId: Long? = 0,
    var nextPageParam: String? = "",
    var count: Int? = 0
)
