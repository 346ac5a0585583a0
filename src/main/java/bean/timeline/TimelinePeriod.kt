/*
 * Immutable holder of a named period's start, end and time text.
 */
package bean.timeline

class TimelinePeriod(
    val name: String,
    val start: Int,
    val end: Int,
    val timeDesc: String
)
