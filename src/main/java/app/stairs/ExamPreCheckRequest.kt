/*
 * Parameters for an exam pre-check. When not given, forceNew is false and retryId is null.
 */
package app.stairs

data class ExamPreCheckRequest(
    val moduleType: Int,
    val pickIds: List<String>,
    val pickType: Int,
    val forceNew: Boolean = false,
    val retryId: Long? = null,
)
