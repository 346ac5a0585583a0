/*
 * Pages a feed of HomeCard items from FeedRepository into LiveData that observers read. The
 * refresh, loadMore and loadIfEmpty methods all go through loadFeeds, which replaces the list on
 * page 1, appends on later pages, and then publishes whether more pages remain. pageNo is advanced
 * before a request and moved back when a later page fails, so the next loadMore asks for that page
 * again.
 */
package app.constants2

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.request
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.homepage.homepage.model.bean.HomeCard
import feeddata.FeedRepository

class FeedViewModel : BaseViewModel() {

    val feedList: MutableLiveData<MutableList<HomeCard>> = MutableLiveData<MutableList<HomeCard>>()
    val hasMore: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val loadDone: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val pageStatus: MutableLiveData<Int> = MutableLiveData<Int>()

    private val feedRepository = FeedRepository()
    private var pageNo = 1
    private val pageSize = 20

    fun refresh() {
        pageNo = 1
        loadFeeds(1, pageSize)
    }

    fun loadFeeds(page: Int, size: Int) {
        feedRepository.requestFeedList(page, size).bindTo(this).request(
            onError = {
                loadDone.setValue(true)
                if (page == 1) {
                    if (feedList.value.isNullOrEmpty()) {
                        pageStatus.setValue(-1)
                        // pageNo drops from 1 to 0 here, so a later loadMore increments it back to
                        // 1 and retries the first page.
                        pageNo--
                    }
                } else {
                    // Undo the increment from loadMore, so that a failed page 3 leaves pageNo at
                    // 2.
                    pageNo--
                }
            },
            onSuccess = { result ->
                pageStatus.setValue(0)
                if (page == 1) {
                    feedList.setValue(result.content)
                } else {
                    (feedList.value)?.addAll(result.content)
                    // The list was changed in place, so setting the same instance again is what
                    // notifies observers.
                    feedList.setValue(feedList.value)
                }
                hasMore.setValue(!result.isLast)
            }
        )
    }

    fun loadMore() {
        // The pre-increment moves pageNo from 1 to 2 before the call, so loadFeeds receives the
        // next page number.
        loadFeeds(++pageNo, pageSize)
    }

    fun loadIfEmpty() {
        // Status codes set here: 1 before loading, 0 on any success, -1 when the first page fails
        // with nothing shown.
        // Loads only when no list was ever set; an empty loaded list counts as loaded and is not
        // fetched again.
        if (feedList.getValue() == null) {
            pageStatus.setValue(1)
            pageNo = 1
            loadFeeds(1, pageSize)
        }
    }
}
