/*
 * Loads a paged list of bought premium items from a repository flow and exposes the items and UI
 * states (first-page, refresh and load-more spinners, error, has-more) as Event-wrapped LiveData.
 * Callers trigger a fetch through setTypes, reload or fetchBoughtContent with a refresh or
 * load-more flag. Each fetch launches a coroutine that maps the flow into Loading, Success or
 * Error results and routes each one to the LiveData for that mode. The paging cursor and hasNext
 * are shared between calls: a refresh clears them, and a successful response advances them.
 */
package com.brimemex.dls.marble.moudle.premium.bought

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.im.lifecycle.Event
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.premium.bean.PremiumBoughtItemResponse
import com.brimemex.dls.marble.moudle.premium.bean.PremiumBoughtRequest
import com.brimemex.dls.marble.moudle.premium.bean.PremiumBoughtResponse
import com.brimemex.dls.marble.moudle.premium.free.PremiumForFreeRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PremiumBoughtViewModel : BaseViewModel() {

    private val repository = PremiumForFreeRepository()

    /**
     * Type filter sent with every request; setTypes replaces it.
     */
    private var types = arrayListOf<Int>()
    private var hasNext = true

    /**
     * Paging cursor; null asks for the first page. It changes only when a response reports more
     * pages.
     */
    private var nextPageParam: String? = null

    private val firstPageLoading = MutableLiveData<Event<Boolean>>()
    private val refreshLoading = MutableLiveData<Event<Boolean>>()
    private val errorEvent = MutableLiveData<Event<Boolean>>()
    private val loadMoreLoading = MutableLiveData<Event<Boolean>>()
    private val hasMoreEvent = MutableLiveData<Event<Boolean>>()

    private val boughtItems = MutableLiveData<Event<List<PremiumBoughtItemResponse>>>()

    /**
     * Builds the same request that fetchBoughtContent builds inline, from the current types and
     * cursor.
     */
    fun buildRequest(): PremiumBoughtRequest {
        return PremiumBoughtRequest(types = types, nextPageParam = nextPageParam)
    }

    fun isSingleType(type: Int): Boolean {
        return type == 1
    }

    /**
     * The getters return the MutableLiveData instances themselves, so observers see exactly what
     * the post helpers below publish.
     */
    val boughtItemsLiveData: MutableLiveData<Event<List<PremiumBoughtItemResponse>>>
        get() = boughtItems

    val hasMoreLiveData: MutableLiveData<Event<Boolean>>
        get() = hasMoreEvent

    val loadMoreLoadingLiveData: MutableLiveData<Event<Boolean>>
        get() = loadMoreLoading

    val errorLiveData: MutableLiveData<Event<Boolean>>
        get() = errorEvent

    val firstPageLoadingLiveData: MutableLiveData<Event<Boolean>>
        get() = firstPageLoading

    val refreshLoadingLiveData: MutableLiveData<Event<Boolean>>
        get() = refreshLoading

    /**
     * Uses the default flags, so the list is replaced. The cursor is not reset, so it requests
     * whatever page the last response pointed to.
     */
    fun reload() {
        fetchBoughtContent()
    }

    /**
     * Posts nothing itself; on a refresh, fetchBoughtContent posts has-more right after calling
     * this.
     */
    fun resetPaging() {
        nextPageParam = null
        hasNext = true
    }

    private fun postHasMore(hasMore: Boolean) {
        hasMoreEvent.postValue(Event(hasMore))
    }

    private fun postRefreshLoading(loading: Boolean) {
        refreshLoading.postValue(Event(loading))
    }

    fun postLoadMoreLoading(loading: Boolean = false) {
        loadMoreLoading.postValue(Event(loading))
    }

    fun postError(error: Boolean) {
        errorEvent.postValue(Event(error))
    }

    fun postFirstPageLoading(loading: Boolean) {
        firstPageLoading.postValue(Event(loading))
    }

    /**
     * Fetches immediately with the new filter in plain mode; the cursor is left as it was.
     */
    fun setTypes(types: ArrayList<Int>) {
        this.types = types
        fetchBoughtContent()
    }

    fun fetchBoughtContent(isRefresh: Boolean = false, isLoadMore: Boolean = false) {
        viewModelScope.launch {
            if (isRefresh) {
                resetPaging()
                // Reports more pages before the request runs, so a previously exhausted list can
                // page again after a refresh.
                postHasMore(true)
            }
            val request = PremiumBoughtRequest(types = types, nextPageParam = nextPageParam)
            repository.getBoughtContent(request = request)
                .map<NetBaseBean<PremiumBoughtResponse>, NetWorkResult<NetBaseBean<PremiumBoughtResponse>>> {
                    NetWorkResult.Success(it)
                }
                .onStart {
                    // Emitted before any upstream value, so the Loading branch below shows the
                    // spinner for this call's mode first.
                    emit(NetWorkResult.Loading)
                }
                .catch {
                    // Only NetworkException becomes an Error result. Any other exception clears
                    // the spinners and posts the error state directly.
                    if (it is NetworkException) {
                        // The HTTP response code travels with the error result.
                        emit(NetWorkResult.Error(message = it.message, exception = it, code = it.responseCode))
                    } else {
                        postRefreshLoading(false)
                        postLoadMoreLoading(false)
                        postError(true)
                    }
                }
                .collect { value ->
                    when (value) {
                        is NetWorkResult.Success -> {
                            postRefreshLoading(false)
                            postLoadMoreLoading(false)
                            postFirstPageLoading(false)
                            // A failure or null while reading the payload leaves apiData null. The
                            // spinners are still cleared, but the paging state and the list stay
                            // unchanged.
                            val apiData = runCatching { value.data.data }.getOrNull()
                            if (apiData != null) {
                                // Only hasNext == 1 means more pages. On any other value the
                                // cursor keeps its previous value.
                                hasNext = apiData.hasNext == 1
                                if (hasNext) {
                                    nextPageParam = apiData.nextPageParam
                                }
                                postHasMore(hasNext)
                                if (isRefresh) {
                                    val newList: ArrayList<PremiumBoughtItemResponse> =
                                        arrayListOf()
                                    // A refresh replaces the list with this page alone, or with an
                                    // empty list if the page has no items.
                                    newList.addAll(apiData.list ?: emptyList<PremiumBoughtItemResponse>())
                                    boughtItems.postValue(Event(newList))
                                }
                                if (isLoadMore) {
                                    val oldList: ArrayList<PremiumBoughtItemResponse> =
                                        ArrayList((boughtItems.value ?: Event(emptyList())).peekContent())
                                    oldList.addAll(apiData.list.orEmpty())
                                    boughtItems.postValue(Event(oldList))
                                }
                                // A plain fetch replaces the list like a refresh, but without
                                // resetting the paging state.
                                if (!isLoadMore && !isRefresh) {
                                    boughtItems.postValue(
                                        Event(
                                            ArrayList(
                                                apiData.list ?: emptyList<PremiumBoughtItemResponse>()
                                            )
                                        )
                                    )
                                }
                            }
                        }
                        is NetWorkResult.Loading -> {
                            // Picks the spinner by mode; if both flags were true, both the refresh
                            // and load-more spinners would show.
                            if (!isLoadMore && !isRefresh) {
                                postFirstPageLoading(true)
                            }
                            if (isRefresh) {
                                postRefreshLoading(true)
                            }
                            if (isLoadMore) {
                                postLoadMoreLoading(true)
                            }
                        }
                        is NetWorkResult.Error -> {
                            // Clears the refresh and load-more spinners only, so a first-page
                            // spinner set by Loading stays on after an error.
                            postRefreshLoading(false)
                            postLoadMoreLoading(false)
                            postError(true)
                        }
                    }
                }
        }
    }

}
