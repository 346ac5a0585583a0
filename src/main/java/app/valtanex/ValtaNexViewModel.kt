/*
 * A view model that builds a tree-shaped list of EventBean rows for a period-based event list. It
 * first lays out period headers with placeholder rows, then fills each period's rows on demand
 * through the request override, either in default mode or in filtered mode. Each network call gets
 * a CancelFlag from createCall, and clearPreCall flags all outstanding ones so late callbacks from
 * a superseded load do nothing. Entering filtered mode snapshots the valid default list so that
 * filterBackToDefault can restore it without a request. postUrlValue and getUrlInfo publish
 * UrlInfo lists of the content rows that follow the item last passed to next.
 */
package app.valtanex

import androidx.lifecycle.MutableLiveData
import app.recycler.ItemType
import app.location.FilterRequest
import app.location.LocationInfo
import app.location.PeriodRequest
import app.util.PrefsUtils
import com.bratelor.dls.marble.basesdk.common.request
import com.brimemex.dls.marble.common.base.TreeDataList
import com.brimemex.dls.marble.moudle.valtaNex.valtaNexHome.model.bean.EventBean
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import com.bratelor.dls.marble.baseui.webview.model.bean.UrlInfo
import java.util.ArrayList
import java.util.LinkedList

class ValtaNexViewModel : TreeDataList<EventBean>() {

    private val model: ValtaNexRepository =
        ValtaNexRepository()
    /**
     * filterPeriod receives the period response of a filtered load, and defaultPeriod receives
     * that of a default load.
     */
    val filterPeriod = MutableLiveData<LocationInfo>()
    val defaultPeriod = MutableLiveData<LocationInfo>()
    val showTip = MutableLiveData<Boolean>()
    /**
     * Event id last passed to next; postUrlValue and sendUrlError do nothing while it is null.
     */
    private var preId: String? = null
    /**
     * Null means default mode and non-null means filtered mode; it picks the placeholder types in
     * initPlaceHolderData and which fetch request issues.
     */
    private var filters: List<Int>? = null
    /**
     * Snapshot of the unfiltered list, taken when switching from default mode into filtered mode.
     */
    private val preDefaultData = ArrayList<EventBean>()
    /**
     * False while only a placeholder skeleton is shown; becomes true once periods are laid out or
     * content arrives.
     */
    var isValidData: Boolean = false
        private set

    companion object {
        /**
         * Page status used while a filtered load runs, kept apart from the other numeric statuses
         * set on pageStatusLD.
         */
        const val PAGE_STATE_SUB_LOADING = 4999
        const val SAVE_CONFIG_FILE = "CHINESE_HISTORY_SAVE_CONFIG_FILE"
        private const val KEY_EVENT_ID = "CHINESE_HISTORY_EVENT_ID"
        private const val KEY_EVENT_SHOW_TITLE = "CHINESE_HISTORY_EVENT_SHOE_TITLE"
    }

    /**
     * Registers which item types the base list treats as content, placeholder, waiting and flag
     * rows; next and getUrlInfo classify rows by these sets.
     */
    init {
        typeContent.add(EventBean.TYPE_NO_EXPAND)
        typePlaceHolder.add(EventBean.TYPE_NONE_SUB)
        typeWaiting.add(EventBean.TYPE_WAIT_SUB)
        typeFlag.add(EventBean.TYPE_PERIOD)
        typeFlag.add(EventBean.TYPE_REMIND)
        typeFlag.add(EventBean.TYPE_REMIND_SUB)
    }

    /**
     * Flags of every call issued since the last clearPreCall.
     */
    private var callList = arrayListOf<CancelFlag>()

    /**
     * Setting cancel makes the matching callbacks skip their work; the list is then emptied so old
     * flags are not kept.
     */
    private fun clearPreCall() {
        callList.forEach {
            it.cancel = true
        }
        callList.clear()
    }

    private fun createCall(): CancelFlag {
        return CancelFlag().apply {
            callList.add(this)
        }
    }

    private fun getEventBean(flag: Int): EventBean {
        return EventBean().also { eventBean ->
            eventBean.itemType = flag
        }
    }

