package production

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.Production
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import request.ProductionRequest

class ProductionModel : RepositoryPresenter(){

    /**
     * Fetches one page of productions for an item, filtered by mediaType. page and size are passed
     * to the request unchanged.
     */
    fun getProduction(itemId: String, page: Int, size: Int, mediaType: Int): NetworkResultHandler<MultiPage<Production>> {
        val timeAxisItemApi = mRepositoryManager
            .create(MarbleApiService.TimeAxisItemApi::class.java)
        val request = ProductionRequest()
        request.itemId = itemId
        request.mediaType = mediaType
        request.page = page
        request.size = size
        return timeAxisItemApi.getProduction(request)
    }

}
