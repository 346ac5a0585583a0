package search

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.bratelor.dls.marble.basesdk.common.subscribe
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.net.bean.PageObject
import com.brimemex.dls.marble.moudle.taldeMex.taldeMexSearchResult.searchResult.model.bean.SearchResultItem
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.bean.MultiPageWithKeywords
import app.search.SearchPresenter
import app.search.SearchParams
import time.TimeFormatter
import app.pillar.TimelineConstants
import app.util.ResUtils

/**
 * Runs three searches for the UI. Keyword search pages by a numeric counter through search,
 * loadNextPage and refresh. Chronology and pillar searches page by a server-supplied
 * nextPageParam. Every flow writes its output to the results, segmentWords and state LiveData.
 */
class SearchResultViewModel() : BaseViewModel() {
    private var keyword: String = ""
    val results = MutableLiveData<List<SearchResultItem>>()
    /**
     * In search, the values 12, 13, 15 and 16 each set a type string; any other value leaves type
     * unset, and 16 also switches to the rentaFen endpoint.
     */
    var searchType: Int = 12
    /**
     * Read only when searchType is 16; null is sent as -1.
     */
    var timeAxisId: Int? = null

    private val repository = SearchPresenter()

    val segmentWords = MutableLiveData<List<String>>()
    val state = MutableLiveData<Int>()

    /**
     * One-based page for keyword search; loadNextPage raises it before requesting and
     * onSearchError lowers it after a failed later page, so a retry asks for that page again.
     */
    private var page = 1

    /**
     * Cursor from the last chronology or pillar response; a null or blank value makes the next
     * request an initial load.
     */
    private var nextPageParam: String? = null // 时间轴和支柱搜索分页用

    private val pageSize = 20

    private fun onChronologyLoaded(
        viewModel: SearchResultViewModel,
        keyword: String,
        initialLoad: Boolean,
        resultObj: PageObject<SearchResultItem>
    ): Any {
        // Segment words start as the keyword split on spaces, e.g. "a b" gives [a, b]; each year
        // item below replaces the whole list with its formatted year, so the last year item wins.
        viewModel.segmentWords.value = keyword.split(" ").toMutableList()
        viewModel.nextPageParam = resultObj.nextPageParam
        resultObj.list.forEach {
            if (it.source == TimelineConstants.getYearKey()) {
                // A non-numeric time falls back to year 0.
                val year = it.time.toIntOrNull() ?: 0
                val measurement = TimeFormatter.formatYear(year, true)
                viewModel.segmentWords.value = mutableListOf(measurement)
                // 给标题赋值，防止国际化的需求，改为由客户端自己拼接多语言标题
                it.title = ResUtils.getFormattedString(R.string.search_chronology, measurement)
            }
        }

        if (initialLoad) {
            viewModel.state.value = STATE_SUCCESS
            // Stores a fresh mutable copy, which the later-page branch casts to MutableList and
            // appends to.
            viewModel.results.value = resultObj.list.map { it }.toMutableList()
        } else {
            (viewModel.results.value as MutableList?)?.addAll(resultObj.list)
            viewModel.results.value = viewModel.results.value // notify observers
        }

        // These checks run after STATE_SUCCESS and override it: an empty list gives STATE_NULL,
        // and hasNext == 0 then overrides that too, so an empty last page ends as
        // STATE_NO_MORE_DATA.
        if (viewModel.results.value == null || viewModel.results.value?.isEmpty() == true) {
            viewModel.state.value = STATE_NULL
        }
        if (resultObj.hasNext == 0) {
            viewModel.state.value = STATE_NO_MORE_DATA
        }
        return Unit
    }

    private fun onChronologyError(
        initialLoad: Boolean,
        viewModel: SearchResultViewModel,
        error: NetworkException
    ): Any {
        // A paging failure shows STATE_ERROR while an initial failure resets to STATE_DEFAULT;
        // nextPageParam is untouched, so a reload resends the same cursor.
        if (!initialLoad) {
            viewModel.state.value = STATE_ERROR
        } else {
            viewModel.state.value = STATE_DEFAULT
        }
        return Unit
    }

    private fun onPillarLoaded(
        viewModel: SearchResultViewModel,
        keyword: String,
        initialLoad: Boolean,
        resultObj: PageObject<SearchResultItem>
    ): Any {
        viewModel.segmentWords.value = keyword.split(" ").toMutableList()
        viewModel.nextPageParam = resultObj.nextPageParam
        resultObj.list.forEach {
            if (it.source == TimelineConstants.getYearKey()) {
                val year = it.time.toIntOrNull() ?: 0
                val measurement = TimeFormatter.formatYear(year, true)
                viewModel.segmentWords.value = mutableListOf(measurement)
                // 给标题赋值，防止国际化的需求，改为由客户端自己拼接多语言标题
                it.title = ResUtils.getFormattedString(R.string.search_pillar, measurement)
            }
        }

        if (initialLoad) {
            viewModel.state.value = STATE_SUCCESS
            // Stores the response list itself rather than a copy, so later appends go into that
            // list object.
            viewModel.results.value = resultObj.list
        } else {
            (viewModel.results.value as MutableList?)?.addAll(resultObj.list)
            viewModel.results.value = viewModel.results.value // notify observers
        }

        if (viewModel.results.value == null || viewModel.results.value?.isEmpty() == true) {
            viewModel.state.value = STATE_NULL
        }
        if (resultObj.hasNext == 0) {
            viewModel.state.value = STATE_NO_MORE_DATA
        }
        return Unit
    }

    private fun onPillarError(
        initialLoad: Boolean,
        viewModel: SearchResultViewModel,
        error: NetworkException
    ): Any {
        if (!initialLoad) {
            viewModel.state.value = STATE_ERROR
        } else {
            viewModel.state.value = STATE_DEFAULT
        }
        return Unit
    }

