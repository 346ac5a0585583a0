/*
 * Holds the timeline page state in LiveData: the country rows, a focused peak event, king and
 * regime popups, the selected event ids and purchase status. The selected ids are read from the
 * ChronologyModel repository at construction and written back by saveRecord or saveSelectedEvents.
 * loadCountries reads rows from the repository on the IO dispatcher, reorders them, marks spread
 * rows and selected events, and posts the rows. getYearItems then reads those posted rows to build
 * year annotations. Network calls go through suspendService.requestFlow, and failures there leave
 * the values unchanged or null.
 */
package com.brimemex.dls.marble.moudle.chronology.vm

import com.brimemex.dls.marble.common.integration.requestFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.chronology.model.bean.PurchasedSituation
import app.annotation.AnnotationItem
import app.article.DialogConfig
import app.article.TimelineEvent
import app.article.TimelineRow
import chronology.ChronologyModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

/**
 * 大事记页面VM
 */
class ChronologyViewModel : BaseViewModel() {

    /**
     * Marker value of -97 for toShowRegimeData; the check before posting the regime popup compares
     * against it to tell whether any regime matched.
     */
    private val noRegimeId: Long = -(96 + 1).toLong()
    val pageStatus = MutableLiveData<Int>()//列表状态，0-显示国家列表，1-显示loading，2-显示空页面

    //元素
    private val countries = MutableLiveData<List<TimelineRow>>()

    //峰事件新闻
    private val focusEvent = MutableLiveData<TimelineEvent>()

    //节点帝皇信息弹窗
    private val king = MutableLiveData<TimelineRow.Regime2.King>()

    //节点政体信息弹窗
    private val regime = MutableLiveData<TimelineRow.Regime2>()

    //收藏
    private val selectedEventsIds = MutableLiveData<HashSet<Long>>()

    //购买状态
    private val purchasedSituation = MutableLiveData<PurchasedSituation?>()

    val repository by lazy {
        ChronologyModel()
    }

    /**
     * Reading repository here creates the model, so the selected ids exist before any load; if
     * this gives null, loadCountries skips marking selected events and looking up popups.
     */
    init {
        selectedEventsIds.value = repository.getSelectedEventsId()
    }

    /**
     * Each getter hands out the same MutableLiveData object, so callers can both observe and set
     * it.
     */
    val countriesLiveData: MutableLiveData<List<TimelineRow>>
        get() = countries
    val focusEventLiveData: MutableLiveData<TimelineEvent>
        get() = focusEvent
    val kingLiveData: MutableLiveData<TimelineRow.Regime2.King>
        get() = king
    val regimeLiveData: MutableLiveData<TimelineRow.Regime2>
        get() = regime
    val selectedEventsIdLiveData: MutableLiveData<HashSet<Long>>
        get() = selectedEventsIds

    //购买状态
    val purchasedSituationLiveData: MutableLiveData<PurchasedSituation?>
        get() = purchasedSituation

    /**
     * Stores the selected event ids, so they are there on the next visit.
     */
    fun saveRecord() {
        // Does nothing when no set is loaded, whereas saveSelectedEvents throws
        // NullPointerException in that case.
        selectedEventsIds.value?.let { repository.saveSelectedEventsId(it) }
    }

    /**
     * 添加选择的事件
     */
    fun addSelectedEvent(event: TimelineEvent) {
        // Only adds ids and never removes one, even when the event is not selected; the same set
        // is changed in place and assigned again so observers are notified.
        if (event.isSelected) {
            selectedEventsIds.value?.let {
                if (!it.contains(event.id)) {
                    it.add(event.id)
                    selectedEventsIds.value = it
                }
            }
        }
    }

    /**
     * 刷新购买状态
     */
    fun refreshPurchasedStatus() {
        viewModelScope.launch {
            // The empty catch ends the flow without emitting, so purchasedSituation keeps its
            // previous value.
            suspendService.requestFlow { it.getChronologyPurchased() }.catch {

            }.collect {
                it.data?.let { data -> purchasedSituation.value = data }
            }
        }
    }

    fun saveSelectedEvents() {
        repository.saveSelectedEventsId(selectedEventsIds.value!!)
    }

    /**
     * 查询预售弹窗信息
     */
    suspend fun checkBack(): DialogConfig? {
        var presaleDialog: DialogConfig? = null
        // Suspends until the flow completes and returns the last emitted data, or null if the
        // request fails.
        suspendService.requestFlow { it.getChronologyDialog() }.catch { presaleDialog = null }
            .collect { presaleDialog = it.data }
        return presaleDialog
    }


