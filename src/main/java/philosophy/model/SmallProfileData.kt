package philosophy.model

/**
 * A philosopher on the philosophy tour: who (id, the entry itemId, short name, avatar), when
 * (year and month, with the display text timeStr), which side of the tour (originType "WEST" or
 * "EAST"), the importance that picks the layout level (1.1, 1.2, 2 or 3), and the number of
 * sayings with the one currently shown. needOpenFirst asks the saying card to open once it is
 * bound.
 */
class SmallProfileData {
    var id: Int = 0
    var itemId: String = ""
    var abbreviation: String? = null
    var avatarUrl: String? = null
    var timeStr: String? = null
    var year: Int = 0
    var month: Int = 0
    var originType: String? = null
    var importance: Float = 0f
    var count: Int = 0
    var saying: SayingItem? = null
    var needOpenFirst: Boolean = false

    /** One saying of a philosopher: its title and, once loaded, its content. */
    class SayingItem {
        var id: Int = 0
        var title: String? = null
        var content: String? = null
    }
}
