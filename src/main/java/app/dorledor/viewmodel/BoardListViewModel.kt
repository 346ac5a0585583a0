/*
 * Loads the boards of one country page by page and publishes them through LiveData. loadCountry
 * resets to page 1 and requests, and nextPage advances the page and requests again. loadBoards
 * routes each outcome to handleResult or handleError. Each response's timestamp is stored and sent
 * with the following request, so the server can keep later pages consistent with the first.
 */
package app.dorledor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.launch
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookBoard
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookBoardList
import bookmodel.BoardModel

class BoardListViewModel : BaseViewModel() {

    var countryId = ""
    var timestamp: Long = 0
    val boards = MutableLiveData<MutableList<BookBoard>>()
    val hasMore = MutableLiveData<Boolean>()
    val pageStatus = MutableLiveData<Int>()
    val repository = BoardModel()
    var page = 1
    var pageSize = 20

    private fun handleResult(boardList: BookBoardList) {
        pageStatus.value = 0
        if (page == 1) {
            // On page 1, a null or empty list sets pageStatus to 2 and leaves boards and timestamp
            // as they were.
            boardList.list?.let { list ->
                if (list.isNotEmpty()) {
                    timestamp = boardList.timestamp
                    boards.value = boardList.list
                } else pageStatus.value = 2
            } ?: let {
                pageStatus.value = 2
            }
        } else {
            timestamp = boardList.timestamp
            boards.value?.let { data -> data.addAll(boardList.list) }
            // Reassigning the same list notifies observers of the append made in place.
            boards.value = boards.value
        }
        // hasMore is true while fewer boards are held than the total, e.g. 20 of 35 gives true.
        boards.value?.let { list -> hasMore.value = list.size < boardList.total }
    }

    private fun handleError(error: NetworkException) {
        if (page == 1) {
            boards.value?.let {
                // A first-page failure gives -1 when no boards are held and 4 when earlier boards
                // remain.
                pageStatus.value = if (it.isEmpty()) -1 else 4
            } ?: let {
                pageStatus.value = -1
            }
        } else {
            // Undoes the increment from nextPage, so the failed page is requested again on the
            // next call.
            page--
            pageStatus.value = 4
        }

    }

    fun loadBoards() {
        repository.getBoardList(countryId, timestamp, page, pageSize).bindTo(this)
            .launch(onException = {
                handleError(it)
            }, onSuccess = {
                handleResult(it)
            })

    }

    fun nextPage() {
        ++page
        loadBoards()
    }

    /**
     * Unlike page changes, this resets paging, so the new country starts from its first page.
     */
    fun loadCountry(countryId: String) {
        page = 1
        this.countryId = countryId
        loadBoards()
    }
}
