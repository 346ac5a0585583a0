/*
 * Keeps a copy of the groups and a map from each start position to its list index. It builds a
 * StickyHeaderDecoration whose callbacks read both on every call: a position gets a header only if
 * it is a start, findPreTop returns the prior group's start, and binding passes that group's data.
 */
package ui.sticky

import android.util.SparseIntArray
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class StickyGroupManager<T>(
    recyclerView: RecyclerView,
    @LayoutRes layoutRes: Int,
    groups: List<GroupItem<T>>,
    // 绑定悬浮层
    binder: (b: T, xv: View) -> Unit,
) {
    // 坐标（从头部开始），悬浮层，归属的坐标（从当前悬浮层头部开始）
    val groups = ArrayList(groups)
    /**
     * Maps start position to index in the current list. With duplicate starts the later index
     * wins.
     */
    private val groupIndexByStart = SparseIntArray()

    // The callbacks read the copy above
    val decoration = StickyHeaderDecoration(
        recyclerView = recyclerView,
        layoutRes = layoutRes,
        needTop = { position -> groupIndexByStart.indexOfKey(position) >= 0 },
        findPreTop = { position ->
            val index = groupIndexByStart.get(position, -1) - 1
            if (index < 0) index else this.groups[index].start
        },
        binder = { position, headerView -> binder(this.groups[groupIndexByStart.get(position)].data, headerView) },
    )

    /**
     * Replaces the list and rebuilds the map, so the decoration's callbacks see the new groups on
     * their next call.
     */
    fun updateGroups(newGroups: List<GroupItem<T>>) {
        this.groups.clear()
        this.groups.addAll(newGroups)
        groupIndexByStart.clear()
        for ((index, group) in this.groups.withIndex()) {
            groupIndexByStart.put(group.start, index)
        }
    }

    /**
     * Fills the map from the constructor list; with duplicate starts the later index is kept, the
     * same as in updateGroups.
     */
    init {
        for ((index, group) in groups.withIndex()) {
            groupIndexByStart.put(group.start, index)
        }
    }
}
