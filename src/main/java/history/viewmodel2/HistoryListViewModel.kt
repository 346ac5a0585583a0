/*
 * Drives a history list screen that pages FeedItem records by cursor, asking HistoryRepository
 * with type 2. loadPage and the private callbacks share iteratorParam: while it is null, the
 * response replaces records and sets pageStatus, and afterwards responses are appended, with each
 * one storing the server's next cursor and isHasNext. deleteRecords and clearRecords start at
 * STATE_IDLE in deleteStatus and end at STATE_SUCCESS or STATE_ERROR.
 */
package history.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.notification.model.FeedItem
import app.notification.model.ModuleGroup
import com.bratelor.dls.marble.basesdk.common.launch
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.net.bean.MultiPageV2

class HistoryListViewModel : BaseViewModel() {
    val records = MutableLiveData<MutableList<FeedItem>>()

    val hasMore = MutableLiveData<Boolean>()

    val pageStatus = MutableLiveData<Int>()

    val deleteStatus = MutableLiveData<Int>()

    val repository = HistoryRepository()

    var iteratorParam: String? = null

    var pageSize = 20

    val maxSize = 500

    fun loadPage() {
        // The current cursor goes with the request, and null requests the first page.
        repository.getBrowseHistoryListV32(iteratorParam, 2, pageSize).setScope(this).launch(
            onError = { onPageError(it) }
        ) { onPageLoaded(it) }
    }

    fun refresh() {
        // This reuses the stored cursor, so once a page has loaded it continues from there.
        // Calling reset() starts over.
        loadPage()
    }

    fun reset() {
        iteratorParam = null
        loadPage()
    }

    fun deleteRecords(recordCancel: ModuleGroup) {
        // Reset first, so every request shows observers STATE_IDLE before its result.
        deleteStatus.value = STATE_IDLE
        repository.deleteAllV22(recordCancel).setScope(this).launch(
            onError = { onDeleteError(it) }) { onDeleteSuccess(it) }
    }

    fun clearRecords(recordCancel: ModuleGroup) {
        deleteStatus.value = STATE_IDLE
        repository.deleteBrowseHistoryListV22(recordCancel).setScope(this).launch(
            onError = { onClearError(it) }) { onClearSuccess(it) }
    }

    private fun onPageError(error: NetworkException) {
        // -1: first page failed, 4: loading a further page failed
        if (iteratorParam == null)
            pageStatus.value = -1
        else
            pageStatus.value = 4
        error.printStackTrace()
    }

    private fun onPageLoaded(pageData: MultiPageV2<FeedItem>?) {
        if (iteratorParam == null) {
            // On an empty first response the method returns early, leaving iteratorParam null so
            // that the next loadPage retries the first page.
            if (pageData?.list == null) {
                pageStatus.value = 2
                records.value = ArrayList()
                return
            }
            if (pageData.list.isNullOrEmpty())
                pageStatus.value = 2
            else
                pageStatus.value = 0
            records.value = pageData.list
        } else {
            if (pageData?.list == null) {
                return
            }
            // The list grows only when the returned cursor differs from the one sent.
            if (iteratorParam != pageData.iteratorParam) {
                pageStatus.value = 0
                records.value?.addAll(pageData.list)
                // Assigning the list to itself notifies observers of the in-place addAll.
                records.value = records.value
            }
        }
        hasMore.value = pageData.isHasNext
        iteratorParam = pageData.iteratorParam
    }

    /**
     * A null result is treated like false and gives STATE_ERROR.
     */
    private fun onDeleteSuccess(b: Boolean?) {
        if (b == true) {
            deleteStatus.value = STATE_SUCCESS
        } else {
            deleteStatus.value = STATE_ERROR
        }
    }

    private fun onDeleteError(error: NetworkException) {
        // responseCode 1000 is mapped to STATE_SUCCESS, and other codes to STATE_ERROR.
        if (error.responseCode == 1000) {
            deleteStatus.value = STATE_SUCCESS
        } else {
            deleteStatus.value = STATE_ERROR
        }
    }

    private fun onClearSuccess(result: Unit) {
        deleteStatus.value = STATE_SUCCESS
    }

    private fun onClearError(error: NetworkException) {
        if (error.responseCode == 1000) {
            deleteStatus.value = STATE_SUCCESS
        } else {
            deleteStatus.value = STATE_ERROR
        }
    }

    companion object {
        const val STATE_IDLE = 0

        const val STATE_SUCCESS = 1

        const val STATE_ERROR = 2
    }
}