    /**
     * For each period, adds one TYPE_PERIOD header and then either a single reminder row when
     * count is 0 or count placeholder rows. Example: periods A (count 0) and B (count 3) give [A
     * header, A reminder, B header, ph, ph, ph], six rows, with the row types depending on whether
     * filters is set.
     */
    private fun initPlaceHolderData(
        list: List<LocationInfo.Period>
    ) {
        data.clear()
        list.forEach {
            data.add(getEventBean(EventBean.TYPE_PERIOD).apply {
                name = it.name
                eventId = it.periodId
            })
            if (it.count == 0) {
                data.add(getEventBean(if (filters == null) EventBean.TYPE_REMIND else EventBean.TYPE_REMIND_SUB).apply {
                    name = it.name
                    eventId = it.periodId
                })
            } else {
                data.addAll((1..it.count).map {
                    getEventBean(
                        if (filters == null) ItemType.TYPE_PLACE_HOLDER else EventBean.TYPE_NONE_SUB
                    )
                })
            }
        }

        isValidData = true
    }

    /**
     * 获取列表的周期列表
     */
    fun getValtaNexPeriods(eventId: String) {
        // Cancels earlier calls and shows ten references to one placeholder bean until the periods
        // arrive.
        isValidData = false
        clearPreCall()
        val cancelFlag = createCall()
        val eventBean = getEventBean(ItemType.TYPE_PLACE_HOLDER)
        data.clear()
        data.addAll((0..9).map {
            eventBean
        })
        dataLD.value = data


        // Cleared before the request so the success path lays out default-mode placeholder types.
        filters = null
        pageStatusLD.value = 1
        model.getValtaNexPeriods(
            "cn",
            eventId
        ).setScope(this)
            .request(
                onError = {
                    if (!cancelFlag.cancel) {
                        it.printStackTrace()
                        pageStatusLD.value = -1
                    }
                },
                onSuccess = {
                    if (!cancelFlag.cancel) {
                        // Replaces the skeleton with the real period layout and publishes the
                        // response as the default period.
                        pageStatusLD.value = 0
                        data.clear()
                        val list = it.periods
                        initPlaceHolderData(list)
                        dataLD.value = data
                        defaultPeriod.value = it
                    }
                }
            )
    }

    /**
     * 获取列表的内容ITEM
     */
    fun getValtaNexDefault(
        bean: EventBean?,
        id: Int,
        position: Int,
        reTry: Boolean = false
    ) {
        // Does not call clearPreCall, so fetches for several periods can run at once; only a later
        // full load cancels them.
        val cancelFlag = createCall()
        model.getValtaNexDefault("cn", id, position)
            .setScope(this).request(
                onError = {
                    if (!cancelFlag.cancel) {
                        it.printStackTrace()
                        sendUrlError()
                        // With reTry set, a failure is shown as a page error; otherwise the rows
                        // go back to placeholders so they can be requested again.
                        if (reTry) {
                            pageStatusLD.value = -1
                        } else {
                            setItemType(
                                ItemType.TYPE_PLACE_HOLDER,
                                getRealPositionByPreRoot(bean),
                                position
                            )
                            pageStatusLD.value = 4
                        }
                    }
                },
                onSuccess = {
                    if (!cancelFlag.cancel) {
                        // An empty result on a retry sets status 2 and leaves the list unchanged.
                        if (reTry && it.isEmpty()) {
                            pageStatusLD.value = 2
                        } else {
                            isValidData = true
                            replaceData(bean, it)
                            postUrlValue()
                        }
                    }
                }
            )
    }

    /**
     * 通过筛选条件，获取列表的内容ITEM
     */
    fun getValtaNexWithFilter(
        bean: EventBean?,
        filters: List<Int>? = this.filters,
        id: Int,
        position: Int,
        reTry: Boolean = false
    ) {
        // The filters parameter defaults to the current mode's filters, so in default mode this
        // returns without a call.
        if (filters == null) return
        val cancelFlag = createCall()
        model.getValtaNexWithFilter(
            FilterRequest(
                filters, "cn", id, position
            )
        ).setScope(this)
            .request(
                onError = {
                    if (!cancelFlag.cancel) {
                        sendUrlError()
                        it.printStackTrace()
                        if (reTry) {
                            pageStatusLD.value = -1
                        } else {
                            // On failure the rows return to TYPE_NONE_SUB, the placeholder type
                            // used in filtered mode.
                            setItemType(
                                EventBean.TYPE_NONE_SUB,
                                getRealPositionByPreRoot(bean),
                                position
                            )
                            pageStatusLD.value = 4
                        }
                    }
                },
                onSuccess = {
                    if (!cancelFlag.cancel) {
                        // The tip is shown on every successful retry, including an empty one.
                        if (reTry) {
                            showTip.value = true
                        }
                        if (reTry && it.isEmpty()) {
                            pageStatusLD.value = 2
                        } else {
                            // Forces each row to TYPE_NO_EXPAND, the type registered in
                            // typeContent, so next and getUrlInfo treat these rows as content.
                            it.forEach { bean ->
                                bean.itemType = EventBean.TYPE_NO_EXPAND
                            }
                            replaceData(bean, it)
                            postUrlValue()
                            isValidData = true
                        }
                    }
                }
            )
    }


