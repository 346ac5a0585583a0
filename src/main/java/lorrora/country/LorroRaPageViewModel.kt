/*
 * Drives a paged tree list of history events for one country, first laying out period headers with
 * placeholder rows and then filling those placeholders page by page from a repository. Each period
 * load cancels the calls still tracked in callList, rebuilds data and publishes status through
 * pageStatusLD, defaultPeriod or filterPeriod. The base class calls request to fill placeholders,
 * and the call goes to the default or the filtered fetch depending on whether filters is empty.
 * Moving between modes goes through setFilters, which snapshots the unfiltered rows, and
 * filterBackToDefault, which restores them. URL lists for the content rows after preId are pushed
 * to urlsLiveData as pages arrive.
 */
package lorrora.country

import androidx.lifecycle.MutableLiveData
import app.location.LocationInfo
import app.network.callback.NetworkResultHandler
import app.util.PrefsUtils
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.brimemex.dls.marble.common.base.TreeDataList
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import com.bratelor.dls.marble.baseui.webview.model.bean.UrlInfo
import com.brimemex.dls.marble.moudle.lorroRa.model.bean.EventBean
import app.recycler.ItemType
import java.util.LinkedList

/**
 * Row-type categories registered in init decide how the base tree list treats each EventBean:
 * content rows become URLs, placeholder rows stop URL collection and trigger page requests, and
 * waiting rows mean a request is already pending.
 */
class LorroRaPageViewModel : TreeDataList<EventBean>() {

    companion object {
        const val PAGE_EMPTY = 50000
        const val PAGE_ERROR = 50001
        const val PAGE_CONTENT = 50002
        const val PAGE_STATE_SUB_LOADING = 4999
        const val SAVE_CONFIG_FILE = "WORLD_HISTORY_SAVE_CONFIG_FILE"
        private const val KEY_EVENT_ID = "WORLD_HISTORY_EVENT_ID"
        private const val KEY_EVENT_SHOW_TITLE = "WORLD_HISTORY_EVENT_SHOE_TITLE"
    }

    /**
     * Set false when a period reload starts and true once placeholders or a page are in data;
     * setFilters snapshots data only while this is true.
     */
    var isValidData = false
        private set
    /**
     * Id of the content row last passed to next; URL posting and URL errors are sent only once it
     * is set.
     */
    private var preId: String? = null
    private val model = LorroRaRepository()
    val filterPeriod = MutableLiveData<LocationInfo>()
    val defaultPeriod = MutableLiveData<LocationInfo>()
    val showTip = MutableLiveData<Boolean>()
    val focusTo = MutableLiveData<Int>()

    private var countryId = ""
    /**
     * Empty means default mode; any entry switches request, pageReload and the placeholder row
     * types to the filtered variants.
     */
    private var filters = mutableListOf<Int>()
    /**
     * Event to focus after the next default page load; used as the default eventId and cleared
     * after a successful default page.
     */
    private var relatedId = ""
    /**
     * Last position given to requestPosition, used as the focus fallback when no related children
     * were expanded.
     */
    private var relatedLocation = -1
    /**
     * Unfiltered rows saved on entering filter mode, so filterBackToDefault can restore them
     * without a network call.
     */
    private val preDefaultData = arrayListOf<EventBean>()
    /**
     * Handles of every launched call, kept so clearPreCall can cancel them all; it is emptied only
     * there.
     */
    private var callList = arrayListOf<NetworkResultHandler<*>>()

    init {
        typeContent.add(EventBean.TYPE_NO_EXPAND)
        typePlaceHolder.add(EventBean.TYPE_NONE_SUB)
        typeWaiting.add(EventBean.TYPE_WAIT_SUB)
        typeFlag.add(EventBean.TYPE_PERIOD)
        typeFlag.add(EventBean.TYPE_REMIND)
        typeFlag.add(EventBean.TYPE_REMIND_SUB)
    }

