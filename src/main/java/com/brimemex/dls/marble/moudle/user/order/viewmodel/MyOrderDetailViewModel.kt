/*
 * Loads one order's detail and publishes its load state and data through LiveData for a screen to
 * observe. fetchOrderDetail sets pageStatus to 1 while loading, then 0 with the detail on success
 * or -1 on failure. saveAddress saves a delivery address and reloads the detail only if the save
 * succeeds. cancelOrder shows a loading dialog that both result paths close, and it reports the
 * outcome in cancelSuccess.
 */
package com.brimemex.dls.marble.moudle.user.order.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.bratelor.dls.marble.basesdk.common.subscribe
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.loading.LoadingDialogManager
import app.order2.OrderDetail
import app.order.OrderRepository

@StabilityInferred(parameters = 0)
class MyOrderDetailViewModel : BaseViewModel() {

    private val repository = OrderRepository()

    val pageStatus = MutableLiveData<Int>()

    val cancelEnabled = MutableLiveData<Boolean>()

    val orderDetail = MutableLiveData<OrderDetail>()

    /**
     * Stays null until a cancel finishes, then true or false.
     */
    val cancelSuccess = MutableLiveData<Boolean?>()

    var selectedAddressId: String?= null

    fun loadOrderDetail(orderNumber: String) {
        fetchOrderDetail(orderNumber)
    }

    fun saveAddress(orderNum:String, userAddressId:Long){
        viewModelScope.launch {
           // catch sits before collect, so a failed save shows the toast and skips the refresh.
           suspendService.launch {
                    val params = JSONObject().apply {
                        put("orderNum", orderNum)
                        put("userAddressId",userAddressId)
                    }
                saveDeliverAddress(params)
            }.catch {
                AHToastUtils.showPlainToast("保存失败")
            }.collect {
                // Each value the save emits triggers a reload of the order detail.
                fetchOrderDetail(orderNum)
            }

        }

    }

    fun cancelOrder(orderNumber: String) {
        LoadingDialogManager.show()
        repository.cancelOrder(orderNumber)
            ?.setScope(this)
            ?.subscribe(onError = { cancelError(it) }) {
                cancelSuccess(orderNumber, it)
            }
    }

    private fun fetchOrderDetail(orderNum: String) {
        // LiveData.value must be set on the main thread.
        pageStatus.value = 1
        repository.getOrderDetail(orderNum)
            ?.setScope(this)
            ?.subscribe(onError = { setFailure(it) }) {
                success(it)
            }
    }

    private fun success(orderDetail: OrderDetail?) {
        pageStatus.value = 0
        this.orderDetail.value = orderDetail
    }

    private fun setFailure(it: NetworkException) {
        // The exception is dropped; observers only get -1.
        pageStatus.value = -1
    }

    /**
     * 取消订单 成功
     */
    private fun cancelSuccess(orderNum: String, it: Unit?) {
        LoadingDialogManager.close()
        // The reload sets pageStatus to 1 before cancelSuccess turns true, so both changes reach
        // observers.
        loadOrderDetail(orderNum)
        cancelSuccess.value = true
    }

    /**
     * 取消订单 失败
     */
    private fun cancelError(it: NetworkException) {
        LoadingDialogManager.close()
        cancelSuccess.value = false
    }

}
