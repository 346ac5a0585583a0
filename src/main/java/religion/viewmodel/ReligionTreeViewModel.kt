/*
 * Builds and maintains a flat, expandable tree of religion feed entries grouped by period.
 * loadPeriods sends the selected channel, event type and level filters, then fills items with one
 * period header followed by placeholder rows for that period's children. The items list is shared
 * with TreeNodeManager. Its influence callbacks call back here to fetch child nodes, insert
 * placeholders or update expansion indices. Those indices are published through dataStatusLD.
 * Filter choices are kept both in fields and, through the save and get methods, in a preferences
 * file.
 */
package religion.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util.PrefsUtils
import com.bratelor.dls.marble.basesdk.common.async
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.base.DataChangeStatus
import app.religion.ReligionIdsRequest
import app.religion.model.FeedEntry
import app.religion.model.CardType
import app.religion.ReligionListRequest
import app.religion.model.PeriodItem
import app.religion.model.TreeNode
import app.influence.InfluenceCallback
import app.influence.InfluenceListener
import religion.tree.TreeNodeManager

class ReligionTreeViewModel : BaseViewModel(), InfluenceListener<FeedEntry>, InfluenceCallback<FeedEntry> {
    companion object {
        const val PREF_FILE_NAME = "sp_religion_file_name"
    }

    private val repository = ReligionRepository()


    /**
     * These three default to "0" and are sent by loadPeriods unless changed first through
     * setChannelId, setEventTypeId or setLevelId.
     */
    private var channelId: String = "0"
    private var eventTypeId: String = "0"
    private var levelId: String = "0"
    val pageStatus = MutableLiveData<Int>()
    val periodList = MutableLiveData<List<PeriodItem>>()
    val treeItems = MutableLiveData<MutableList<TreeNode<FeedEntry>>>()
    val dataStatusLD: MutableLiveData<DataChangeStatus<List<Int>>> = MutableLiveData<DataChangeStatus<List<Int>>>()

    /**
     * The same list object is handed to TreeNodeManager, so changes made here or by the adapter
     * are seen by both. That is why it is cleared and refilled in place rather than replaced.
     */
    private val items = arrayListOf<TreeNode<FeedEntry>>()
    val adapter = TreeNodeManager(this, items)
    /**
     * This one object is re-posted on every makeInfluence call. Its value is the expandedIds list,
     * linked in the init block.
     */
    val dataStatusResult = DataChangeStatus<List<Int>>()
    private val expandedIds = arrayListOf<Int>()

    fun getStoredReligionId(): String {
        return PrefsUtils.getString(PREF_FILE_NAME, "religionId", "")
    }

    /**
     * 保存选中的宗教ID
     */
    fun saveReligionId(religionId: String) {
        PrefsUtils.putString(PREF_FILE_NAME, "religionId", religionId)
    }

    /**
     * 获取已存储的宗教ID
     */
    fun getStoredChannelId(): String {
        return PrefsUtils.getString(PREF_FILE_NAME, "channelId", "")
    }

    /**
     * 保存选中的宗教ID
     */
    fun saveChannelId(channelId: String) {
        PrefsUtils.putString(PREF_FILE_NAME, "channelId", channelId)
    }

    /**
     * 获取已存储的重要程度ID
     */
    fun getStoredLevelId(): String {
        return PrefsUtils.getString(PREF_FILE_NAME, "levelId", "")
    }

    /**
     * 保存选中的重要程度ID
     */
    fun saveLevelId(levelId: String) {
        PrefsUtils.putString(PREF_FILE_NAME, "levelId", levelId)
    }

    /**
     * 获取已存储的事件类型ID
     */
    fun getStoredEventTypeId(): String {
        return PrefsUtils.getString(PREF_FILE_NAME, "eventTypeId", "")
    }

    /**
     * 保存选中的事件类型ID
     */
    fun saveEventTypeId(eventTypeId: String) {
        PrefsUtils.putString(PREF_FILE_NAME, "eventTypeId", eventTypeId)
    }

    fun loadPeriods() {
        // pageStatus moves to 1, then to -1 on failure, 2 on an empty period list, or 0 on
        // success.
        pageStatus.value = 1
        val request = ReligionIdsRequest().apply {
            this.religionId = channelId
            this.eventTypeId = this@ReligionTreeViewModel.eventTypeId
            this.importantLevel = levelId
        }
        repository.fetchPeriods(request)
            .setScope(this)
            .async(onError = {
                it.printStackTrace()
                pageStatus.value = -1
            }, onSuccess = {
                if (it.list.isEmpty()) {
                    pageStatus.value = 2
                } else {
                    pageStatus.value = 0
                    // Rebuilds items before publishing periodList, so observers of periodList see
                    // placeholders that already match it.
                    initPlaceHolderData(it.list)
                    periodList.value = it.list
                }
            })

    }

    /**
     * A null parent loads top-level rows straight into items. Otherwise the new nodes go into the
     * parent's children, each with that parent as its parent.
     */
    fun loadNodes(nodeInfo: TreeNode<FeedEntry>?, ids: List<Int>) {
        val request = ReligionListRequest().apply {
            this.idList = ids
        }
        repository.fetchReligions(request)
            .setScope(this)
            .async(onError = {
                it.printStackTrace()
            }, onSuccess = {
                val childData = it.list
                    .map {
                        TreeNode<FeedEntry>().apply {
                            data = it
                            parent = nodeInfo
                            isHasChild = it.data.isHasChildren
                        }
                    }
                if (nodeInfo == null) {
                    adapter.updateNodes(items, childData)
                } else {
                    adapter.updateNodes(nodeInfo.children, childData)
                }
            })
    }

