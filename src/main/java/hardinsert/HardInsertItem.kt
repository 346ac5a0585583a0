package hardinsert

/** One promoted entry: image, title, tag and badge, the resource it stands for and its link. */
class HardInsertItem {
    var id: Long? = null
    var title: String? = null
    var tag: String? = null
    var badge: String? = null
    var image: String? = null
    var linkUrl: String? = null
    var resourceId: String? = null
    var resourceTypeDesc: String? = null
}
