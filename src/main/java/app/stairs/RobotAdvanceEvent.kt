/*
 * Immutable value pairing a non-null sectionId string with an Int level.
 */
package app.stairs

data class RobotAdvanceEvent(
    val sectionId: String,
    val level: Int
)
