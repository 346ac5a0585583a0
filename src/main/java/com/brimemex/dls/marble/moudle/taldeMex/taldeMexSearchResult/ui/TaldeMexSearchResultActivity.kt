/*
 * Shows search results for one of several search kinds, chosen by an integer searchType that comes
 * in the launching intent along with a keyword and a timeAxisId. initDatas reads those extras and
 * passes them to a SearchResultViewModel. initViews then wires the adapter, the item clicks and
 * load-more, and starts the first query through applyKeyword. The view model's results,
 * segmentWords and state streams drive the adapter and the refresh layout. Clicking a result first
 * logs an analytics event and then opens a destination chosen by searchType, while tapping the
 * search box opens a search screen whose result relaunches this activity with the new keyword.
 */
package com.brimemex.dls.marble.moudle.taldeMex.taldeMexSearchResult.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.TaldeMexSearchResultBinding
import app.search.result.SearchResultAdapter
import app.timespace.filter.TimeFormatter
import chronology.ChronologySearchResultItem
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.event.PillarSearchEvent
import com.brimemex.dls.marble.moudle.bigMap2.BigMapSearchActivity
import com.brimemex.dls.marble.moudle.chronology.ui.ChronologyActivity
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity
import com.brimemex.dls.marble.moudle.rentaFen.ui.list.RentaFenNodeListActivity
import com.brimemex.dls.marble.moudle.taldeMex.taldeMexSearchResult.searchResult.model.bean.SearchResultItem
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import search.SearchResultViewModel
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate
import org.greenrobot.eventbus.EventBus

class TaldeMexSearchResultActivity : BaseViewBindActivity<TaldeMexSearchResultBinding>() {

    companion object {
        /**
         * The literal 17 also serves as the request code for the search-box launch and the
         * onActivityResult check, but those places use the number directly rather than this
         * constant.
         */
        const val SEARCH_TYPE_2D_TIME_COLUMN = 17
        const val REQUEST_CODE_PILLAR = 666

        const val SEARCH_RESULT_KEY = "search_result"

        /**
         * When timeAxisId is null, the extra holds null and initDatas keeps its fallback of -1.
         */
        @JvmStatic
        fun actionStart(
            ctx: Context,
            searchType: Int,
            keyword: String?,
            timeAxisId: Int? = null
        ) {
            ctx.startActivity(
                Intent(ctx, TaldeMexSearchResultActivity::class.java)
                    .putExtra("searchType", searchType)
                    .putExtra("keyword", keyword)
                    .putExtra("timeAxisId", timeAxisId)
            )
        }

        /**
         * Fixes the search type to 17 and passes no timeAxisId. The screen is started for a result
         * with REQUEST_CODE_PILLAR so the calling activity can recognise its return.
         */
        @JvmStatic
        fun actionStartForPillar(ctx: Activity, keyword: String?) {
            ctx.startActivityForResult(
                Intent(ctx, TaldeMexSearchResultActivity::class.java)
                    .putExtra("searchType", SEARCH_TYPE_2D_TIME_COLUMN)
                    .putExtra("keyword", keyword),
                REQUEST_CODE_PILLAR
            )
        }
    }

    override fun getTopbarID(): Int = 0

    private lateinit var vm: SearchResultViewModel

    private lateinit var adapter: SearchResultAdapter

    /**
     * Holds 12 until initDatas runs and is also the fallback when the intent has no searchType.
     * With 12, clicks log "infoID" and open the H5 page built with id 5.
     */
    private var searchType: Int = 12
    /**
     * initDatas fills this from the intent, using "" when the extra is missing, and it has to be
     * set before initViews reads it.
     */
    private lateinit var keyword: String
    private var timeAxisId: Int = -1

    override fun initDatas(savedInstanceState: Bundle?) {
        vm = ViewModelProvider(this).get(SearchResultViewModel::class.java)
        searchType =
            intent.getIntExtra("searchType", 12)
        keyword = intent.getStringExtra("keyword") ?: ""
        timeAxisId = intent.getIntExtra("timeAxisId", timeAxisId)
        // The adapter gets the search type at construction, so that type is fixed for this
        // instance.
        adapter = SearchResultAdapter(searchType)
        // The view model needs searchType and timeAxisId before loadData issues a query.
        vm.searchType = searchType
        vm.timeAxisId = timeAxisId
    }

