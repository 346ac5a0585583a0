/*
 * Loads a paged list of circles and lets the user join or leave one, publishing results through
 * LiveData that the screen observes. refreshCircles fetches the first page and stores the server's
 * cursor, and loadCircles passes that cursor to fetch the following page. Both methods write
 * pageStatus. joinCircle reports the affected circle id through joinedCircleId.
 */
package app.community.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import circle.CircleListPresenter
import circle.CirclePresenter
import com.bratelor.dls.marble.basesdk.common.async
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleItem
import com.brimemex.dls.marble.moudle.community.circle.bean.FindCircleMultiPage

class CircleListViewModel : BaseViewModel() {
    /**
     * Cursor taken from the last response; it is null until a response arrives, and each success
     * replaces it with the server's value.
     */
    private var nextPageParam: String? = null
    val circleRepository = CircleListPresenter()
    val joinRepository = CirclePresenter()
    val circles = MutableLiveData<List<CircleItem>>()
    val pagedCircles = MutableLiveData<List<CircleItem>>()
    val pageStatus = MutableLiveData<Int>()
    val pageSize = 20
    var joinedCircleId = MutableLiveData<String>()
    fun loadCircles() {
        circleRepository.getFindCircles(pageSize, nextPageParam).setScope(viewModelScope).async(
            onException = {
                pageStatus.value = 5
            }
        ) { result: FindCircleMultiPage ->
            pagedCircles.value = result.list
            nextPageParam = result.nextPageParam
            if (result.hasNext == 0) {
                pageStatus.value = 3
            }
        }
    }

    fun refreshCircles(isRefresh: Boolean) {
        circleRepository.getFindCircles(pageSize).setScope(viewModelScope).async(
            onException = {
                if (isRefresh) {
                    pageStatus.value = 4
                } else {
                    pageStatus.value = -1
                }
            }
        ) { result: FindCircleMultiPage ->
            when {
                // Status 2 is set only when there is neither a recommended circle nor any listed
                // item.
                result.recommendCircle != null || !result.list.isNullOrEmpty() -> {
                    // A null list is replaced by an empty one; with a recommended circle and three
                    // listed ones the result holds four items, the recommended one at index 0
                    // flagged with recommend = 1.
                    val dataList = result.list ?: ArrayList<CircleItem>()
                    // The recommended circle is shown first
                    if (result.recommendCircle != null) {
                        result.recommendCircle.recommend = 1
                        dataList.add(0, result.recommendCircle)
                    }
                    circles.value = dataList
                    pageStatus.value = 0
                }
                else -> {
                    pageStatus.value = 2
                }
            }
            nextPageParam = result.nextPageParam
            // This runs after the status above, so a first page with hasNext 0 ends with status 3
            // rather than 0 or 2.
            if (result.hasNext == 0) {
                pageStatus.value = 3
            }
        }
    }

    fun joinCircle(circleId: String, isJoin: Boolean) {
        // Joining is sent as 1 and leaving as 0; on success the circle id is emitted, and on
        // failure the exception message is shown as a toast.
        joinRepository.joinCircle(circleId, if (isJoin) 1 else 0)
            .async(
                onException = {
                    AHToastUtils.showPlainToast(it.message)
                }
            ) {
                joinedCircleId.value = circleId
            }
    }
}
