/*
 * Holds painting home screen state as LiveData: banners, boards, a paged painting list, a loading
 * flag and an integer state. loadAll resets to page 1 and starts three independent requests bound
 * to this view model. loadMore advances the page, appends the results and steps the page back on
 * failure. The callbacks assign LiveData values directly, so they must run on the main thread.
 */
package app.home2

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.subscribe
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.model.bean.Banner
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.model.bean.BoardBean
import com.brimemex.dls.marble.moudle.net.bean.MultiPage

class PaintingHomeViewModel : BaseViewModel() {

    companion object {
        const val BOARD_LIMIT = 17
    }

    private val repository = PaintingHomeRepository()
    /**
     * One-based index of the last requested painting page.
     */
    private var page = 1
    /**
     * Set to 0 after a successful first-page load, and to 2 when that load fails while no
     * paintings are shown.
     */
    val state = MutableLiveData<Int>()
    val paintings = MutableLiveData<MutableList<Painting>>()
    val banners = MutableLiveData<List<Banner>>()
    val boards = MutableLiveData<ArrayList<BoardBean>>()
    val loading = MutableLiveData<Boolean>()

    private fun onPaintingsLoaded(result: MultiPage<Painting>) {
        loading.value = false
        state.value = 0
        paintings.value = result.list
    }

    private fun onPaintingsError(error: NetworkException) {
        loading.value = false
        // isEmpty() != false is true for both a null and an empty list, so the error state appears
        // only when nothing is displayed.
        if (paintings.value?.isEmpty() != false) {
            state.value = 2
        }
        AHToastUtils.showPlainToast(error.message)
    }

    private fun onBoardsLoaded(result: ArrayList<BoardBean>) {
        boards.value = result
    }

    private fun onBoardsError(error: NetworkException) {
        error.printStackTrace()
        boards.value = null
    }

    private fun onBannersLoaded(result: List<Banner>) {
        banners.value = result
    }

    private fun onMoreLoaded(result: MultiPage<Painting>) {
        val page = result.list.apply { forEach { it.paintingFeedType = "PAINTING" } }
        paintings.value?.addAll(page)
        // Reassigning the same list notifies observers, since addAll on the held list alone does
        // not.
        paintings.value = paintings.value
        loading.value = false
    }

    private fun onMoreError(error: NetworkException) {
        loading.value = false
        AHToastUtils.showPlainToast(error.message)
        // Undoes the increment from loadMore so the next attempt requests the same page again.
        page--
    }

    fun loadAll() {
        page = 1
        subscribe(repository.requestBanner().bindTo(this), next = ::onBannersLoaded)
        subscribe(repository.requestBoard(BOARD_LIMIT).bindTo(this), next = ::onBoardsLoaded, error = ::onBoardsError)
        subscribe(repository.requestAllPainting(page, 20).bindTo(this).onError(::onPaintingsError),next = ::onPaintingsLoaded)
    }

    fun refreshIfEmpty(){
        if (paintings.value?.isEmpty() != false) {
            loadAll()
        }
    }

    fun loadMore() {
        loading.value = true
        val remote = repository.requestAllPainting(++page, 20).bindTo(this).onError(::onMoreError)
        subscribe(remote, next = ::onMoreLoaded)
    }

}
