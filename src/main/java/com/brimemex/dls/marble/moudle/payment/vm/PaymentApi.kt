package com.brimemex.dls.marble.moudle.payment.vm

import app.api2.MarbleApiService
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.payment.model.bean.OrderBody
import com.brimemex.dls.marble.moudle.payment.model.bean.ProductBody
import paymentmodel.CoinDiscount

/**
 * The payment calls of PaymentViewModel: each builds the request body and returns the service
 * call, which the caller runs.
 */
class PaymentApi {

    private val service: MarbleApiService.PaymentApi
        get() = RetrofitManager.getInstance().getService(MarbleApiService.PaymentApi::class.java)

    /** The coin discounts the user can spend on the product, with the coin balance. */
    fun discountCoinList(productId: String) = service.getDiscountCoinList(productId)

    fun getProductSettlementByProductId(productId: String) = service.getProductSettlement(productId)

    fun getProductSettlementByOrderNum(orderNum: String) = service.getOrderSettlement(orderNum)

    /** A first order for a product; price is what is paid, after any coin discount. */
    fun placeOrder(productId: String, payType: String, price: Int, coinDiscount: CoinDiscount?, contentMonths: List<String>?) =
        service.placeOrder(ProductBody().apply {
            this.productId = productId
            this.payType = payType
            this.price = price
            coinDiscount?.id?.toLongOrNull()?.let { discountCoinId = it }
            coinDiscount?.coin?.let { discountCoinNum = it }
            this.contentMonths = contentMonths
        })

    /** Pays an order that is already placed. */
    fun payOrder(orderNum: String, payType: String, price: Int) =
        service.payOrder(OrderBody().apply {
            this.orderNum = orderNum
            this.payType = payType
            this.price = price
        })

    /** Signs a continuous (monthly or yearly) product. */
    fun signOrder(productId: String, payType: String) =
        service.signMallOrder(ProductBody().apply {
            this.productId = productId
            this.payType = payType
        })
}
