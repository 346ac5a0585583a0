/*
 * Drives a book list screen for a WelneDorFragment by issuing book board, filter, page, range and
 * period requests and handing each result to a fragment method. Every request runs through the
 * same chain of transformers and is bound to the fragment with RxViewUtils.bindUntilDestroy. A
 * server timestamp shared by the page and range requests is updated from their responses and reset
 * by loadPeriods and applyFilterMode. Paging uses page and totalCount, while visibility tracking
 * batches the positions reported by addVisiblePosition into periodic range loads.
 */
package app.dorledor.viewmodel

import android.util.SparseArray
import android.view.Choreographer
import android.view.View
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookBoardList
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookBoardRequest
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookFilterRequest
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookItemList
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookLanguageFilter
import com.brimemex.dls.marble.moudle.dorleDor.bean.CountryStats
import com.brimemex.dls.marble.moudle.dorleDor.bean.SearchResult
import welnedor.WelneDorFragment
import app.api2.MarbleApiService
import app.netrx.BaseObserver
import app.netrx.DataUnwrapTransformer
import app.netrx.ErrorResumeTransformer
import app.netrx.RxViewUtils
import app.netrx.SchedulersTransformer
import java.util.TreeSet

class BookListPresenter(val fragment: WelneDorFragment) {

