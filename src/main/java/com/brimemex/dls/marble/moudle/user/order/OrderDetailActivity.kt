/*
 * Shows the details of one order, fetched by the order number passed in the launching Intent, and
 * keeps every view in step with a view model. initDatas reads the number and starts the load, and
 * observe subscribes to page status, cancel results, the shared payment result stream and the
 * order detail. Each order emission rebinds the whole screen and re-attaches click listeners, with
 * the status code and display type choosing which buttons, address block and amount rows appear.
 * setAddress fills or clears the address block; it runs from that binding and again when a screen
 * returns a chosen address. observe and createStatusHandler read the lateinit view model, so
 * initDatas must assign it before either runs.
 */
package com.brimemex.dls.marble.moudle.user.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.prefs.config.AppInitManager
import app.binding.OrderDetailBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.extensions.bindOwnerParams
import com.brimemex.dls.marble.common.extensions.bindOwnerTracking
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.im.utils.TimeUtils
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.alleTor.StarCoinAddAddressActivity
import com.brimemex.dls.marble.moudle.alleTor.StarCoinAddressManageActivity
import com.brimemex.dls.marble.moudle.alleTor.bean.UserAddress
import com.brimemex.dls.marble.moudle.alleTor.formatAddressContact
import com.brimemex.dls.marble.moudle.user.order.viewmodel.MyOrderDetailViewModel
import app.deeplink.DeepLinkRouter2
import event.OrderEventBus
import image3.ImageLoader
import imageloader.ImageLoader as ImageManager
import app.videodisplay.album.PriceFormatter
import status.handler.StatusHandlerDelegate
import time.TimeUtils2
import app.util.ClipboardUtils
import app.util.ResUtils

/**
 * 订单详情
 */
class OrderDetailActivity : BaseViewBindActivity<OrderDetailBinding>() {

    /**
     * Assigned only in initDatas; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var orderDetailViewModel: MyOrderDetailViewModel

    /**
     * Falls back to an empty string when the extra is missing; it is reused for every reload and
     * to match payment results to this screen.
     */
    var orderNum: String = ""

    companion object {
        /**
         * Shared format for both the payment time and the creation time, giving year-month-day
         * followed by hour and minute.
         */
        const val DATE_PATTERN: String = "yyyy-MM-dd HH:mm"

        @JvmStatic
        fun actionStart(context: Context, orderNum: String) {
            // The "orderNum" key must match the key initDatas reads, or the screen loads with an
            // empty order number.
            context.startActivity(Intent(context, OrderDetailActivity::class.java).apply {
                putExtra("orderNum", orderNum)
            })
        }
    }

