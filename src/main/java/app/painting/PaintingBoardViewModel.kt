/*
 * Loads two board lists by board id, paintings and painters, each in one request. Every call first
 * posts loading (1) to a single shared state LiveData. It then posts 0 and the page data on
 * success, or -1 on failure. Both loads write the same state and nothing stops overlapping calls,
 * so the last response to arrive decides the state.
 */
package app.painting

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import painting.billboard.PaintingBillboardPresenter
import billboard.PageData
import billboard.PainterItem
import billboard.PaintingItem

class PaintingBoardViewModel : BaseViewModel() {
    private val requests = PaintingBillboardPresenter()

    val paintingBoards = MutableLiveData<PageData<PaintingItem>>()
    val painterBoards = MutableLiveData<PageData<PainterItem>>()

    // -1 error, 0 loaded, 1 loading
    val state = MutableLiveData<Int>()

    fun loadPaintingBoards(boardId: String) {
        state.value = 1
        requests.getPaintingBoardList(boardId)
            .async(onError = { onPaintingBoardError(it) }) { onPaintingBoardLoaded(it) }
    }

    fun loadPainterBoards(boardId: String, authorId: Int) {
        state.value = 1
        requests.getPainterBoardList(boardId, authorId)
            .async(onError = { onPainterBoardError(it) }) { onPainterBoardLoaded(it) }
    }

    /**
     * On failure paintingBoards is left alone, so observers keep the previous page.
     */
    private fun onPaintingBoardError(e: NetworkException) {
        e.printStackTrace()
        state.value = -1
    }

    private fun onPaintingBoardLoaded(data: PageData<PaintingItem>) {
        // The state is set before the data, so state observers already see 0 when the new page
        // arrives.
        state.value = 0
        paintingBoards.value = data
    }

    /**
     * On failure painterBoards keeps whatever it last held.
     */
    private fun onPainterBoardError(e: NetworkException) {
        e.printStackTrace()
        state.value = -1
    }

    private fun onPainterBoardLoaded(data: PageData<PainterItem>) {
        state.value = 0
        painterBoards.value = data
    }
}
