/*
 * Keeps a sparse list of history items for a paged reader, where null slots are positions not yet
 * loaded and one shared placeholder item marks slots whose request is in flight. Three loaders
 * fill the list: an unfiltered loader keyed by 1-based item index and count, a filtered loader
 * keyed by page, and a search loader that appends pages. Each loader publishes the list through
 * one reused PageSlot into LiveData, then pushes URLs for the items after the focused id.
 * requestPosition picks the range to fetch for an empty slot, and next() calls it when the reader
 * moves past the current item. Filter options load into filterData, applyFilter edits them, and
 * getFilterRequest turns them into query params.
 */
package app.taldemex

import androidx.lifecycle.MutableLiveData
import app.domainhistory.FilterItem
import app.domainhistory.HistoryItem
import app.domainhistory.HistoryRecommendRequest
import app.domainhistory.HistoryRequest
import app.history2.ReadingIdParams
import app.history3.SelectableItem
import app.search.SearchParams
import com.bratelor.dls.marble.basesdk.common.sub
import com.brimemex.dls.marble.ahcommon.countMatching
import com.brimemex.dls.marble.common.base.PageSlot
import com.brimemex.dls.marble.moudle.taldeMex.taldeMexHome.model.bean.ProfessionalHistoryRecommendItem
import com.bratelor.dls.marble.baseui.webview.model.bean.UrlInfo
import app.util.CollectionUtils
import webview.article.UrlViewModel
import java.util.ArrayList
import java.util.LinkedList

/**
 * Overrides next and sendUrlError from UrlViewModel, so the URL feed for the reader comes from
 * mData rather than from a separate list.
 */
class ProfessionalHistoryViewModel : UrlViewModel() {
    companion object {
        /**
         * Values of currentPage. Only the unfiltered loader and requestSearchResult set it, and
         * next() branches on it.
         */
        const val PAGE_HOME = 0
        const val PAGE_SEARCH_RESULT = 1
        /**
         * Loading values posted to state alongside the plain numbers used in the loaders;
         * getFilterList posts the filter value and then the main-data value straight after it.
         */
        const val PAGE_STATE_MAIN_DATA_LOADING = 4996
        const val PAGE_STATE_FILTER_LOADING = 1996
        const val PAGE_STATE_RECOMMEND_LOADING = 996

        /**
         * Type argument of the loaders, also copied into mDataWrapper.mode. In the filtered loader
         * PRE and NEXT move mTopPage and mBottomPage; in the unfiltered loader any value other
         * than FIRST overwrites an existing range.
         */
        const val REQUEST_PRE = -1
        const val REQUEST_FIRST = 0
        const val REQUEST_NEXT = 1
    }

    /**
     * Stays -1 until a loader runs, and while it does next() only records preId.
     */
    private var currentPage = -1
    private var keyword: String? = null//current search keyword
    /**
     * postUrlValue and sendUrlError do nothing while this is null, so URLs flow only after next()
     * has been called.
     */
    private var preId: String? = null//current focus article id

    private val state = MutableLiveData<Int>()
    private val recommend = MutableLiveData<List<ProfessionalHistoryRecommendItem>?>()
    private val filter = MutableLiveData<ArrayList<FilterItem.FilterItem>>()
    private val data = MutableLiveData<PageSlot<List<HistoryItem?>>>()

    private val segment = MutableLiveData<List<String>>()
    private val model = TaldeMexRepository()

    private val recommendData = ArrayList<ProfessionalHistoryRecommendItem>()//推荐列表
    private val filterData = ArrayList<FilterItem.FilterItem>()//筛选列表
    /**
     * After a first load its size equals totalElements; list positions are 0-based, while the
     * unfiltered request's from and item index are 1-based.
     */
    private val mData = ArrayList<HistoryItem?>()//search result，null is item not prepared,EmptyItem is loading
    /**
     * The same wrapper is posted every time and its value is mData itself; index is set only on a
     * first load.
     */
    private val mDataWrapper = PageSlot<List<HistoryItem?>>()
    /**
     * In filtered mode these are the first and last pages loaded; in search mode mBottomPage is
     * the next page to fetch. resetState puts both back to 1.
     */
    private var mTopPage = 1
    private var mBottomPage = 1
    private var mSize = 20

