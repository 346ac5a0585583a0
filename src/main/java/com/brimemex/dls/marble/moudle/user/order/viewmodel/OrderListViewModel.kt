/*
 * Loads a paged list of orders and cancels orders, and reports the results to observers through
 * LiveData. Both list paths build an OrderListQuery and send it through loadOrders. The callbacks
 * tell a first page from a later one by whether the query carried a nextPageParam. They then
 * either replace or extend orderList and store the server's next cursor. A successful cancel
 * closes the loading dialog and reloads the first page, using the last queryType given to
 * reloadOrders.
 */
package com.brimemex.dls.marble.moudle.user.order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import app.loading.LoadingDialogManager
import app.order2.OrderDetail
import app.order2.OrderListQuery
import app.order2.OrderPage
import app.order.OrderRepository

class OrderListViewModel: BaseViewModel() {
    private val requestQueue = OrderRepository()
    val pageStatus = MutableLiveData<Int>()
    val hasNext = MutableLiveData<Boolean>()
    val orderList = MutableLiveData<MutableList<OrderDetail>>()
    val cancelState = MutableLiveData<Boolean>()
    /**
     * Cursor returned with the last page. While it is null, the next result is handled as a
     * refresh, so calling loadNextPage before any page has loaded behaves like reloadOrders.
     */
    var nextPageParam: String? = null
    /**
     * Set only by reloadOrders. loadNextPage does not change it, and onCancelSuccess reuses it.
     */
    private var queryType = 0

    fun loadNextPage(type: Int){
        val dto = OrderListQuery()
        dto.nextPageParam = nextPageParam
        dto.queryType = type
        loadOrders(dto)
    }

    fun reloadOrders(type: Int){
        this.queryType = type
        val dto = OrderListQuery()
        dto.nextPageParam = null
        dto.queryType = queryType
        loadOrders(dto)
    }

    /**
     * 取消订单
     */
    fun cancelOrder(orderNum: String) {
        LoadingDialogManager.show()
        requestQueue.cancelOrder(orderNum)?.setScope(this)?.async(
            onError = ::onCancelError,
            onSuccess = ::onCancelSuccess
        )
    }

    /**
     * 加载订单列表
     */
    private fun loadOrders(dto: OrderListQuery) {
        pageStatus.value = 1  //加载中
        // If getOrderList returns null, no request is sent and pageStatus stays at 1.
        requestQueue.getOrderList(dto)?.setScope(this)?.async(
            onError = { e -> onOrderListError(dto, e) },
            onSuccess = { bean -> onOrderListSuccess(dto, bean!!) }
        )
    }

    /**
     * 取消订单失败
     */
    private fun onCancelError(error: NetworkException) {
        LoadingDialogManager.close()
        cancelState.value = false
    }

    /**
     * 取消订单成功
     */
    private fun onCancelSuccess(bean: Unit?) {
        LoadingDialogManager.close()
        cancelState.value = true
        reloadOrders(queryType)
    }

    /**
     * 订单列表加载失败
     */
    private fun onOrderListError(query: OrderListQuery, error: NetworkException) {
        if (query.nextPageParam == null) {
            pageStatus.value = -1  //加载失败
        } else {
            pageStatus.value = 4  //加载更多失败
        }
    }

    /**
     * 订单列表加载成功
     */
    private fun onOrderListSuccess(query: OrderListQuery, bean: OrderPage) {
        if (query.nextPageParam == null) {
            //刷新
            if (bean.list.isNullOrEmpty()) {
                pageStatus.value = 2  //空数据
            } else {
                pageStatus.value = 0  //正常
            }
            orderList.value = bean.list as MutableList<OrderDetail>?
            nextPageParam = bean.nextPageParam
        } else {
            val list = bean.list
            if (!list.isNullOrEmpty()) {
                orderList.value?.addAll(list)
                // Assigning the same list again is what notifies observers of the appended items,
                // because addAll alone does not set any LiveData.
                orderList.value = orderList.value
            }
            nextPageParam = bean.nextPageParam
        }
        // Only a hasNext of exactly 1 counts as true.
        hasNext.value = bean.hasNext == 1
    }
}
