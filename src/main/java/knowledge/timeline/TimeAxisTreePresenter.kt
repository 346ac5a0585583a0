/*
 * Loads time-axis trees and nodes through TimeAxisRepository and turns the results into flat lists
 * of TimeAxisItem or TimeAxisNode rows for the NodeListView callback. Each load runs
 * asynchronously on the view's coroutine scope and reports back through the callback. Empty
 * results go to onEmpty and failures to onError, except in the two by-id loaders, which have no
 * error callback. The grouped loads put a header row before each group's entries and record the
 * header indices in groupHeaders. They then start a PositionFlusher, which gathers positions
 * passed to queuePosition and hands them to the view on Choreographer frames. The paging fields
 * are shared by loadPagedTree, loadNextPage and loadTreeList, and screenList and sortMode must be
 * set by an entry point before any method that reads them with !!.
 */
package knowledge.timeline

import android.view.Choreographer
import app.history.HistoryCategory
import app.listing.NodeListView
import com.bratelor.dls.marble.basesdk.common.async
import java.util.TreeSet
import timeaxis.TimeAxisNodeGroup
import timeaxis.TimeAxisNode2
import timeaxis.data.TimeAxisRepository
import timeaxis.node.TimeAxisNode
import timeaxis2.TimeAxisItem

class TimeAxisTreePresenter(private val callback: NodeListView) {
    /**
     * The filter list passed to every repository query; it stays null until loadTree,
     * reloadWithFilter or loadTreeList sets it, and the !! reads throw before then.
     */
    var screenList: ArrayList<Int>? = null
    var sortMode: String? = null
    private val repository = TimeAxisRepository()

    /**
     * The one live flusher; scheduleFlush replaces it and cancelFlush clears it, and while it is
     * null queuePosition does nothing.
     */
    private var flusher: PositionFlusher? = null
    /**
     * Indices of the header rows in the most recently built list; each grouped load and
     * collectGroupHeaders rebuild it.
     */
    var groupHeaders: ArrayList<Int>? = null
    /**
     * A zero-based page index, so the request offset is page * pageSize; page 2 with size 10
     * starts at offset 20.
     */
    var page = 0
    var pageSize = 10

    // Collects queued positions and hands them to the view every 350 ms until paused.
    inner class PositionFlusher : Choreographer.FrameCallback {
        /**
         * A TreeSet keeps positions sorted and drops duplicates, so queueing 5 twice delivers it
         * once.
         */
        val pendingPositions = TreeSet<Int>()
        var paused = false

        fun addPosition(position: Int) {
            this.pendingPositions.add(position)
        }

        /**
         * The paused check comes first: a paused flusher discards what it holds and does not
         * repost itself, which ends its frame loop.
         */
        override fun doFrame(frameTimeNanos: Long) {
            if (this.paused) {
                this.pendingPositions.clear()
                return
            }
            if (!this.pendingPositions.isEmpty()) {
                // The callback receives the live set, which is cleared as soon as it returns.
                callback.onPositionsFlushed(this.pendingPositions)
                this.pendingPositions.clear()
            }
            Choreographer.getInstance().postFrameCallbackDelayed(this, 350L)
        }
    }

    fun loadTree(
        id: String,
        screenList: ArrayList<Int>,
        sortMode: String,
    ) {
        this.screenList = screenList
        this.sortMode = sortMode
        // An empty filter with ASC or DESC takes the grouped-node path; anything else, such as
        // ATOZ or a non-empty filter, takes the tiled path.
        if (screenList.isEmpty() && (sortMode == "ASC" || sortMode == "DESC")) {
            this.loadNodeGroups(id)
        } else {
            this.loadTiledNodes(id)
        }
    }

    fun reloadWithFilter(
        screenList: ArrayList<Int>,
        sortMode: String,
    ) {
        this.screenList = screenList
        this.sortMode = sortMode
        callback.onLoading()
        // Stopping the old flusher first keeps positions from the previous list from reaching the
        // view while the new one loads.
        cancelFlush()
        if (sortMode == "ATOZ") {
            loadIndexList()
        } else {
            page = 0
            loadPagedTree()
        }
    }

