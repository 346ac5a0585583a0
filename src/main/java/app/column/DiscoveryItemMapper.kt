/*
 * Flattens grouped home columns into one list of display rows. Each group adds a title row with
 * type 0, then one row per item, typed by the group's column type and, for content columns, by the
 * item's display type.
 */
package app.column

const val ItemType_GroupTitle = 0      //分组标题
const val ItemType_Channel_Horizontal = 1   //水平滑动频道
const val ItemType_Channel_Vertical = 2        //垂直频道
const val ItemType_ChannelContent_Horizontal = 3 //频道内容(水平)
const val ItemType_ChannelContent_Vertical = 4 //频道内容(垂直)
const val ItemType_BottomMargin = 5    //底部边距

fun HomeColumns.toDiscoveryItemList(): List<DiscoveryItem> {
    val list = mutableListOf<DiscoveryItem>()
    // A null groups list yields an empty result; a null group still adds a title row with null
    // text.
    groups?.forEach { group ->
        list.add(
            DiscoveryItem(
                type = 0,
                title = group?.title,
                subTitle = group?.subtitle
            )
        )
        // positionInGroup restarts at 0 in each group and skips the title row: a group of three
        // items gives rows title, 0, 1, 2.
        group?.items?.forEachIndexed { index, it ->
            // The item type depends on the group's column type and, for content columns, on the item's display type
            val itemType = when (group.columnType) {
                "HORIZONTAL" -> {
                    ItemType_Channel_Horizontal
                }
                "VERTICAL" -> {
                    ItemType_Channel_Vertical
                }
                "CONTENT" -> {
                    // A display type of 2 means vertical; any other value, null included, falls to
                    // horizontal.
                    if (it.displayType == 2) {
                        ItemType_ChannelContent_Vertical
                    } else {
                        ItemType_ChannelContent_Horizontal
                    }
                }
                else -> {
                    // Unrecognized column types yield 0, the same code as a group title row.
                    0
                }
            }
            list.add(
                DiscoveryItem(
                    type = itemType,
                    title = it?.title,
                    subTitle = it?.subtitle,
                    id = it?.id.toString(),
                    imageUrl = it?.imageUrl,
                    linkUrl = it?.linkUrl,
                    badge = it?.badge,
                    contents = it?.contents,
                    positionInGroup = index
                )
            )
        }
    }


    return list
}
