package app.listing

import app.history.HistoryCategory
import kotlinx.coroutines.CoroutineScope
import timeaxis.TimeAxisInfo
import timeaxis.node.TimeAxisNode
import timeaxis2.TimeAxisItem
import java.util.TreeSet

/**
 * Screen of a time axis tree or of a list of time axes, driven by TimeAxisTreePresenter. Only
 * [getCoroutineScope] must be given; a screen overrides the callbacks of the lists it shows.
 */
interface NodeListView {
    /** Scope of the presenter's requests; they end with it. */
    fun getCoroutineScope(): CoroutineScope

    /** A load with new filters or sorting started. */
    fun onLoading() {}

    fun onEmpty() {}

    fun onError() {}

    /** A next page of time axes failed; what is shown stays. */
    fun onLoadMoreError() {}

    /** The index groups (their headers) of the list about to be shown. */
    fun onCategoriesLoaded(categories: List<HistoryCategory>) {}

    /** The nodes of a tree, group headers included. */
    fun onNodeListLoaded(nodes: List<TimeAxisNode>) {}

    /** A new list of time axes; [hasNext] when another page can be loaded. */
    fun onTreeListLoaded(items: List<TimeAxisItem>, hasNext: Boolean) {}

    /** The next page of time axes. */
    fun onMoreTreesLoaded(items: List<TimeAxisItem>, hasNext: Boolean) {}

    /** The details of the tree itself (title, background). */
    fun onTreeDetailLoaded(timeAxis: TimeAxisInfo) {}

    /** Full details of nodes shown as placeholders, with their list positions. */
    fun onNodesByIdsLoaded(nodes: List<TimeAxisNode>, positions: List<Int>) {}

    /** Full details of time axes shown as placeholders, with their list positions. */
    fun onTreesByIdsLoaded(items: List<TimeAxisItem>, positions: List<Int>) {}

    /**
     * Positions that came on screen since the last call. The set is cleared after the call
     * returns, so a screen must copy what it keeps.
     */
    fun onPositionsFlushed(positions: TreeSet<Int>) {}
}
