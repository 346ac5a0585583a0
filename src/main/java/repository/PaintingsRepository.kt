package repository

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import artist.Artist
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting
import com.brimemex.dls.marble.moudle.net.bean.MultiPage

/**
 * An artist of the painting channel and the pages of their paintings, by the artist's board item
 * id. The calls are returned without subscribing to them.
 */
class PaintingsRepository : RepositoryPresenter() {

    fun getArtist(boardItemId: String): NetworkResultHandler<Artist> {
        return mRepositoryManager.getService(MarbleApiService.PaintingApi::class.java).getArtistDetail(boardItemId)
    }

    fun getPaintingsByItemId(boardItemId: String, page: Int, pageSize: Int): NetworkResultHandler<MultiPage<Painting>> {
        return mRepositoryManager.getService(MarbleApiService.PaintingApi::class.java)
            .listArtistPaintings(boardItemId, page, pageSize)
    }
}
