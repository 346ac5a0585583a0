/*
 * Loads the coin discounts for one product and reports progress through pageStatus: 1 while the
 * request runs, -1 if it fails, and 0 once discountCoins has been filled.
 */
package com.brimemex.dls.marble.moudle.payment.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.dls.marble.basesdk.common.subscribe
import com.brimemex.dls.marble.common.base.BaseViewModel
import paymentmodel.CoinDiscount
import paymentmodel.CoinDiscountList

@Suppress("unused")
class DiscountCoinViewModel : BaseViewModel() {
    /**
     * Stays -1 until a coin discount is picked.
     */
    var selectedIndex: Int = -1

    /**
     * PaymentApi is built on the first getService() call and reused after that.
     */
    private val serviceLazy by lazy { PaymentApi() }
    fun getService() = serviceLazy

    val pageStatus = MutableLiveData<Int>()
    val discountCoins = MutableLiveData<CoinDiscountList>()

    val resultLiveData = MutableLiveData<CoinDiscount>()

    fun loadDiscountCoins(productId: String) {
        pageStatus.value = 1

        getService().discountCoinList(productId)
            .bindTo(viewModelScope)
            .subscribe(onError = {
                pageStatus.value = -1
            }) {
                // The data is set before status 0, so a status observer already sees the new list.
                discountCoins.value = it
                pageStatus.value = 0
            }
    }
}
