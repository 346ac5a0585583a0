/*
 * Pages through related philosophy books for one item and publishes the accumulated list and an
 * integer state through LiveData. Each loadBooks call requests the current page of 20. A success
 * appends the results, advances page and emits the whole list. A failure leaves page unchanged, so
 * a later call retries the same page.
 */
package zalnomex

import androidx.lifecycle.MutableLiveData
import app.community.article.PhilosophyBook
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import philosophy.request.RelatedBooksRequest

class ZalnoMexViewModel : BaseViewModel() {

    private val repository = ZalnoMexRepository()

    /**
     * One-based and advanced only after a success, so it also tells the handlers whether the first
     * page is in play.
     */
    private var page = 1

    private val pageSize = 20

    private val booksLiveData = MutableLiveData<List<PhilosophyBook>>()

    private val stateLiveData = MutableLiveData<Int>()

    /**
     * Holds every loaded page; booksLiveData is given this same list object each time.
     */
    private val books = ArrayList<PhilosophyBook>()

    fun getBooks() = booksLiveData

    fun getState() = stateLiveData

    fun loadBooks(
        itemId: String
    ) {
        if (page == 1) {
            // loading
            stateLiveData.value = 1
            books.clear()
        }
        val request = RelatedBooksRequest()
        request.itemId = itemId
        request.language = "cn"
        request.page = page
        request.pageSize = pageSize
        repository.fetchZalnoMex(
            request
        ).setScope(
            this
        ).async(
            onSuccess = {
                onPageLoaded(it)
            }, onError = {
                onLoadError(it)
            }
        )
    }

    private fun onLoadError(throwable: NetworkException) {
        throwable.printStackTrace()
        if (page == 1) {
            // first page failed
            stateLiveData.value = -1
        } else {
            // next page failed
            stateLiveData.value = 5
        }
    }

    private fun onPageLoaded(list: List<PhilosophyBook>?) {
        // A null or empty first page stops here and leaves page unchanged. On a later page null is
        // ignored, while an empty list still reports the last page, advances page and emits.
        if (list.isNullOrEmpty() && page == 1) {
            // nothing found
            stateLiveData.value = 2
            return
        }
        list?.let {
            // A short page, such as 12 of 20, emits 3 and then 0 straight after.
            if (it.size < pageSize) {
                // last page reached
                stateLiveData.value = 3
            }
            page++
            books.addAll(it)
            booksLiveData.value = books
            // loaded
            stateLiveData.value = 0
        }
    }
}
