/*
 * Keeps the state of the push-message history screen. loadPage requests NotificationMessage items
 * using the stored iteratorParam. The page counter decides whether a response replaces records or
 * is appended, while iteratorParam carries the server's cursor between requests. hasMore follows
 * the server's isHasNext but is capped by maxSize. Deletes report through deleteStatus, which is
 * set to STATE_IDLE when each request starts.
 */
package history.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.notification.model.IdList
import app.notification.model.NotificationMessage
import com.bratelor.dls.marble.basesdk.common.launch
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.net.bean.MultiPageV2

class PushHistoryViewModel : BaseViewModel() {
    val records = MutableLiveData<MutableList<NotificationMessage>>()

    val hasMore = MutableLiveData<Boolean>()

    val pageStatus = MutableLiveData<Int>()

    val deleteStatus = MutableLiveData<Int>()

    val repository = HistoryRepository()

    var page = 1

    var pageSize = 20

    val maxSize = 500

    var iteratorParam: String? = null

    fun loadPage() {
        // page is passed as getPushHistoryList's type argument. Because of the ?. calls, nothing
        // is launched when the repository returns no handler.
        repository.getPushHistoryList(iteratorParam, page, pageSize)
            ?.setScope(this)
            ?.launch(
                onError = { onPageError(it) }
            ) { onPageLoaded(it) }
    }

    fun nextPage() {
        // Incremented before loading because onPageLoaded and onPageError read page to tell a
        // further page from the first.
        page++
        loadPage()
    }

    fun reset() {
        // The counter and the cursor both go back to their start values, so the next response
        // replaces records.
        page = 1
        iteratorParam = null
        loadPage()
    }

    fun deletePushRecords(pushRecordCancel: IdList) {
        // deletePushRecords goes through deletePushAll2, while clearPushRecords goes through
        // deletePushList2.
        deleteStatus.value = STATE_IDLE
        repository.deletePushAll2(pushRecordCancel).setScope(this).launch(
            onError = { onDeleteError(it) }) { onDeleteSuccess(it) }
    }

    fun clearPushRecords(pushRecordCancel: IdList) {
        deleteStatus.value = STATE_IDLE
        repository.deletePushList2(pushRecordCancel).setScope(this).launch(
            onError = { onClearError(it) }) { onClearSuccess(it) }
    }

    private fun onPageError(error: NetworkException) {
        // -1: first page failed, 4: loading a further page failed
        if (page == 1)
            pageStatus.value = -1
        else
            pageStatus.value = 4
        error.printStackTrace()
    }

    private fun onPageLoaded(pageData: MultiPageV2<NotificationMessage>) {
        if (page == 1) {
            // On the first page, a null or empty list gives status 2, and records is set to that
            // list as it is, even when it is null.
            if (pageData.list.isNullOrEmpty())
                pageStatus.value = 2
            else
                pageStatus.value = 0
            records.value = pageData.list
        } else {
            // A further page without a list leaves every value unchanged, including hasMore and
            // the cursor.
            if (pageData.list == null) {
                return
            }
            pageStatus.value = 0
            if (pageData.list != null) {
                records.value?.addAll(pageData.list)
                records.value = records.value
            }
        }
        // The server's value is taken first. When records is null, this value stands without the
        // maxSize cap.
        hasMore.value = pageData.isHasNext
        // hasMore becomes false once maxSize (500) records are held (25 pages of 20), so paging
        // stops there.
        if (records.value != null) {
            hasMore.value = hasMore.value!!
                    && records.value!!.size < maxSize
        }
        iteratorParam = pageData.iteratorParam
    }

    private fun onDeleteSuccess(b: Boolean?) {
        // A null result leaves deleteStatus at the STATE_IDLE set when the request began.
        if (b != null) {
            if (b) deleteStatus.value = STATE_SUCCESS
            else deleteStatus.value = STATE_ERROR
        }
    }

    private fun onDeleteError(error: NetworkException) {
        // responseCode 1000 counts as STATE_SUCCESS, and any other code as STATE_ERROR.
        if (error.responseCode == 1000) {
            deleteStatus.value = STATE_SUCCESS
        } else {
            deleteStatus.value = STATE_ERROR
        }
    }

    private fun onClearSuccess(b: Boolean?) {
        // As with deletes, a null result here changes nothing, so deleteStatus stays at
        // STATE_IDLE.
        if (b != null) {
            if (b) deleteStatus.value = STATE_SUCCESS
            else deleteStatus.value = STATE_ERROR
        }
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
