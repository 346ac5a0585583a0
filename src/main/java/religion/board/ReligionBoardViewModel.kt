/*
 * Pages through a religion board for the UI: loadFirstPage requests page 1, loadNextPage requests
 * the page after currentPage, and each outcome is published through boardPage, items and
 * pageStatus. currentPage advances only after a non-empty response, so a failed or empty request
 * leaves it unchanged and a retry asks for the same page again. Results are written with
 * LiveData.value, which requires the main thread, so the async callbacks must run there.
 */
package religion.board

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import religion.data.ReligionBoardRepository
import billboard.BillboardCard
import app.top100.BillboardDetail
import app.top100.BoardDetailRequest

/**
 * 宗教榜单
 */
class ReligionBoardViewModel : BaseViewModel() {

    var currentPage = 0
    val boardPage = MutableLiveData<BillboardDetail>()
    val items = MutableLiveData<ArrayList<BillboardCard>>()
    // 1 加载中, 0 有数据, 2 首页为空, 3 没有更多, -1 首页失败, 5 下一页失败
    val pageStatus = MutableLiveData<Int>()

    var boardId = -1

    val pageSize = 20
    private var repository = ReligionBoardRepository()


    fun loadFirstPage() {
        pageStatus.value = 1
        repository.getReligionBoardContent(BoardDetailRequest().apply {
            page = 1
            size = pageSize
            boardId = this@ReligionBoardViewModel.boardId
        }).setScope(this).async(
            onError = ::onFirstPageError,
            onSuccess = ::onFirstPageLoaded
        )
    }

    private fun onFirstPageError(error: NetworkException) {
        pageStatus.value = -1
    }

    private fun onFirstPageLoaded(detail: BillboardDetail) {
        // Published before the emptiness check, so the board's header data is shown even when it
        // has no items.
        boardPage.value = detail
        if (!detail.list.isNullOrEmpty()) {
            // currentPage moves to 1 only when the first page has items; an empty first page
            // leaves detail unchanged.
            currentPage = 1
            items.value = ArrayList(detail.list)
            pageStatus.value = 0
        } else {
            pageStatus.value = 2
        }
    }

    /**
     * 加载下一页
     */
    fun loadNextPage() {
        repository.getReligionBoardContent(BoardDetailRequest().apply {
            // With currentPage 1 this asks for page 2; currentPage increments only in
            // onNextPageLoaded.
            page = currentPage + 1
            size = pageSize
            boardId = this@ReligionBoardViewModel.boardId
        }).setScope(this).async(
            onError = ::onNextPageError,
            onSuccess = ::onNextPageLoaded
        )


    }


    private fun onNextPageError(error: NetworkException) {
        pageStatus.value = 5
    }

    private fun onNextPageLoaded(detail: BillboardDetail) {
        if (!detail.list.isNullOrEmpty()) {
            pageStatus.value = 0
            items.value?.addAll(detail.list)
            // Reassigning the same list notifies observers; addAll on the held list alone triggers
            // nothing.
            items.value = items.value
            currentPage++
        } else {
            pageStatus.value = 3
        }
    }
}
