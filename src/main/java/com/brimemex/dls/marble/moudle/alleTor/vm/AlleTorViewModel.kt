/*
 * Holds the state of the exchange screens. Every public method starts a coroutine that gets a flow
 * of NetBaseBean responses from suspendService.launch. It then chains a status operator and
 * collects the flow with a collector object built around this view model. Reads chain
 * applyPageStatus, orders, delivery info and dress actions chain applyRequestStatus, and the star
 * coin call chains autoRetry(5). The nested request classes build the MarbleApi call, and the
 * nested collectors pass each emitted response to the private handlers at the bottom, which fill
 * the MutableLiveData fields that screens observe.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.price.ContactInfo
import app.price.ExchangeHome
import app.price.ExchangeItemPage
import app.price.ExchangeOrderDetail
import app.price.ExchangeRequest
import app.price.OrderInfo
import app.price.OrderPayResult
import app.price.ProductDetail
import app.price.ProductPurchase
import app.price.PurchaseInfo
import app.price.StarCoinOverview
import app.price.UserVirtualItems
import app.price.VirtualItem
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.alleTor.bean.ExchangeItem
import com.brimemex.dls.marble.moudle.alleTor.bean.OrderListItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.alibaba.fastjson.JSONObject
import app.api2.MarbleApi

@StabilityInferred(parameters = 0)
class AlleTorViewModel : BaseViewModel() {

    // ==================== 状态数据 LiveData ====================
    val statusLiveData = MutableLiveData<ExchangeItemPage>()

    // ==================== 用户数据 LiveData ====================
    val userInfoLiveData = MutableLiveData<StarCoinOverview>()
    val dressListLiveData = MutableLiveData<OrderInfo>()
    val homeDataLiveData = MutableLiveData<ContactInfo>()

    /**
     * These three are created with the view model, unlike the lazy fields below.
     * selectedOrderLiveData is filled by handleDeliverResult once delivery info has been
     * submitted.
     */
    val myExchangeListLiveData = MutableLiveData<List<OrderListItem>>()
    val orderDetailLiveData = MutableLiveData<ExchangeOrderDetail>()
    val selectedOrderLiveData = MutableLiveData<OrderListItem>()

    /**
     * Built from the private companion factory on first access. handleUseResult writes to it, so
     * reading it before any dress item is used creates the instance but leaves its value unset.
     */
    val coinBalanceLiveData by lazy { createCoinBalanceLiveData() }

    // ==================== 成员变量 ====================
    var coinBalance = 0L
    var selectedItem: ExchangeItem? = null

    /**
     * Each lazy LiveData is built on first access, under the default synchronized lazy, so every
     * observer and writer shares one instance. Go by the create function's type, not the property
     * name: couponCount holds a Long (the id of the item just taken off), couponCountLiveData the
     * first page of the star coin bill.
     */
    val couponCount by lazy { createProductListLiveData() }
    val couponCountLiveData by lazy { MutableLiveData<ProductDetail>() }
    /**
     * By the factory types, productListLiveData carries an ExchangeHome and
     * certificationListLiveData a ProductDetail. virtualListLiveData also carries a ProductDetail,
     * and exchangeItemLiveData carries an ExchangeItem.
     */
    val productListLiveData by lazy { createCertificationLiveData() }
    val certificationListLiveData by lazy { createCouponLiveData() }
    val virtualListLiveData by lazy { createStatusLiveData() }
    val exchangeItemLiveData by lazy { createVirtualListLiveData() }
    val settleInfoLiveData by lazy { createSettleInfoLiveData() }
    /**
     * orderPayResultLiveData holds an OrderPayResult, and billLiveData holds a UserVirtualItems.
     */
    val orderPayResultLiveData by lazy { createProductDetailLiveData() }
    val billLiveData by lazy { createBillLiveData() }

    /**
     * Starts at TYPE_NONE (0), and TYPE_ONE and TYPE_TWO are 1 and 2. The shown methods take their
     * own type arguments and never read this property.
     */
    var type: Int = AlleTorViewModel.Companion.TYPE_NONE
    var orderNum: String? = null
    var count = 0

    /**
     * DEFAULT_PAGE_SIZE and PAGE_SIZE are both 18. DEFAULT_PAGE_SIZE is the default for the
     * ladderType and orderType arguments below, so getMyExchange() with no argument sends 18 as
     * the order type. The lazy fields can call the private factories because a class may use its
     * companion's private members.
     */
    companion object {
        const val TYPE_NONE = 0
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val TYPE_COMMON_LIST = 26
        const val PAGE_SIZE_MAX = 50
        const val DEFAULT_PAGE_SIZE = 18
        const val PAGE_SIZE_LARGE = 22
        const val PAGE_SIZE = 18

        private fun createCoinBalanceLiveData() = MutableLiveData<Long>()
        private fun createProductListLiveData() = MutableLiveData<Long>()
        private fun createCertificationLiveData() = MutableLiveData<ExchangeHome>()
        private fun createCouponLiveData() = MutableLiveData<ProductDetail>()
        private fun createStatusLiveData() = MutableLiveData<ProductDetail>()
        private fun createVirtualListLiveData() = MutableLiveData<ExchangeItem>()
        private fun createSettleInfoLiveData() = MutableLiveData<PurchaseInfo>()
        private fun createProductDetailLiveData() = MutableLiveData<OrderPayResult>()
        private fun createBillLiveData() = MutableLiveData<UserVirtualItems>()
    }

    /**
     * The type argument shadows the type property, which this call leaves unchanged.
     */
    fun getCommonExchangeList(type: Int) {
        viewModelScope.launch {
            // Every call in this class passes false as the first argument to
            // suspendService.launch.
            suspendService.launch(false, CommonExchangeListRequest(type)).applyPageStatus().collect(CommonExchangeListCollector(this@AlleTorViewModel))
        }
    }

    fun getExchangeFlow(ladderType: Int = DEFAULT_PAGE_SIZE) {
        viewModelScope.launch {
            suspendService.launch(false, ExchangeFlowRequest(ladderType)).applyPageStatus().collect(ExchangeFlowCollector(this@AlleTorViewModel))
        }
    }

    fun getExchangeHomeData() {
        viewModelScope.launch {
            suspendService.launch(false, ExchangeHomeDataRequest()).applyPageStatus().collect(ExchangeHomeDataCollector(this@AlleTorViewModel))
        }
    }

    /**
     * 加载更多星币流水
     */
    fun getMoreUserStarCoinBill() {
        // The request is given this view model itself rather than plain values.
        // getUserStarCoinBill does the same with fetchStarCoinBill for the first page.
        viewModelScope.launch {
            suspendService.launch(false, MoreUserStarCoinBillRequest(this@AlleTorViewModel)).applyPageStatus().collect(MoreUserStarCoinBillCollector(this@AlleTorViewModel))
        }
    }

    /**
     * 我的兑换列表
     */
    fun getMyExchange(orderType: Int = DEFAULT_PAGE_SIZE) {
        viewModelScope.launch {
            suspendService.launch(false, MyExchangeRequest(orderType)).applyPageStatus().collect(MyExchangeCollector(this@AlleTorViewModel))
        }
    }

    /**
     * 查询订单详情
     */
    fun getOrderDetail(ladderId: Long, orderNum: String) {
        // Uses launch directly instead of viewModelScope.launch, as submitDeliverInfo also does.
        // The orderNum argument goes into the request, and the orderNum property is not updated.
        launch {
            suspendService.launch(false, OrderDetailRequest(ladderId, orderNum)).applyPageStatus().collect(OrderDetailCollector(this@AlleTorViewModel))
        }
    }

    /**
     * request product detail
     */
    fun getProductDetail(productId: Long) {
        viewModelScope.launch {
            suspendService.launch(false, ProductDetailRequest(productId)).applyPageStatus().collect(ExchangeItemCollector(this@AlleTorViewModel))
        }
    }

    fun getSettleOrderInfo(productId: Long) {
        viewModelScope.launch {
            suspendService.launch(false, { fetchSettleOrderInfo(this, productId) }).applyPageStatus().collect(SettleOrderInfoCollector(this@AlleTorViewModel))
        }
    }

    /**
     * request user star coin
     */
    fun getUserStarCoin(ladderId: Long, orderType: Int = DEFAULT_PAGE_SIZE) {
        viewModelScope.launch {
            // fetchStarCoin takes orderType before ladderId, the reverse of this method's
            // parameter order. This is the only chain here that uses autoRetry(5) instead of
            // applyPageStatus or applyRequestStatus.
            suspendService.launch(false, { fetchStarCoin(this, orderType, ladderId) }).autoRetry(5).collect(StarCoinCollector(this@AlleTorViewModel))
        }
    }

    fun getUserStarCoinBill() {
        viewModelScope.launch {
            suspendService.launch(false, { fetchStarCoinBill(this, this@AlleTorViewModel) }).applyPageStatus().collect(StarCoinBillCollector(this@AlleTorViewModel))
        }
    }

    fun placeOrder(params: ProductPurchase) {
        viewModelScope.launch {
            suspendService.launch(false, { fetchPlaceOrder(this, params) }).applyRequestStatus().collect(PlaceOrderCollector(this@AlleTorViewModel))
        }
    }

    fun placeStarOrder(productId: String) {
        viewModelScope.launch {
            // Takes the product id as a String, while getProductDetail and getSettleOrderInfo take
            // a Long.
            suspendService.launch(false, { fetchPlaceStarOrder(this, productId) }).applyRequestStatus().collect(PlaceStarOrderCollector(this@AlleTorViewModel))
        }
    }

    fun requestCertificationList(ladderId: Long) {
        viewModelScope.launch {
            suspendService.launch(false, { fetchCertificationList(this, ladderId) }).applyPageStatus().collect(CertificationListCollector(this@AlleTorViewModel))
        }
    }

    fun requestMyDressList() {
        viewModelScope.launch {
            suspendService.launch(false, { fetchMyDressList(this) }).applyPageStatus().collect(MyDressListCollector(this@AlleTorViewModel))
        }
    }

    fun requestNormalList(ladderId: Long, ladderType: Int = DEFAULT_PAGE_SIZE) {
        viewModelScope.launch {
            suspendService.launch(false, NormalListRequestCoroutine(ladderId, ladderType)).applyPageStatus().collect(NormalListCollector(this@AlleTorViewModel))
        }
    }

    /**
     * request virtual list
     */
    fun requestVirtualList(ladderId: Long) {
        viewModelScope.launch {
            suspendService.launch(false, VirtualListRequestCoroutine(ladderId)).applyPageStatus().collect(VirtualListCollector(this@AlleTorViewModel))
        }
    }

    fun cancelDressItem(item: VirtualItem) {
        viewModelScope.launch {
            // The item is handed to the collector as well as the request, so the result handler
            // knows which item the call was for without reading the response.
            suspendService.launch(false, CancelDressItemRequest(item)).applyRequestStatus().collect(CancelDressItemCollector(this@AlleTorViewModel, item))
        }
    }

    /**
     * 兑换 - 填写信息
     */
    fun submitDeliverInfo(params: ExchangeRequest) {
        launch {
            suspendService.launch(false, SubmitDeliverInfoCoroutine(params)).applyRequestStatus().collect(SubmitDeliverInfoCollector(this@AlleTorViewModel))
        }
    }

    /**
     * 使用饰品
     */
    fun useDressItem(item: VirtualItem) {
        viewModelScope.launch {
            suspendService.launch(false, UseDressItemCoroutine(item)).applyRequestStatus().collect(UseDressItemCollector(this@AlleTorViewModel, item))
        }
    }

    /**
     * The normal exchange list of a ladder; ladderType is sent under the key productType.
     */
    class NormalListRequestCoroutine(
        private val ladderId: Long,
        private val ladderType: Int
    ) : suspend (MarbleApi) -> NetBaseBean<ExchangeItemPage> {

        /**
         * Example: ladderId 7 with the default ladderType gives a body holding ladderId 7 and
         * productType 18. fastjson's JSONObject is a map, so putting the same key twice would keep
         * only the last value.
         */
        override suspend operator fun invoke(api: MarbleApi): NetBaseBean<ExchangeItemPage> {
            val json = JSONObject()
            json.put("ladderId", ladderId)
            json.put("productType", ladderType)
            return api.getNormalList(json)
        }
    }

    class VirtualListRequestCoroutine(
        private val ladderId: Long
    ) : suspend (MarbleApi) -> NetBaseBean<ExchangeItemPage> {

        /**
         * Sends only ladderId, with no productType, unlike the normal list request. The response
         * has the same ExchangeItemPage type.
         */
        override suspend operator fun invoke(api: MarbleApi): NetBaseBean<ExchangeItemPage> {
            val json = JSONObject()
            json.put("ladderId", ladderId)
            return api.getVirtualList(json)
        }
    }

    class SubmitDeliverInfoCoroutine(
        private val params: ExchangeRequest
    ) : suspend (MarbleApi) -> NetBaseBean<OrderListItem> {

        /**
         * The ExchangeRequest is sent as given, with no JSON body built here.
         */
        override suspend operator fun invoke(api: MarbleApi): NetBaseBean<OrderListItem> =
            api.submitDeliverInfo(params)
    }

    class UseDressItemCoroutine(
        private val item: VirtualItem
    ) : suspend (MarbleApi) -> NetBaseBean<Unit> {

        override suspend operator fun invoke(api: MarbleApi): NetBaseBean<Unit> {
            val json = JSONObject()
            // The body carries nothing but the item's id, under the key id.
            json.put("id", item.id)
            return api.useDressItem(json)
        }
    }

    class NormalListCollector(
        private val viewModel: AlleTorViewModel
    ) : FlowCollector<NetBaseBean<ExchangeItemPage>> {

        override suspend fun emit(value: NetBaseBean<ExchangeItemPage>) {
            // Runs once for every value the flow emits, and each run may overwrite statusLiveData.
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
         * The response is not passed on. The handler runs with the item captured when useDressItem
         * built this collector, even if the response reports a failure.
         */
        override suspend fun emit(value: NetBaseBean<Unit>) {
            viewModel.handleUseResult(item)
        }
    }

    /**
     * A null data is skipped, so a response without data keeps the previous page in
     * statusLiveData. Assigning value needs the main thread, which viewModelScope's default
     * dispatcher provides for these collectors.
     */
    private fun handleNormalListResult(value: NetBaseBean<ExchangeItemPage>) { value.data?.let { statusLiveData.value = it }
    }

    /**
     * Writes the same field as the normal list, so an observer of statusLiveData cannot tell which
     * request a page came from, and the response that arrives last wins.
     */
    private fun handleVirtualListResult(value: NetBaseBean<ExchangeItemPage>) { value.data?.let { statusLiveData.value = it }
    }

    /**
     * Unlike the list handlers, there is no null check here: a response without data sets
     * selectedOrderLiveData to null.
     */
    private fun handleDeliverResult(value: NetBaseBean<OrderListItem>) {
        val orderData = value.data
        selectedOrderLiveData.value = orderData
    }

    // Publishes the id of the item that was just put to use, whatever the response holds.
    private fun handleUseResult(item: VirtualItem) {
        // Example: using an item with id 42 makes coinBalanceLiveData hold 42, while the
        // coinBalance property is not touched.
        val itemId = item.id
        coinBalanceLiveData.value = itemId
    }
}
