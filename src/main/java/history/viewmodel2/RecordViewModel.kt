/*
 * Holds the state for a paged record list. loadRecords fetches page pageIndex of pageSize items
 * through HistoryRepository and posts the result to LiveData that the pages observe. refresh
 * restarts at page 1, and loadNextPage advances the index before loading; on success, page 1
 * replaces the list and later pages append to it. cancelRecord and deleteRecords first reset
 * cancelStatus to STATUS_IDLE. They then set STATUS_LOADING on success or on response code 1000,
 * and STATUS_EMPTY on any other error.
 */
package history.viewmodel2

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import app.notification.model.FeedItem
import app.notification.model.ModuleGroup
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.brimemex.dls.marble.moudle.user.record.BaseRecordFragment

@StabilityInferred(parameters = 0)
class RecordViewModel : BaseViewModel() {

    val records = MutableLiveData<MutableList<FeedItem>>()
    val hasMore = MutableLiveData<Boolean>()
    val pageStatus = MutableLiveData<Int>()
    val cancelStatus = MutableLiveData<Int>()
    var currentFragment = MutableLiveData<BaseRecordFragment<*>>()
    var selectable = MutableLiveData<Boolean>()
    val canDelete = MutableLiveData<Boolean>()
    /** Set once a record page has shown content. */
    val hasData = MutableLiveData<Boolean>()
    private val loginStatus = MutableLiveData<Boolean>()
    val pager = HistoryRepository()
    /**
     * Page numbers start at 1. The load handlers read this value when the response arrives, to
     * tell a first page from a later one.
     */
    var pageIndex = 1
    var pageSize = 20
    val loadLimit = 500

    companion object {
        const val STATUS_IDLE = 0
        const val STATUS_LOADING = 1
        const val STATUS_EMPTY = 2
    }

    /** Whether the user is signed in, posted by the record pages when they resume. */
    fun getLoginStatus(): MutableLiveData<Boolean> = loginStatus

    fun loadRecords() {
        CoroutineCall.launch(
            pager.getBrowseHistoryList2(pageIndex, pageSize).setScope(this),
            onException = { handleLoadError(it) },
            onSuccess = { handleLoadSuccess(it) })
    }

    fun loadNextPage() {
        pageIndex++
        loadRecords()
    }

    fun refresh() {
        pageIndex = 1;
        loadRecords();
    }

    fun cancelRecord(
        recordCancel: ModuleGroup
    ) {
        cancelStatus.value = STATUS_IDLE
        CoroutineCall.launch(
            pager.deleteAll2(recordCancel).setScope(this),
            onException = { handleCancelError(it) },
            onSuccess = { onCancelSuccess(it) })
    }

    fun deleteRecords(
        recordCancel: ModuleGroup
    ) {
        cancelStatus.value = STATUS_IDLE
        CoroutineCall.launch(
            pager.deleteBrowseHistoryList2(recordCancel).setScope(this),
            onException = { handleDeleteError(it) },
            onSuccess = { onDeleteSuccess(it) })
    }

    private fun handleLoadError(error: NetworkException) {
        // A failed first page sets -1 and a failed later page sets 4; neither value is one of the
        // companion constants.
        if (pageIndex == 1) {
            pageStatus.value = -1
        } else {
            pageStatus.value = 4
        }
        error.printStackTrace()
    }

    private fun handleLoadSuccess(page: MultiPage<FeedItem>?) {
        if (pageIndex == 1) {
            // A null first page sets STATUS_EMPTY and returns early, leaving records and hasMore
            // unchanged.
            if (page == null) {
                pageStatus.value = STATUS_EMPTY
                return
            }
            // A null or empty list gives STATUS_EMPTY and a new empty list, so observers clear any
            // earlier items.
            if (page!!.list.isNullOrEmpty()) {
                pageStatus.value = STATUS_EMPTY
                records.value = mutableListOf()
            } else {
                pageStatus.value = STATUS_IDLE
                records.value = page!!.list
            }
        } else {
            // A null later page is ignored: pageStatus, records and hasMore keep their values, and
            // pageIndex stays advanced.
            if (page == null) {
                return
            }
            pageStatus.value = STATUS_IDLE
            records.value?.addAll(page!!.list!!)
            // Re-set the same list so observers are notified of the appended items
            records.value = records.value
        }
        // For example, pageIndex 3 with totalPages 5 gives true, while pageIndex 5 gives false.
        hasMore.value = pageIndex < page!!.totalPages

        if (records.value != null) {
            // Once 500 or more records are held (25 pages of 20), hasMore becomes false so paging
            // stops.
            hasMore.value = hasMore.value!! && records.value!!.size < loadLimit
        }
    }

    private fun handleCancelError(error: NetworkException) {
        // Response code 1000 is handled the same way as success.
        if (error.responseCode == 1000) {
            cancelStatus.value = STATUS_LOADING
        } else {
            cancelStatus.value = STATUS_EMPTY
        }
    }

    private fun onCancelSuccess(s: Unit) {
        cancelStatus.value = STATUS_LOADING
    }

    private fun handleDeleteError(error: NetworkException) {
        if (error.responseCode == 1000) {
            cancelStatus.value = STATUS_LOADING
        } else {
            cancelStatus.value = STATUS_EMPTY
        }
    }

    private fun onDeleteSuccess(s: Unit) {
        cancelStatus.value = STATUS_LOADING
    }

}