    override fun createStatusHandler(): StatusHandler {
        // A retry from the status view calls loadData, which runs a fresh first query instead of
        // loading the next page.
        return StatusHandlerDelegate(bind.srlTaldeMex) { loadData() }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.spaceInput.visibility = View.VISIBLE
        bind.spaceCancel.visibility = View.VISIBLE
        bind.spaceInput.setOnClickListener {
            // Opens the search screen with request code 17. The keyword chosen there comes back
            // through onActivityResult.
            BigMapSearchActivity.actionStartForResult(
                this@TaldeMexSearchResultActivity,
                searchType,
                null,
                keyword,
                timeAxisId,
                17
            )
            overridePendingTransition(R.anim.left_in, R.anim.right_out)
        }

        bind.spaceCancel.setOnClickListener { onBackPressed() }

        bind.layoutSearch.getExitTextView().clearFocus()

        bind.layoutSearch.setText(keyword)

        bind.rvTaldeMex.adapter = adapter
        adapter.setOnItemClickListener { _, _, searchResultItem ->
            searchResultItem ?: return@setOnItemClickListener

            when (searchType) {
                12 -> {
                    AnalysisApi.clickModItem(
                        this,
                        "list",
                        "result",
                        "query",
                        keyword,
                        "infoID",
                        searchResultItem.id
                    )
                }
                13 -> {
                    AnalysisApi.clickModItem(
                        this,
                        "list",
                        "result",
                        "query",
                        keyword,
                        "infoID",
                        searchResultItem.id
                    )
                }
                15 -> {
                    AnalysisApi.clickModItem(
                        this,
                        "list",
                        "result",
                        "query",
                        keyword,
                        "infoID",
                        searchResultItem.id
                    )
                }
                // For type 16 the analytics key depends on the item's source: "treeID" for "tree"
                // and "nodeID" for anything else.
                16 -> {
                    AnalysisApi.clickModItem(
                        this,
                        "list",
                        "result",
                        "query",
                        keyword,
                        if ("tree" == searchResultItem.source) "treeID" else "nodeID",
                        searchResultItem.id
                    )
                }
                // Types 17 and 18 log the event id, name and type, with "" in place of nulls. Both
                // also report the click to the view model.
                SEARCH_TYPE_2D_TIME_COLUMN, 18 -> {
                    AnalysisApi.clickModItem(
                        this,
                        "list",
                        "result",
                        "query",
                        keyword,
                        "eventID",
                        searchResultItem.id ?: "",
                        "eventName",
                        searchResultItem.title ?: "",
                        "eventType",
                        searchResultItem.source ?: ""
                    )
                    vm.reportPillarClick(searchResultItem)
                }
                else -> {
                    AnalysisApi.clickModItem(
                        this,
                        "list",
                        "result",
                        "query",
                        keyword,
                        "infoID",
                        searchResultItem.id
                    )
                }
            }

            // Navigation happens after the analytics call. Types not listed here only log the
            // click.
            when (searchType) {
                12 -> H5Builder.from(this@TaldeMexSearchResultActivity)
                    .id(
                        5,
                        searchResultItem.id
                    )
                    .mainTitle(searchResultItem.title)
                    .start()
                13 -> H5Builder.from(this@TaldeMexSearchResultActivity)
                    .id(
                        6,
                        searchResultItem.id
                    )
                    .mainTitle(searchResultItem.title)
                    .start()
                16 -> {
                    // A source other than "node" or "tree" opens nothing.
                    when (searchResultItem.source) {
                        "node" -> {
                            RentaFenNodeDetailActivity.actionStart(
                                this@TaldeMexSearchResultActivity,
                                searchResultItem.id,
                                161
                            )
                        }
                        "tree" -> {
                            RentaFenNodeListActivity.actionStart(
                                this@TaldeMexSearchResultActivity,
                                searchResultItem.id
                            )
                        }
                    }
                }
                15 -> H5Builder.from(this@TaldeMexSearchResultActivity)
                    .id(
                        11,
                        searchResultItem.id
                    )
                    .mainTitle(searchResultItem.title)
                    .start()
                SEARCH_TYPE_2D_TIME_COLUMN -> {
                    // The chosen item goes back to listeners as a PillarSearchEvent carrying the
                    // id as a Long (0 when null), the year parsed from its time, and its source.
                    // The screen then closes.
                    EventBus.getDefault().post(
                        PillarSearchEvent(
                            searchResultItem.id?.toLong() ?: 0,
                            TimeFormatter.parseYear(searchResultItem.time),
                            searchResultItem.source
                        )
                    )
                    finish()
                }
                18 -> {
                    // Only a ChronologySearchResultItem can open the chronology screen, but the
                    // activity finishes in both cases.
                    if (searchResultItem is ChronologySearchResultItem) {
                        ChronologyActivity.startFromSearchResult(
                            this@TaldeMexSearchResultActivity,
                            searchResultItem
                        )
                    }
                    finish()
                }
            }
        }

        // Pulling up to load more calls refreshData, so its behaviour follows the search type.
        bind.srlTaldeMex.setOnLoadMoreListener { refreshData() }

        observeViewModel()

        applyKeyword(keyword)
    }

