/*
 * Builds a MediaSearchRequest from the item id, media type and paging arguments, sends it through
 * TimeAxisItemApi.searchMedia, and returns the handler for one page of Production results.
 */
package production

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.Production
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import app.media.MediaSearchRequest

class ProductionModel : RepositoryPresenter(){

    fun getProduction(itemId: String, page: Int, size: Int, mediaType: Int): NetworkResultHandler<MultiPage<Production>> {
        // The service is fetched from mRepositoryManager on each call.
        val timeAxisItemApi = mRepositoryManager
            .getService(MarbleApiService.TimeAxisItemApi::class.java)
        val request = MediaSearchRequest()
        request.itemId = itemId
        request.mediaType = mediaType
        request.page = page
        request.size = size
        return timeAxisItemApi.searchMedia(request)
    }

}
