/*
 * Fetches a product bundle by passing the item id and product type straight to the shared
 * `OrderApi` service. Unlike the order calls, its handler type is non-null.
 */
package app.order

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import app.order2.ProductBundle
import com.brimemex.dls.marble.common.integration.RetrofitManager

class ProductRepository {

    fun getProductList(itemId: String, productType: String): NetworkResultHandler<ProductBundle?> {
        return RetrofitManager.getInstance().getService(MarbleApiService.OrderApi::class.java)
            .getListByItemId(itemId,productType)
    }

}