    private var timestamp: Long = 0
    /**
     * Sent as the filter mode of every page request; replaced by applyFilterMode.
     */
    var filterMode: String? = "ALL"
    var page = 1
    /**
     * Set once startVisibilityTracking has posted its frame callback, so later calls return early
     * instead of starting a second chain.
     */
    var loading = false
    /**
     * Total reported by the last page response; loadMoreIfNeeded compares it with page times 20.
     */
    var totalCount = 0
    /**
     * Maps each period's starting index to its name. It is filled only when loadPeriods succeeds,
     * so reading it earlier throws UninitializedPropertyAccessException. A repeated fromIndex
     * keeps the last name.
     */
    lateinit var periodPositionMap: SparseArray<String?>
    /**
     * Sorted set, so first and last give the lowest and highest positions reported since the last
     * batch; duplicate positions collapse.
     */
    val visiblePositions = TreeSet<Int>()
    var view: View? = null
    fun updateTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }

    fun loadBooksByCountry(countryId: String) {
        val request = BookBoardRequest()
        request.countryId = countryId
        request.language = "cn"
        request.timestamp = timestamp
        // Always asks for the first page of 20 boards.
        request.page = 1
        request.size = 20
        RetrofitManager.getInstance().getService(MarbleApiService.DorleDorApi::class.java)
            .listBookBoards(request)
            .compose(ErrorResumeTransformer.getInstance<BookBoardList>())
            .compose(DataUnwrapTransformer.getInstance<BookBoardList>())
            .compose(SchedulersTransformer.getInstance<BookBoardList>())
            .compose(RxViewUtils.bindUntilDestroy(fragment))
            .subscribe(object : BaseObserver<BookBoardList>() {
                override fun onNext(t: BookBoardList) {
                    fragment.showBookBoards(t.list)
                }

                override fun onError(e: NetworkException) {
                    // A failed request hands null to the fragment instead of a list.
                    fragment.showBookBoards(null)
                }
            })
    }

    fun loadFilters(countryId: String) {
        RetrofitManager.getInstance().getService(MarbleApiService.DorleDorApi::class.java)
            .listBookFilter(countryId, "cn")
            .compose(ErrorResumeTransformer.getInstance<List<BookLanguageFilter>>())
            .compose(DataUnwrapTransformer.getInstance<List<BookLanguageFilter>>())
            .compose(SchedulersTransformer.getInstance<List<BookLanguageFilter>>())
            .compose(RxViewUtils.bindUntilDestroy(fragment))
            .subscribe(object : BaseObserver<List<BookLanguageFilter>>() {
                override fun onNext(filterList: List<BookLanguageFilter>) {
                    fragment.showFilters(filterList)
                }
            })
    }

    fun loadBookPage() {
        val request = BookFilterRequest()
        request.countryId = fragment.countryId
        request.filterMode = filterMode
        request.language = "cn"
        request.page = page
        request.size = 20
        request.timestamp = timestamp
        RetrofitManager.getInstance().getService(MarbleApiService.DorleDorApi::class.java)
            .filterBookResult(request)
            .compose(ErrorResumeTransformer.getInstance<SearchResult>())
            .compose(DataUnwrapTransformer.getInstance<SearchResult>())
            .compose(SchedulersTransformer.getInstance<SearchResult>())
            .compose(RxViewUtils.bindUntilDestroy(fragment))
            .subscribe(object : BaseObserver<SearchResult>() {
                override fun onNext(bookResult: SearchResult) {
                    // The returned timestamp is stored and sent with the next page or range
                    // request.
                    updateTimestamp(bookResult.timestamp)
                    // page is read when the response arrives, not when the request was made.
                    fragment.appendBooks(page, bookResult)
                    totalCount = bookResult.total
                }
            })
    }

    fun loadBookRange(countryId: String, from: Int, count: Int) {
        val stats = CountryStats()
        stats.countryId = countryId
        stats.language = "cn"
        stats.from = from
        stats.count = count
        stats.timestamp = timestamp
        RetrofitManager.getInstance().getService(MarbleApiService.DorleDorApi::class.java)
            .listBooks(stats)
            .compose(ErrorResumeTransformer.getInstance<SearchResult>())
            .compose(DataUnwrapTransformer.getInstance<SearchResult>())
            .compose(SchedulersTransformer.getInstance<SearchResult>())
            .compose(RxViewUtils.bindUntilDestroy(fragment))
            .subscribe(object : BaseObserver<SearchResult>() {
                override fun onNext(bookResult: SearchResult) {
                    updateTimestamp(bookResult.timestamp)
                    // The fragment receives the requested start index and the number of books
                    // actually returned, which may differ from count.
                    val start = from
                    val size = bookResult.list.size
                    val list = bookResult.list
                    fragment.updateBookItems(start, size, list)
                }
            })
    }

    fun loadPeriods(countryId: String) {
        fragment.showLoading()
        RetrofitManager.getInstance().getService(MarbleApiService.DorleDorApi::class.java)
            .listBookPeriods(countryId, "cn")
            .compose(ErrorResumeTransformer.getInstance<BookItemList>())
            .compose(DataUnwrapTransformer.getInstance<BookItemList>())
            .compose(SchedulersTransformer.getInstance<BookItemList>())
            .compose(RxViewUtils.bindUntilDestroy(fragment))
            .subscribe(object : BaseObserver<BookItemList>() {
                override fun onNext(bookPeriodFrame: BookItemList) {
                    // A fresh period list resets the timestamp to 0 before any later page or range
                    // request.
                    updateTimestamp(0L)
                    periodPositionMap = SparseArray(bookPeriodFrame.list.size)
                    for (p in bookPeriodFrame.list) {
                        periodPositionMap.put(p.fromIndex, p.name)
                    }
                    fragment.showPeriods(bookPeriodFrame)
                }

                override fun onError(e: NetworkException) {
                    fragment.showError()
                }
            })
    }

    fun loadMoreIfNeeded() {
        // Pages hold 20 items, so another page is requested only while the pages loaded so far
        // fall short of the total, e.g. page 2 with totalCount 45 loads page 3, but totalCount 40
        // stops.
        if (page * 20 < totalCount) {
            page++
            loadBookPage()
        }
    }

    fun addVisiblePosition(position: Int) {
        visiblePositions.add(position)
    }

    fun startVisibilityTracking() {
        if (loading) {
            return
        }
        visiblePositions.clear()
        // Every 350 ms, loads the range of positions that became visible since the last frame.
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                if (!visiblePositions.isEmpty()) {
                    // E.g. positions {3, 5, 9} give one request from 3 with count 7, gaps
                    // included.
                    val maxVisibleIndex = visiblePositions.last()
                    val minVisibleIndex = visiblePositions.first()
                    val visibleCount = maxVisibleIndex - minVisibleIndex + 1
                    loadBookRange(fragment.countryId, minVisibleIndex, visibleCount)
                    visiblePositions.clear()
                }
                // The callback reposts itself 350 ms later whether or not it loaded anything, so
                // checking continues after this call returns.
                Choreographer.getInstance().postFrameCallbackDelayed(this, 350)
            }
        })
        loading = true
    }

    fun applyFilterMode(filterMode: String) {
        this.filterMode = filterMode
        page = 1
        // Clearing page and timestamp makes the new filter start from its first page with no
        // stored server timestamp.
        timestamp = 0
        loadBookPage()
    }

}
