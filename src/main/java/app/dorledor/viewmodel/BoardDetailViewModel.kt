/*
 * Loads one board's detail and its book list page by page, and publishes the results through
 * LiveData. loadBoard resets to page 1 and starts a request, and nextPage moves to the next page
 * and requests again. Both go through loadDetail, whose outcome lands in handleResult or
 * handleError. The timestamp from each successful response is stored and sent with the following
 * request.
 */
package app.dorledor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.launch
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookBoardDetail as BoardDetail
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookDetailModel
import bookmodel.BoardModel

class BoardDetailViewModel : BaseViewModel() {

    var boardId: Long = 0
    /**
     * Taken from each successful response and passed back with the next page request; starts at 0.
     */
    var timestamp: Long = 0
    val detail = MutableLiveData<BoardDetail>()
    val items = MutableLiveData<MutableList<BookDetailModel.Book>>()
    val hasMore = MutableLiveData<Boolean>()
    val pageStatus = MutableLiveData<Int>()
    val repository = BoardModel()
    var page = 1
    var pageSize = 20

    private fun handleResult(boardDetail: BoardDetail) {
        pageStatus.value = 0
        if (page == 1) {
            timestamp = boardDetail.timestamp
            detail.value = boardDetail
            // The first page replaces the list with a mutable copy, so later pages can append to
            // it in place.
            items.value = boardDetail.list.toMutableList()
        } else {
            timestamp = boardDetail.timestamp
            detail.value = boardDetail
            items.value?.addAll(boardDetail.list)
            // Reassigning the same list notifies observers after the in-place append; if no list
            // is held yet, the append is skipped.
            items.value = items.value
        }
        // More pages remain while fewer books are held than the reported total, e.g. 40 loaded of
        // 45 gives true and 45 of 45 gives false.
        items.value?.let { list -> hasMore.value = list.size < boardDetail.total }
    }

    private fun handleError(error: NetworkException) {
        if (page == 1) {
            items.value?.let {
                // A first-page failure gives -1 when nothing is shown yet and 4 when earlier books
                // remain visible.
                pageStatus.value = if (it.isEmpty()) -1 else 4
            } ?: let {
                pageStatus.value = -1
            }
        } else {
            // Rolls the page back so the next nextPage call requests the same page again, e.g. a
            // failure on page 3 leaves page at 2.
            page--
            pageStatus.value = 4
        }

    }

    fun loadDetail() {
        repository.getBoardDetail(boardId, timestamp, page, pageSize).bindTo(this)
            .launch(onException = {
                handleError(it)
            }, onSuccess = {
                handleResult(it)
            })

    }

    fun nextPage() {
        ++page
        loadDetail()
    }

    fun loadBoard(id: Long) {
        page = 1
        boardId = id
        pageStatus.value = 1
        loadDetail()
    }
}
