/*
 * Pages through latest articles with a cursor, nextPageParam, that the server returns. A null
 * cursor means the first page, whose results go to latestList; later pages go to nextPageList for
 * appending. The cursor and hasNext are replaced only after a successful response, so a failed
 * page can be requested again with the same cursor.
 */
package viewmodel.topic

import androidx.lifecycle.MutableLiveData
import app.community2.CommunityListPresenter
import app.order2.OrderListQuery
import com.bratelor.dls.marble.basesdk.common.subscribe
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.net.bean.MultiPageCircleAndSquare
import contribution.ArticleCard

class LatestListViewModel : BaseViewModel() {
    val pageSize = 20
    val api = CommunityListPresenter()
    val latestList: MutableLiveData<List<ArticleCard>> = MutableLiveData()
    val nextPageList: MutableLiveData<List<ArticleCard>> = MutableLiveData()
    val pageStatus = MutableLiveData<Int>()
    val hasNext = MutableLiveData<Boolean>()
    var nextPageParam: String? = null

    fun loadLatestList(isRefresh: Boolean = false) {
        pageStatus.value = 1
        val query = OrderListQuery().apply {
            count = pageSize
            // The label is needed because inside apply the bare name would refer to the query's
            // own nextPageParam.
            nextPageParam = this@LatestListViewModel.nextPageParam
        }
        api.getLatestList(query)
                .setScope(this)
                .subscribe(onError = ::onLatestListError, onSuccess = ::onLatestListLoaded)
    }

    private fun onLatestListError(e: NetworkException) {
        pageStatus.value = -1
    }

    private fun onLatestListLoaded(square: MultiPageCircleAndSquare<ArticleCard>) {
        // An empty result goes to latestList only on the first page; a later page keeps the
        // shown list.
        if (square.list.isNullOrEmpty()) {
            // The empty state covers the list, so a later page keeps showing the content.
            pageStatus.value = if (nextPageParam == null) 2 else 0
            if (nextPageParam == null) latestList.value = square.list
        } else if (nextPageParam == null) {
            pageStatus.value = 0
            latestList.value = square.list
        } else {
            pageStatus.value = 0
            nextPageList.value = square.list
        }
        // Only 1 means more pages; any other value is treated as the end.
        hasNext.value = square.hasNext == 1
        // After a first page, a non-null cursor here routes the next response to nextPageList. If
        // the server returns null, the following load is treated as a first page again.
        nextPageParam = square.nextPageParam
    }

    fun refresh() {
        // Keeps the current cursor, so this asks for the page after the last one loaded; reload
        // clears the cursor to start over.
        loadLatestList(true)
    }

    /**
     * 清除分页参数并重新加载
     */
    fun reload(){
        // Clearing first makes the response count as a first page, so it replaces latestList.
        nextPageParam = null
        loadLatestList()
    }
}
