/*
 * Mutable holder of a nullable Practice list plus count, hasNext and nextPageParam values.
 */
package app.stairs

data class PracticeList(
    var count: Int? = 0,
    var hasNext: Int? = 0,
    var list: ArrayList<Practice>? = null,
    var nextPageParam: String? = ""
)
