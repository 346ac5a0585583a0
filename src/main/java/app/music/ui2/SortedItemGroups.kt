/*
 * Turns a ranked list of music items into a flat display list for the given sort key. For period
 * and ename sorts, the items are bucketed by that value in order of first appearance. Each bucket
 * is then written out as a header row followed by its items. For rank sorts, the items are copied
 * in order with no headers. Both directions of each pair take the same path and keep the input
 * order.
 */
package app.music.ui2

import music.MusicRanking.MusicRankItem
import musiclist.MusicListItem
import app.music.ui2.SortOptions.Companion.SORT_ENAME_ASC
import app.music.ui2.SortOptions.Companion.SORT_ENAME_DESC
import app.music.ui2.SortOptions.Companion.SORT_ITEM_RANK_ASC
import app.music.ui2.SortOptions.Companion.SORT_ITEM_RANK_DESC
import app.music.ui2.SortOptions.Companion.SORT_PERIOD_ASC
import app.music.ui2.SortOptions.Companion.SORT_PERIOD_DESC

class SortedItemGroups(sort: String, musicianListResponses: List<MusicRankItem>) {
    val items: ArrayList<MusicListItem>
    val groups: ArrayList<AxisGroup<MusicListItem>>;

    /**
     * As a data class it compares only displayName, so two groups with the same name but different
     * items are equal.
     */
    data class AxisGroup<T>(var displayName: String) {
        val items = ArrayList<T>()
    }

    init {
        this.items = ArrayList<MusicListItem>()
        this.groups = ArrayList<AxisGroup<MusicListItem>>()

        // Any other sort value leaves both lists empty.
        when (sort) {
            SORT_PERIOD_DESC, SORT_PERIOD_ASC -> groupItems(
                musicianListResponses,
                { axisItem, item -> axisItem.displayName == item.period },
                { it.period })

            // Rank rows carry an empty axis name and 0 as the last value.
            SORT_ITEM_RANK_ASC, SORT_ITEM_RANK_DESC -> for (response in musicianListResponses) {
                items.add(
                    MusicListItem(
                        "",
                        response.itemId,
                        response.itemName,
                        response.itemUrl,
                        response.total,
                        0,
                    )
                )
            }

            SORT_ENAME_ASC, SORT_ENAME_DESC -> groupItems(musicianListResponses,
                { axisItem, item -> axisItem.displayName == item.ename },
                { it.ename })
        }
    }

    fun groupItems(list: List<MusicRankItem>,
            groupsMatcher: (axisItem: AxisGroup<MusicListItem>, curItem: MusicRankItem) -> Boolean,
            axisExtractor: (curItem: MusicRankItem) -> String) {
        for (item in list) {
            // A linear search over groups for each item: for keys A, B, A the groups become A with
            // two items and B with one, and the output reads header A, first, third, header B,
            // second.
            val group = groups.firstOrNull{ axisItem: AxisGroup<MusicListItem> -> groupsMatcher(axisItem, item) }
            val axisName = axisExtractor(item)
            val listItem = MusicListItem(axisExtractor(item), item.itemId, item.itemName, item.itemUrl, item.total, 0)

            if (group == null) {
                //create new
                val newGroup = AxisGroup<MusicListItem>(axisName)
                newGroup.items.add(listItem)
                groups.add(newGroup)
            } else {
                //append to existing
                group.items.add(listItem)
            }
        }

        // This runs only after every item is bucketed, so each header appears once, ahead of its
        // whole group.
        for (group in groups) {
            //Add the group header
            items.add(
                MusicListItem(
                    group.displayName,
                    group.displayName,
                    type = 1
                )
            )
            items.addAll(group.items)
        }
    }
}
