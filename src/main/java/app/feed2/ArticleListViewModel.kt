/*
 * Keeps a page-numbered list of AuditInfo entries, plus a separate AuditStatusInfo list and an
 * author list, and publishes each through LiveData. refresh resets paging, cancels any running
 * page request, replaces items with the first page and reloads the status list. loadNextPage
 * appends later pages under the same filterId. setFilterAndRefresh empties the list before
 * refreshing, and deleteArticle removes the matching entry locally once the server confirms the
 * delete. loadNextPage and deleteArticle read items.value with !!, so refresh must have delivered
 * a non-empty first page before they run.
 */
package app.feed2

import androidx.lifecycle.MutableLiveData
import app.community.AuditInfo
import app.community.AuditStatusInfo
import app.community.article.ArticleDetail.ArticleAuthor as CommentInfo
import app.network.callback.NetworkResultHandler
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import java.util.Collections

class ArticleListViewModel : BaseViewModel() {
    val service = InsightRepository()

    /**
     * Holds the most recent page request so that refresh and setFilterAndRefresh can cancel it
     * before they start a new one.
     */
    var pageCall: NetworkResultHandler<MultiPage<AuditInfo>>? = null

    var items = MutableLiveData<MutableList<AuditInfo>>()
    /**
     * Sent with every page request, so changing it only takes effect on the next request.
     */
    var filterId: Int? = null

    val pageStatus = MutableLiveData<Int>()
    val emptyStatus = MutableLiveData<Int>()
    val reversedItems = MutableLiveData<List<AuditStatusInfo>>()
    val comments = MutableLiveData<List<CommentInfo>>()

    val deleting = MutableLiveData<Boolean>()

    val pageSize = 20
    /**
     * The next page to request. It advances only after a non-empty page arrives: after refresh
     * loads page 1 it is 2, so loadNextPage asks for page 2.
     */
    var pageNumber = 1

    /**
     * Collections.reverse flips the returned list in place, so the last element the server sent
     * becomes the first one observers see.
     */
    fun loadList() {
        CoroutineCall.async(service.getUgcAuditCount2(),
            onSuccess = {
                Collections.reverse(it)
                reversedItems.value = it
            })
    }

    fun loadComments(articleId: String) {
        CoroutineCall.async(service.getUgcAuthors2(articleId),
            onError = {
                emptyStatus.value = -1
            },

            onSuccess = {
                if (it.isEmpty()) {
                    // An empty author list sets only emptyStatus, so comments keeps whatever list
                    // it held before.
                    emptyStatus.value = 2
                } else {
                    comments.value = it
                }
            })
    }

    fun loadNextPage() {
        // Replacing pageCall here means a later refresh cancels this request instead of the older
        // one.
        pageCall = service.getUgcAuditInfos(filterId, pageNumber, pageSize)
        pageCall?.let {
            CoroutineCall.async(it,
                onError = {
                    pageStatus.value = 4
                },

                onSuccess = {
                    val list = it.list
                    if (list.isNotEmpty()) {
                        items.value!!.addAll(list)
                        // re-emit so observers see the appended items
                        items.value = items.value
                        pageNumber++
                    } else {
                        // On an empty page pageNumber stays the same, so the next call asks for
                        // that page again.
                        pageStatus.value = 3
                    }
                })
        }
    }

    fun refresh() {
        loadList()
        // The reset has to happen before the request is built below, which reads pageNumber.
        pageNumber = 1
        pageCall?.cancel()
        pageCall = service.getUgcAuditInfos(filterId, pageNumber, pageSize)
        pageCall?.run {
            CoroutineCall.async(this,
                onError = {
                    pageStatus.value = -1
                },

                onSuccess = {
                    val list = it.list
                    if (list.isNotEmpty()) {
                        pageStatus.value = 0
                        // Replaces the whole list instead of appending, dropping entries from
                        // earlier pages.
                        items.value = list
                        pageNumber++
                    } else {
                        // An empty first page sets only the status, so the previous items stay on
                        // screen.
                        pageStatus.value = 2
                    }
                })
        }
    }

    fun setFilterAndRefresh(filterId: Int?) {
        this.filterId = filterId
        // Clearing in place and then re-emitting shows observers an empty list while the filtered
        // page loads.
        items.value?.clear()
        items.value = items.value
        pageCall?.cancel()
        refresh()
    }

    /**
     * After a successful delete this sets deleting, drops the first entry whose ugcId equals id
     * and reloads the status list. A failure only shows the error message in a toast.
     */
    fun deleteArticle(id: String) {
        CoroutineCall.async(service.deleteUgcById(id),
            onError = {
                AHToastUtils.showPlainToast(it.message)
            },

            onSuccess = {
                deleting.value = true
                val deletedArticle = items.value!!.find { article -> article.ugcId == id }
                if (deletedArticle != null) {
                    items.value!!.remove(deletedArticle)
                    items.value = items.value
                }
                loadList()
            })
    }
}
