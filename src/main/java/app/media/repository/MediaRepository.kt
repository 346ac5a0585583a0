package app.media.repository

import app.api2.MarbleApiService
import app.media.MediaSearchRequest
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.model.bean.ItemMediaAuthorInfoVO

/**
 * Pages of media with their authors: a piece of music's media (type "IMAGE" or "VIDEO") and an
 * item's media (by the media type code). The calls are returned without subscribing to them.
 */
class MediaRepository : RepositoryPresenter() {

    fun getMusicMediaResource(musicId: String, mediaType: String, page: Int, pageSize: Int): NetworkResultHandler<MultiPage<ItemMediaAuthorInfoVO>> =
        mRepositoryManager.getService(MarbleApiService.MusicApi::class.java).listMedias(musicId, mediaType, page, pageSize)

    fun getItemMedia(itemId: String, page: Int, pageSize: Int, mediaType: Int): NetworkResultHandler<MultiPage<ItemMediaAuthorInfoVO>> =
        mRepositoryManager.getService(MarbleApiService.TimeAxisItemApi::class.java)
            .searchMediaAuthors(MediaSearchRequest(itemId, mediaType, page, pageSize))
}
