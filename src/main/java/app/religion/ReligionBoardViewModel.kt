/*
 * Loads religion board cards from ReligionBoardModel in pages of 20. The accumulated list is
 * published in religionList and a status code in pageStatus. loadFirstPage requests page 1 and
 * replaces the list; loadNextPage requests the page after currentPage and appends to it.
 * pageStatus is 1 while the first page loads, 0 after any non-empty page, 2 or 3 for an empty
 * first or later page, and -1 or 5 for a failed first or later request.
 */
package app.religion

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import app.top100.card.BoardRequest
import app.top100.card.Top100BoardMoreCard
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.bratelor.dls.marble.basesdk.common.subscribeResult
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import religion.ReligionBoardModel

@StabilityInferred(parameters = 0)
class ReligionBoardViewModel : BaseViewModel() {
    val religionList = MutableLiveData<ArrayList<Top100BoardMoreCard>>()
    val pageStatus = MutableLiveData<Int>()
    private val repository: ReligionBoardModel = ReligionBoardModel()
    /**
     * Number of pages loaded so far; it stays 0 until the first non-empty page arrives.
     */
    var currentPage = 0
    private val pageSize = 20

    fun loadFirstPage() {
        // 首次加载
        pageStatus.value = 1
         val params = BoardRequest()
         params.page = 1
         params.size = pageSize
        repository.getReligionBoardMore(params).bindTo(this).subscribeResult(onError = {
            requestError(it)
        }) {
            onFirstPageLoaded(it)
        }
    }

    private fun requestError(it: NetworkException) {
        pageStatus.value = -1
    }

    private fun onFirstPageLoaded(result: MultiPage<Top100BoardMoreCard>) {
        // A null or empty list leaves religionList and currentPage unchanged.
        if (result.list.isNullOrEmpty()) {
            pageStatus.value = 2
        } else {
            currentPage = 1
            religionList.value = ArrayList(result.list)
            pageStatus.value = 0
        }
    }

    fun loadNextPage() {
        val params = BoardRequest()
        // For example, with currentPage 2 this requests page 3.
        params.page = currentPage + 1
        params.size = pageSize
        repository.getReligionBoardMore(params).bindTo(this).subscribeResult(onError = {
            pageStatus.value = 5
        }) {
            onNextPageLoaded(it)
        }
    }

    private fun onNextPageLoaded(result: MultiPage<Top100BoardMoreCard>) {
        if (result.list.isNullOrEmpty()) {
            pageStatus.value = 3
        } else {
            pageStatus.value = 0
            // The new cards are appended to the existing list in place. Reassigning that same list
            // to value is what notifies observers.
            religionList.value?.addAll(result.list)
            religionList.value = religionList.value
            // currentPage only advances after a non-empty page, so a failed or empty request asks
            // for the same page next time.
            currentPage++
        }
    }
}
