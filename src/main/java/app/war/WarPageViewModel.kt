/*
 * Builds and drives a tree-shaped, paged list of warning items in two modes, default and filtered,
 * chosen each time by whether filters is empty. A period load first fills data with placeholder
 * rows, one per item each period reports, and a later request fetches pages that replaceData
 * writes over those rows, while getChildren loads child rows under an expanded item. Every network
 * callback checks filters again and drops its result if the mode changed while the call was in
 * flight. sortType and filters should be set before any load, and cacheData plus loadWar let an
 * earlier list be restored without fetching. next and postUrlValue turn the content rows after a
 * given warId into UrlInfo entries published on urlsLiveData.
 */
package app.war

import androidx.lifecycle.MutableLiveData
import app.recycler.ItemType
import app.util.PrefsUtils
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.TreeDataList
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import com.bratelor.dls.marble.baseui.webview.model.bean.UrlInfo
import data.warning.WarningArea
import data.warning.WarningItem
import java.util.ArrayList
import java.util.LinkedList

class WarPageViewModel : TreeDataList<WarningItem>() {

    companion object {
        /**
         * Used as the preferences file name by both getPreference and savePreference.
         */
        const val WAR_FILE_NAME_KEY = "sp_war_file_name"
    }

    /**
     * Last area loaded in each mode; resolvePeriodId reads whichever one matches the current mode.
     */
    val defaultPeriod = MutableLiveData<WarningArea>()
    val filterPeriod = MutableLiveData<WarningArea>()

    private val repository = WarRepository()

    /**
     * Stays -1 until setSortType is called; a value of 1 leaves out period header rows in
     * initPlaceHolderData.
     */
    private var sortType = -1
    private var filters: List<Int> = ArrayList()

    /**
     * Snapshot filled by cacheData; while it is non-empty, loadWar restores it instead of
     * fetching.
     */
    private val cachedData = ArrayList<WarningItem>()

    private var startIndex = -1
    private var endIndex = -1


    /**
     * Set by next; postUrlValue does nothing while this is null.
     */
    private var prevWarId: String? = null

    /**
     * Cleared when loadDefaultPeriod starts and set only after a default-mode page succeeds;
     * filtered pages never set it.
     */
    private var dataValid = false

    /**
     * If the item has no children yet, a new loading row is inserted as its only child; otherwise
     * its first child is reused and switched to loading. Each callback looks up the item's
     * position again with indexOf, because rows may shift while the request is in flight.
     */
    override fun getChildren(item: WarningItem) {
        val loadingItem: WarningItem
        if (item.children?.size ?: 0 == 0) {
            loadingItem = insertChild(item, createItem(ItemType.TYPE_LOADING))
            item.children = ArrayList<WarningItem>().apply {
                add(loadingItem)
            }
        } else {
            loadingItem = item.children!![0]
            val position = data.indexOf(item) + 1
            changeItemType(loadingItem, ItemType.TYPE_LOADING, position)
        }
        repository.fetchChildAreas(sortType, item.warId)
            .setScope(this)
            .async(
                onException = { error: NetworkException ->
                    error.printStackTrace()
                    val position = data.indexOf(item) + 1
                    changeItemType(loadingItem, ItemType.TYPE_ERROR, position)
                },
                onSuccess = { list ->
                    val position = data.indexOf(item) + 1
                    if (list.isEmpty()) {
                        // The single loading row becomes an empty marker instead of being removed.
                        changeItemType(loadingItem, ItemType.TYPE_EMPTY, position)
                    } else {
                        updateChildren(item, list, position)
                    }
                }
            )
    }


    /**
     * Registers which item types the base class treats as content, placeholder, waiting and flag
     * rows; typeContent drives resolvePeriodId, getUrlInfo and next.
     */
    init {
        typeContent.add(WarningItem.TYPE_NO_EXPAND)
        typePlaceHolder.add(WarningItem.TYPE_NONE_SUB)
        typeWaiting.add(WarningItem.TYPE_WAIT_SUB)
        typeFlag.add(WarningItem.TYPE_PERIOD)
        typeFlag.add(WarningItem.TYPE_REMIND)
        typeFlag.add(WarningItem.TYPE_REMIND_SUB)
    }

