/*
 * Shows the user's coin balance, a grid of recharge packages and a bottom sheet for choosing how
 * to pay. initDatas reads an optional target price and calls reloadData, which asks
 * PaymentViewModel for settlement data; refreshUI then rebuilds the package grid and preselects
 * one package. The recharge button opens a CommonBottomPanel that hosts PayTypeFragment, which
 * reads the selected index from its arguments and the settlement data from the activity-scoped
 * PaymentViewModel. Submitting a payment comes back on payOrderLiveData, goes through PayManager,
 * and on success triggers refreshCoinSettlement. That result reaches partialRefresh, which
 * animates the balance. selectedProductIndex and productViews are shared state that refreshUI
 * resets on every rebuild.
 */
package com.brimemex.dls.marble.moudle.payment.ui

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentMyWalletPayTypeBinding
import app.binding.ItemCoinBinding
import app.binding.ItemPaymentTypeBinding
import app.binding.MyWalletBinding
import app.core.ServerUrls
import app.prefs.config.AppInitManager
import app.util.ResUtils
import bottomsheet.CommonBottomPanel
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.common.pay.PayManager
import com.brimemex.dls.marble.moudle.payment.model.bean.CoinSettlementResult
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult
import com.brimemex.dls.marble.moudle.payment.vm.PaymentViewModel
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import java.text.DecimalFormat
import kotlin.math.ceil
import kotlinx.coroutines.launch

/**
 * 我的钱包
 */
class MyWalletActivity : BaseVMActivity<MyWalletBinding, PaymentViewModel>() {

    companion object {
        @JvmStatic
        fun actionStart(context: Context, totalCoinPrice: Int = -1) {
            // The default of -1 means "no target price", and the activity then never shows a
            // shortfall hint.
            val intent = Intent(context, MyWalletActivity::class.java)
            intent.putExtra("totalCoinPrice", totalCoinPrice)
            context.startActivity(intent)
        }
    }

    /**
     * 我想要的一枚币数量
     */
    private var totalCoinPrice = -1

    // 虚拟支付弹窗
    private var payPanel: CommonBottomPanel? = null

    private var coinName = ""

    override fun getTopbarID(): Int = R.id.topbar

