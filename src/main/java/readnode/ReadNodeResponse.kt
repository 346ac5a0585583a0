package readnode

/**
 * The pillar nodes the server has recorded as read for the user, newer than the version asked
 * for, with the newest record version.
 */
class ReadNodeResponse {
    var maxVersion: Long = 0L
    var nodeIds: List<Int> = emptyList()
}