    /**
     * Null after the unfiltered loader runs and set by the filtered loader; requestPosition picks
     * its strategy from this.
     */
    private var requestFilter: List<HistoryRequest.QueryParam>? = null //筛选的内容
    /**
     * One instance goes into every slot being fetched, so a non-null slot is either loaded or
     * pending, and requestPosition will not ask for it again.
     */
    private val mEmptyProfessionalHistoryItem = HistoryItem()

    fun getData(): MutableLiveData<PageSlot<List<HistoryItem?>>> {
        return data
    }

    fun getFilter(): MutableLiveData<ArrayList<FilterItem.FilterItem>> {
        return filter
    }

    fun getRecommend(): MutableLiveData<List<ProfessionalHistoryRecommendItem>?> {
        return recommend
    }

    fun getSegment(): MutableLiveData<List<String>> {
        return segment
    }

    fun getState(): MutableLiveData<Int> {
        return state
    }


    /**
     * Returns -1 when every slot is null; pending placeholders count as valid.
     */
    private fun firstValidPosition(): Int {
        return mData.indexOfFirst {
            it != null
        }
    }

    /**
     * Scans backwards for the last non-null slot, giving -1 for an empty or all-null list.
     */
    private fun lastValidPosition(): Int {
        var size = mData.size
        var i = size - 1
        while (i >= 0) {
            val bean = mData[i]
            if (bean != null) {
                return i
            }
            i--
        }
        return -1
    }

    // copies the items into this list, starting at the given position
    private fun <T> MutableList<T>.replace(items: List<T>, start: Int) {
        for (i in start until start + items.size) {
            this[i] = items[i - start]
        }
    }


    /**
     * 1.先判断正加载的是不是当前历史
     * 2.再根据preId获取其下一条
     */
    private fun postUrlValue() {
        // If preId is not in the list, indexOfFirst gives -1, so the URL list is built from
        // position 0.
        if (!isObserving || preId == null) return
        urlsLiveData.value = convertToUrlList(mData, mData.indexOfFirst { it?.getId() == preId } + 1)
    }

    /**
     * On the home page, if the next slot is null it is fetched and the fetch's success posts the
     * URLs; if it is already loaded with an id, they are posted at once. If preId is last, missing
     * or followed by a pending slot, nothing is posted. On the search page it always asks for the
     * next search page, which needs keyword to have been set by requestSearchResult.
     */
    override fun next(preId: String) {
        this.preId = preId
        when (currentPage) {
            PAGE_HOME -> {
                val preIndex = mData.indexOfFirst { it?.getId() == preId }
                if (preIndex >= 0 && preIndex < mData.size - 1) {
                    if (mData[preIndex + 1] == null) {
                        requestPosition(REQUEST_NEXT, preIndex + 1)
                        return
                    } else if (mData[preIndex + 1]!!.getId() != null) {
                        postUrlValue()
                    }
                }
            }
            PAGE_SEARCH_RESULT -> requestSearchResult(keyword!!)
        }
    }

    /**
     * Collects the run of loaded items with ids starting at fromIndex and stops at the first null
     * or id-less item. With size 5 and fromIndex 2, items 2 to 4 give three URLs and sendUrlNoMore
     * fires because the run reached the end; a null at 3 gives one URL and no signal.
     */
    fun convertToUrlList(list: List<HistoryItem?>, fromIndex: Int): List<UrlInfo> {
        val urlList = LinkedList<UrlInfo>()
        for (i in fromIndex until list.size) {
            val bean = list[i]
            if (bean != null && bean.getId() != null) {
                urlList.add(UrlInfo(bean.getId(), -97, bean.getUrl(), bean.getTitle(), null, false))
                if (i == (list.size - 1)) {
                    sendUrlNoMore()
                }
            } else {
                break
            }
        }
        return urlList
    }

    /**
     * filterData is cleared before the request, so it is empty until success. Success also sets
     * the shared HistoryItem.prefix and posts the same filterData list instance; failure only
     * prints the stack trace.
     */
    fun getFilterList(domainHistoryId: Int) {
        state.value = PAGE_STATE_FILTER_LOADING
        state.value = PAGE_STATE_MAIN_DATA_LOADING
        filterData.clear()
        model.getFilterList(domainHistoryId)
                .bindTo(this)
                .onFailure {
                    it.printStackTrace()
                }.sub {
                    it.let {
                        HistoryItem.prefix = it.getDetailPrefix()
                        filterData.addAll(it.getQueryParams())
                        filter.value = filterData
                        return@sub
                    }
                }
    }

