/*
 * Pages through recommended items for an id, collecting every loaded page in one list and
 * reporting progress as integer codes in state. Each call requests the current page, and a
 * successful response moves page past the server's page number, so repeated calls walk forward.
 */
package recommend2

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.taldeMex.taldeMexMore.model.bean.RecommendItem

internal class RecommendViewModel : BaseViewModel() {
    private val model = RecommendModel()

    // 1 loading, 0 loaded, 2 empty, 3 last page, -1 first page failed, 4 later page failed
    val state: MutableLiveData<Int> = MutableLiveData()
    val data: MutableLiveData<List<RecommendItem>> = MutableLiveData()
    private val mData: ArrayList<RecommendItem> = ArrayList()

    private var page: Int = 1
    private var size: Int = 20

    fun getRecommendList(id: Int) {
        // Only the first page clears the collected list and signals loading; later pages append to
        // it.
        if (page == 1) {
            mData.clear()
            state.value = 1
        }
        CoroutineCall.request(model.getRecommendList(id, page, size), error = {
            it.printStackTrace()
            if (page == 1) {
                state.value = -1
            } else {
                state.value = 4
            }
        }, success = {
            if (it.totalPages == 0) {
                // A totalPages of zero means there are no results, and returning early leaves page
                // unchanged.
                state.value = 2
                return@request
            }
            if (it.page == it.totalPages) {
                state.value = 3
            }
            page = it.page + 1
            state.value = 0
            mData.addAll(it.content)
            data.value = mData
        })
    }
}
