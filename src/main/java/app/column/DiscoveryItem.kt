/*
 * Mutable row of a flattened discovery list: type code, index within its group, display and link
 * fields, and nested contents.
 */
package app.column

data class DiscoveryItem(
    var type: Int = 0,
    var positionInGroup: Int = 0,
    var title: String? = null,
    var subTitle: String? = null,
    var id: String? = null,
    var imageUrl: String? = null,
    var linkUrl: String? = null,
    var badge: String? = null,
    var contents: List<HomeColumns.ColumnGroup.ColumnItem.ItemContent>? = null,
)