    /**
     * Clears the no-more-data flag first, because otherwise a previous end-of-list would keep
     * load-more blocked for the new query.
     */
    private fun applyKeyword(keyword: String) {
        this.keyword = keyword
        bind.layoutSearch.setText(this@TaldeMexSearchResultActivity.keyword)
        bind.srlTaldeMex.resetNoMoreData()
        loadData()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        // The whole adapter data is replaced on each emission. Load-more is turned back on here
        // because state 1 turns it off while placeholders are shown.
        vm.results.observeInLifecycle(this) {
            bind.srlTaldeMex.setEnableLoadMore(true)
            adapter.setData(it)
            adapter.notifyDataSetChanged()
            bind.srlTaldeMex.finishLoadMore()
        }

        vm.segmentWords.observeInLifecycle(this) {
            // The segmented words become the adapter's keywords array, and a null list sets them
            // to null.
            adapter.keywords = it?.toTypedArray()
        }

        // 0 shows content, 2 shows the empty view, and -1 shows the error view. 1 means loading, 3
        // means no more pages, and 4 means a load-more failure.
        vm.state.observeInLifecycle(this) {
            when (it) {
                0 -> showContent()
                2 -> showEmpty()
                -1 -> showError()
                1 -> {
                    showContent()
                    bind.srlTaldeMex.setEnableLoadMore(false)
                    // Empty items shown as placeholders while loading
                    val placeholderData = ArrayList<SearchResultItem?>(10)
                    // The list gets ten null rows as placeholders, which the click handler
                    // ignores. These rows stay until results replace them.
                    for (i in 0 until 10) {
                        placeholderData.add(null)
                    }
                    adapter.setData(placeholderData)
                }
                3 -> {
                    bind.srlTaldeMex.finishLoadMoreWithNoMoreData()
                }
                4 -> {
                    // Ends the load-more as failed and shows a toast, and the existing rows stay
                    // on screen.
                    bind.srlTaldeMex.finishLoadMore(false)
                    AHToastUtils.showFormattedResToast(R.string.loading_failed)
                }
            }
        }
    }

    /**
     * Types 17 and 18 rerun their own query through the reload calls, and every other type asks
     * for the next page.
     */
    fun refreshData() {
        when (searchType) {
            SEARCH_TYPE_2D_TIME_COLUMN -> vm.reloadPillar()
            18 -> vm.reloadChronology()
            else -> vm.loadNextPage()
        }
    }

    /**
     * Starts a query for the current keyword. Types other than 17 and 18 use the general search,
     * and the true argument is passed on every first load.
     */
    private fun loadData() {
        when (searchType) {
            SEARCH_TYPE_2D_TIME_COLUMN -> vm.searchPillar(keyword)
            18 -> vm.searchChronology(keyword)
            else -> vm.search(keyword, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When the search screen returns OK under request code 17, this activity is not updated in
        // place. A new instance starts with the same type and timeAxisId and the new keyword (""
        // if none came back), and this one finishes.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            val newKeyword: String = data?.getStringExtra("keyword") ?: ""
            keyword = newKeyword
            actionStart(
                this,
                searchType,
                newKeyword,
                timeAxisId
            )
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every known type has its own page name. Any other type maps to "", so no page view is
        // logged.
        val pageName: String = when (searchType) {
            12 -> "searchTechnology"
            13 -> "searchValtaNex"
            15 -> "searchLorroRa"
            16 -> "searchRentaFen"
            SEARCH_TYPE_2D_TIME_COLUMN -> "2DtimeColumnSearchResult"
            18 -> "chronologysearchresultPage"
            else -> ""
        }
        if (pageName.isNotEmpty()) {
            AnalysisApi.showPage(
                this,
                pageName,
                "query",
                keyword
            )
        }
    }
}
