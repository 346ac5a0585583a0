package musiclist

/**
 * One row of a music list: an entry (type 0: a musician or instrument, with its picture and
 * collection count) or a group header (type 1) carrying the group's title in [ownerTitle].
 */
class MusicListItem(
    var ownerTitle: String = "",
    var itemId: String? = null,
    var itemName: String? = null,
    var imgUrl: String? = null,
    var total: Int = 0,
    var type: Int = 0
) {
    val isTitle: Boolean get() = type == 1
}
