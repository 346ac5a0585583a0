/*
 * Holds the url list and state streams that UrlListController observes, and leaves fetching the
 * page after a given id to subclasses through next.
 */
package webview.article

import androidx.lifecycle.MutableLiveData
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.bratelor.dls.marble.baseui.webview.model.bean.UrlInfo

abstract class UrlViewModel : BaseViewModel() {
    /**
     * Resets both streams and isObserving; active observers receive the empty list and
     * URL_STATE_NONE.
     */
    fun cancelObserve() {
        urlsLiveData.value = ArrayList()
        urlState.value = URL_STATE_NONE
        isObserving = false
    }

    open fun sendUrlError() {
        urlState.value = URL_STATE_ERROR
    }

    open fun sendUrlNoMore() {
        urlState.value = URL_STATE_NO_MORE
    }

    fun startObserving() {
        isObserving = true
    }

    var isObserving = false

    val urlsLiveData = MutableLiveData<List<UrlInfo>>()

    abstract fun next(objectId: String)
    val urlState = MutableLiveData<Int>()

    companion object {
        const val URL_STATE_NONE = -1998
        const val URL_STATE_ERROR = -1999
        const val URL_STATE_NO_MORE = -2000
    }
}
