/*
 * Loads a timeline of ContentEntry items page by page, using minCreateTime from each response as
 * the cursor for the next request. loadPage fetches a page, and appendItems either replaces items
 * or extends them. pageStatus reports 0 for a non-empty page, 2 when there is nothing to show, 3
 * when there are no further pages and -1 on failure.
 */
package app.feed2

import androidx.lifecycle.MutableLiveData
import app.community.ContentPage.ContentEntry
import com.bratelor.dls.marble.basesdk.common.async
import com.brimemex.dls.marble.common.base.BaseViewModel
import logger.Logger2

class TimelineViewModel : BaseViewModel() {

    /**
     * Cleared by a refreshing loadPage and replaced from each non-empty response.
     */
    var minCreateTime: Long? = null

    /**
     * The repository is built on the first access to repository, not when the ViewModel is
     * created.
     */
    private val lazyRepository = lazy { InsightRepository() }

    val pageStatus = MutableLiveData<Int>()
    val items = MutableLiveData<MutableList<ContentEntry>>()

    private val repository: InsightRepository
        get() = lazyRepository.value

    private fun markLoading() {
        pageStatus.value = 0
    }

    private fun markEmpty() {
        pageStatus.value = 2
    }

    fun markError() {
        pageStatus.value = -1
    }

    private fun markNoMore() {
        pageStatus.value = 3
    }

    private fun appendItems(
        refresh: Boolean,
        list: List<ContentEntry>?,
    ) {
        if (list == null) return
        if (refresh) {
            items.value = list.toMutableList()
        } else if (items.value == null) {
            items.value = list.toMutableList()
        } else {
            // Appends in place, then reassigns the same list so LiveData notifies observers.
            items.value?.addAll(list.toMutableList())
            items.value = items.value
        }
    }

    fun loadPage(refresh: Boolean = true) {
        if (refresh) minCreateTime = null
        repository.getCursorList(minCreateTime).async(
            onException = {
                markError()
            },
            onSuccess = {
                if (!it.list.isNullOrEmpty()) {
                    markLoading()
                    appendItems(refresh, it.list)
                    minCreateTime = it.minCreateTime
                    if (it.isHasNext.not()) {
                        markNoMore()
                    }
                } else if (refresh || items.value.isNullOrEmpty()) {
                    markEmpty()
                } else {
                    markNoMore()
                }
                Logger2.debug(it)
            }
        )
    }

}