    fun queuePosition(position: Int) {
        flusher?.addPosition(position)
    }

    fun scheduleFlush() {
        // The old flusher is paused before it is replaced, so it stops on its next frame and only
        // one loop keeps delivering.
        flusher?.paused = true
        flusher = PositionFlusher()
        Choreographer.getInstance().postFrameCallback(flusher)
    }

    fun cancelFlush() {
        flusher?.paused = true
        flusher = null
    }

    fun loadNextPage() {
        // The page advances only when a full page arrives: with pageSize 10, ten items give page++
        // and hasMore true, while seven leave page unchanged and pass false. An error leaves page
        // untouched, so a retry requests the same offset.
        repository.getTreeList(page * pageSize, pageSize, screenList!!, sortMode!!).setScope(callback.getCoroutineScope()).async(
            onSuccess = {
                val items = ArrayList<TimeAxisItem>(it.size)
                for (node in it) {
                    val item = TimeAxisItem()
                    item.title = node.title
                    item.timeAxisId = node.timeAxisId
                    item.type = 1
                    item.timeAxisDes = node.timeAxisDes
                    item.importance = node.importance
                    item.coverImageUrl = node.coverImageUrl
                    items.add(item)
                }
                if (items.size >= pageSize) {
                    page++
                    callback.onMoreTreesLoaded(items, true)
                } else {
                    callback.onMoreTreesLoaded(items, false)
                }
            },
            onError = {
                callback.onLoadMoreError()
            }
        )
    }

    fun loadPagedTree() {
        repository.getTreeList(page * pageSize, pageSize, screenList!!, sortMode!!).setScope(callback.getCoroutineScope()).async(
            onSuccess = {
                if (it.isEmpty()) {
                    // An empty result goes to onEmpty instead of an empty list; since
                    // reloadWithFilter resets page to 0 first, this covers the first page.
                    callback.onEmpty()
                } else {
                    val items = ArrayList<TimeAxisItem>(it.size)
                    for (node in it) {
                        val item = TimeAxisItem()
                        item.title = node.title
                        item.timeAxisId = node.timeAxisId
                        item.type = 1
                        item.timeAxisDes = node.timeAxisDes
                        item.importance = node.importance
                        item.coverImageUrl = node.coverImageUrl
                        items.add(item)
                    }
                    if (items.size >= pageSize) {
                        page++
                        callback.onTreeListLoaded(items, true)
                    } else {
                        callback.onTreeListLoaded(items, false)
                    }
                }
            },
            onError = {
                callback.onError()
            }
        )
    }

    private fun loadTiledNodes(treeId: String) {
        repository.getNodeTiledList(treeId, screenList!!, sortMode!!).setScope(callback.getCoroutineScope()).async(
            onSuccess = { list -> onTiledLoaded(list) },
            onError = { callback.onError() }
        )
    }

    /**
     * Each entry becomes a category plus a header row, and its values become type 3 rows that
     * carry only a node id. The category and header type are 0 for ATOZ and 1 for every other
     * mode.
     */
    private fun onTiledLoaded(tiledList: List<TimeAxisNode2>) {
        if (tiledList.isEmpty()) {
            callback.onEmpty()
            return
        } else {
            val groups = ArrayList<HistoryCategory>()
            val list = ArrayList<TimeAxisNode>()
            groupHeaders = ArrayList()
            for (treeNode in tiledList) {
                val category = HistoryCategory()
                category.name = treeNode.key
                val sortMode = sortMode
                category.type =
                    when (sortMode) {
                        "ATOZ" -> 0
                        "ASC" -> 1
                        "DESC" -> 1
                        else -> 1
                    }
                groups.add(category)
                val groupHeader = TimeAxisNode()
                groupHeader.title = treeNode.key
                groupHeader.type =
                    when (sortMode) {
                        "ATOZ" -> 0
                        "ASC" -> 1
                        "DESC" -> 1
                        else -> 1
                    }
                list.add(groupHeader)
                // The header index is the list size minus one after the add; groups of two and
                // three ids put headers at 0 and 3.
                groupHeaders!!.add(list.size - 1)
                for (nodeId in treeNode.value) {
                    val item = TimeAxisNode()
                    item.timeAxisNodeId = nodeId
                    item.type = 3
                    list.add(item)
                }
            }
            // queuePosition does nothing until a flusher exists, so starting it before the list is
            // delivered means positions queued during delivery are collected.
            scheduleFlush()
            callback.onCategoriesLoaded(groups)
            callback.onNodeListLoaded(list)
        }
    }

