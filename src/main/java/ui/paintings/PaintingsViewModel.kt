/*
 * Loads an artist and a paged list of paintings for one board item id through PaintingsRepository
 * and publishes the results as DataChangeStatus values and numeric load codes in LiveData.
 * loadBoardItem stores the id, posts a loading status and calls loadFirstPage. loadNextPage then
 * reuses boardItemId and the shared page counter, which it advances before each request and rolls
 * back on failure.
 */
package ui.paintings

import androidx.lifecycle.MutableLiveData
import artist.Artist
import com.bratelor.dls.marble.basesdk.common.async
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.base.DataChangeStatus
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import repository.PaintingsRepository

class PaintingsViewModel: BaseViewModel() {
    val artistState = MutableLiveData<DataChangeStatus<Artist>>()
    val paintingsState = MutableLiveData<DataChangeStatus<MultiPage<Painting>>>()
    val loadState = MutableLiveData<Int>()

    private val repository = PaintingsRepository()

    /**
     * Last page requested successfully. loadFirstPage sets it to 1 on success.
     */
    var page = 1
    var boardItemId = ""
    var pageSize = 20

    fun loadBoardItem(boardItemId: String) {
        this.boardItemId = boardItemId
        // 1: loading
        val artistState = DataChangeStatus<Artist>().also {
            it.mode = 1
        }
        this.artistState.value = artistState
        loadFirstPage()
    }

    fun loadNextPage() {
        // Pre-increment: from page 1 this asks for page 2. If the request fails, onError restores
        // 1, so a retry asks for page 2 again.
        repository.getPaintingsByItemId(
            boardItemId, ++page, pageSize
        ).bindTo(this).onError {
            page--
            // load failed
            loadState.value = 696323
        }.async {
            // append the next page
            val paintingsState = DataChangeStatus<MultiPage<Painting>>().also { status ->
                with(status) {
                    mode = 696322
                    value = it
                }
            }
            this.paintingsState.value = paintingsState
            // As with the first page, a state is posted whether or not more pages remain.
            if (page >= it.totalPages) {
                // no more pages
                loadState.value = 696325
            } else {
                // more pages available
                loadState.value = 696324
            }
        }
    }

    fun loadFirstPage() {
        // One status object is filled in by whichever callback runs and then posted.
        val artistState = DataChangeStatus<Artist>()
        repository.getArtist(boardItemId).bindTo(this).onError {
            // 2: error
            artistState.mode = 2
            this.artistState.value = artistState
        }.async {
            if (it == null) {
                // 3: no result
                artistState.mode = 3
                this.artistState.value = artistState
            } else {
                artistState.mode = 0
                artistState.value = it
                this.artistState.value = artistState
            }
        }

        // The paintings request does not depend on the artist result. Each request has its own
        // handlers and updates its own LiveData.
        repository.getPaintingsByItemId(
            boardItemId, 1, pageSize
        ).bindTo(this).onError {
            // load failed
            loadState.value = 696323
        }.async {
            // page is reset only on success, so a failed first-page load leaves the previous
            // counter in place.
            page = 1

            // first page
            val paintingsState = DataChangeStatus<MultiPage<Painting>>().also { status ->
                with(status) {
                    mode = 696321
                    value = it
                }
            }
            this.paintingsState.value = paintingsState
            if (page >= it.totalPages) {
                // no more pages
                loadState.value = 696325
            } else {
                // more pages available
                loadState.value = 696324
            }
        }
    }
}