    /**
     * Produces one QueryParam per filter, in filterData order, even when no value is selected, in
     * which case its value list is empty; reload checks for non-empty values.
     */
    fun getFilterRequest(): List<HistoryRequest.QueryParam> {
        val data = ArrayList<HistoryRequest.QueryParam>(filterData.size)
        filterData.forEach {
            val queryParam = HistoryRequest.QueryParam()
            queryParam.code = it.code
            it.valueTransformed.forEach {
                if (it.selected) {
                    queryParam.value.add(it.value.value)
                }
            }
            data.add(queryParam)
        }
        return data
    }

    /**
     * from is the 1-based index of the first item wanted. A count of zero or less posts 4 and
     * sends no request.
     */
    fun getProfessionalHistoryList(domainHistoryId: Int, from: Int = -1, count: Int = mSize, type: Int = REQUEST_FIRST) {
        currentPage = PAGE_HOME
        requestFilter = null
        if (count <= 0) {
            state.value = 4
            return
        }
        if (type == REQUEST_FIRST) {
            mData.clear()
            state.value = PAGE_STATE_MAIN_DATA_LOADING
        }
        val request = HistoryRecommendRequest()
        request.domainHistoryId = domainHistoryId
        request.from = from
        request.count = count
        model.getProfessionalHistoryList(request)
                .bindTo(this)
                .onFailure {
                    sendUrlError()
                    if (type == REQUEST_FIRST) {
                        state.value = -1
                    } else {
                        // Puts the requested slots back to null so they can be fetched again; from
                        // 11 and count 20 clear positions 10 to 29, clipped to 0 and the list
                        // size.
                        val start = from - 1
                        for (i in Math.max(start, 0) until start + count) {
                            if (i < mData.size) {
                                mData[i] = null
                            }
                        }
                        state.value = 4
                    }
                    it.printStackTrace()
                }.sub {
                    val content = it.content
                    if (type == REQUEST_FIRST) {
                        if (CollectionUtils.isCollectionEmpty(content)) {
                            state.value = 2
                            return@sub
                        }
                        // Allocates totalElements null slots, then places the page by its first
                        // item's index: with 100 elements and a first index of 41, items fill 40
                        // to 59 and the wrapper index is 40.
                        val list = ArrayList<HistoryItem?>(it.totalElements.toInt())
                        for (i in 0 until it.totalElements.toInt()) {
                            list.add(null)
                        }
                        mData.addAll(list)
                        mData.replace(content, content[0]!!.index - 1)
                        mDataWrapper.index = content[0]!!.index - 1
                    } else {
                        // Assumes the server returns items starting exactly at from.
                        mData.replace(content, from - 1)
                    }
                    mDataWrapper.value = mData
                    mDataWrapper.mode = type
                    data.value = mDataWrapper
                    postUrlValue()
                    state.value = 0
                }
    }