    override fun onInfluenceUpdate(node: TreeNode<FeedEntry>?, ids: List<Int>) {
        loadNodes(node, ids)
    }

    override fun onInfluenceRemove(items: TreeNode<FeedEntry>) {
        // Searches the stored period data for the entry whose detailId equals this node's id. If
        // nothing matches, holders stays empty.
        val removeItem = findNodeInTree(items)
        val holders = arrayListOf<TreeNode<FeedEntry>>()
        removeItem?.childNodeList?.forEach {
            val child = adapter.createNode(CardType.TYPE_PLACE_HOLDER)
            child.id = it.detailId
            holders.add(child)
        }
        // Inserts right after the node's position in items. If the node is not in items, indexOf
        // gives -1, so the insert index becomes 0.
        adapter.insertNodes(items, holders, this.items.indexOf(items) + 1)

    }

    override fun onInfluenceSwap(oldItem: TreeNode<FeedEntry>, item: TreeNode<FeedEntry>) {
        // Copies data, id and title into the existing node instead of replacing it, so its
        // position and links in the tree stay the same.
        oldItem.data = item.data
        oldItem.id = item.id
        oldItem.title = item.title
    }

    override fun onInfluenceEnter(items: TreeNode<FeedEntry>) {
        adapter.enter(items)
    }

    override fun onInfluenceExit(items: TreeNode<FeedEntry>) {
        adapter.exit(items)
    }

    override fun onLevelChange(k: Int) {
        adapter.changeLevel(k)
    }

    override fun makeInfluence(oldItemIndex: Int, newItemIndex: Int, listSize: Int) {
        // With an empty range nothing is posted.
        if (listSize == 0) return

        // Example: oldItemIndex 3, newItemIndex 5 and listSize 3 give expandedIds [5, 6, 7] with
        // mode 3.
        val valueList = (newItemIndex until (newItemIndex + listSize))
            .map { it }
        dataStatusResult.setMode(oldItemIndex)
        expandedIds.run {
            clear()
            addAll(valueList)
        }
        dataStatusLD.value = dataStatusResult

    }

    fun getItems(): MutableList<TreeNode<FeedEntry>> {
        return items
    }


    /**
     * Walks the periods in order and returns the first match, or null when periodList has no
     * value.
     */
    private fun findNodeInTree(item: TreeNode<FeedEntry>): PeriodItem.PeriodChild? {
        periodList.value?.forEach {
            val result = findNode(item, it.value)
            if (result != null) return result
        }
        return null
    }

    /**
     * 递归查找与节点ID相同的子项
     */
    private fun findNode(nodeInfo: TreeNode<FeedEntry>, node: List<PeriodItem.PeriodChild>?): PeriodItem.PeriodChild? {
        node?.forEach {
            // Depth-first: a child whose detailId differs is searched through its own
            // childNodeList, and the first match found anywhere wins.
            val found = if (nodeInfo.id != it.detailId) {
                findNode(nodeInfo, it.childNodeList)
            } else {
                it
            }
            if (found != null) return found
        }
        return null
    }

    /**
     * Scans backward to the nearest period header. For example, items [P(a), H, H, P(b), H] with
     * index 2 gives "a". An index at or past the end, or a negative one, gives "".
     */
    fun getPeriodId(index: Int): String {
        if (index >= items.size) return ""
        for (i in index downTo 0) {
            if (items[i].cardType == CardType.TYPE_PERIOD) return items[i].id ?: ""
        }
        return ""
    }

    /**
     * 按时期生成标题节点和占位节点
     */
    fun initPlaceHolderData(list: List<PeriodItem>) {
        // Clearing first makes each call rebuild the whole list rather than appending to it.
        items.clear()
        list.forEach {
            val includeItem = adapter.createNode(CardType.TYPE_PERIOD)
            includeItem.title = it.key
            includeItem.id = it.id
            this.items.add(includeItem)
            it.value.forEach {
                val child = adapter.createNode(CardType.TYPE_PLACE_HOLDER)
                child.id = it.detailId
                this.items.add(child)
            }
        }
        treeItems.value = items
    }

    fun setChannelId(channelId: String) {
        this.channelId = channelId
    }

    fun setEventTypeId(eventTypeId: String) {
        this.eventTypeId = eventTypeId
    }

    fun setLevelId(levelId: String) {
        this.levelId = levelId
    }

    /**
     * Returns 0 when no id matches, which cannot be told apart from a match on the first row.
     */
    fun indexOfItem(id: String): Int {
        items.forEachIndexed { index, treeNode ->
            if (treeNode.id == id) {
                return index
            }
        }
        return 0
    }

    init {
        // Runs after the property initializers above it, so both dataStatusResult and expandedIds
        // already exist.
        dataStatusResult.setValue(expandedIds)
    }

    /**
     * 刷新数据列表
     */
    fun refreshData() {
        // Sets each LiveData to its current value so that observers are notified again without any
        // data changing.
        periodList.value = periodList.value
        pageStatus.value = pageStatus.value
        treeItems.value = items
    }
}
