/*
 * Fetches one product bundle for an item id and product type and publishes it together with a page
 * status. The repository is created lazily on the first loadProduct call, and requests are bound
 * to viewModelScope.
 */
package com.brimemex.dls.marble.moudle.user.order.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import app.order2.ProductBundle
import app.order.ProductRepository

class ProductDetailViewModel: BaseViewModel() {
    private val service: ProductRepository by lazy { createService() }
    val pageStatus = MutableLiveData<Int>()
    val productDetail = MutableLiveData<ProductBundle>()
    var itemId = ""
    var productType = ""

    fun loadProduct(itemId: String, productType: String){
        // Results arrive only through the two callbacks below, and no loading status is set before
        // the request.
        service.getProductList(itemId, productType).setScope(viewModelScope).async(
            onError = ::onProductError,
            onSuccess = ::onProductSuccess
        )
    }

    /**
     * 加载商品失败
     */
    private fun onProductError(error: NetworkException) {
        pageStatus.value = -1  //加载失败
    }

    /**
     * 加载商品成功
     */
    private fun onProductSuccess(bean: ProductBundle?) {
        // A successful but null response shows the empty state and leaves any earlier
        // productDetail in place.
        if (bean == null) {
            pageStatus.value = 2  //空数据
        } else {
            pageStatus.value = 0  //正常
            productDetail.value = bean
        }
    }

    /**
     * 创建service对象
     */
    private fun createService(): ProductRepository {
        return ProductRepository()
    }
}