    private fun loadNodeGroups(timeAxisTreeId: String) {
        repository.getNodeGroupList(timeAxisTreeId, screenList!!, sortMode!!).setScope(callback.getCoroutineScope()).async(
            onSuccess = { list -> onGroupLoaded(list) },
            onError = { callback.onError() }
        )
    }

    /**
     * Unlike the tiled path, each row here keeps its source node in actualNode and is placed at
     * level 0.
     */
    private fun onGroupLoaded(ids: List<TimeAxisNodeGroup>) {
        if (ids.isEmpty()) {
            callback.onEmpty()
            return
        }
        val groups = ArrayList<HistoryCategory>()
        val nodes = ArrayList<TimeAxisNode>()

        groupHeaders = ArrayList()
        for (group in ids) {
            val category = HistoryCategory()
            category.name = group.key
            category.type = 1
            groups.add(category)

            val groupHeader = TimeAxisNode()
            groupHeader.title = group.key
            groupHeader.type = 1
            nodes.add(groupHeader)

            groupHeaders!!.add(nodes.size - 1)

            for (nodeGroup in group.value) {
                val item = TimeAxisNode()
                item.type = 3
                item.timeAxisNodeId = nodeGroup.timeAxisNodeId
                item.actualNode = nodeGroup
                val subNodes = nodeGroup.subTimeAxisNodes
                // Status 9 marks a node with a non-empty subTimeAxisNodes list, and 10 marks a
                // null or empty one.
                if (subNodes != null && subNodes.isNotEmpty()) {
                    item.status = 9
                } else {
                    item.status = 10
                }
                item.level = 0
                nodes.add(item)
            }
        }
        scheduleFlush()
        callback.onCategoriesLoaded(groups)
        callback.onNodeListLoaded(nodes)
    }