    fun getStartIndex(): Int = startIndex
    fun getEndIndex(): Int = endIndex

    /**
     * Example with no filters and sortType 0: periods A (count 2) and B (count 0) produce [PERIOD
     * A, placeholder, placeholder, PERIOD B, REMIND B].
     */
    private fun initPlaceHolderData(periods: List<WarningArea.Period>) {
        data.clear()
        for (period in periods) {
            if (sortType != 1) {
                createItem(WarningItem.TYPE_PERIOD).let {
                    it.name = period.name
                    it.warId = period.periodId
                    data.add(it)
                }
            }
            if (period.count == 0) {
                createItem(if (filters.isEmpty()) WarningItem.TYPE_REMIND else WarningItem.TYPE_REMIND_SUB).let {
                    it.name = period.name
                    it.warId = period.periodId
                    data.add(it)
                }
            } else {
                // With filters active these rows use TYPE_NONE_SUB instead of the generic
                // placeholder type.
                data.addAll(List(period.count) {
                    createItem(if (filters.isEmpty()) ItemType.TYPE_PLACE_HOLDER else WarningItem.TYPE_NONE_SUB)
                })
            }
        }
        dataLD.value = data
    }

    fun loadDefaultPeriod(warId: String) {
        dataValid = false
        // Status 1 while loading; the callbacks then set 0 for content, 2 for empty or -1 for
        // failure.
        pageStatusLD.value = 1
        repository.fetchPeriodByDefault(sortType, warId)
            .setScope(this)
            .async(
                onException = { error: NetworkException ->
                    if (filters.isNotEmpty())
                        return@async
                    error.printStackTrace()
                    pageStatusLD.value = -1
                },
                onSuccess = { area ->
                    if (filters.isNotEmpty()) {
                        return@async
                    }
                    val periods = area.periods
                    if (periods.isNullOrEmpty() || periods.fold(0) { acc: Int, foo: WarningArea.Period -> acc + foo.count } == 0) {
                        pageStatusLD.value = 2
                    } else {
                        initPlaceHolderData(periods)
                        pageStatusLD.value = 0
                        // Set after the placeholders are built, so observers of defaultPeriod
                        // already see the filled list.
                        defaultPeriod.value = area
                    }

                }
            )
    }

    /**
     * Same flow as loadDefaultPeriod but for filtered mode; it does not clear dataValid.
     */
    fun loadFilterPeriod(warId: String) {
        pageStatusLD.value = 1
        repository.fetchPeriodByFilter(filters, sortType, warId)
            .setScope(this)
            .async(
                onException = { error: NetworkException ->
                    if (filters.isEmpty()) {
                        return@async
                    }
                    error.printStackTrace()
                    pageStatusLD.value = -1
                },
                onSuccess = { area ->
                    if (filters.isEmpty()) {
                        return@async
                    }
                    val periods = area.periods
                    if (periods.isNullOrEmpty() || periods.fold(0) { acc: Int, period: WarningArea.Period -> acc + period.count } == 0) {
                        pageStatusLD.value = 2
                    } else {
                        initPlaceHolderData(periods)
                        pageStatusLD.value = 0
                        filterPeriod.value = area
                    }
                }
            )
    }

    /**
     * Adds the period counts one after another and returns the first period whose running total
     * reaches index. Example: counts [3, 2] with index 4 gives 3 < 4, then 5 >= 4, so the second
     * period's id. Any index of 0 or less matches the first period, and an index beyond the total
     * returns "".
     */
    fun findPeriodId(index: Int, area: WarningArea?): String {
        var count = 0
        for (i in 0 until (area?.periods?.size ?: 0)) {
            count += area?.periods?.get(i)?.count ?: 0
            if (count >= index) {
                return area?.periods?.get(i)?.periodId ?: ""
            }
        }
        return ""
    }