    /**
     * 读取数据
     */
    fun loadCountries(
        countryScheme: String?,
        countryRecord: String,
        open: String,
        lastOpenEvent: String,
        toShowKing: String,
        toShowRegime: String
    ) {
        // Set directly on the calling thread before the IO work starts; the later updates from IO
        // use postValue.
        pageStatus.value = 1
        viewModelScope.launch(Dispatchers.IO) {
            // A copy, so the removes and inserts below do not touch the repository's list.
            val countriesList: MutableList<TimelineRow> = repository.getCountries().toMutableList()
            var list = countriesList
            val isEmpty = countriesList.isEmpty()
            if (isEmpty) {
                pageStatus.postValue(2)
            } else {
                pageStatus.postValue(0)
                //国家排序
                if (countryRecord.isNotEmpty()) {
                    val tempList = ArrayList<TimelineRow>()
                    // Rows are moved in record order and the rest are kept after them. For
                    // example, rows with ids [1,2,3] and record "3,1" give [3,1,2]. Unknown ids
                    // are ignored, and a non-numeric entry makes toLong throw.
                    countryRecord.split(",").forEach { s ->
                        val countryId = s.toLong()
                        list.find { it.countryId == countryId }?.let {
                            tempList.add(it)
                            list.remove(it)
                        }
                    }
                    tempList.addAll(list)
                    list = tempList
                }
                //国家置顶
                if (!countryScheme.isNullOrEmpty()) {
                    // Going in reverse keeps the pinned order at the top. On [3,1,2] with scheme
                    // "2,3", moving 3 and then 2 to the front gives [2,3,1]. Pinning runs after
                    // the record order, so pinned rows take priority.
                    countryScheme.split(",").reversed().forEach { s ->
                        val countryId = s.toLong()
                        list.find { it.countryId == countryId }?.let {
                            list.remove(it)
                            list.add(0, it)
                        }
                    }
                }
                //展开国家
                if (open.isNotEmpty()) {
                    val openArray = open.split(",")
                    list.forEach {
                        it.isSpread = openArray.contains(it.countryId.toString())
                    }
                } else {
                    list.forEach { it.isSpread = false }
                }
                //收藏信息写入事件
                selectedEventsIdLiveData.value?.let { idList ->
                    val toShowRegimeData = TimelineRow.Regime2()
                    toShowRegimeData.regimeId = noRegimeId
                    toShowRegimeData.startYear = Int.MAX_VALUE.toString()
                    toShowRegimeData.endYear = Int.MIN_VALUE.toString()
                    // Inside a row, the events are marked before the regimes are scanned. This
                    // means return@row only skips the regimes that follow in that row.
                    list.forEach row@{ row ->
                        //折叠事件
                        row.foldEvents.forEach { footList ->
                            footList.forEach { footEvent ->
                                footEvent.isSelected = idList.contains(footEvent.id)
                            }
                        }
                        //峰事件
                        row.unFoldEvents.forEach { peakList ->
                            peakList.forEach { peakEvent ->
                                peakEvent.isSelected = idList.contains(peakEvent.id)
                                // Each matching event is posted, so if there are several, the last
                                // one wins.
                                if (peakEvent.id.toString() == lastOpenEvent) {
                                    focusEvent.postValue(peakEvent)
                                }
                            }
                        }
                        //批定帝皇政体
                        row.regimes.forEach { regimes ->
                            regimes.forEach { regime ->
                                if (regime.regimeId.toString() == toShowRegime) {
                                    toShowRegimeData.regimeId = regime.regimeId
                                    toShowRegimeData.countryId = regime.countryId
                                    toShowRegimeData.relateType = regime.relateType
                                    toShowRegimeData.subRelateType = regime.subRelateType
                                    toShowRegimeData.name = regime.name
                                    toShowRegimeData.itemId = regime.itemId
                                    toShowRegimeData.startYear =
                                        toShowRegimeData.startYear.toInt()
                                            .coerceAtMost(regime.startYear.toInt()).toString()
                                    toShowRegimeData.endYear =
                                        toShowRegimeData.endYear.toInt()
                                            .coerceAtLeast(regime.endYear.toInt()).toString()
                                }
                                // When a king matches, any later regimes in this row are never
                                // compared with toShowRegime.
                                regime.kings?.forEach { king ->
                                    if (king.kingId.toString() == toShowKing) {
                                        this@ChronologyViewModel.king.postValue(king)
                                        //找到帝皇后跳过该国家剩余的政体
                                        return@row
                                    }
                                }
                            }
                        }
                    }
                    //回溯政体
                    if (toShowRegimeData.regimeId != noRegimeId) {
                        regime.postValue(toShowRegimeData)
                    }

                }

                // The rows are posted even when the selected set was null.
                countries.postValue(list)
            }
        }
    }

    /**
     * 获取指定年份的峰事件和首都
     */
    fun getYearItems(year: Int): List<AnnotationItem> {
        val events = ArrayList<TimelineEvent>()

        countries.value?.forEach {
            it.unFoldEvents.forEach { event ->
                event.forEach {
                    // startYear is a string that is parsed here, so a non-numeric year throws.
                    if (it.startYear.toInt() == year) {
                        events.add(it)
                    }
                }
            }
        }
        val eventItems = events.map { event ->
            AnnotationItem.Builder(
                event, 9, event.positionDirect, false
            ).setLabel(event.eventTitle).build()
        }
        val data = ArrayList(eventItems)
        // Capitals are queried only when no peak event starts in the year; if one event matches,
        // no capitals are returned.
        if (data.isEmpty()) {
            val capitalEvents = repository.getCapitalsByYear(year)
            val capitalItems = capitalEvents.map { capital ->
                AnnotationItem.Builder(
                    capital, 10, capital.positionDirect, false
                ).setLabel(capital.name).setImageKey(capital.icon)
                    .setIconResource(R.drawable.placeholder_chronology_capital).build()
            }
            data.addAll(capitalItems)
        }
        return data

    }
}
