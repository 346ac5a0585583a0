/*
 * Pages a painting list from a repository into LiveData: refresh resets page to 1, loadNextPage
 * increments it, and loadPage launches the request with success and error callbacks that replace
 * the list on page 1 or append otherwise, then update hasMore and pageStatus.
 */
package landeza

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import repository.BoutiqueRepository
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.brimemex.dls.marble.common.base.BaseViewModel
import app.painting.premium.PremiumPainting

@StabilityInferred(parameters = 0)
class BoutiquePaintingViewModel : BaseViewModel() {
    val paintings = MutableLiveData<MutableList<PremiumPainting>>()
    val hasMore = MutableLiveData<Boolean>()

    val pageStatus = MutableLiveData<Int>()

    private val repository = BoutiqueRepository()

    var page: Int = 1

    private val pageSize: Int = 10

    fun loadPage(page: Int, pageSize: Int) {

        // pageStatus is 0 when a request starts and 1 once a response arrives; 2 marks an empty
        // first page, and -1 a failed first page with nothing shown.
        pageStatus.value = 0
        CoroutineCall.launch(
            repository.loadBoutiquePaintingList(
                page, pageSize
            ).setScope(this), res = { res ->
                pageStatus.value = 1
                if (page == 1) {
                    if (res.list == null || res.list.isNullOrEmpty()) {
                        pageStatus.value = 2
                    } else {
                        paintings.value = res.list
                    }
                } else {
                    paintings.value?.addAll(res.list)
                    // Reassigning the same list instance lets observers see the appended items,
                    // since addAll alone does not notify them.
                    paintings.value = paintings.value
                }
                // compares against the current page, not the page this response was requested for
                hasMore.value = this@BoutiquePaintingViewModel.page < res.totalPages
            }, errorBlock = {
                if (page == 1) {
                    if (paintings.value == null || paintings.value!!.isEmpty()) {
                        pageStatus.value = -1
                    }
                } else if (this@BoutiquePaintingViewModel.page == page) {
                    // Step back so the next load requests the failed page again.
                    this@BoutiquePaintingViewModel.page = page - 1
                }
            })
    }

    fun loadNextPage() {
        // page is advanced before the request, so a failed load rolls it back in errorBlock.
        page++
        loadPage(page, pageSize)
    }

    fun refresh() {
        page = 1
        loadPage(page, pageSize)
    }
}
