package app.timeline5

/**
 * Layout settings: a mutable decade height, plus a fixed event-node size and break-line threshold.
 */
data class Config(
    var decadeHeight: Int,
    val eventNodesBreakLineThreshold: Int,
    val eventNodeSize: Int,
)
