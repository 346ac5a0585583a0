package timeaxis

/**
 * A node of a time axis as the server sends it: either a node's details, or (in the grouped and
 * index lists) a group [key] with the ids of its nodes in [value].
 */
class TimeAxisNode2 {
    var timeAxisNodeId: String? = null
    var title: String? = null
    var describe: String? = null
    var importance: Int = -1
    var tags: List<String>? = null
    var coverImageUrl: String? = null
    var timeDesc: String? = null
    var subTimeAxisNodes: List<TimeAxisNode2>? = null
    var key: String? = null
    var value: List<String> = emptyList()
}

/** A group of nodes under one [key] (a letter or a period). */
class TimeAxisNodeGroup {
    var key: String? = null
    var value: List<TimeAxisNode2> = emptyList()
}