    /**
     * Returns null when no bean in list carries related children, which makes the caller fall back
     * to relatedLocation; otherwise it returns the data index of the first such bean's locationId,
     * which is -1 if that id is not in data.
     */
    private fun checkToExpandChildren(list: List<EventBean>): Int? {
        //关联事件不为空展开
        run {
            val relatedList = list.filter {
                it.isShowRelated && !it.relatedChildren.isNullOrEmpty()
            }
            relatedList.forEach { relevantList ->
                val index = data.indexOfFirst { it.eventId == relevantList.eventId }
                if (index >= 0) {
                    relevantList.isShowRelated = false
                    for (i in relevantList.relatedEventIds.indices) {
                        var parent: EventBean? = null
                        for (it in data) {
                            if (it.eventId == relevantList.relatedEventIds[i]) {
                                parent = it
                                break
                            }
                        }
                        // The chain is walked in order and stops at the first related id that has
                        // no matching parent row or no child list.
                        parent ?: break
                        val key = relevantList.relatedEventIds[i]
                        val child = relevantList.relatedChildren[key] ?: break
                        parent.children = parent.children ?: mutableListOf()
                        // Children are inserted directly after the parent row before expand, and
                        // the flag was cleared above so a later page does not expand the same bean
                        // again.
                        updateChildren(parent, child, data.indexOf(parent) + 1, false)
                        expand(parent)
                        if (i == relevantList.relatedEventIds.size - 1) {
                            break
                        }
                    }
                }
            }
            // The return inside the inline run block returns from checkToExpandChildren itself.
            return if (relatedList.isNotEmpty()) {
                data.indexOfFirst { it.eventId == relatedList[0].locationId }
            } else {
                null
            }
        }
    }

    /**
     * 清除之前的请求
     */
    private fun clearPreCall() {
        // Called before each period reload, so page or children responses for the old layout
        // cannot write into the new data.
        callList.forEach {
            it.cancel()
        }
        callList.clear()
    }

    private fun getEventBean(type: Int) = EventBean().apply { this.itemType = type }

    /**
     * 世界历史默认请求接口
     */
    private fun getLorroRaDefault(
        item: EventBean?, position: Int, level: Int, pageState: Int, eventId: String = relatedId,
    ) {
        // eventId is captured when the call is made, so clearing relatedId later does not change
        // the request already in flight.
        callList.add(
            CoroutineCall.launch(
                model.getLorroRaEvent(countryId, position, level, eventId).setScope(this),
                error = {
                    it.printStackTrace()
                    sendUrlError()
                    if (pageState == 1) {
                        // The value passed as 1 marks the first page, whose failure is reported
                        // for the whole page instead of for one row.
                        pageStatusLD.value = -1
                    } else {
                        // Turns the row back into a placeholder so that scrolling to it can
                        // request it again.
                        setItemType(ItemType.TYPE_PLACE_HOLDER, getRealPositionByPreRoot(item), level)
                        pageStatusLD.value = 4
                    }
                },
                success = {
                    if (pageState == 1 && it.isEmpty()) {
                        pageStatusLD.value = 2
                    } else {
                        isValidData = true
                        replaceData(item, it)
                        if (eventId.isNotEmpty()) {
                            //选中
                            val index = checkToExpandChildren(it) ?: getRootRealPosition(relatedLocation)
                            // Setting the index and then null delivers the index to current
                            // observers while a later observer receives null, not a stale index.
                            focusTo.value = index
                            focusTo.value = null
                        }
                        postUrlValue()
                        // Reset only on success, so a failed load keeps the related id for the
                        // next pageReload.
                        relatedId = ""
                    }
                }
            )
        )
    }

    /**
     * 拉取时期
     */
    private fun getLorroRaPeriods(eventId: String, relatedId: String) {
        // Default-mode period load: it shows ten loading rows, empties filters, then replaces data
        // with headers and placeholders and publishes both dataLD and defaultPeriod.
        isValidData = false
        clearPreCall()
        showLoading()
        filters.clear()
        callList.add(
            CoroutineCall.launch(
                model.getLorroRaPeriod(countryId, eventId, relatedId).setScope(this),
                error = {
                    it.printStackTrace()
                    pageStatusLD.value = -1
                },
                success = { locationInfo ->
                    pageStatusLD.value = 0
                    data.clear()
                    initPlaceHolderData(locationInfo.periods)
                    dataLD.value = data
                    defaultPeriod.value = locationInfo
                }
            )
        )
    }

