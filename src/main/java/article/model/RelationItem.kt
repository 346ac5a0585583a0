package article.model

/**
 * One tab of the relation pager popup: a node's related content, opened by [relateType] (1 is an
 * item detail, others the generic popup with [subRelateType]) and [relateId].
 */
class RelationItem(
    var nodeId: Int = 0,
    var relateType: Int = 0,
    var subRelateType: Int = 0,
    itemId: String = "",
    var linkUrl: String? = null,
    var title: String? = null,
    var veinId: Int = 0,
    var isNode: Boolean = false,
    var isSelected: Boolean = false,
) {
    var relateId: String = itemId

    /** Index of the tab in its list. */
    var position: Int = 0
}