    /**
     * Walks backwards from position to the nearest TYPE_PERIOD header. Example: for [P1 header,
     * item, item], position 2 returns P1's eventId. An out-of-range position, or no header at or
     * before it, gives null.
     */
    fun getPeriodId(position: Int): String? {
        if (position in 0 until data.size) {
            (position downTo 0).forEach { index ->
                if (data[index].itemType == EventBean.TYPE_PERIOD) {
                    return data[index].eventId
                }
            }
            return null
        } else {
            return null
        }
    }

    /**
     * Reads the event id stored by saveReadingInfo, or null if none is stored.
     */
    fun getReadingEventId(): String? {
        return PrefsUtils.getString(SAVE_CONFIG_FILE, KEY_EVENT_ID, null)
    }

    fun getReadingEventShowTitle(): Boolean {
        return PrefsUtils.getBoolean(SAVE_CONFIG_FILE, KEY_EVENT_SHOW_TITLE, false)
    }

    /**
     * Builds the UrlInfo for one content row, with its page URL taken from H5Builder for the row's
     * eventId.
     */
    private fun itemToUrlInfo(eventBean: EventBean): UrlInfo {
        return UrlInfo(
            eventBean.eventId,
            -97,
            H5Builder.getUrl(6, eventBean.eventId),
            eventBean.name,
            null,
            true
        )
    }

    /**
     * Starts the list just after preId's content row; if preId is not found, indexOfFirst gives
     * -1, so the list starts at row 0.
     */
    private fun postUrlValue() {
        if (isObserving && preId != null) {
            var index = data.indexOfFirst {
                it.eventId == preId && typeContent.contains(it.itemType)
            } + 1
            urlsLiveData.setValue(getUrlInfo(index))
        }
    }

    /**
     * Collects content rows from index on and stops at the first placeholder row; other row types
     * are skipped. sendUrlNoMore fires only if the loop reaches the last row. Example: [c1, c2,
     * ph] from 0 gives [c1, c2] with no signal, and an index at or past the size gives an empty
     * list with no signal.
     */
    fun getUrlInfo(index: Int): List<UrlInfo> {
        val result = LinkedList<UrlInfo>()
        val size = data.size
        for (i in index until size) {
            val bean = data[i]
            if (typeContent.contains(bean.itemType)) {
                result.add(itemToUrlInfo(bean))
            } else if (typePlaceHolder.contains(bean.itemType)) {
                break
            }
            if (i == data.size - 1) {
                sendUrlNoMore()
            }
        }
        return result
    }

    /**
     * Repeats the last load in its current mode: the filtered load when filters is set, otherwise
     * the default load.
     */
    fun pageReload(eventId: String) {
        // 重试的时候还是要清空前面的状态
        filters?.run {
            getValtaNexPeriods(this, eventId)
        } ?: getValtaNexPeriods(eventId)
    }

    fun saveReadingInfo(eventId: String, showTitle: Boolean) {
        PrefsUtils.putString(SAVE_CONFIG_FILE, KEY_EVENT_ID, eventId)
        PrefsUtils.putBoolean(SAVE_CONFIG_FILE, KEY_EVENT_SHOW_TITLE, showTitle)
    }

    /**
     * Scans forward from preId's content row. A placeholder row sets stopIndex; a content row
     * publishes URLs at once; a waiting row ends the scan. requestPosition then receives
     * stopIndex, which stays -1 unless a placeholder row was found.
     */
    override fun next(preId: String) {
        this.preId = preId
        var index = data.indexOfFirst {
            typeContent.contains(it.itemType) && it.eventId == preId
        }
        if (index >= 0) {
            var stopIndex = -1
            for (i in index + 1 until data.size) {
                val itemType = data[i].itemType
                if (typePlaceHolder.contains(itemType)) {
                    stopIndex = i
                    break
                } else if (typeContent.contains(itemType)) {
                    postUrlValue()
                    break
                } else if (typeWaiting.contains(itemType)) {
                    break
                }
            }
            requestPosition(stopIndex)
        }
    }

    /**
     * Forwards the error only while observed and after next has set preId.
     */
    override fun sendUrlError() {
        if (isObserving && preId != null) {
            super.sendUrlError()
        }
    }

