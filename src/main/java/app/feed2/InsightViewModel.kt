/*
 * Loads pages of content insights through InsightRepository and exposes them as LiveData, with
 * contentInsights holding the accumulated list and pageState holding the code set by the show
 * functions. A refresh clears nextPageParam. Each non-empty response then replaces or extends the
 * list and stores the server's nextPageParam for the next loadInsights(false).
 */
package app.feed2

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.bratelor.dls.marble.basesdk.common.subscribeResult
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.user.content.bean.ResponseContentInsight
import com.brimemex.dls.marble.moudle.user.content.bean.ResponseInsights
import logger.Logger2

class InsightViewModel : BaseViewModel() {
    val repository by lazy { createRepository() }

    val contentInsights = MutableLiveData<MutableList<ResponseContentInsight>>()

    val pageState = MutableLiveData<Int>()

    private fun createRepository(): InsightRepository {
        return InsightRepository()
    }

    var nextPageParam: String? = null
    /**
     * nextPageParam changes only on a non-empty response, so after an error or an empty page, a
     * later load-more requests the same page again.
     */
    fun loadInsights(refresh: Boolean = true) {
        if (refresh) nextPageParam = null

        repository.getContentInsight2(nextPageParam).subscribeResult(
            onResult = { insight ->
                onRequestSuccess(refresh, insight)
            },
            onError = { e ->
                onRequestError(e)
            },
        )
    }

    private fun onRequestError(e: NetworkException) {
        showError()
    }

    private fun onRequestSuccess(refresh: Boolean, insight: ResponseInsights) {
        if (insight.list.isNullOrEmpty()) {
            if (refresh) showEmpty() else showNoMore()
        } else {
            // pageState is set to 0 before the list updates and is then overwritten with 3 when
            // hasNext is anything but 1, including null. For example, hasNext = 0 ends with
            // pageState 3.
            showLoading()
            updateInsights(refresh, insight.list)
            nextPageParam = insight.nextPageParam

            if (insight.hasNext !=1){
                showNoMore()
            }
        }
        Logger2.debug(insight)
    }

    fun updateInsights(
        refresh: Boolean,
        list: List<ResponseContentInsight>?
    ) {
        list ?: return

        if (refresh) {
            contentInsights.value = list.toMutableList()
        } else if (contentInsights.value == null) {
            contentInsights.value = list.toMutableList()
        } else {
            // addAll changes the list in place, which does not notify observers. Assigning the
            // same instance back to value does.
            contentInsights.value?.addAll(list.toMutableList())
            contentInsights.value = contentInsights.value
        }
    }

    fun showLoading(){
        pageState.value = 0
    }

    fun showEmpty(){
        pageState.value = 2
    }

    fun showError(){
        pageState.value = -1
    }


    fun showNoMore(){
        pageState.value = 3
    }
}
