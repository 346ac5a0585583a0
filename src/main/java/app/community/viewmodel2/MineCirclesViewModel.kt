/*
 * Fetches the user's circles in pages, checks whether a new circle may be created, and probes for
 * further circles, publishing each result in live data tied to this model's scope. refreshCircles
 * loads the first page into circles, while loadCircles continues from the saved cursor and emits
 * just that page on pagedCircles. pageStatus carries numeric states: 0 loaded, 2 empty, 3 no next
 * page, and -1, 4 or 5 on failure.
 */
package app.community.viewmodel2

import androidx.lifecycle.MutableLiveData
import circle.CircleListPresenter
import com.bratelor.dls.marble.basesdk.common.async
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleItem

class MineCirclesViewModel: BaseViewModel() {

    private val repository = CircleListPresenter()

    /**
     * Null until a page arrives, so a loadCircles call before any refresh passes a null cursor;
     * both loaders overwrite it with the server's value.
     */
    private var nextPageParam: String? = null

    private val pageSize = 20

    val circles = MutableLiveData<List<CircleItem>>()

    val canCreateCircle = MutableLiveData<Boolean>()

    val auditCircleId = MutableLiveData<Long>()

    val pagedCircles = MutableLiveData<List<CircleItem>>()

    val pageStatus = MutableLiveData<Int>()

    val hasMore = MutableLiveData<Boolean>()

    fun loadCircles(type: Int) {
        repository.fetchMineCircles(type, pageSize, nextPageParam).setScope(this)
            .async(error = {
                pageStatus.value = 5
            }, complete = { page ->
                pagedCircles.value = page.list
                this.nextPageParam = page.nextPageParam
                if (page.hasNext == 0) {
                    pageStatus.value = 3
                }
            })
    }

    fun refreshCircles(type: Int, isHistory: Boolean) {
        repository.fetchMineCircles(type, pageSize).setScope(this)
            .async(error = {
                if (isHistory) {
                    pageStatus.value = 4
                } else {
                    pageStatus.value = -1
                }
            }, complete = { page ->
                val array = page.list
                if (array.isNullOrEmpty()) {
                    pageStatus.value = 2
                } else {
                    pageStatus.value = 0
                }
                circles.value = page.list
                this.nextPageParam = page.nextPageParam
                if (page.hasNext == 0) {
                    pageStatus.value = 3
                }
            })
    }

    fun requestCreateCheck() {
        repository.createCheck().setScope(this).async(error = {
            AHToastUtils.showPlainToast(it.message ?: "")
        }, complete = {
            if (it.auditCircleId != 0L) {
                // 审核中的
                auditCircleId.value = it.auditCircleId
            } else {
                // 允许创建
                canCreateCircle.value = it.compereCircleSize < it.sizeThreshold
            }
        })
    }

    /**
     * Requests the first page of type 2 and reports whether it held any circle, with a failure
     * counted as none; nextPageParam is left untouched.
     */
    fun checkHasMore() {
        repository.fetchMineCircles(2, pageSize).setScope(this).async(error = {
            hasMore.value = false
        }, complete = {
            hasMore.value = !it.list.isNullOrEmpty()
        })
    }
}