    /**
     * On first expansion, inserts a loading child and makes it the only child. On later
     * expansions, it reuses the first child and removes the other children, passing index + 2 (the
     * row after the first child) and children.size - 1.
     */
    override fun getChildren(item: EventBean) {
        val cancelFlag = createCall()
        var index = data.indexOf(item)
        val position = index + 1
        val waitingBean =
            if ((item.children?.size ?: 0) == 0) {
                insertChild(
                    item, getEventBean(ItemType.TYPE_LOADING)
                ).also {
                    item.children = ArrayList()
                    item.children.add(it)
                }
            } else {
                item.children[0].also {
                    removeData(index + 2, item.children.size - 1)
                    changeItemType(it, ItemType.TYPE_LOADING, position)
                }
            }
        model.getChildItem("cn", item.eventId).setScope(this)
            .request(
                onError = {
                    if (!cancelFlag.cancel) {
                        it.printStackTrace()
                        // Recomputed because the list may have shifted while the request ran.
                        index = data.indexOf(item) + 1
                        changeItemType(waitingBean, ItemType.TYPE_ERROR, index)
                    }
                },
                onSuccess = {
                    if (!cancelFlag.cancel) {
                        index = data.indexOf(item) + 1
                        if (it.isEmpty())
                            changeItemType(waitingBean, ItemType.TYPE_EMPTY, index)
                        else
                            updateChildren(item, it, index, true)
                    }
                }
            )
    }

    /**
     * Copies fields into the existing instance so the row object keeps its identity; itemType and
     * children stay as they were on oldItem.
     */
    override fun replace(oldItem: EventBean, item: EventBean) {
        oldItem.eventId = item.eventId
        oldItem.summary = item.summary
        oldItem.name = item.name
        oldItem.isHasChildren = item.isHasChildren
        oldItem.level = item.level
        oldItem.timeDesc = item.timeDesc
        oldItem.isHasContent = item.isHasContent
        oldItem.isHasExtContent = item.isHasExtContent
        oldItem.isHasSummary = item.isHasSummary
    }

    /**
     * In filtered mode, marks the rows as waiting before the fetch so next stops at them rather
     * than requesting them again.
     */
    override fun request(bean: EventBean?, id: Int, position: Int, realPosition: Int, count: Int) {
        if (filters != null) {
            setItemType(EventBean.TYPE_WAIT_SUB, realPosition, position)
            getValtaNexWithFilter(bean, filters!!, id, position)
        } else {
            getValtaNexDefault(bean, id, position)
        }
    }

    /**
     * With no snapshot saved, a full default load is needed. Otherwise the saved list is restored
     * without a request.
     */
    fun filterBackToDefault(eventId: String) {
        if (preDefaultData.size == 0) {
            getValtaNexPeriods(eventId)
        } else {
            clearPreCall()
            pageStatusLD.value = 0
            filters = null
            // Assigns the current value again so observers receive it once more.
            defaultPeriod.value = defaultPeriod.value
            data.clear()
            data.addAll(preDefaultData)
            // Cleared so that the next switch into filtered mode takes a fresh snapshot.
            preDefaultData.clear()
            dataLD.value = data
        }
    }

    fun getValtaNexPeriods(filters: List<Int>, eventId: String) {
        // A snapshot is taken only when leaving default mode with valid data, so moving from one
        // filter to another keeps the original default list.
        if (this.filters == null && isValidData) {
            // 保存原始数据
            preDefaultData.clear()
            preDefaultData.addAll(data)
        }
        isValidData = false
        // 重新筛选的时候，要清空前面的状态
        this.filters = filters
        clearPreCall()
        val cancelFlag = createCall()
        val eventBean = getEventBean(EventBean.TYPE_NONE_SUB)
        // 创建占位符数据
        data.clear()
        // Shows ten references to one TYPE_NONE_SUB bean as the filtered skeleton.
        data.addAll((1..10).map {
            eventBean
        })
        pageStatusLD.value = PAGE_STATE_SUB_LOADING
        model.getValtaNexPeriods(PeriodRequest(filters, eventId, "cn"))
            .setScope(this)
            .request(
                onError = {
                    if (!cancelFlag.cancel) {
                        it.printStackTrace()
                        pageStatusLD.value = -1
                    }
                },
                onSuccess = {
                    if (!cancelFlag.cancel) {
                        data.clear()
                        val list = it.periods
                        initPlaceHolderData(list)
                        dataLD.value = data
                        pageStatusLD.value = 0
                        filterPeriod.value = it
                    }
                }
            )
    }
}
