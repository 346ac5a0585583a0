package app.timespace.model

/**
 * A subject (theme) of the time-space pillar, read from its data pack: its id and name, which
 * period display it suits (0 both, 1 or 2 one filter mode), and the cultures, labels and
 * importance levels it covers (null: all).
 */
class Subject {
    var id: Int = 0
    var name: String? = null
    var periodShowType: Int = 0
    var cultures: List<Int>? = null
    var labelIds: List<Int>? = null
    var importLevels: List<Int>? = null
}
