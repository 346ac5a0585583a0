/*
 * Fetches boards page by page through BoardRepository, appends each page to mData and republishes
 * the whole accumulated list to data as adapter items, while state carries a status code: 1 first
 * page loading, -1 first page failed, 4 later page failed, 2 first page empty, 3 last page
 * reached, 0 more pages may follow.
 */
package app.board

import androidx.lifecycle.MutableLiveData
import app.board.data.BoardItem2
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.monument.monumentAllBoard.CommonFavorAdapter

class BoardListViewModel : BaseViewModel() {
    private val model = BoardRepository()
    private var page = 1
    private val size = 20

    private val mData = ArrayList<BoardItem2>()

    val state = MutableLiveData<Int>()

    val data = MutableLiveData<List<CommonFavorAdapter.Item>>()

    fun getAllBoardList() {
        if (page == 1)
            state.value = 1
        CoroutineCall.subscribe(model.getAllBoardList("cn", page, size).bindTo(this),
            error = {
                if (page == 1)
                    state.value = -1
                else
                    state.value = 4
            }, success = {
                val isLast = it.page == it.totalPages && page != 1
                if (isLast) {
                    // isLast needs page != 1, so a result that fits on one page reports 0, not 3;
                    // the last page's rows are still appended below.
                    state.value = 3
                } else if (page == 1 && it.list.isNullOrEmpty()) {
                    state.value = 2
                    return@subscribe
                }
                page++
                mData.addAll(it.list.orEmpty())
                data.value = mData.map { item ->
                    CommonFavorAdapter.Item(
                        item.boardId,
                        item.name,
                        item.boardDesc,
                        item.imgUrl,
                        item.type,
                        item.editTime
                    )
                }
                if (!isLast)
                    state.value = 0
            })
    }

}
