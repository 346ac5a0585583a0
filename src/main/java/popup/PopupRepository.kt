/*
 * Fetches popup cards for a business id and type through CustomToastApi and returns the request's
 * result handler unchanged.
 */
package popup

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import article.model.ArticleCard
import com.brimemex.dls.marble.common.integration.RetrofitManager

class PopupRepository {
    fun getOtherPopups(businessId:String,businessType:Int): NetworkResultHandler<ArticleCard> {
        return RetrofitManager.create(MarbleApiService.CustomToastApi::class.java)
            .getOtherPopups(businessId,businessType)
    }
}
