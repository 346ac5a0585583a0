package com.brimemex.dls.marble.moudle.alleTor.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.MarbleApi
import app.price.ExchangeItemPage
import app.price.ExchangeRequest
import app.price.VirtualItem
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.alleTor.bean.OrderListItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AlleTorViewModel : ViewModel() {

    /**
     * Both the normal and virtual list requests write here, so whichever response arrives last is
     * what observers see.
     */
    val statusLiveData = MutableLiveData<ExchangeItemPage>()
    val selectedOrderLiveData = MutableLiveData<OrderListItem>()
    val coinBalanceLiveData = MutableLiveData<Long>()

    fun requestNormalList(ladderId: Long, ladderType: Int) {
        // viewModelScope runs on the main dispatcher, so collectors can set LiveData values
        // directly, and the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val repo = PriceRepository()
            repo.request { api: MarbleApi ->
                val json = JSONObject()
                json.put("ladderId", ladderId)
                // ladderType is sent under the key productType.
                json.put("productType", ladderType)
                api.getNormalList(json)
            }.collect(NormalListCollector(this@AlleTorViewModel))
        }
    }

    fun requestVirtualList(ladderId: Long) {
        viewModelScope.launch {
            val repo = PriceRepository()
            repo.request { api: MarbleApi ->
                val json = JSONObject()
                json.put("ladderId", ladderId)
                api.getVirtualList(json)
            }.collect(VirtualListCollector(this@AlleTorViewModel))
        }
    }

    fun submitDeliverInfo(params: ExchangeRequest) {
        viewModelScope.launch {
            val repo = PriceRepository()
            repo.request { api: MarbleApi ->
                api.submitDeliverInfo(params)
            }.collect(SubmitDeliverInfoCollector(this@AlleTorViewModel))
        }
    }

    fun useDressItem(item: VirtualItem) {
        viewModelScope.launch {
            val repo = PriceRepository()
            repo.request { api: MarbleApi ->
                val json = JSONObject()
                json.put("id", item.id)
                api.useDressItem(json)
            }.collect(UseDressItemCollector(this@AlleTorViewModel, item))
        }
    }

    class NormalListCollector(
        private val viewModel: AlleTorViewModel
    ) : FlowCollector<NetBaseBean<ExchangeItemPage>> {

        override suspend fun emit(value: NetBaseBean<ExchangeItemPage>) {
            viewModel.handleNormalListResult(value)
        }
    }

    class VirtualListCollector(
        private val viewModel: AlleTorViewModel
    ) : FlowCollector<NetBaseBean<ExchangeItemPage>> {

        override suspend fun emit(value: NetBaseBean<ExchangeItemPage>) {
            viewModel.handleVirtualListResult(value)
        }
    }

    class SubmitDeliverInfoCollector(
        private val viewModel: AlleTorViewModel
    ) : FlowCollector<NetBaseBean<OrderListItem>> {

        override suspend fun emit(value: NetBaseBean<OrderListItem>) {
            viewModel.handleDeliverResult(value)
        }
    }

    class UseDressItemCollector(
        private val viewModel: AlleTorViewModel,
        private val item: VirtualItem
    ) : FlowCollector<NetBaseBean<Unit>> {

        /**
         * Called for every emission; the response body is not read, only the item captured when
         * the request was made.
         */
        override suspend fun emit(value: NetBaseBean<Unit>) {
            viewModel.handleUseResult(item)
        }
    }

    /**
     * A null data field leaves the previous page in place rather than clearing it.
     */
    private fun handleNormalListResult(value: NetBaseBean<ExchangeItemPage>) { value.data?.let { statusLiveData.value = it }
    }

    private fun handleVirtualListResult(value: NetBaseBean<ExchangeItemPage>) { value.data?.let { statusLiveData.value = it }
    }

    private fun handleDeliverResult(value: NetBaseBean<OrderListItem>) {
        val orderData = value.data
        // Unlike the list handlers, this assigns even when data is null, so observers can receive
        // a null order.
        selectedOrderLiveData.value = orderData
    }

    // Publishes the id of the item that was just put to use, whatever the response holds.
    private fun handleUseResult(item: VirtualItem) {
        val itemId = item.id
        coinBalanceLiveData.value = itemId
    }
}