    /**
     * 筛选请求接口
     */
    private fun getLorroRaWithFilter(item: EventBean?, position: Int, level: Int, pageState: Int) {
        // Filtered page load; the related-event focus and child expansion used by the default load
        // are not applied here.
        callList.add(
            CoroutineCall.launch(
                model.getLorroRaWithFilter(filters, countryId, position, level).setScope(this),
                error = {
                    sendUrlError()
                    it.printStackTrace()
                    if (pageState == 1) {
                        pageStatusLD.value = -1
                    } else {
                        // Unlike the default load, a failed row becomes the filtered placeholder
                        // type TYPE_NONE_SUB.
                        setItemType(EventBean.TYPE_NONE_SUB, getRealPositionByPreRoot(item), level)
                        pageStatusLD.value = 4
                    }
                },
                success = {
                    if (pageState == 1) {
                        // The tip is shown for any first filtered page, even an empty one.
                        showTip.value = true
                    }
                    if (pageState == 1 && it.isEmpty()) {
                        pageStatusLD.value = 2
                    } else {
                        // Every filtered result is forced to the content type TYPE_NO_EXPAND, so
                        // it shows as a flat row and is included in URL lists.
                        it.forEach { bean -> bean.itemType = EventBean.TYPE_NO_EXPAND }
                        replaceData(item, it)
                        postUrlValue()
                        isValidData = true
                    }
                }
            )
        )
    }

    /**
     * Builds one header row per period followed by count placeholders, or one remind row when
     * count is 0; periods A(count 2) and B(count 0) without filters give PERIOD A, PLACE_HOLDER,
     * PLACE_HOLDER, PERIOD B, REMIND.
     */
    private fun initPlaceHolderData(periods: List<LocationInfo.Period>) {
        data.clear()
        periods.forEach { period ->
            val periodBean = getEventBean(EventBean.TYPE_PERIOD)
            periodBean.name = period.name
            periodBean.eventId = period.periodId
            data.add(periodBean)

            if (period.count == 0) {
                val remindBean = getEventBean(if (filters.size == 0) EventBean.TYPE_REMIND else EventBean.TYPE_REMIND_SUB)
                remindBean.name = period.name
                remindBean.eventId = period.periodId
                data.add(remindBean)
            } else {
                // All placeholders of a period are separate instances, and the type chosen decides
                // which fetch fills them later.
                data.addAll(List(period.count) { getEventBean(if (filters.size == 0) ItemType.TYPE_PLACE_HOLDER else EventBean.TYPE_NONE_SUB) })
            }
        }
        isValidData = true
    }

    private fun itemToUrlInfo(item: EventBean): UrlInfo {
        // The page id 11 and the constant -97 are passed unchanged into H5Builder and UrlInfo.
        val url = H5Builder.getUrl(11, item.eventId)
        return UrlInfo(item.eventId, -97, url, item.name, null, true)
    }

    /**
     * The default argument keeps any pending related id; in filter mode the related id is stored
     * but the filtered period load does not use it.
     */
    fun pageReload(eventId: String, relatedId: String = this.relatedId) {
        this.relatedId = relatedId
        if (filters.size == 0) {
            getLorroRaPeriods(eventId, relatedId)
        } else {
            getLorroRaPeriods(eventId)
        }
    }

    private fun postUrlValue() {
        // When preId is not among the content rows, index is -1 and collection starts at row 0.
        if (isObserving && preId != null) {
            val index = data.indexOfFirst { eventBean ->
                eventBean.eventId == preId && typeContent.contains(eventBean.itemType)
            }
            urlsLiveData.value = getUrlInfo(index + 1)
        }
    }