    private fun onSearchLoaded(
        initialLoad: Boolean,
        viewModel: SearchResultViewModel,
        resultObj: MultiPageWithKeywords<SearchResultItem>
    ): Any {
        if (initialLoad) {
            viewModel.state.value = STATE_SUCCESS
            viewModel.results.value = resultObj.list
            // Segment words come only from the first page; later pages keep them.
            viewModel.segmentWords.value = resultObj.segmentWord
        } else {
            (viewModel.results.value as MutableList?)?.addAll(resultObj.list)
            viewModel.results.value = viewModel.results.value // notify observers
        }

        if (viewModel.results.value == null || viewModel.results.value?.isEmpty() == true) {
            viewModel.state.value = STATE_NULL
        }
        // E.g. page 3 with totalPages 3 ends paging; this also overrides STATE_NULL.
        if (viewModel.page >= resultObj.totalPages) {
            viewModel.state.value = STATE_NO_MORE_DATA
        }
        return Unit
    }

    private fun onSearchError(
        initialLoad: Boolean,
        viewModel: SearchResultViewModel,
        error: NetworkException
    ): Any {
        if (!initialLoad) {
            // Undoes the increment from loadNextPage so the next attempt requests the failed page.
            viewModel.page--
            viewModel.state.value = STATE_ERROR
        } else {
            viewModel.state.value = STATE_DEFAULT
        }
        return Unit
    }

    /**
     * Continues with the stored keyword and cursor; with no cursor it behaves as a new search.
     */
    fun reloadChronology() {
        requestChronology(keyword, nextPageParam)
    }

    fun reloadPillar() {
        requestPillar(keyword, nextPageParam)
    }

    fun reportPillarClick(item: SearchResultItem) {
        val params = JSONObject().apply {
            put("itemId", item.id)
            put("sessionId", item.sessionId)
            put("itemType", "universe_node")
        }
        // Only success has a handler, and it does nothing with the response.
        repository.postPillarClick(params).bindTo(this).subscribe(
            onSuccess = {}
        )
    }

    fun refresh() {
        // search also resets page on an initial load, so this assignment repeats that step.
        page = 1
        search(keyword, true)
    }

    fun searchChronology(keyword: String) {
        requestChronology(keyword)
    }

    fun searchPillar(keyword: String) {
        requestPillar(keyword)
    }

    private fun requestChronology(keyword: String, nextPageParam: String? = null) {
        this.keyword = keyword
        // Only an initial request shows loading and omits the cursor from the parameters.
        val isInitial = nextPageParam.isNullOrBlank()

        if (isInitial) {
            state.value = STATE_LOADING
        }

        val params = JSONObject().apply {
            put("keyword", keyword)
            // Chronology asks for 10 items per request, pillar for 20, keyword search for
            // pageSize.
            put("count", 10)
            if (!isInitial) put("nextPageParam", nextPageParam)
        }

        repository.getChronologySearchResult(params).bindTo(this).subscribe(
            onSuccess = { this.onChronologyLoaded(this, keyword, isInitial, it) },
            onError = { this.onChronologyError(isInitial, this, it) }
        )
    }

    private fun requestPillar(keyword: String, nextPageParam: String? = null) {
        this.keyword = keyword
        val isInitial = nextPageParam.isNullOrBlank()

        if (isInitial) {
            state.value = STATE_LOADING
        }

        val params = JSONObject().apply {
            put("keyword", keyword)
            put("count", 20)
            if (!isInitial) put("nextPageParam", nextPageParam)
        }

        repository.getPillarSearchResult(params).bindTo(this).subscribe(
            onSuccess = { this.onPillarLoaded(this, keyword, isInitial, it) },
            onError = { this.onPillarError(isInitial, this, it) }
        )
    }

    /**
     * An initial load resets page and stores the keyword; otherwise the current page is used as is
     * and the passed keyword is sent but not stored.
     */
    fun search(keyword: String, initialLoad: Boolean) {
        if (initialLoad) {
            page = 1
            this.keyword = keyword
            state.value = STATE_LOADING
        }

        val params = SearchParams().apply {
            this.keyword = keyword
            // The left-hand page resolves against the SearchParams receiver if it has one, while
            // the qualified right side reads the view model's counter.
            page = this@SearchResultViewModel.page
            size = pageSize
            when (searchType) {
                12 -> type = "domainHistory"
                13 -> type = "bigEvent"
                15 -> type = "lorroRa"
                16 -> type = "rentaFen"
            }
        }

        val call = if (searchType == 16) {
            // timeAxisId is set only on this path, so other types never send it.
            params.timeAxisId = timeAxisId ?: -1
            repository.getRentaFenSearchResult(params)
        } else {
            repository.getSearchResult(params)
        }

        call.bindTo(this).subscribe(
            onSuccess = { this.onSearchLoaded(initialLoad, this, it) },
            onError = { this.onSearchError(initialLoad, this, it) }
        )
    }

    /**
     * 加载下一页
     */
    fun loadNextPage() {
        // Raised before the request; onSearchError lowers it again if this page fails.
        page++
        search(keyword, false)
    }

    /**
     * Codes written to state: 0 success, 1 loading, 2 empty, 3 no more data, 4 paging error, -1
     * default after a failed initial load.
     */
    companion object {
        private const val STATE_LOADING = 1
        private const val STATE_SUCCESS = 0
        private const val STATE_NO_MORE_DATA = 3
        private const val STATE_ERROR = 4
        private const val STATE_NULL = 2
        private const val STATE_DEFAULT = -1
    }

}