    /**
     * Counts top-level content rows from index back to 0 inclusive, which gives a 1-based sequence
     * number; placeholder and header rows are not counted.
     */
    fun resolvePeriodId(index: Int): String {
        if (index >= data.size) {
            return ""
        }
        var seq = 0
        for (i in index downTo 0) {
            if (null == data[i].parent && typeContent.contains(data[i].itemType)) {
                seq++
            }
        }
        return if (filters.isEmpty()) {
            findPeriodId(seq, defaultPeriod.value)
        } else {
            findPeriodId(seq, filterPeriod.value)
        }
    }

    /**
     * Returns "" when the key has no stored value.
     */
    fun getPreference(key: String): String {
        return PrefsUtils.getString(WAR_FILE_NAME_KEY, key, "")
    }

    fun createItem(itemType: Int): WarningItem {
        return WarningItem().apply {
            this.itemType = itemType
        }
    }

    /**
     * clear marks a first page: a failure then sets -1 instead of 4, and an empty result sets 2.
     * An empty result without clear still goes to replaceData.
     */
    fun loadPage(parent: WarningItem?, position: Int, size: Int, clear: Boolean = false) {
        repository.fetchWarListByDefault(sortType, position, size)
            .setScope(this)
            .async(
                onException = { error: NetworkException ->
                    if (filters.isNotEmpty()) {
                        return@async
                    }
                    error.printStackTrace()
                    sendUrlError()
                    if (clear) {
                        pageStatusLD.value = -1
                    } else {
                        pageStatusLD.value = 4
                    }
                },
                onSuccess = { list ->
                    if (filters.isNotEmpty()) {
                        return@async
                    }
                    if (clear && list.isEmpty()) {
                        pageStatusLD.value = 2
                    } else {
                        replaceData(parent, list)
                        // Rebuilds the navigation list now that real rows may have replaced
                        // placeholders.
                        postUrlValue()

                        dataValid = true
                    }
                }
            )
    }

    fun loadFilteredPage(parent: WarningItem?, position: Int, size: Int, clear: Boolean = false) {
        repository.fetchWarListByFilter(filters, sortType, position, size)
            .setScope(this)
            .async(
                onException = { error: NetworkException ->
                    if (filters.isEmpty()) {
                        return@async
                    }
                    error.printStackTrace()
                    sendUrlError()
                    if (clear) {
                        pageStatusLD.value = -1
                    } else {
                        pageStatusLD.value = 4
                    }
                },
                onSuccess = { list ->
                    if (filters.isEmpty()) {
                        return@async
                    }
                    if (clear && list.isEmpty()) {
                        pageStatusLD.value = 2
                    } else {
                        // Filtered rows are forced to TYPE_NO_EXPAND so they count as content and
                        // never expand.
                        list.forEach { it.itemType = WarningItem.TYPE_NO_EXPAND }
                        replaceData(parent, list)
                        postUrlValue()
                    }
                }
            )
    }

    /**
     * Copies the listed fields into the existing instance; itemType, parent and children are not
     * copied, so oldItem keeps them.
     */
    override fun replace(oldItem: WarningItem, item: WarningItem) {
        oldItem.apply {
            warId = item.warId
            name = item.name
            overview = item.overview
            timeDesc = item.timeDesc
            cover = item.cover
            importance = item.importance
            isHasChild = item.isHasChild
            location = item.location
        }
    }


    /**
     * Sends the page request to the loader that matches the current mode.
     */
    override fun request(parent: WarningItem?, position: Int, size: Int, beforeItems: Int, afterItems: Int) {
        if (filters.isEmpty()) {
            loadPage(parent, position, size)
        } else {
            loadFilteredPage(parent, position, size)
        }
    }

    /**
     * Assigning each LiveData its own value notifies observers again without changing any data.
     */
    fun refresh() {
        if (filters.isEmpty()) {
            defaultPeriod.value = defaultPeriod.value
        } else {
            filterPeriod.value = filterPeriod.value
        }
        pageStatusLD.value = pageStatusLD.value
        dataLD.value = data
    }