    private fun showLoading() {
        // The ten entries are the same instance, so indexOf on any of them returns the first.
        val placeEventBean = getEventBean(ItemType.TYPE_PLACE_HOLDER)
        data.clear()
        data.addAll(List(10) { placeEventBean })
        dataLD.value = data
        pageStatusLD.value = 1
    }

    /**
     * 未选筛选的回显
     */
    fun filterBackToDefault(eventId: String, relatedId: String) {
        // With no snapshot it reloads from the network; otherwise the snapshot is moved back into
        // data and emptied, so a second call with no filters set in between goes to the network.
        if (preDefaultData.size == 0) {
            getLorroRaPeriods(eventId, relatedId)
        } else {
            clearPreCall()
            pageStatusLD.value = 0
            filters.clear()
            // Assigning the current value to itself notifies observers again without a new object.
            defaultPeriod.value = defaultPeriod.value
            data.clear()
            data.addAll(preDefaultData)
            preDefaultData.clear()
            dataLD.value = data
        }
    }

    /**
     * 获取当前 index 之前的 PeriodId
     */
    fun getPeriodId(index: Int): String? {
        // Walks backward to the nearest period header, so a row at index 3 under the header at
        // index 0 gives that period's id; index must lie inside data.
        for (i in index downTo 0) {
            if (data[i].itemType == EventBean.TYPE_PERIOD) {
                return data[i].eventId
            }
        }
        return null
    }

    /**
     * Reading position is stored per country by appending countryId to the key inside
     * SAVE_CONFIG_FILE.
     */
    fun getReadingEventId(countryId: String): String? = PrefsUtils.getString(SAVE_CONFIG_FILE, KEY_EVENT_ID + countryId, null)

    fun getReadingEventShowTitle(countryId: String): Boolean = PrefsUtils.getBoolean(SAVE_CONFIG_FILE, KEY_EVENT_SHOW_TITLE + countryId, false)

    /**
     * Collects content rows from index up to the first placeholder; sendUrlNoMore fires only when
     * the loop reaches the last row without meeting a placeholder, and an index at or beyond size
     * returns an empty list without it.
     */
    fun getUrlInfo(index: Int): List<UrlInfo> {
        val urlInfoList = LinkedList<UrlInfo>()
        val size = data.size
        for (i in index until size) {
            val item = data[i]
            when {
                typeContent.contains(item.itemType) -> {
                    urlInfoList.add(itemToUrlInfo(item))
                }
                typePlaceHolder.contains(item.itemType) -> {
                    return urlInfoList
                }
            }
            if (i == data.size - 1) {
                sendUrlNoMore()
            }
        }
        return urlInfoList
    }

    /**
     * Scans forward from preId's row: a placeholder becomes the requested target, a content row
     * posts URLs at once, and a waiting row means a load is already pending.
     */
    override fun next(preId: String) {
        this.preId = preId
        val index = data.indexOfFirst { eventBean ->
            typeContent.contains(eventBean.itemType) && eventBean.eventId == preId
        }
        if (index >= 0) {
            var target = -1
            for (i in index + 1 until data.size) {
                val type = data[i].itemType
                if (typePlaceHolder.contains(type)) {
                    //占位
                    target = i
                    break
                } else if (typeContent.contains(type)) {
                    postUrlValue()
                    break
                } else if (typeWaiting.contains(type)) {
                    //等待加载，不需要改变位置
                    break
                }
            }
            // Called even when no placeholder was found, in which case the position is -1.
            requestPosition(target, 2)
        }
    }

    override fun requestPosition(position: Int, pageCount: Int) {
        // Recorded before the base call so a related-event load can fall back to focusing this
        // position.
        relatedLocation = position
        super.requestPosition(position, pageCount)
    }

    fun saveReadingInfo(countryId: String, eventId: String, isReadTitle: Boolean) {
        PrefsUtils.putString(SAVE_CONFIG_FILE, KEY_EVENT_ID + countryId, eventId)
        PrefsUtils.putBoolean(SAVE_CONFIG_FILE, KEY_EVENT_SHOW_TITLE + countryId, isReadTitle)
    }

