/*
 * Pages through the billboard list twelve boards at a time. Each page is appended to one growing
 * list, and that list is published through boardsResult. The loading flag drops any call made
 * while a request is in flight. The state LiveData tells the screen whether the first page failed
 * or is loading, whether there is no data, whether the last page was reached, and whether a later
 * page failed.
 */
package app.painting

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.model.bean.MoreBillboardData
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.model.bean.BoardBean
import painting.billboard.PaintingBillboardPresenter

class MoreBillboardViewModel : BaseViewModel() {
    private val requests = PaintingBillboardPresenter()

    private var loading = false
    private val pageSize: Int = 12
    private var page: Int = 1
    private val boards = ArrayList<BoardBean>()

    // -1 first page failed, 0 loaded, 1 loading, 2 no data, or one of the companion states
    val state = MutableLiveData<Int>()
    val boardsResult = MutableLiveData<List<BoardBean>>()

    fun loadMore(isRefresh: Boolean = false) {
        // Ignores overlapping calls until the success or error handler clears the flag.
        if (loading) return
        loading = true
        // A refresh resets to page 1 and empties the list before the request, so a failed refresh
        // leaves the list empty.
        if (isRefresh) {
            page = 1
            boards.clear()
        } else if (page == 1) {
            state.value = 1
        }
        requests.getMorePaintBoardList(page, pageSize)
                .async(onError = { onLoadMoreError(it) }) {
                    onLoadMoreSuccess(it)
                }
    }

    private fun onLoadMoreSuccess(data: MoreBillboardData) {
        loading = false
        when {
            // The last-page check comes first, so a last page is appended even when pages is 0.
            // Only a non-last response with pages 0 gives the no-data state and returns without
            // advancing the page.
            data.isLastPage -> state.value = STATE_LAST_PAGE
            data.pages == 0 -> {
                state.value = 2
                return
            }

        }
        page++
        boards.addAll(data.list)
        boardsResult.value = boards
        // This keeps STATE_LAST_PAGE from being overwritten with 0.
        if (!data.isLastPage) state.value = 0
    }

    private fun onLoadMoreError(e: NetworkException) {
        loading = false
        // The page counter was not advanced, so the next loadMore asks for the same page again.
        if (page == 1) {
            state.value = -1
        } else {
            state.value = STATE_ERROR
        }
    }

    companion object {
        const val STATE_ERROR = 100
        const val STATE_LAST_PAGE = 101
    }
}