    /**
     * warId is used only when nothing is cached; with a cache, the rows and status 0 are restored
     * at once.
     */
    fun loadWar(warId: String) {
        if (cachedData.isEmpty()) {
            loadDefaultPeriod(warId)
        } else {// 缓存
            defaultPeriod.value = defaultPeriod.value
            pageStatusLD.value = 0
            data.clear()
            data.addAll(cachedData)
            dataLD.value = data
        }
    }

    /**
     * Copies the item references, so the cache shares the WarningItem objects with data.
     */
    fun cacheData() {
        cachedData.clear()
        cachedData.addAll(data)
    }

    fun savePreference(key: String, warId: String) {
        PrefsUtils.putString(WAR_FILE_NAME_KEY, key, warId)
    }

    fun setSortType(sortType: Int) {
        this.sortType = sortType
    }

    fun setStartIndex(startIndex: Int) {
        this.startIndex = startIndex
    }

    fun setEndIndex(endIndex: Int) {
        this.endIndex = endIndex
    }

    /**
     * Returns the nearest TYPE_PERIOD row at or above position. When there is none, for example
     * because sortType 1 left out the headers, it falls back to counting content rows.
     */
    fun getPeriodId(position: Int): String {
        if (position >= data.size) {
            return ""
        }
        for (i in position downTo 0) {
            if (data[i].itemType == WarningItem.TYPE_PERIOD) {
                return data[i].warId
            }
        }
        return resolvePeriodId(position)
    }

    /**
     * Collects content rows from position onward and stops at the first placeholder. sendUrlNoMore
     * runs only if the scan reaches the last row without stopping, and never when position is
     * already past the end.
     */
    fun getUrlInfo(position: Int): List<UrlInfo> {
        val urlInfoList = LinkedList<UrlInfo>()
        for (i in position until data.size) {
            val item = data[i]
            if (typeContent.contains(item.itemType)) {
                urlInfoList.add(item.toUrlInfo())
            } else if (typePlaceHolder.contains(item.itemType)) {
                break
            }
            if (i == data.size - 1) {
                sendUrlNoMore()
            }
        }
        return urlInfoList
    }

    fun isValidData() = dataValid

    /**
     * Finds the content row whose warId is preId, then scans the rows after it. A placeholder is
     * requested by its index, a content row posts URLs at once, and a waiting row stops the scan.
     * In those last two cases, or when nothing follows, requestPosition receives -1.
     */
    override fun next(preId: String) {
        prevWarId = preId

        var position = -1
        for (i in data.indices) {
            if (typeContent.contains(data[i].itemType)) {
                if (data[i].warId == preId) {
                    position = i
                    break
                }
            }
        }
        if (position >= 0) {
            var requestIndex = -1
            for (i in (position + 1) until data.size) {
                val type = data[i].itemType
                if (typePlaceHolder.contains(type)) {
                    requestIndex = i
                    break
                } else if (typeContent.contains(type)) {
                    postUrlValue()
                    break
                } else if (typeWaiting.contains(type)) {
                    break
                }
            }
            requestPosition(requestIndex)
        }
    }

    /**
     * Runs only while observed and after next has set prevWarId. If no matching row is found,
     * position goes from -1 to 0 and the list starts at the top.
     */
    fun postUrlValue() {

        if (isObserving && prevWarId != null) {
            var position = -1
            for (i in 0 until data.size) {
                if (data[i].warId == prevWarId && typeContent.contains(data[i].itemType)) {
                    position = i
                    break
                }
            }
            position++
            urlsLiveData.value = getUrlInfo(position)
        }
    }

    /**
     * Maps a row to the navigation entry that getUrlInfo collects.
     */
    fun WarningItem.toUrlInfo(): UrlInfo {
        return UrlInfo(
            this.warId,
            -97,
            H5Builder.getUrl(9, this.warId),
            name
        )
    }

    /**
     * Takes effect on the next load; callbacks still in flight from the other mode drop their
     * results through their filters checks.
     */
    fun setFilters(filters: List<Int>) {
        this.filters = filters
    }
}