    override fun sendUrlError() {
        // Same guard as postUrlValue, so URL errors reach observers only after next has set preId.
        if (isObserving && preId != null) {
            super.sendUrlError()
        }
    }

    fun setCountryId(countryId: String) {
        this.countryId = countryId
    }

    fun setFilters(filters: List<Int>) {
        // Only the switch from no filters to filters, with loaded data, saves a snapshot; changing
        // filters again keeps the first snapshot.
        if (this.filters.size == 0 && isValidData) {
            preDefaultData.clear()
            preDefaultData.addAll(data)
        }
        this.filters.clear()
        this.filters.addAll(filters)
    }

    override fun getChildren(item: EventBean) {
        val index = data.indexOf(item)
        // Without children a loading row is inserted; with children the first child row is reused
        // as the loading row and the rows after it are removed.
        val isAdd = (item.children?.size ?: 0) == 0
        val newItem = if (isAdd) {
            insertChild(item, getEventBean(ItemType.TYPE_LOADING)).also {
                item.children = mutableListOf()
                item.children?.add(it)
            }
        } else {
            item.children[0].also {
                removeData(index + 2, item.children.size - 1)
                changeItemType(it, ItemType.TYPE_LOADING, index + 1)
            }
        }

        // The position is found again inside the callbacks because data may have shifted while the
        // request was pending.
        callList.add(
            CoroutineCall.launch(
                model.getChildren(countryId, item.eventId).setScope(this),
                error = {
                    it.printStackTrace()
                    changeItemType(newItem, ItemType.TYPE_ERROR, data.indexOf(item) + 1)
                },
                success = { it ->
                    val position = data.indexOf(item) + 1
                    if (it.isEmpty()) {
                        changeItemType(newItem, ItemType.TYPE_EMPTY, position)
                    } else {
                        updateChildren(item, it, position, true)
                    }
                }
            )
        )
    }

    /**
     * Copies the fields in place so oldItem keeps its identity in data, its itemType and its
     * children.
     */
    override fun replace(oldItem: EventBean, item: EventBean) {
        oldItem.eventId = item.eventId
        oldItem.summary = item.summary
        oldItem.name = item.name
        oldItem.isHasChildren = item.isHasChildren
        oldItem.level = item.level
        oldItem.timeDesc = item.timeDesc
        oldItem.relatedCountry = item.relatedCountry
        oldItem.relatedItemId = item.relatedItemId
        oldItem.isShowRelated = item.isShowRelated
        oldItem.relatedChildren = item.relatedChildren
        oldItem.relatedEventIds = item.relatedEventIds
        oldItem.locationId = item.locationId
    }

    override fun request(item: EventBean?, position: Int, level: Int, pageState: Int, pageCount: Int) {
        // Filtered mode first marks the target as waiting, so next does not request it a second
        // time.
        if (filters.size != 0) {
            setItemType(EventBean.TYPE_WAIT_SUB, pageState, level)
            getLorroRaWithFilter(item, position, level, pageCount)
        } else {
            getLorroRaDefault(item, position, level, pageCount)
        }
    }

    /**
     * 拉取筛选后时期
     */
    fun getLorroRaPeriods(eventId: String) {
        // Filter-mode period load: it shows ten TYPE_NONE_SUB rows under PAGE_STATE_SUB_LOADING,
        // and on success it publishes filterPeriod rather than dataLD.
        isValidData = false
        clearPreCall()
        val placeEventBean = getEventBean(EventBean.TYPE_NONE_SUB)
        data.clear()
        data.addAll(List(10) { placeEventBean })
        pageStatusLD.value = PAGE_STATE_SUB_LOADING
        callList.add(
            CoroutineCall.launch(
                model.getLorroRaFilterPeriod(filters, countryId, eventId).setScope(this),
                error = {
                    it.printStackTrace()
                    pageStatusLD.value = -1
                },
                success = { locationInfo ->
                    data.clear()
                    initPlaceHolderData(locationInfo.periods)
                    pageStatusLD.value = 0
                    filterPeriod.value = locationInfo
                }
            )
        )
    }
}
