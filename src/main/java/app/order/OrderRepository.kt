/*
 * Thin wrappers over the order endpoints. Each call gets the `OrderApi` service from the
 * `RetrofitManager` singleton and returns that service's `NetworkResultHandler` as is. No caching
 * or error handling happens here.
 */
package app.order

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import app.order2.OrderDetail
import app.order2.OrderFilter
import app.order2.OrderListQuery
import app.order2.OrderPage
import com.brimemex.dls.marble.common.integration.RetrofitManager

class OrderRepository {

    fun getOrderList(criteria: OrderListQuery): NetworkResultHandler<OrderPage?>? {
        return RetrofitManager.getInstance().getService(MarbleApiService.OrderApi::class.java)
            .listOrders(criteria)
    }

    fun cancelOrder(orderNumber: String): NetworkResultHandler<Unit?>? {
        return RetrofitManager.getInstance().getService(MarbleApiService.OrderApi::class.java)
            .cancelOrder(OrderFilter().apply {
                this.setOrderNum(orderNumber)
                this.setLanguage("cn")
            })
    }

    fun getOrderDetail(orderNum: String): NetworkResultHandler<OrderDetail?>? {
        return RetrofitManager.getInstance().getService(MarbleApiService.OrderApi::class.java)
            .getOrderDetail(orderNum)
    }

}
