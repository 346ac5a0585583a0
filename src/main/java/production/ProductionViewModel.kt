package production

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.Production

/**
 * The works (productions) of one node, by media type, a page at a time.
 * Page status: 1 loading, 0 loaded, 2 empty, -1 error, 4 refresh done, 3 load more done.
 */
class ProductionViewModel : ViewModel() {

    private val model = ProductionModel()
    private val productions = MutableLiveData<List<Production>>()
    val pageStatus = MutableLiveData<Int>()
    private var mediaType = -1
    private var itemId = ""
    private var page = 1
    private val pageSize = 20

    fun productionList(): LiveData<List<Production>> = productions

    fun setMediaType(mediaType: Int) {
        this.mediaType = mediaType
    }

    fun setItemId(itemId: String) {
        this.itemId = itemId
    }

    /** Loads the first page again; a refresh keeps what is shown until it ends. */
    fun load(isRefresh: Boolean) {
        if (!isRefresh) {
            pageStatus.value = 1
        }
        model.getProduction(itemId, 1, pageSize, mediaType)
            .setScope(viewModelScope)
            .async(onException = { pageStatus.value = if (isRefresh) 4 else -1 }) { result ->
                page = 1
                val list = result?.list.orEmpty()
                productions.value = list
                pageStatus.value = if (list.isEmpty()) 2 else if (isRefresh) 4 else 0
            }
    }

    /** Appends the next page; on failure the same page is asked for next time. */
    fun loadMore() {
        model.getProduction(itemId, page + 1, pageSize, mediaType)
            .setScope(viewModelScope)
            .async(onException = { pageStatus.value = 3 }) { result ->
                val more = result?.list.orEmpty()
                if (more.isNotEmpty()) {
                    page++
                    productions.value = productions.value.orEmpty() + more
                }
                pageStatus.value = 3
            }
    }
}
