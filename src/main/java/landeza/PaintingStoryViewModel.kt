/*
 * Same paging flow for stories, plus a refreshCount generation: each load captures the count, and
 * refresh increments it so callbacks from loads started before a refresh return without touching
 * state. An empty first page sets an empty list, a failed later page rolls page back, and
 * pageStatus returns to 1 after errors too.
 */
package landeza

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import repository.PaintingStoryRepository
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.brimemex.dls.marble.common.base.BaseViewModel
import article.ArticleItem

@StabilityInferred(parameters = 0)
class PaintingStoryViewModel : BaseViewModel() {
    val stories = MutableLiveData<MutableList<ArticleItem>>()
    val hasMore = MutableLiveData<Boolean>()

    val pageStatus = MutableLiveData<Int>()

    private val repository = PaintingStoryRepository()

    var page: Int = 1

    private val pageSize: Int = 10

    /**
     * Example: a page-3 load captures 0; refresh then sets this to 1, so the late page-3 response
     * is discarded.
     */
    private var refreshCount: Int = 0

    fun loadNextPage() {
        page++
        loadPage(page, pageSize)
    }

    fun loadPage(page: Int, pageSize: Int) {

        pageStatus.value = 0
        val generation = refreshCount
        CoroutineCall.launch(
            repository.loadPaintingStoryList(page, pageSize),
            res = { res ->
                if (generation != refreshCount) return@launch
                pageStatus.value = 1
                if (page == 1) {
                    if (res.list == null || res.list.isNullOrEmpty()) {
                        stories.value = mutableListOf()
                        pageStatus.value = 2
                    } else {
                        stories.value = res.list
                    }
                } else {
                    stories.value?.addAll(res.list)
                    // Reassigning the same list notifies observers of the items appended by
                    // addAll.
                    stories.value = stories.value
                }
                // compares against the page this response was requested for
                hasMore.value = page < res.totalPages
            }, errorBlock = {
                if (generation != refreshCount) return@launch
                pageStatus.value = 1
                if (page != 1 && this@PaintingStoryViewModel.page == page) {
                    // Steps back only if page has not moved since this request, e.g. page 3
                    // failing resets page to 2 so the next loadNextPage retries 3.
                    this@PaintingStoryViewModel.page = page - 1
                }
                if (page == 1) {
                    if (stories.value == null || stories.value!!.isEmpty()) {
                        pageStatus.value = -1
                    }
                }
            })
    }

    fun refresh() {
        page = 1
        refreshCount++
        loadPage(page, pageSize)
    }
}
