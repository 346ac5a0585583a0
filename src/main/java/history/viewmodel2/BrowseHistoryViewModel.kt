/*
 * Keeps the state of one browse-history list screen. requestPage asks HistoryRepository for a
 * cursor-paged list of FeedItem with type 1, and the response fills records, hasMore and
 * pageStatus, which are exposed as LiveData. iteratorParam is the shared cursor: while it is null,
 * a response is handled as the first page, and each loaded page stores the cursor the server
 * returned. Delete and clear requests report through deleteStatus instead.
 */
package history.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.notification.model.FeedItem
import app.notification.model.ModuleGroup
import com.bratelor.dls.marble.basesdk.common.launch
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.net.bean.MultiPageV2

class BrowseHistoryViewModel : BaseViewModel() {
    val records = MutableLiveData<MutableList<FeedItem>>()

    val hasMore = MutableLiveData<Boolean>()

    val deleteStatus = MutableLiveData<Int>()

    val pageStatus = MutableLiveData<Int>()

    val repository = HistoryRepository()

    var iteratorParam: String? = null

    var pageSize = 20

    val maxSize = 500

    fun requestPage() {

        // The request runs in this ViewModel's scope. The value of iteratorParam at callback time
        // decides whether the result is treated as a first page or a further page.
        repository.getBrowseHistoryListV32(iteratorParam, 1, pageSize).setScope(this).launch(
            onError = { onPageError(it) }
        ) { onPageLoaded(it) }
    }

    fun refresh() {
        // This keeps the stored cursor, so after a first load it fetches the page after the last
        // one received. Only reset() returns to the first page.
        requestPage()
    }

    fun reset() {
        iteratorParam = null
        requestPage()
    }

    fun deleteRecords(recordCancel: ModuleGroup) {
        // Set before the request so observers see STATE_IDLE ahead of each STATE_SUCCESS or
        // STATE_ERROR.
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
            // A null body or list gives an empty list and status 2. It returns before
            // iteratorParam is set, so the next request again asks for the first page.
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
            // A response that returns the same cursor that was sent is not appended.
            if (iteratorParam != pageData.iteratorParam) {
                pageStatus.value = 0
                records.value?.addAll(pageData.list)
                // addAll changes the list in place without notifying observers, so the same list
                // is set again to make them update.
                records.value = records.value
            }
        }
        hasMore.value = pageData.isHasNext
        iteratorParam = pageData.iteratorParam
    }

    private fun onDeleteSuccess(b: Boolean) {
        deleteStatus.value = if (b) STATE_SUCCESS else STATE_ERROR
    }

    private fun onDeleteError(error: NetworkException) {
        // An error with responseCode 1000 is reported as STATE_SUCCESS, and any other code as
        // STATE_ERROR.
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
