/*
 * Shows an order confirmation screen for one product. It loads the settlement info for the product
 * id passed in the intent, then builds a single vertical list by adding optional address,
 * certification, product, pay type and purchase note sections to one concatenated adapter in that
 * order. The chosen address, real names and pay type are held in fields; the address and names set
 * whether the confirm button is enabled, and all of them feed the order request sent when the
 * button is tapped. The order result is treated as an immediate success when the settlement amount
 * is zero or missing; otherwise the returned pay info is handed to PayManager and the outcome
 * decides whether the success screen opens or a toast is shown.
 */
package com.brimemex.dls.marble.moudle.alleTor

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemStarCoinSettlementAddressBinding
import app.binding.ItemStarCoinSettlementCertificationInfoBinding
import app.binding.ProductInfoCoinSettlementBinding
import app.binding.StarCoinProductPlaceOrderBinding
import app.dialog.ExchangeDialogs
import app.price.PayType
import app.price.ProductPurchase
import app.price.PurchaseInfo
import app.price.priceText
import app.util.ResUtils
import com.brimemex.dls.marble.moudle.payment.model.bean.PayResult
import activity.ActivityTracker
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.ahcommon.util.TextFormatUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.extensions.bindOwnerParams
import com.brimemex.dls.marble.common.extensions.bindOwnerTracking
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.pay.PayManager
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.loadImage
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.alleTor.bean.UserAddress
import com.brimemex.dls.marble.moudle.alleTor.vm.AlleTorViewModel
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import decoration.applyItemDecoration
import kotlinx.coroutines.launch

class StarCoinPlaceOrderActivity : BaseVMActivity<StarCoinProductPlaceOrderBinding, AlleTorViewModel>() {

    /**
     * Settlement info from the last bindOrderInfo call; the section builders, the confirm check
     * and the order request all read it.
     */
    private var orderInfo: PurchaseInfo? = null
    private lateinit var productInfoAdapter: SingleViewAdapter
    private lateinit var payTypeAdapter: SingleViewAdapter
    private lateinit var tipAdapter: SingleViewAdapter
    private lateinit var certificationAdapter: SingleViewAdapter
    private var addressAdapter: SingleViewAdapter? = null
    private var userRealName: String? = null
    private var userEnRealName: String? = null
    private var userAddress: UserAddress? = null
    /**
     * Read from the "productId" intent extra, falling back to 0 when the extra is absent.
     */
    private val productId by typedKeyWithValue("productId",0L)
    /**
     * Defaults to WeChat, so an order placed without tapping a pay type row sends "WEIXIN" and
     * later uses pay code 2.
     */
    private var payType: String = "WEIXIN"

