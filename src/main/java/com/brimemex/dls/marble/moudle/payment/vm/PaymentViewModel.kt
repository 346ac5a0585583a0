/*
 * Drives the payment screens: it loads settlement data, places or pays orders, signs orders,
 * refreshes the coin balance and redeems codes or passwords, and publishes each result through its
 * own LiveData. Two request styles are used. One is PaymentApi calls chained through
 * setScope(viewModelScope).easyRequest with onError and onSuccess callbacks. The other is flows
 * from suspendService.launch, collected inside viewModelScope.launch, where catch handles failure.
 * Only loadProductSettlement and fetchCoinSettlement write the shared pageStatusLiveData. The
 * redeem methods show LoadingDialogManager before the request and close it in both the catch and
 * the collect path.
 */
package com.brimemex.dls.marble.moudle.payment.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import paymentmodel.CoinDiscount
import app.payment.PaymentResult
import app.loading.LoadingDialogManager
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.easyRequest
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.base.SingleEventLiveData
import com.brimemex.dls.marble.moudle.payment.model.bean.CoinSettlementResult
import com.brimemex.dls.marble.moudle.payment.model.bean.ProductSettlementResult
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PaymentViewModel : BaseViewModel() {

    /**
     * Each holder is created on first access through lazy, so observers and writers share one
     * instance.
     */
    val productSettlementLiveData by lazy { MutableLiveData<ProductSettlementResult>() }
    /**
     * Holds null after a failure whose responseCode is neither 614 nor 617, so observers must
     * treat null as a failed order.
     */
    val payOrderLiveData by lazy { SingleEventLiveData<PaymentResult?>() }
    val orderSignLiveData by lazy { MutableLiveData<PaymentResult>() }
    val balanceLiveData by lazy { MutableLiveData<Float?>() }
    /**
     * The callback-style requests go through this instance; the flow-based ones use suspendService
     * instead.
     */
    private val apiService by lazy { PaymentApi() }
    val coinSettlementLiveData by lazy { MutableLiveData<CoinSettlementResult?>() }
    /**
     * Kept apart from coinSettlementLiveData so that a refresh posts new data without touching the
     * page status.
     */
    val refreshedCoinLiveData by lazy { MutableLiveData<CoinSettlementResult?>() }
    val redeemCodeListLiveData by lazy { MutableLiveData<RedeemCodeListResult?>() }
    val redeemResultLiveData by lazy { MutableLiveData<RedeemCodeListResult.RedeemResult?>() }


    /**
     * Sets page status 1 first. It becomes 0 with the result posted on success, or -1 on error. A
     * non-empty productId wins; orderNum is used only when productId is empty.
     */
    fun loadProductSettlement(productId: String, orderNum: String) {
        pageStatusLiveData.value = 1
        if (productId.isNotEmpty()) {
            apiService
                .getProductSettlementByProductId(productId)
                .setScope(viewModelScope)
                .easyRequest(
                    onError = {
                        pageStatusLiveData.value = -1
                    },
                    onSuccess = {
                        pageStatusLiveData.value = 0
                        productSettlementLiveData.value = it
                    }
                )
        } else {
            // Same callbacks as the productId branch, so observers cannot tell which lookup
            // produced the settlement.
            apiService
                .getProductSettlementByOrderNum(orderNum)
                .setScope(viewModelScope)
                .easyRequest(
                    onError = {
                        pageStatusLiveData.value = -1
                    },
                    onSuccess = {
                        pageStatusLiveData.value = 0
                        productSettlementLiveData.value = it
                    }
                )
        }
    }

    /**
     * A non-empty productId places a new order, and only that branch sends num's companions
     * coinDiscount and redeemCodeArray. Otherwise the existing orderNum is paid with payType and
     * num. On success the result is stamped with payType before it is posted.
     */
    fun submitPayment(
        productId: String,
        orderNum: String,
        payType: String,
        num: Int,
        coinDiscount: CoinDiscount? = null,
        redeemCodeArray: List<String>? = null
    ) {
        //  第一笔订单
        if (productId.isNotEmpty()) {
            apiService
                .placeOrder(
                    productId,
                    payType,
                    num,
                    coinDiscount,
                    redeemCodeArray
                )
                .setScope(viewModelScope)
                .easyRequest(
                    onError = {
                        if (it.responseCode == 614 || it.responseCode == 617) {
                            // For 614 or 617 the server message is shown and payOrderLiveData is
                            // left unchanged, so no null is posted.
                            AHToastUtils.showPlainToast(it.message)
                        } else {
                            // Any other error posts null, which observers read as a failed order.
                            payOrderLiveData.value = null
                        }
                    },
                    onSuccess = {
                        it.payType = payType
                        payOrderLiveData.value = it
                    }
                )
            //  待支付订单
        } else {
            apiService
                .payOrder(orderNum, payType, num)
                .setScope(viewModelScope)
                .easyRequest(
                    onError = {
                        if (it.responseCode == 614 || it.responseCode == 617) {
                            AHToastUtils.showPlainToast(it.message)
                        } else {
                            payOrderLiveData.value = null
                        }
                    },
                    onSuccess = {
                        it.payType = payType
                        payOrderLiveData.value = it
                    }
                )
        }
    }

    /**
     * Applies the same 614/617 rule as submitPayment: those codes show a toast, other errors post
     * null, and success posts the result unchanged.
     */
    fun signOrder2(productId: String, payType: String) {
        apiService
                .signOrder(productId, payType)
                .setScope(viewModelScope)
                .easyRequest(
                    onError = {
                        if (it.responseCode == 614 || it.responseCode == 617) {
                            AHToastUtils.showPlainToast(it.message)
                        } else {
                            orderSignLiveData.value = null
                        }
                    },
                    onSuccess = {
                        orderSignLiveData.value = it
                    }
                )
    }

    /**
     * Sets status 1 before launching. An exception sets -1, a response with null data sets 2, and
     * non-null data sets 0 and posts it.
     */
    fun fetchCoinSettlement() {

        viewModelScope.launch {
            pageStatusLiveData.value = 1
            suspendService.launch { getCoinSettlement() }
                .catch { exception ->
                    pageStatusLiveData.value = -1
                }.collect {
                    // An emitted response can still carry null data, so that case is checked apart
                    // from the exception path.
                    val data = it.data
                    if (data != null) {
                        pageStatusLiveData.value = 0
                        coinSettlementLiveData.value = data
                    } else {
                        pageStatusLiveData.value = 2
                    }
                }
        }
    }

    /**
     * Uses the same request as fetchCoinSettlement but leaves page status alone. Failures only
     * show a toast.
     */
    fun refreshCoinSettlement() {

        viewModelScope.launch {
            suspendService.launch { getCoinSettlement() }
                .catch { exception ->
                    AHToastUtils.showPlainToast("余额刷新异常")
                }.collect {
                    val data = it.data
                    if (data != null) {
                        refreshedCoinLiveData.value = data
                    } else {
                        // A null payload gets the same toast as an exception, so the user sees one
                        // message for both.
                        AHToastUtils.showPlainToast("余额刷新异常")

                    }
                }
        }
    }

    /**
     * Errors are swallowed, and a null payload is ignored. In both cases redeemCodeListLiveData
     * keeps its previous value.
     */
    fun fetchRedeemCodeList() {


        viewModelScope.launch {
            suspendService.launch { listRedeemCodes() }
                .catch { exception ->
                }.collect {
                    val data = it.data
                    if (data != null) {
                        redeemCodeListLiveData.value = data
                    }
                }
        }
    }

    /**
     * Redeems a single code. For a 617 error the server message is shown; any other error shows
     * the redeem_fail resource.
     */
    fun useRedeemCode(code: RedeemCodeListResult.RedeemCode) {
        viewModelScope.launch {
            LoadingDialogManager.show()
            suspendService.launch {
                val params = JSONObject()
                // The request sends code.removeDashes(), while the result is later given code.code
                // as stored. The posted code can therefore differ from the one sent.
                params.put("code", code.removeDashes())
                // With a JSONObject argument, this resolves to the service-side useRedeemCode, not
                // to this method.
                useRedeemCode(params)
            }.catch { exception ->
                val error = (exception as NetworkException)
                if (error.responseCode == 617) {
                    AHToastUtils.showPlainToast(error.message)
                } else
                    AHToastUtils.showFormattedResToast(R.string.redeem_fail)
                // The dialog is closed in catch as well as collect, so that failure does not leave
                // it showing.
                LoadingDialogManager.close()
            }.collect {
                LoadingDialogManager.close()
                val data = it.data
                if (data != null) {
                    // Copies the caller's code into the result so that observers know which code
                    // was redeemed.
                    data.code = code.code
                    redeemResultLiveData.value = data
                }
            }
        }
    }

    /**
     * Wraps free text in a RedeemCode so that typed codes follow the same path, including dash
     * removal.
     */
    fun useRedeemCodeText(code: String) {
        useRedeemCode(RedeemCodeListResult.RedeemCode().apply { this.code = code })
    }

    /**
     * Like useRedeemCode, but the password is sent as given, without dash removal, and the
     * result's code is not set.
     */
    fun useRedeemPassword(code: String) {
        viewModelScope.launch {
            LoadingDialogManager.show()
            suspendService.launch {
                val params = JSONObject()
                params.put("code", code)
                usePassword(params)
            }.catch { exception ->
                val error = (exception as NetworkException)
                if (error.responseCode == 617) {
                    AHToastUtils.showPlainToast(error.message)
                } else
                    AHToastUtils.showFormattedResToast(R.string.redeem_fail)
                LoadingDialogManager.close()
                // Failure is tracked with state "0" together with the submitted code.
                AnalysisApi.trackCustom("exchangeResults",
                    "exchangePage", "", "", "state", "0", "code", code)
            }.collect {
                LoadingDialogManager.close()
                val data = it.data
                // Success with state "1" is tracked only when data is non-null. A null payload
                // closes the dialog and posts nothing.
                if (data != null) {
                    AnalysisApi.trackCustom("exchangeResults",
                        "exchangePage", "", "", "state", "1", "code", code)
                    redeemResultLiveData.value = data
                }
            }
        }
    }

}
