/*
 * Keeps a single selected row index for an adapter, with -1 for none, and redraws only the old and
 * new rows when it changes.
 */
package app.music.ui2

import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter

class AdapterSelectionTracker<T>(
    val adapter: BaseRecyclerAdapter<*>,
    private val finder: (T) -> Int,
) {
    var selectedIndex = -1
        private set
    var selectionListener: ((Int) -> Unit)? = null

    fun select(index: Int) {
        if (selectedIndex == index)
            return
        val count = adapter.itemCount
        // The old index is redrawn only while it is still inside the adapter's current count.
        if (selectedIndex >= 0 && selectedIndex < count)
            adapter.notifyItemChanged(selectedIndex)
        selectedIndex = index
        adapter.notifyItemChanged(index)
    }

    fun selectItem(item: T) {
        if (adapter.data.isEmpty())
            return
        select(finder(item))
    }
}