    companion object {
        /**
         * contentMonths is optional; it is read back from the intent only when the order is
         * placed.
         */
        fun start(activity: BaseActivity, productId: Long, contentMonths: ArrayList<String>? = null) {
            val intent = Intent(activity, StarCoinPlaceOrderActivity::class.java)
            intent.putExtra("productId", productId)
            intent.putStringArrayListExtra("contentMonths", contentMonths)
            activity.startActivity(intent)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.topbar.setOnTopbarClickListener { finish() }
        setupRecyclerView()
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel.getSettleOrderInfo(productId)

        // Status codes map as 1 loading, -1 error, 0 content and 2 empty; any other value leaves
        // the page as it is.
        viewModel.pageStatusLiveData.observe(this) {
            when (it) {
                1 -> {
                    showLoading()
                }
                -1 -> {
                    showError()
                }
                0 -> {
                    showContent()
                }
                2 -> {
                    showEmpty()
                }
                else -> {
                }
            }
        }

        // Each emitted settlement info is passed to bindOrderInfo, which adds its sections to the
        // shared list adapter.
        viewModel.settleInfoLiveData.observe(this) { info ->
            bindOrderInfo(info!!)
        }

        // The lambda parameter is the place-order result, not the orderInfo field; a null result
        // shows the payment failed toast.
        viewModel.orderPayResultLiveData.observe(this) { orderInfo ->
            if (orderInfo == null) {
                AHToastUtils.showFormattedResToast(R.string.payment_failed)
                return@observe
            }
            // Reads the settlement amount from the field, not the pay result, so a missing amount
            // counts as zero and skips payment.
            if ((this.orderInfo?.orderAmount ?: 0) <= 0){ // 免费
                onPaySuccess()
                return@observe
            }
            val payInfo = orderInfo.result
            if (payInfo.isNullOrEmpty()){
                AHToastUtils.showFormattedResToast(R.string.payment_failed)
                return@observe
            }
            lifecycleScope.launch {
                // Maps the selected code to PayManager's channel: "ALI_PAY" gives 1, "WEIXIN"
                // gives 2, and any other code, including an empty one, gives 0.
                val payCode = when(payType) {
                    "ALI_PAY" -> 1
                    "WEIXIN" -> 2
                    else -> 0
                }
                // A result of 0 counts as paid, 2 shows the WeChat not installed toast, and every
                // other value shows the payment failed toast.
                when (PayManager.pay(this@StarCoinPlaceOrderActivity, payInfo, payCode)) {
                    0 -> onPaySuccess()
                    2 -> AHToastUtils.showFormattedResToast(R.string.payment_wx_not_installed)
                    else -> AHToastUtils.showFormattedResToast(R.string.payment_failed)
                }
            }
        }

    }

    private fun bindOrderInfo(info: PurchaseInfo) {
        // Tags analytics with the product's deliver type, or an empty string when there is none.
        AnalysisApi.bindOwnerParams(this, "pageType", info.product?.productDeliverType?.toString().orEmpty())
        orderInfo = info
        // The bottom price uses priceText(true), with the yuan part sized by applyYuanSizeSpan at
        // 12.
        bind.priceBottom.text = TextFormatUtils.applyYuanSizeSpan(info.priceText(true), 12)
        // The call order fixes the list order, since each builder appends its section to the same
        // concatenated adapter.
        bindAddressSection()
        bindCertificationSection()
        bindProductInfo()
        bindPayTypes()
        bindPurchaseNote()
        refreshConfirmEnabled()
    }

    /**
     * Starts enabled and only tightens: both names must be non-empty when certification is needed,
     * and an address must be set when delivery is needed; with neither flag the button stays
     * enabled.
     */
    private fun refreshConfirmEnabled() {
        var ret = true
        if (orderInfo?.needCertificationInfo == true) {
            ret = !userRealName.isNullOrEmpty() && !userEnRealName.isNullOrEmpty()
        }

        if (orderInfo?.needDeliverInfo == true) {
            ret = ret && userAddress != null
        }

        bind.exchangeText.isEnabled = ret
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindPayTypes() {
        // A missing amount counts as 0, so free orders get no pay type section and keep the
        // default pay type.
        if ((orderInfo?.orderAmount ?: 0) > 0) { // 非付费商品不用选择支付方式
            if (orderInfo?.payTypes.isNullOrEmpty()) {
                return
            }
            payTypeAdapter = SingleViewAdapter(bind.infoList, R.layout.item_star_coin_settlement_pay_type)
            val payTypeRecycler = payTypeAdapter.findViewById<RecyclerView>(R.id.rv_pay_type)
            payTypeRecycler.layoutManager = LinearLayoutManager(this)
            payTypeRecycler.applyItemDecoration(SpaceItemDecoration(0, 0, ResUtils.roundDpToPx(8f)))
            // This local adapter shadows the pay type section field; the section is added below as
            // this.payTypeAdapter.
            val payTypeAdapter = object : PreloadingRecyclerAdapter<PayType>(R.layout.item_star_coin_settlement_pay_type_item) {
                override fun viewBindData(holder: RecyclerViewHolder, data: PayType, position: Int) {
                    val icon = when (data.code) {
                        "ALI_PAY" -> R.drawable.icon_pay_ali
                        "WEIXIN" -> R.drawable.icon_wechat_square
                        else -> 0
                    }
                    holder.setImageResource(R.id.iv_type, icon)
                    holder.setText(R.id.tv_type, data.name)
                    // The check mark compares each row's code with the payType field, so only rows
                    // with the selected code show as checked.
                    holder.setImageResource(R.id.iv_check, if (payType == data.code) R.drawable.icon_checked_green else R.drawable.icon_check_circle)
                }
            }
            payTypeRecycler.adapter = payTypeAdapter
            payTypeAdapter.setOnItemClickListener { _, _, data ->
                payType = data.code ?: ""
                payTypeAdapter.notifyDataSetChanged()
            }
            payTypeAdapter.updateAll(orderInfo?.payTypes)
            getInfoAdapter().addAdapter(this.payTypeAdapter)
        }
    }

    private fun bindPurchaseNote(){
        // With no purchase note no tip section is added.
        val note = orderInfo?.purchaseNote ?: return
        tipAdapter = SingleViewAdapter(bind.infoList, R.layout.item_star_coin_settlement_tips)
        tipAdapter.findViewById<TextView>(R.id.tv_tips).text = note
        getInfoAdapter().addAdapter(tipAdapter)
    }

    @SuppressLint("SetTextI18n")
    private fun bindProductInfo() {
        productInfoAdapter = SingleViewAdapter(bind.infoList, R.layout.item_star_coin_settlement_product_info)
        val binding = ProductInfoCoinSettlementBinding.bind(productInfoAdapter.view)
        binding.tvName.text = orderInfo?.product?.name
        binding.tvPriceRed.text = orderInfo?.priceText()
        // A missing quantity is shown as "x1".
        binding.tvCount.text = "x" + (orderInfo?.product?.num ?: 1)
        binding.tvDeliverType.text = orderInfo?.product?.deliverWay
        binding.tvPriceBelow.text = orderInfo?.priceText()
        binding.ivCover.loadImage(orderInfo?.product?.coverImage)
        getInfoAdapter().addAdapter(productInfoAdapter)
    }

    fun onPaySuccess() {
        // Publishes a result for this product id with result -1 on PaymentActivity's shared
        // LiveData before leaving the screen.
        PaymentActivity.resultLiveData.setValue(PayResult().apply {
            id = productId.toString()
            result = -1
        })
        // Falls back to deliver type 1 when the product or its type is missing.
        val deliverType = orderInfo?.product?.productDeliverType ?: 1
        StarCoinExchangeSuccessActivity.start(this, deliverType)
        finish()
        // Also closes the product detail screen through the activity tracker.
        ActivityTracker.getInstance().finishActivity(AlleTorProductDetailActivity::class.java)
    }

    private fun getInfoAdapter(): ConcatAdapter2 {
        return infoAdapterDelegate
    }

    /**
     * Created lazily once, so setupRecyclerView and every section builder work on the same adapter
     * instance.
     */
    private val infoAdapterDelegate by lazy {
        ConcatAdapter2()
    }

    private fun setupRecyclerView() {
        bind.infoList.layoutManager = LinearLayoutManager(this)
        bind.infoList.adapter = getInfoAdapter()

        bind.exchangeText.setOnClickListener {
            AnalysisApi.trackItem("", "confirm")
            // Request fields come from the current state: payDisplay is fixed at 2, price is the
            // settlement amount, and the address id and names are null when they were not needed
            // or not set.
            viewModel.placeOrder(ProductPurchase().also {
                it.payDisplay = 2
                it.payType = payType
                it.productId = productId
                it.price = orderInfo?.orderAmount
                it.userAddressId = userAddress?.id
                it.userRealName = userRealName
                it.userEnRealName = userEnRealName
                // Passes the contentMonths list given to start, which may be null.
                it.contentMonths = intent.getStringArrayListExtra("contentMonths")
            })
        }
    }

    /**
     * Does nothing until bindAddressSection has created the address section.
     */
    private fun bindAddress(address: UserAddress?) {
        addressAdapter?.let {
            val bind = ItemStarCoinSettlementAddressBinding.bind(it.view)
            if (address != null) {
                bind.groupAddress.visibility = View.VISIBLE
                bind.groupAdd.visibility = View.GONE
                bind.line1Text.text = address.formatAddressContact(false)
                bind.line2Text.text = address.addressText
                bind.line3Text.text = address.detailAddress
                bind.root.setOnClickListener {
                    AnalysisApi.trackItem("", "address","state","1")
                    // Opens address management with the current address id.
                    StarCoinAddressManageActivity.start(this, address.id)
                }
            } else {
                // Clears the row click so the manage listener set for an earlier address no longer
                // fires; only the add divider opens address creation.
                bind.root.setOnClickListener {  }
                bind.groupAddress.visibility = View.GONE
                bind.groupAdd.visibility = View.VISIBLE
                bind.addDivider.setOnClickListener {
                    AnalysisApi.trackItem("", "address","state","0")
                    StarCoinAddAddressActivity.start(this)
                }
            }
        }
    }

    private fun bindAddressSection() {
        if (orderInfo?.needDeliverInfo == true) {
            // The initial address comes from the settlement info; it may be null, which shows the
            // add address layout and keeps confirm disabled.
            userAddress = orderInfo?.userAddress
            addressAdapter = SingleViewAdapter(bind.infoList, R.layout.item_star_coin_settlement_address)
            bindAddress(userAddress)
            // The adapter was assigned just above, so the non-null assertion holds here.
            getInfoAdapter().addAdapter(addressAdapter!!)
        }
    }

    private fun bindCertificationSection() {
        if (orderInfo?.needCertificationInfo == true) {
            certificationAdapter = SingleViewAdapter(bind.infoList, R.layout.item_star_coin_settlement_certification_info)
            bindCertificationInfo(orderInfo?.certificationInfo?.userRealName, orderInfo?.certificationInfo?.userEnRealName)
            getInfoAdapter().addAdapter(certificationAdapter)
        }
    }

    /**
     * Stores the names in the fields read by refreshConfirmEnabled and placeOrder, shows them in
     * the form, and sets the click that opens the name dialog again.
     */
    private fun bindCertificationInfo(userRealName: String?, userEnRealName: String?) {
        val bind = ItemStarCoinSettlementCertificationInfoBinding.bind(certificationAdapter.view)
        this.userRealName = userRealName
        this.userEnRealName = userEnRealName
        bind.etName.setText(this.userRealName)
        bind.etEnName.setText(this.userEnRealName)
        bind.clicker.setOnClickListener {
            AnalysisApi.trackItem("", "name")
            showNameInput()
        }
    }

    fun showNameInput() {
        // Missing prompt text becomes an empty string and a missing remaining modify count becomes
        // 0.
        val promptText = orderInfo?.certificationInfo?.promptText ?: ""
        val remainCount = orderInfo?.certificationInfo?.remainModifyCount ?: 0
        ExchangeDialogs.showNameInput1Dialog(this, userRealName, userEnRealName, remainCount, promptText) { name1, name2, commit ->
            if (commit) {
                // Names are applied and the confirm button re-checked only when the dialog reports
                // a commit.
                bindCertificationInfo(name1, name2)
                refreshConfirmEnabled()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results with request code 1778 are handled; a missing or non-UserAddress
        // extra sets the address to null, which disables confirm when delivery is needed.
        if (Activity.RESULT_OK == resultCode && 1778 == requestCode) {
            userAddress = data?.getSerializableExtra("userAddress") as? UserAddress
            bindAddress(userAddress)
            refreshConfirmEnabled()
        }
    }

    override fun createViewModel(): AlleTorViewModel = AlleTorViewModel()
    override fun onResume() {
        super.onResume()
        // Re-binds the page tracking name each time the screen resumes.
        AnalysisApi.bindOwnerTracking(this, "orderConfirmPage")
    }
}