    override fun initDatas(savedInstanceState: Bundle?) {
        // Amounts are in hundredths of a coin. The -1 fallback makes both diff calculations below
        // yield -1.
        totalCoinPrice = intent.getIntExtra("totalCoinPrice", -1)
        reloadData()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.txtExchangeCode.setOnClickListener {
            RedemptionCenterActivity.actionStart(this)
            AnalysisApi.clickModItem(this, "", "exchangeCode")
        }

        // A redemption reported through CommonCallbackManager under the RedeemResult class key
        // reloads the whole settlement. The deque for that key is created the first time one is
        // needed.
        val callback = IGlobalCallback<RedeemCodeListResult.RedeemResult> {
            reloadData()
        }
        val callbackKey = RedeemCodeListResult.RedeemResult::class.java
        if (CommonCallbackManager.cachedMap[callbackKey] == null) {
            CommonCallbackManager.cachedMap[callbackKey] = ArrayDeque<IGlobalCallback<RedeemCodeListResult.RedeemResult>>()
        }
        (CommonCallbackManager.cachedMap[callbackKey] as ArrayDeque<IGlobalCallback<RedeemCodeListResult.RedeemResult>>).add(callback)
        // Removes this activity's callback on destroy, and drops the key once its deque is empty,
        // so the global map holds no callback from a destroyed activity.
        lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                val callbacks = CommonCallbackManager.cachedMap[callbackKey] as? ArrayDeque<IGlobalCallback<RedeemCodeListResult.RedeemResult>>
                if (callbacks != null) {
                    callbacks.remove(callback)
                    if (callbacks.size == 0) {
                        CommonCallbackManager.cachedMap.remove(callbackKey)
                    }
                }
            }
        })

        AppInitManager.configLiveData.observe(this) {
            // Falls back to the resource name when the config has no coin name. refreshUI and
            // partialRefresh read coinName when they build the "at least" text, so until the
            // config arrives that text uses an empty name.
            coinName = it.coinName ?: ResUtils.getString(R.string.coin_name)
            bind.txtCoinName.text = ResUtils.getFormattedString(R.string.my_xxx, coinName)
        }

        bind.txtCoinAmount.typeface = Typeface.createFromAsset(assets, "din_bold.otf")

        // Page status codes: 1 loading, -1 error, 0 content, 2 empty. Any other value leaves the
        // current state unchanged.
        viewModel.pageStatusLiveData.observe(this) {
            when (it) {
                1 -> showLoading()
                -1 -> showError()
                0 -> showContent()
                2 -> showEmpty()
            }
        }

        // Every full settlement result rebuilds the entire page, including the package list and
        // the selection.
        viewModel.coinSettlementLiveData.observe(this) {
            refreshUI(it!!)
        }

        viewModel.payOrderLiveData.observe(this) {
            // An order with a null or empty result shows a failure toast without calling
            // PayManager.
            if (it != null && !it.result.isNullOrEmpty()) {
                lifecycleScope.launch {
                    // The pay code is mapped to PayManager's type: ALI_PAY is 1, WEIXIN is 2,
                    // anything else is 0.
                    val payType = when (it.payType) {
                        "ALI_PAY" -> 1
                        "WEIXIN" -> 2
                        else -> 0
                    }
                    // Result 0 counts as success and 2 means WeChat is not installed. Every other
                    // result shows the generic failure toast.
                    when (PayManager.pay(this@MyWalletActivity, it.result, payType)) {
                        0 -> onPaySucceed()
                        2 -> AHToastUtils.showFormattedResToast(R.string.payment_wx_not_installed)
                        else -> AHToastUtils.showFormattedResToast(R.string.payment_failed)
                    }
                }
            } else {
                AHToastUtils.showFormattedResToast(R.string.payment_failed)
            }
        }

        viewModel.refreshedCoinLiveData.observe(this) {
            // Fires after a purchase to update only the balance and the shortfall hint; the
            // package list is left alone.
            partialRefresh(it!!)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "virtualCoin")
    }

    override fun reloadData() {
        viewModel.fetchCoinSettlement()
    }

    override fun createViewModel(): PaymentViewModel = PaymentViewModel()

    // 选中的控件数组，0<=selectedProductIndex<productViews.size
    private var selectedProductIndex = -1
    /**
     * Holds one binding per product, in the same order as result.products, so selectedProductIndex
     * indexes both.
     */
    private val productViews = ArrayList<ItemCoinBinding>()

    /**
     * 绑定结算数据到视图：余额、说明文本、差额提示与充值套餐列表。
     *
     * 若设置了 totalCoinPrice 且余额不足，自动选中第一个满足
     * `(套装价格 * 兑换比例) >= 差价` 的套餐，都不满足时选中最后一个；
     * 仍未选中时默认选中第一个。
     *
     * @param result 包含能量币结算规则、套餐列表的实体结果。
     */
    private fun refreshUI(result: CoinSettlementResult) {
        bind.dotExchangeCode.visibility = if (result.isHasRedeemCode) View.VISIBLE else View.GONE
        // coinAmount is in hundredths; for example, 12345 is shown as "123.45".
        bind.txtCoinAmount.text = DecimalFormat("0.00").format(result.coinAmount / 100f)
        bind.txtCoinNote.text = result.coinNote
        bind.txtNote.text = result.note

        bind.txtCommonProblem.text = Html.fromHtml(ResUtils.getString(R.string.common_problem))
        bind.txtCommonProblem.setOnClickListener {
            H5Builder.from(this)
                .url(ServerUrls.getInstance().mobileSiteBaseUrl2 + "/recharge/qa")
                .start()
            AnalysisApi.clickModItem(this, "", "normalQuestion")
        }

        // 联动处理
        val diff: Int = if (totalCoinPrice >= 0) {
            // Example: totalCoinPrice 500 and coinAmount 320 give diff 180, so the hint shows
            // ceil(1.8) = 2 coins. A diff of zero or less hides the hint.
            totalCoinPrice - result.coinAmount
        } else {
            -1
        }
        if (diff > 0) {
            bind.txtAtLeast.visibility = View.VISIBLE
            bind.txtAtLeast.text = ResUtils.getFormattedString(
                R.string.at_least,
                ceil(diff / 100f).toInt(),
                coinName
            )
        } else {
            bind.txtAtLeast.visibility = View.GONE
        }

        // Starts disabled and is enabled only by selectProduct, so it stays disabled when the
        // product list is empty. The click handler looks up the product by the
        // selectedProductIndex current at click time.
        bind.txtRecharge.alpha = 0.3f
        bind.txtRecharge.isEnabled = false
        bind.txtRecharge.setOnClickListener {
            showPayTypeWindow()
            AnalysisApi.clickModItem(
                this,
                "",
                "rechargeNow",
                "rechargeAmount",
                result.products[selectedProductIndex].salePrice.toString()
            )
        }

        // 解析产品列表
        bind.flexbox.removeAllViews()
        // Clears the views and the index together so indices from an earlier result never point
        // into the new list.
        productViews.clear()
        selectedProductIndex = -1

        // Two columns: 16dp margin on each side and a 13dp gap are subtracted from the screen's
        // short side, and the rest is halved. For example, 360dp gives (360 - 32 - 13) / 2 =
        // 157.5dp.
        val itemWidth = (ResUtils.getScreenShortSide() - ResUtils.roundDpToPx(16f) * 2 - ResUtils.roundDpToPx(13f)) / 2
        result.products?.forEachIndexed { index, product ->
            val view = ItemCoinBinding.inflate(layoutInflater, bind.flexbox, false)
            productViews.add(view)

            view.root.layoutParams.width = itemWidth
            view.name.text = product.name
            view.salePriceNote.text = product.salePriceNote

            // With a shortfall, picks the first product whose salePrice * coinNumOfOneRmb covers
            // diff. For example, with diff 180 and products worth 100, 200 and 500, index 1 is
            // chosen.
            if (diff > 0 && selectedProductIndex < 0 && product.salePrice * result.coinNumOfOneRmb >= diff) {
                selectedProductIndex = index
                selectProduct(view)
            }

            view.root.setOnClickListener {
                // Deselects the previous item by index before selecting this one. Tapping the
                // already selected item just reselects it.
                if (selectedProductIndex in 0 until productViews.size) {
                    deselectProduct(productViews[selectedProductIndex])
                }
                selectedProductIndex = index
                selectProduct(view)
            }

            bind.flexbox.addView(view.root)
        }

        // When no product covers the shortfall, the last product is selected instead.
        if (diff > 0 && selectedProductIndex < 0 && !result.products.isNullOrEmpty()) {
            selectedProductIndex = result.products.lastIndex
            selectProduct(productViews.last())
        }

        // Without a shortfall, or with no target, the first product is selected. So whenever
        // products is non-empty, one item is selected and the button is enabled.
        if (selectedProductIndex < 0 && !result.products.isNullOrEmpty()) {
            selectedProductIndex = 0
            selectProduct(productViews.first())
        }
    }

    /**
     * 选中套餐（处理UI状态）。
     */
    private fun selectProduct(productView: ItemCoinBinding) {
        // Sets the selected state on the root and both text views so their state-based drawables
        // and colours switch. It also enables the recharge button.
        productView.root.isSelected = true
        productView.name.isSelected = true
        productView.salePriceNote.isSelected = true

        bind.txtRecharge.alpha = 1f
        bind.txtRecharge.isEnabled = true
    }

    /**
     * 取消选中套餐（处理UI状态）。
     */
    private fun deselectProduct(productView: ItemCoinBinding) {
        // Leaves the recharge button enabled, because every caller selects another item right
        // afterwards.
        productView.root.isSelected = false
        productView.name.isSelected = false
        productView.salePriceNote.isSelected = false
    }

    /**
     * 显示支付方式选择窗。
     */
    private fun showPayTypeWindow() {
        val maxHeight = ResUtils.roundDpToPx(362f)
        // The selected index goes through the arguments so the fragment can look up the product in
        // loadData.
        val payTypeFragment = PayTypeFragment()
        payTypeFragment.arguments = Bundle().apply {
            putInt("selectedIndex", selectedProductIndex)
        }
        val payPanel = CommonBottomPanel(this, maxHeight, fragment = payTypeFragment).apply {
            show(supportFragmentManager, "payTypeWindow")
            AnalysisApi.exposeMod(this@MyWalletActivity, "payWindow")
            // Pairs with exposeMod above, so the exposure period for payWindow ends when the panel
            // is destroyed.
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    AnalysisApi.endModShow(this@MyWalletActivity, "payWindow")
                }
            })
        }
        // Kept so onPaySucceed can dismiss the sheet.
        this.payPanel = payPanel
    }

    /**
     * 充值成功
     */
    private fun onPaySucceed() {
        // The toast, dismissal and refresh are queued through the root view rather than run inside
        // the coroutine that handled the pay result.
        bind.root.post {
            AHToastUtils.showFormattedResToast(R.string.recharge_succeeded)
            payPanel?.dismiss()
            viewModel.refreshCoinSettlement()
        }
    }

    /**
     * 能量币刷新购买后
     */
    private fun partialRefresh(result: CoinSettlementResult) {
        // Captures the old balance and writes the new one into the cached settlement object, so
        // later readers of coinSettlementLiveData see the updated amount. With no cached value the
        // animation starts from 0.
        val srcAmount = viewModel.coinSettlementLiveData.value?.let {
            val amount = it.coinAmount
            it.coinAmount = result.coinAmount
            amount
        } ?: 0
        // Counts up over 500ms; for example, 32000 to 52000 shows 320.00 rising to 520.00.
        ValueAnimator.ofInt(srcAmount, result.coinAmount).apply {
            duration = 500
            addUpdateListener {
                bind.txtCoinAmount.text = DecimalFormat("0.00").format(it.animatedValue as Int / 100f)
            }
            start()
        }

        // Same shortfall rule as in refreshUI, but the package selection is not recalculated here.
        val diff = if (totalCoinPrice >= 0) {
            totalCoinPrice - result.coinAmount
        } else {
            -1
        }
        if (diff > 0) {
            bind.txtAtLeast.visibility = View.VISIBLE
            bind.txtAtLeast.text = ResUtils.getFormattedString(
                R.string.at_least,
                ceil(diff / 100f).toInt(),
                coinName
            )
        } else {
            bind.txtAtLeast.visibility = View.GONE
        }

        (CommonCallbackManager.cachedMap[MyWalletActivity::class.java] as? ArrayDeque<IGlobalCallback<Int>>)?.forEach {
            it.executeCallback(result.coinAmount)
        }
    }

    //region 支付方式选择窗
    /**
     * 支付方式选择
     */
    class PayTypeFragment : BaseViewBindFragment<FragmentMyWalletPayTypeBinding>() {

        /**
         * Assigned in loadData from the settlement's product list. initViews reads it, so loadData
         * must have run first with settlement data present.
         */
        private lateinit var product : CoinSettlementResult.Product // 需要支付的套餐
        private lateinit var panel: CommonBottomPanel
        private val payViewModel: PaymentViewModel by activityViewModels()

        override fun initViews(view: View?, savedInstanceState: Bundle?) {
            // Requires the fragment to be hosted as a child of CommonBottomPanel; otherwise this
            // cast throws.
            panel = (parentFragment as CommonBottomPanel)
            bind.imgClose.setOnClickListener {
                panel.dismiss()
            }
            bind.txtPrice.text = DecimalFormat("0.00").format(product.salePrice / 100f)

            // Maps each pay code to its tick image so a new choice can clear the previous one.
            // Because selectedPayType starts empty, the first lookup finds nothing.
            val childViewMap = HashMap<String, ImageView>()
            var selectedPayType = ""
            payViewModel.coinSettlementLiveData.value?.let {
                it.payTypes.forEachIndexed { index, payType ->
                    val view = ItemPaymentTypeBinding.inflate(layoutInflater, bind.llPayType, false)
                    view.root.layoutParams.height = ResUtils.roundDpToPx(46f)
                    view.divider.visibility = View.GONE

                    view.iconImage.layoutParams.apply {
                        width = ResUtils.roundDpToPx(24f)
                        height = ResUtils.roundDpToPx(24f)
                    }
                    view.tickImage.layoutParams.apply {
                        width = ResUtils.roundDpToPx(16f)
                        height = ResUtils.roundDpToPx(16f)
                    }
                    view.nameText.setTextSize(14f)
                    view.iconImage.setImageResource(
                        when (payType.code) {
                            "ALI_PAY" -> R.drawable.icon_pay_ali
                            "WEIXIN" -> R.drawable.icon_pay_weixin
                            else -> 0
                        }
                    )
                    view.nameText.text = payType.name

                    childViewMap[payType.code] = view.tickImage
                    // Clears the previous tick, marks this one, records the code that
                    // submitPayment will send and relabels the pay button.
                    view.tickImage.setOnClickListener {
                        val selectedChild = childViewMap[selectedPayType]
                        selectedChild?.isSelected = false
                        view.tickImage.isSelected = true
                        selectedPayType = payType.code

                        bind.txtPay.text = ResUtils.getFormattedString(R.string.use_xxx, payType.name)
                    }

                    // Clicking the first row programmatically runs the same handler, so a pay type
                    // is chosen whenever payTypes is non-empty.
                    if (index == 0) {
                        //默认选中第一个
                        view.tickImage.performClick()
                    }

                    bind.llPayType.addView(view.root)
                }
            }

            bind.txtPay.setOnClickListener {
                // The order result is delivered on payOrderLiveData, which the activity observes
                // and hands to PayManager.
                payViewModel.submitPayment(
                    product.productId.toString(),
                    "",
                    selectedPayType,
                    product.salePrice.toInt()
                )
                AnalysisApi.clickModItem(requireActivity(), "payWindow", "virtualPay")
            }
        }

        override fun loadData(savedInstanceState: Bundle?) {
            // Falls back to index 0 when the fragment has no arguments.
            val index = arguments?.getInt("selectedIndex") ?: 0
            payViewModel.coinSettlementLiveData.value?.let {
                product = it.products.get(index)
            }
        }
    }
    //endregion 支付方式选择窗

}