    /**
     * Pages hold mSize items and page p starts at position (p-1)*mSize, so page 3 of 20 fills
     * positions 40 to 59.
     */
    fun getProfessionalHistoryList(domainHistoryId: Int, queryParams: List<HistoryRequest.QueryParam>, index: Int = 0, page: Int = 1, type: Int = REQUEST_FIRST) {
        if (type == REQUEST_FIRST) {
            mData.clear()
            state.value = PAGE_STATE_MAIN_DATA_LOADING
        }
        val request = HistoryRequest()
        request.domainHistoryId = domainHistoryId
        request.size = mSize
        request.page = page
        request.index = index
        request.queryParams = queryParams
        requestFilter = queryParams
        model.getProfessionalHistoryList(request)
                .bindTo(this)
                .onFailure {
                    sendUrlError()
                    if (type == REQUEST_FIRST) {
                        state.value = -1
                    } else {
                        // Returns the failed page's slots to null so the range can be requested
                        // again.
                        for (i in (page - 1) * mSize until Math.min(page * mSize, mData.size)) {
                            mData[i] = null
                        }
                        state.value = 4
                    }
                    it.printStackTrace()
                }.sub {
                    // A response with zero totalPages posts 2 whatever the type; a first load also
                    // stops on empty content.
                    if (it.totalPages == 0) {
                        state.value = 2
                        return@sub
                    }
                    if (type == REQUEST_FIRST && it.content.isNullOrEmpty()) {
                        state.value = 2
                        return@sub
                    }
                    state.value = 0
                    when (type) {
                        REQUEST_PRE -> {
                            mTopPage = it.page
                            mData.replace(it.content, (it.page - 1) * mSize)
                        }
                        REQUEST_FIRST -> {
                            mTopPage = it.page
                            mBottomPage = it.page
                            val list = ArrayList<HistoryItem?>(it.totalElements)
                            for (i in 0 until it.totalElements) {
                                list.add(null)
                            }
                            mData.addAll(list)
                            mData.replace(it.content, (it.page - 1) * mSize)
                            // Focuses on the item whose index equals the requested index, or on
                            // the page start if none matches: page 2, match at 5, mSize 20 gives
                            // 25.
                            val position = it.content.indexOfFirst { item -> item.index == index }
                            mDataWrapper.index = (it.page - 1) * mSize + (if (position != -1) position else 0)
                        }
                        REQUEST_NEXT -> {
                            mBottomPage = it.page
                            mData.replace(it.content, (it.page - 1) * mSize)
                        }
                    }
                    mDataWrapper.value = mData
                    mDataWrapper.mode = type
                    data.value = mDataWrapper
                    postUrlValue()
                }
    }

    /**
     * Posts null on failure or an empty result, otherwise the recommendData list instance.
     */
    fun getRecommendList(domainHistoryId: Int) {
        recommendData.clear()
        model.getRecommendList(domainHistoryId)
                .bindTo(this)
                .onFailure {
                    recommend.value = null
                }.sub {
                    recommendData.addAll(it)
                    if (recommendData.isEmpty()) {
                        recommend.value = null
                    } else {
                        recommend.value = recommendData
                    }
                }
    }

    /**
     * Refetches page 1 of the stored filter as a first load if any param has values; otherwise it
     * makes an unfiltered first load. Its argument is passed on as the domainHistoryId.
     */
    fun reload(type: Int) {
        state.value = 1
        if (requestFilter != null && requestFilter!!.countMatching { _, item -> item.value.isNotEmpty() } != 0) {
            getProfessionalHistoryList(type, requestFilter!!, 0, 1, 0)
            return
        }
        getProfessionalHistoryList(type)
    }

    fun requestPosition(type: Int, position: Int) {
        // Loaded or pending slots return here, so the same position is never requested twice while
        // in flight.
        if (mData[position] != null) return
        if (requestFilter != null) {
            //筛选
            requestPositionWithFilter(type, position)
        } else {
            //非筛选
            var start = position
            // Grows the range forward over consecutive null slots, up to mSize. Only if nothing
            // ahead is null does it grow backwards instead. With mSize 20, position 30, nulls at
            // 30 to 34 and a loaded 35, it gives start 30 and count 5.
            var count = 1
            var temStart = position + 1
            while (temStart < mData.size) {
                if (mData[temStart] == null && count < mSize) {
                    count++
                    temStart++
                } else {
                    break
                }
            }
            if (count == 1) {
                temStart = position - 1
                while (temStart >= 0) {
                    if (mData[temStart] == null && count < mSize) {
                        count++
                        start = temStart--
                    } else {
                        break
                    }
                }
            }
            // start + 1 turns the 0-based position into the 1-based from; the slots are then
            // marked pending.
            getProfessionalHistoryList(type, start + 1, count, REQUEST_NEXT)
            if (start < 0) return
            for (i in start until start + count) {
                mData[i] = mEmptyProfessionalHistoryItem
            }
        }
    }

    /**
     * Fetches only when the position lies before the first or after the last non-null slot,
     * loading the page above mTopPage or below mBottomPage; gaps between them send no request.
     * With mBottomPage 2 and mSize 20, page 3 is requested and positions 40 to 59 are marked
     * pending.
     */
    private fun requestPositionWithFilter(type: Int, position: Int) {
        val start: Int
        val pageDelt: Int
        val firstValidPosition = firstValidPosition()
        val lastValidPosition = lastValidPosition()
        if (position < firstValidPosition) {
            start = mTopPage - 1
            pageDelt = REQUEST_PRE
        } else if (position > lastValidPosition) {
            start = mBottomPage + 1
            pageDelt = REQUEST_NEXT
        } else {
            return
        }
        getProfessionalHistoryList(type, requestFilter!!, 0, start, pageDelt)
        for (i in (start - 1) * mSize until Math.min(start * mSize, mData.size)) {
            mData[i] = mEmptyProfessionalHistoryItem
        }
    }

