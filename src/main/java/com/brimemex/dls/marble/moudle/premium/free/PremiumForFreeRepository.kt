/*
 * Wraps MarbleApi calls for the free premium content screens. Each suspend method hands one API
 * call to the injected SuspendServiceFlow and returns that call's Flow of NetBaseBean results.
 * Koin resolves the API wrapper lazily on first use.
 */
package com.brimemex.dls.marble.moudle.premium.free

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.integration.SuspendServiceFlow
import com.brimemex.dls.marble.moudle.premium.bean.PremiumBoughtRequest
import com.brimemex.dls.marble.moudle.premium.bean.PremiumBoughtResponse
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentFeed
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentRequest
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentResponse
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentTag
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PremiumForFreeRepository : KoinComponent {
    private val api: SuspendServiceFlow<MarbleApi> by inject()

    /**
     * Passes the whole request object through to the endpoint unchanged.
     */
    suspend fun getBoughtContent(request: PremiumBoughtRequest): Flow<NetBaseBean<PremiumBoughtResponse>> {
        return api.launch { listPurchasedProducts(request) }
    }

    /**
     * Passes the product type, page cursor and category as separate arguments. getListProduct
     * sends the same three fields to listVipProducts and yields a PremiumContentFeed instead.
     */
    suspend fun getContent(request: PremiumContentRequest): Flow<NetBaseBean<PremiumContentResponse>> {
        return api.launch {
            listProducts(
                request.productType,
                request.nextPageParam,
                request.productCategory
            )
        }
    }

    suspend fun getListProduct(request: PremiumContentRequest): Flow<NetBaseBean<PremiumContentFeed>> {
        return api.launch {
            listVipProducts(
                request.productType,
                request.nextPageParam,
                request.productCategory
            )
        }
    }

    /**
     * Fetches the product category list without any request parameters.
     */
    suspend fun getProductCategory(): Flow<NetBaseBean<ArrayList<PremiumContentTag>>> {
        return api.launch { getProductCategories() }
    }
}