    /**
     * Recomputes the header indices from a list the caller supplies, counting only type 1 rows;
     * types [1, 3, 3, 1] give [0, 3].
     */
    fun collectGroupHeaders(list: List<TimeAxisNode>) {
        groupHeaders = ArrayList()
        var index = 0
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().type == 1) {
                groupHeaders!!.add(index)
            }
            index++
        }
    }

    private fun loadIndexList() {
        repository.getIndexList(screenList!!).setScope(callback.getCoroutineScope()).async(
            onSuccess = { list -> onIndexLoaded(list) },
            onError = { callback.onError() }
        )
    }

    private fun onIndexLoaded(result: List<TimeAxisNode2>) {
        if (result.isEmpty()) {
            callback.onEmpty()
            return
        } else {
            val groups = ArrayList<HistoryCategory>()
            val list = ArrayList<TimeAxisItem>()
            groupHeaders = ArrayList()
            for (treeNode in result) {
                val category = HistoryCategory()
                category.name = treeNode.key
                groups.add(category)

                val groupHeader = TimeAxisItem()
                groupHeader.title = treeNode.key
                // Index headers use type 0 and their entries type 2 with only timeAxisId set,
                // unlike the type 1 rows of the paged lists.
                groupHeader.type = 0
                list.add(groupHeader)

                groupHeaders!!.add(list.size - 1)

                for (nodeId in treeNode.value) {
                    val item = TimeAxisItem()
                    item.timeAxisId = nodeId
                    item.type = 2
                    list.add(item)
                }
            }
            scheduleFlush()
            callback.onCategoriesLoaded(groups)
            // The whole index arrives at once, so hasMore is always false here.
            callback.onTreeListLoaded(list, false)
        }
    }

    fun loadTreeDetail(id: String) {
        repository.getTreeDetail(id).setScope(callback.getCoroutineScope()).async(
            onSuccess = {
                callback.onTreeDetailLoaded(it)
            },
            onError = {
                callback.onError()
            }
        )
    }

    fun loadNodesInTree(
        treeId: String,
        nodeIds: List<String>,
        positions: List<Int>,
    ) {
        // Selected fields are copied into new TimeAxisNode objects, and positions is passed back
        // unchanged for the view to match them. A failure produces no callback.
        repository.getNodeListByIds(treeId, nodeIds).setScope(callback.getCoroutineScope()).async(
            onSuccess = { list ->
                val index = ArrayList<TimeAxisNode>(list.size)
                for (node in list) {
                    val item = TimeAxisNode()
                    item.timeAxisNodeId = node.timeAxisNodeId
                    item.title = node.title
                    item.describe = node.describe
                    item.importance = node.importance
                    item.tags = node.tags
                    item.coverImageUrl = node.coverImageUrl
                    item.timeDesc = node.timeDesc
                    index.add(item)
                }
                callback.onNodesByIdsLoaded(index, positions)
            },
            onError = {
            }
        )
    }

    fun loadNodesByIds(
        ids: List<String>,
        positions: List<Int>,
    ) {
        // Builds type 1 items from the trees returned for the ids and passes positions back
        // unchanged; a failure produces no callback.
        repository.getTreeListByIds(ids).setScope(callback.getCoroutineScope()).async(
            onSuccess = { items ->
                val list = ArrayList<TimeAxisItem>(items.size)
                for (treeNode in items) {
                    val item = TimeAxisItem()
                    item.type = 1
                    item.timeAxisId = treeNode.timeAxisId
                    item.title = treeNode.title
                    item.timeAxisDes = treeNode.timeAxisDes
                    item.importance = treeNode.importance
                    item.coverImageUrl = treeNode.coverImageUrl
                    list.add(item)
                }
                callback.onTreesByIdsLoaded(list, positions)
            },
            onError = {
            }
        )
    }

    fun loadTreeList(
        screenList: ArrayList<Int>,
        sortMode: String,
    ) {
        this.screenList = screenList
        this.sortMode = sortMode
        callback.onLoading()
        cancelFlush()
        page = 0
        // This pageSize of 100 outlasts the call, so a later loadNextPage asks for offset page *
        // 100 with 100 rows.
        pageSize = 100
        // The offset and size are literal and fixed at 0 and 100, and the last two arguments are
        // passed as fixed values.
        repository.getTreeList(0, 100, screenList, sortMode, 2, "军事技术").setScope(callback.getCoroutineScope()).async(
            onSuccess = {
                if (it.isEmpty()) {
                    callback.onEmpty()
                } else {
                    val items = ArrayList<TimeAxisItem>(it.size)
                    for (node in it) {
                        val item = TimeAxisItem()
                        item.title = node.title
                        item.timeAxisId = node.timeAxisId
                        item.type = 1
                        item.timeAxisDes = node.timeAxisDes
                        item.importance = node.importance
                        item.coverImageUrl = node.coverImageUrl
                        items.add(item)
                    }
                    // A full page of 100 sets page to 1 and reports hasMore true; fewer rows keep
                    // page at 0.
                    if (items.size >= pageSize) {
                        page++
                        callback.onTreeListLoaded(items, true)
                    } else {
                        callback.onTreeListLoaded(items, false)
                    }
                }
            },
            onError = {
                callback.onError()
            }
        )
    }
}