    /**
     * The list is cleared only when mBottomPage is 1, so a new keyword starts over only after
     * resetState. Results are appended and never sparse.
     */
    fun requestSearchResult(keyword: String) {
        currentPage = PAGE_SEARCH_RESULT
        this.keyword = keyword
        if (mBottomPage == 1) {
            mData.clear()
            state.value = 1
        }
        val params = SearchParams()
        params.keyword = keyword
        params.page = mBottomPage
        params.size = mSize
        model.getSearchResult(params)
                .bindTo(this)
                .sub(onError = {
                    it.printStackTrace()
                    if (mBottomPage == 1) {
                        state.value = -1
                    } else {
                        state.value = 4
                    }
                }) {
                    // On the last page this posts 3 and still appends; zero totalPages posts 2 and
                    // stops.
                    if (it.page == it.totalPages) {
                        state.value = 3
                    } else if (it.totalPages == 0) {
                        state.value = 2
                        return@sub
                    }
                    mBottomPage++
                    mData.addAll(it.list)
                    mDataWrapper.value = mData
                    segment.value = it.segmentWord
                    data.value = mDataWrapper
                    postUrlValue()
                    state.value = if (it.page == it.totalPages) 3 else 0
                }
    }

    fun resetState() {
        mTopPage = 1
        mBottomPage = 1
    }

    /**
     * Sends the id and ignores the result.
     */
    fun saveProfessionalHistoryReadingId(domainHistoryId: Int, itemId: String) {
        val params = ReadingIdParams()
        params.domainHistoryId = domainHistoryId
        params.id = itemId
        model.saveProfessionalReadingId(params)
                .sub { }
    }

    /**
     * Uses the same guard as postUrlValue, so errors reach the reader only once next() has set
     * preId.
     */
    override fun sendUrlError() {
        if (!isObserving || preId == null) return
        super.sendUrlError()
    }

    /**
     * The code must exist in filterData or the !! throws. For a RELATION_CHECKBOX filter, the
     * options of the filter named by relationCode are rebuilt from the relationValue lists of the
     * selected options, de-duplicated by value. An option stays selected if the related filter
     * already had that value selected.
     */
    fun applyFilter(filterItemCode: String) {
        val pre = filterData.find {
            it.code == filterItemCode
        }!!
        if (pre.type == "RELATION_CHECKBOX") {
            val tempList = ArrayList<SelectableItem<FilterItem.FilterValue>>()
            val filterRelation = filterData.find { it.code == pre.relationCode }
                    ?: return
            pre.valueTransformed.forEach { preSelectableItem ->
                if (preSelectableItem.selected && preSelectableItem.value.relationValue != null) {//选中的relation
                    preSelectableItem.value.relationValue!!.forEach { fv ->
                        //根据relation的value和选项刷选下一级的选项
                        val preRelation = filterRelation.value?.find {
                            it.value == fv.value
                        }
                        if (tempList.find { it.value.value == fv.value } == null) {
                            //添加备份
                            tempList.add(SelectableItem(fv.toFilterItemTag(preRelation?.relationValue), filterRelation.valueTransformed?.find { it.selected && it.value.value == fv.value } != null))
                        }
                    }
                }
            }
            if (CollectionUtils.isCollectionEmpty(tempList)) {
                // no selected relation: reset the options and keep the earlier selections
                val bakup = filterRelation.valueTransformed
                filterRelation.resetValueTransformed()
                bakup.forEach {
                    if (it.selected) {
                        filterRelation.valueTransformed.find { _it ->
                            _it.value.value == it.value.value
                        }?.let {
                            it.selected = true
                        }
                    }
                }
            } else {
                filterRelation.valueTransformed = tempList
                // Recursing cascades down a chain of related filters; it stops at a filter that is
                // not RELATION_CHECKBOX or has no code.
                applyFilter(filterRelation.code ?: return)
            }
        }
    }
}