    @SuppressLint("SetTextI18n")
    fun observe() {
        // Codes 1, 0 and -1 map to loading, content and error; any other value leaves the current
        // state unchanged.
        orderDetailViewModel.pageStatus.observe(this) {
            when (it) {
                1 -> showLoading()
                0 -> showContent()
                -1 -> showError()
                else -> {
                }
            }
        }
        // Only an exact true counts as success, so null shows the failure toast. The "cancel"
        // event is sent after either toast, so listeners hear it even when cancelling failed.
        orderDetailViewModel.cancelSuccess.observe(this) {
            if (it == true) {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.order_cancel_success))
            } else {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.order_cancel_fail))
            }
            OrderEventBus.Holder.get().sendEvent("cancel")
        }
        // This LiveData is shared through PaymentActivity, so both checks are needed: result -1
        // and an id equal to this order keep other orders' payments from reloading this page. A
        // new observer receives the stored value, so a result already held for this order also
        // triggers a reload when observation starts.
        PaymentActivity.resultLiveData.observe(this) {
            if (it.result == -1 && it.id == orderNum) {
                orderDetailViewModel.loadOrderDetail(orderNum)
            }
        }
        // Every emission rewrites all views and replaces all listeners, and each listener captures
        // this emission's value.
        orderDetailViewModel.orderDetail.observe(this) { value ->
            with(bind) {
                // Passes the numeric status as text, or an empty string when it is null.
                AnalysisApi.bindOwnerParams(this@OrderDetailActivity, "state", value.orderStatus?.toString().orEmpty())
                // The url is null when there are no items; only the first item's image is shown.
                ImageLoader.newRequest(mContext).url(value.items?.firstOrNull()?.productImage).placeholderRes(
                    R.drawable.image_loading_small).into(rivCover).load()
                //标题与描述
                value.items?.let {
                    // With an empty or null list the title and subtitle keep their previous text.
                    if (it.isNotEmpty()) {
                        tvTitle.text = value.items?.get(0)?.productName ?: ""
                        tvSubTitle.text = value.items?.get(0)?.productDescription ?: ""
                    }
                }
                // 商品时间
                val firstItem = value.items?.firstOrNull()
                // Content time wins over product time; the text is empty when both are null or
                // there is no item.
                tvTime.text = firstItem?.contentTimeText ?: firstItem?.productTimeText ?: ""
                //订单倒计时
                tvOrderCountDown.text = value.expireSeconds?.let {
                    // The inner orEmpty only covers a blank formatter result; when expireSeconds
                    // is null the whole let yields null and the TextView shows nothing.
                    TimeUtils.getHourMinute(
                        it.toLong())
                        .takeIf { it.isNotEmpty() }
                        ?.let {
                            "剩$it" + "钟自动关闭"
                        }
                            .orEmpty()
                }
                //商品卡片跳转事件;行为埋点
                orderInfo.setOnClickListener {
                    // The tap does nothing without a first item or target url; otherwise it logs
                    // the click, then routes only if resolveString returns a route.
                    value.items?.firstOrNull()?.targetUrl?.let { targetUrl ->
                        AnalysisApi.clickModItem(
                            this@OrderDetailActivity,
                            "",
                            "product",
                            "trackingName",
                            "订单详情页面商品点击")
                        DeepLinkRouter2.resolveString(targetUrl)?.start(this@OrderDetailActivity)
                    }
                }
                //订单状态
                tvOrderStatus.text = value.deliverInfo?.deliverStatusText
                    ?: value.orderStatusText.orEmpty()

                // 待付款时显示付款、取消按钮与倒计时
                when (value.orderStatus) {
                    // Only status 1 shows pay, cancel and the countdown; every other status hides
                    // all three.
                    1 -> {
                        tvByNow.isVisible = true
                        tvCancelOrder.isVisible = true
                        tvOrderCountDown.isVisible = true //订单倒计时
                    }
                    else -> {
                        tvByNow.isGone = true
                        tvCancelOrder.isGone = true
                        tvOrderCountDown.isGone = true
                    }
                }

                // A second switch on the same status picks the top area or the address block.
                // Status 10 does not touch txtOrderTip, so it keeps whatever an earlier emission
                // set.
                when (value.orderStatus) {
                    10 -> { // 星币地址管理
                        clTop.isGone = true
                        layoutAddress.root.isVisible = true
                        tvAddressConfirm.isVisible = true
                        // Refills the address block and its listeners from the order's address,
                        // which may be null.
                        setAddress(value.orderAddress)
                    }
                    12 -> {
                        clTop.isVisible = true
                        layoutAddress.root.isGone = true
                        tvAddressConfirm.isGone = true
                        txtOrderTip.isVisible = true
                    }
                    else -> {
                        clTop.isVisible = true
                        layoutAddress.root.isGone = true
                        tvAddressConfirm.isGone = true
                        txtOrderTip.isGone = true
                    }
                }

                // Only an exact true shows the group; null and false both hide it.
                if (value.showButton == true) {
                    groupContactTeacher.isVisible = true
                    txtTips2.text = value.tips2
                    tvContactTeacher.text = value.buttonText
                    tvContactTeacher.setOnClickListener {
                        AnalysisApi.trackItem("", "connectTeacher")
                        // Does nothing when buttonLinkUrl is null.
                        value.buttonLinkUrl?.let { linkUrl -> handleLink2(linkUrl) }
                    }
                } else {
                    groupContactTeacher.isGone = true
                }

                // Clearing first keeps repeated emissions from stacking duplicate gift rows.
                llGift.removeAllViews()
                // One ComposeView per entry, with the entry's index passed on as mainIndex.
                value.giftDeliverInfoList?.forEachIndexed { index, deliverInfo ->
                    ComposeView(this@OrderDetailActivity).apply {
                        // Full width and content height, so each gift row sizes itself to its
                        // composable.
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        setContent {
                            GiftDeliveryContent(order = value, mainIndex = index, deliverInfo = deliverInfo)
                        }
                    }.let {
                        llGift.addView(it)
                    }
                }

                //取消订单
                tvCancelOrder.setOnClickListener {
                    AnalysisApi.clickModItem(this@OrderDetailActivity, "", "cancelOrder", "productID", value.items?.firstOrNull()?.productId.toString(), "productName", value.items?.firstOrNull()?.productName, "trackingName", "订单详情页面取消订单点击")
                    // Does nothing when the order number is null; the outcome comes back through
                    // cancelSuccess.
                    value.orderNum?.let { orderNum -> orderDetailViewModel.cancelOrder(orderNum) }
                }
                //立即付款
                tvByNow.setOnClickListener {
                    AnalysisApi.clickModItem(this@OrderDetailActivity, "", "buyButton", "productID", value.items?.firstOrNull()?.productId.toString(), "productName", value.items?.firstOrNull()?.productName, "trackingName", "订单详情页面立即付款点击")
                    // Completion returns through PaymentActivity.resultLiveData, which the
                    // observer above uses to reload this order.
                    value.orderNum?.let { orderNum -> PaymentActivity.actionStartByOrderNum(this@OrderDetailActivity, orderNum) }
                }
                //支付信息
                tvOrderSum.text = if (value.orderStatus == 1 || value.orderStatus == 3) {
                    tvPayChannel.isGone = true
                    tvPayTime.isGone = true
                    tvTime.isGone = true
                    ResUtils.getString(R.string.amount_payable)
                } else {
                    tvTime.isVisible = true
                    tvPayChannel.isVisible = true
                    // Redeem-code orders show the code from outerPayId instead of a pay channel.
                    tvPayChannel.text = if (value.orderDisplayType == "REDEEM_CODE") {
                        "${ResUtils.getString(R.string.redeem_code)}${value.outerPayId.orEmpty()}"
                    } else {
                        "${ResUtils.getString(R.string.pay_channel)} ${value.payChannelText.orEmpty()}"
                    }
                    // The time part is empty when payTime is null.
                    tvPayTime.text =
                        "${ResUtils.getString(R.string.pay_time)} ${value.payTime?.let {
                            TimeUtils2.formatWithPattern(it.toLong(), DATE_PATTERN)
                        }.orEmpty()}"
                    ResUtils.getString(R.string.amount_paid)
                }
                // The star suffix appears only when starNum is above 0, with null counted as 0;
                // starNum 5 appends "+5星星币", while 0 or null appends nothing.
                tvProductSum.text = ResUtils.getString(
                    R.string.product_amount) + " ¥${PriceFormatter.formatPrice(value.productTotalAmount)}${if ((value.starNum ?: 0) > 0) "+${value.starNum}星星币" else ""}"

                // The display type picks the total's format. The COMMON variants divide
                // orderAmount by 100f, so 1990 is passed as 19.9, and a null amount passes 0. The
                // COIN variants use the configured coin name and fall back to the string resource.
                when (value.orderDisplayType) {
                    "GIFT" -> {
                        // Gift orders, like unknown types, show a fixed zero amount.
                        tvOrderSumValue.text = "￥ 00.00"
                    }
                    "COIN_AND_STAR" -> {
                        tvOrderSumValue.text =
                            PriceFormatter.formatPrice(value.coinAmount) + (AppInitManager.configLiveData.value?.coinName
                                ?: ResUtils.getString(
                                    R.string.coin_name)) +
                            "+" + value.starNum + "星星币"
                    }
                    "COMMON_AND_STAR" -> {
                        tvOrderSumValue.text = ResUtils.getFormattedString(
                            R.string.rmb,
                            value.orderAmount?.div(100f) ?: 0) + "+" + value.starNum + "星星币"
                    }
                    "COMMON" -> {
                        tvOrderSumValue.text = ResUtils.getFormattedString(
                            R.string.rmb,
                            value.orderAmount?.div(100f) ?: 0)
                    }
                    "STAR" -> {
                        tvOrderSumValue.text = "${value.starNum}星星币"
                    }
                    "REDEEM_CODE" -> {
                        // Redeem-code orders always show zero through the rmb format.
                        tvOrderSumValue.text = ResUtils.getFormattedString(
                            R.string.rmb, 0f)
                    }
                    "COIN" -> {
                        tvOrderSumValue.text =
                            PriceFormatter.formatPrice(value.coinAmount) +
                            "${AppInitManager.configLiveData.value?.coinName
                                ?: ResUtils.getString(
                                    R.string.coin_name)}"
                    }
                    else -> {
                        tvOrderSumValue.text = "￥ 00.00"
                    }
                }
                //限时折扣
                if (value.discountAmount != null && value.discountAmount != 0L) {
                    tvProductDiscount.isVisible = true
                    tvProductDiscount.text = ResUtils.getString(
                        R.string.limited_time_discount) + " -¥${PriceFormatter.formatPrice(value.discountAmount)}" //限时折扣
                } else {
                    tvProductDiscount.isGone = true
                }
                //订单编号
                tvOrderNumber.text = ResUtils.getString(R.string.order_number) + " ${value.orderNum
                    ?: ""}"
                //订单创建时间
                tvCreateTime.text =
                    ResUtils.getString(R.string.order_create_time) + " ${value.createTime?.let {
                        TimeUtils2.formatWithPattern(it.toLong(), DATE_PATTERN)
                    }}"
                tvTips.text = value.tips ?: ""
                // A null express company hides the copy button and both express rows; a non-null
                // one shows all three.
                if (value.deliverInfo?.expressCompany == null) {
                    tvCopy.isGone = true
                    tvExpressCompany.isGone = true
                    tvExpressCompanyNumber.isGone = true
                } else {
                    tvExpressCompany.text = "快递公司:" + value.deliverInfo?.expressCompany
                    tvExpressCompanyNumber.text = "快递单号:" + value.deliverInfo?.expressNo
                    tvCopy.isVisible = true
                    tvExpressCompany.isVisible = true
                    tvExpressCompanyNumber.isVisible = true
                }
                // Attached even while hidden; it copies an empty string when expressNo is null.
                tvCopy.setOnClickListener {
                    AnalysisApi.trackItem("", "copy")
                    ClipboardUtils.setClipboardText(value.deliverInfo?.expressNo ?: "")
                    AHToastUtils.showPlainToast("复制成功")
                }
                // Shown only for non-empty text.
                if (value.qrCodeText.isNullOrEmpty()) {
                    tvQrMessage.isGone = true
                } else {
                    tvQrMessage.isVisible = true
                    tvQrMessage.text = value.qrCodeText
                }
                // The QR image is hidden for a null or empty url and loaded through the second
                // image loader otherwise.
                if (value.qrCodeImage.isNullOrEmpty()) {
                    ivQrCode.isGone = true
                } else {
                    ivQrCode.isVisible = true
                    ImageManager.withFragmentActivity(this@OrderDetailActivity)
                        .load(value.qrCodeImage)
                        .into(ivQrCode)
                }
            }
        }
    }

    /**
     * With an address, confirm saves that address id, or 0 when the id is null, for the current
     * order, and tapping the block opens the manage screen. Without one, the add prompt shows
     * instead. The confirm text color switches between two values to match.
     */
    private fun setAddress(address: UserAddress?) {
        if (address != null) {
            bind.tvAddressConfirm.setTextColor(0xFFFFFFFF.toInt())
            bind.tvAddressConfirm.setOnClickListener {
                AnalysisApi.trackItem("", "save")
                // Read at click time from the latest emission, not captured from the address, so
                // it is empty if no detail has arrived.
                val orderNum = orderDetailViewModel.orderDetail.value?.orderNum.orEmpty()
                orderDetailViewModel.saveAddress(orderNum, address.id ?: 0)
            }
            bind.layoutAddress.root.setOnClickListener {
                AnalysisApi.trackItem("", "address", "state", "1")
                StarCoinAddressManageActivity.start(this@OrderDetailActivity, address.id)
            }
            bind.layoutAddress.groupAddress.isVisible = true
            bind.layoutAddress.groupAdd.isGone = true
            bind.layoutAddress.line1Text.text = address.formatAddressContact(false)
            bind.layoutAddress.line2Text.text = address.addressText
            bind.layoutAddress.line3Text.text = address.detailAddress
        } else {
            // Empty listeners replace those set for an earlier address, so a cleared block can
            // neither save nor open the manage screen.
            bind.tvAddressConfirm.setTextColor(0x4CFFFFFF)
            bind.tvAddressConfirm.setOnClickListener { }
            bind.layoutAddress.root.setOnClickListener { }
            bind.layoutAddress.groupAddress.isGone = true
            bind.layoutAddress.groupAdd.isVisible = true
            bind.layoutAddress.addText.setOnClickListener {
                AnalysisApi.trackItem("", "address", "state", "0")
                StarCoinAddAddressActivity.start(this)
            }
        }
    }

    /**
     * Runs the first load; a missing extra loads with an empty order number.
     */
    override fun initDatas(bundle: Bundle?) {
        orderNum = intent.getStringExtra("orderNum") ?: ""
        orderDetailViewModel = ViewModelProvider(this).get(
            MyOrderDetailViewModel::class.java)
        orderDetailViewModel.loadOrderDetail(orderNum)
    }

    /**
     * Re-tags tracking on every resume, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        AnalysisApi.bindOwnerTracking(this@OrderDetailActivity, "orderDetailsPage")
    }

    override fun initViews(bundle: Bundle?) {
        observe()
    }

    override fun getTopbarID(): Int {
        return R.id.top_bar
    }

    /**
     * Retry reloads the same order number the screen was opened with.
     */
    override fun createStatusHandler(): StatusHandlerDelegate {
        return StatusHandlerDelegate(bind.flDetailStatusHandler) {
            orderDetailViewModel.loadOrderDetail(orderNum)
        }
    }

    /**
     * Only request code 1778 with RESULT_OK is handled. A missing or non-UserAddress extra casts
     * to null, which switches the block to the add prompt.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int,
                                  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 新增地址页返回的地址
        if (resultCode == Activity.RESULT_OK && requestCode == 1778) {
            setAddress(data?.getSerializableExtra("userAddress") as? UserAddress)
        }
    }
}
