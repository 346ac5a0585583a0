/*
 * PaymentActivity shows a product's settlement page, lets the user pick a coin discount and a
 * payment method, submits the order through PaymentViewModel and passes the returned pay or sign
 * data to PayManager. initDatas reads the intent extras, creates the view models and calls
 * reloadData; the settlement observer then renders prices and wires the buy button, and
 * refreshPayType rebuilds the rows of payment methods. Prices arrive in hundredths of a yuan and
 * are divided by 100 for display, while coinAmount, payTypeCode and the two "shown" flags are
 * mutable state shared by the price views, the method rows and onBackPressed. The outcome leaves
 * through the static resultLiveData and, for callers started for a result, through setResult in
 * onPaySucceed. initViews observes viewModel, so initDatas must have created it first.
 */
package com.brimemex.dls.marble.moudle.payment.ui

import app.core.UserSession
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.PaymentActivityBinding
import bottomsheet.CommonBottomPanel
import com.alibaba.fastjson.JSON
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.common.pay.PayManager
import com.brimemex.dls.marble.moudle.payment.model.bean.ProductSettlementResult
import com.brimemex.dls.marble.moudle.payment.vm.DiscountCoinViewModel
import com.brimemex.dls.marble.moudle.payment.vm.PaymentViewModel
import com.brimemex.dls.marble.moudle.user.person.viewmodel.UserViewModel
import app.prefs.config.AppInitManager
import app.drawer.DrawerPopup
import image3.ImageLoader
import listener.ImageLoadListener
import kotlinx.coroutines.launch
import app.livedata.DeferredLiveData
import com.brimemex.dls.marble.moudle.payment.model.bean.PayResult
import app.util.ResUtils

/**
 * Screen for settling and paying for a single product or an existing order.
 */
class PaymentActivity : BaseViewBindActivity<PaymentActivityBinding>() {
    /**
     * Empty when the screen was opened by order number; any PayResult id then falls back to
     * orderNum.
     */
    private lateinit var productId: String
    /**
     * Empty when the screen was opened by product id; both extras default to "" when they are
     * missing.
     */
    private lateinit var orderNum: String
    private lateinit var viewModel: PaymentViewModel
    private lateinit var discountViewModel: DiscountCoinViewModel
    val walletViewModel by viewModels<UserViewModel>()
    /**
     * Keeps back presses from stacking leave drawers; only the "continue" button resets it, so
     * further back presses do nothing while the drawer is open.
     */
    private var leaveDialogShown: Boolean = false
    /**
     * Once true, back presses go through the success drawer's complete button instead of the leave
     * drawer.
     */
    private var paySucceedShown: Boolean = false
    private var completeButton: TextView? = null
    /**
     * Filled from the app config, or from the string resource when the config has no name; used
     * only in the success text.
     */
    private var coinName: String = ""
    /**
     * Code of the selected payment method, or "" when none is selected; written by the tick click
     * listener in refreshPayType.
     */
    private var payTypeCode: String = ""
    /**
     * Price in coins: the payable price in hundredths times coinNumOfOneRmb, e.g. 1690 × 10 =
     * 16900, compared against c.userCurrentCoin to decide whether coins can pay.
     */
    private var coinAmount: Int = 0
    private var contentMonths: ArrayList<String> = arrayListOf()
    /**
     * Order number returned by the pay call, handed back to the caller under ORDER_NUM_KEY.
     */
    private var orderNumResult: String = ""

    /**
     * The source fields are static and shared by every instance, so they keep their values until
     * setPaySource is called again.
     */
    companion object {
        const val REQUEST_CODE_PAYMENT = 888
        /**
         * The source fields are read only by the analytics event of the complete button.
         */
        var sourceModuleName: String = ""
        var sourceMediaName: String? = null
        var sourceMediaId: String? = null
        var sourceAlbumName: String? = null
        var sourceAlbumId: String? = null

        const val RESULT_KEY = "payment_result"
        const val ORDER_NUM_KEY = "payment_orderNum"

        /**
         * Records where a purchase started; call it before launching the screen so the success
         * event carries the source.
         */
        @JvmStatic
        fun setPaySource(sourceModuleName: String, mediaName: String? = null, mediaId: String? = null, albumName: String? = null, albumId: String? = null) {
            PaymentActivity.sourceModuleName = sourceModuleName
            sourceMediaName = mediaName
            sourceMediaId = mediaId
            sourceAlbumName = albumName
            sourceAlbumId = albumId
        }

        /**
         * REORDER_TO_FRONT brings a running instance to the front, which then gets the new extras
         * through onNewIntent instead of a second copy being created.
         */
        @JvmStatic
        fun actionStartByProductId(context: Context, productId: String) {
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra("productId", productId)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivity(intent)
        }

        /**
         * Opens the screen for an existing order, so productId ends up empty.
         */
        @JvmStatic
        fun actionStartByOrderNum(context: Context, orderNum: String) {
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra("orderNum", orderNum)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivity(intent)
        }

        /**
         * contentMonths is forwarded only by the submitPayment call used when no coin discount is
         * selected.
         */
        @JvmStatic
        fun actionStartByProductId(context: Context, productId: String, contentMonths: ArrayList<String>) {
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra("productId", productId)
            intent.putStringArrayListExtra("contentMonths", contentMonths)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivity(intent)
        }

        /**
         * The context is cast to Activity, so passing any other kind of Context throws; RESULT_OK
         * is set only by onPaySucceed.
         */
        @JvmStatic
        fun actionStartForResult(context: Context, productId: String) {
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra("productId", productId)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            (context as Activity).startActivityForResult(intent, REQUEST_CODE_PAYMENT)
        }

        /**
         * The result is delivered to the fragment's onActivityResult under REQUEST_CODE_PAYMENT.
         */
        @JvmStatic
        fun actionFragmentStartForResult(fragment: Fragment, productId: String) {
            val intent = Intent(fragment.requireContext(), PaymentActivity::class.java)
            intent.putExtra("productId", productId)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            fragment.startActivityForResult(intent, REQUEST_CODE_PAYMENT)
        }

        /**
         * Shared by all instances: reloadData and the leave button post result 0, and the complete
         * button posts -1.
         */
        @JvmStatic
        val resultLiveData = DeferredLiveData<PayResult>()
    }

    /**
     * Extras default to empty values; the view models must exist before reloadData calls into
     * viewModel and before initViews observes them.
     */
    override fun initDatas(savedInstanceState: Bundle?) {
        productId = intent.getStringExtra("productId") ?: ""
        orderNum = intent.getStringExtra("orderNum") ?: ""
        contentMonths = intent.getStringArrayListExtra("contentMonths") ?: ArrayList()
        discountViewModel = ViewModelProvider(this)[DiscountCoinViewModel::class.java]
        viewModel = ViewModelProvider(this)[PaymentViewModel::class.java]

        // Posts a neutral result and starts the settlement load.
        reloadData()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        AppInitManager.configLiveData.observe(this, { config ->
            coinName = config.coinName ?: ResUtils.getString(R.string.coin_name)
        })
        // Page states: 1 loading, -1 error, 0 content, 2 empty; any other value leaves the page
        // unchanged.
        viewModel.pageStatusLiveData.observe(this, { status ->
            when (status) {
                1 -> showLoading()
                -1 -> showError()
                0 -> showContent()
                2 -> showEmpty()
            }
        })
        // Throws if the settlement live data ever emits null.
        viewModel.productSettlementLiveData.observe(this, { product ->
            onProductSettlementResultReady(product!!)
        })
        // A coin payment is already settled when the result arrives, whereas other methods return
        // pay info that PayManager still has to run.
        viewModel.payOrderLiveData.observe(this, { paymentResult ->
            if (paymentResult != null) {
                // Stored before branching so that onPaySucceed can return it under ORDER_NUM_KEY.
                orderNumResult = paymentResult.orderNum ?: ""
                val payType = paymentResult.payType
                if (payType == "COIN") {
                    onPaySucceed(payType)
                } else {
                    val payInfo = paymentResult.result

                    if (payInfo.isNullOrEmpty()) {
                        AHToastUtils.showFormattedResToast(R.string.payment_failed)
                    } else {
                        lifecycleScope.launch {
                            // Shadows the string payType with PayManager's numeric code: 1 for
                            // ALI_PAY, 2 for WEIXIN, 0 for anything else.
                            val payType = when (payType) {
                                "ALI_PAY" -> 1
                                "WEIXIN" -> 2
                                else -> 0
                            }
                            val result = PayManager.pay(this@PaymentActivity, payInfo, payType)
                            // 0: paid, 2: WeChat is not installed
                            when (result) {
                                0 -> onPaySucceed()
                                2 -> AHToastUtils.showFormattedResToast(R.string.payment_wx_not_installed)
                                else -> AHToastUtils.showFormattedResToast(R.string.payment_failed)
                            }
                        }
                    }
                }

            } else {
                AHToastUtils.showFormattedResToast(R.string.payment_failed)
            }
        })

        // Sign results come from signOrder2, which the buy button uses for continuous monthly or
        // yearly products.
        viewModel.orderSignLiveData.observe(this, { signResult ->
            if (signResult != null) {
                val result = signResult.result
                if (result.isNullOrEmpty()) {
                    AHToastUtils.showFormattedResToast(R.string.payment_failed)
                } else {
                    lifecycleScope.launch {
                        val signResultCode = PayManager.signByH5(this@PaymentActivity, signResult)
                        // 0: signed, 3: Alipay is not installed
                        when (signResultCode) {
                            0 -> onPaySucceed()
                            3 -> AHToastUtils.showFormattedResToast(R.string.payment_alipay_not_installed)
                            else -> AHToastUtils.showFormattedResToast(R.string.payment_failed)
                        }
                    }
                }
            } else {
                AHToastUtils.showFormattedResToast(R.string.payment_failed)
            }
        })
    }

    /**
     * Success first: a back press then acts like the complete button; otherwise a first press
     * opens the leave drawer and later presses do nothing until "continue" closes it.
     */
    override fun onBackPressed() {
        if (paySucceedShown) {
            completeButton?.performClick()
            return
        }
        if (!leaveDialogShown) {
            val v = LayoutInflater.from(this).inflate(R.layout.drawer_payment_leave_confirmation, bind.root, false)
            val drawer = DrawerPopup(v, Gravity.BOTTOM, false, false)
            v.findViewById<TextView>(R.id.txt_continue).setOnClickListener {
                drawer.hideDrawer()
                AnalysisApi.clickModItem(this, "buySuspendModule", "continueButton", "productID", productId, "productName", viewModel.productSettlementLiveData.value?.product?.name)
                AnalysisApi.endModShow(this, "buySuspendModule")
                leaveDialogShown = false
            }
            v.findViewById<TextView>(R.id.txt_leave).setOnClickListener {
                drawer.hideDrawer()
                AnalysisApi.clickModItem(this, "buySuspendModule", "close", "productID", productId, "productName", viewModel.productSettlementLiveData.value?.product?.name)
                AnalysisApi.endModShow(this, "buySuspendModule")
                val payResult = PayResult().apply {
                    // Uses the order number as the id when the screen was opened by order.
                    id = if (productId.isEmpty()) orderNum else productId
                    result = 0
                }
                resultLiveData.setValue(payResult)
                // Calls the base back handling directly, bypassing this override, so the screen
                // closes without the drawer reopening.
                super.onBackPressed()
            }
            drawer.showDrawer()
            // Set after the drawer is shown so that the next back press is ignored.
            leaveDialogShown = true
            AnalysisApi.exposeMod(this, "buySuspendModule", "productID", productId, "productName", viewModel.productSettlementLiveData.value?.product?.name)
        }
    }

    /**
     * Re-reads the extras from the incoming intent and reloads, so the same instance switches to
     * the new product or order.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        productId = intent.getStringExtra("productId") ?: ""
        orderNum = intent.getStringExtra("orderNum") ?: ""
        contentMonths = intent.getStringArrayListExtra("contentMonths") ?: ArrayList()
        reloadData()
    }

    override fun onResume() {
        super.onResume()
        // The product name is null until the settlement has loaded, e.g. on the first resume.
        AnalysisApi.showPage(this, "settleAccountPage", "productID", productId, "productName", viewModel.productSettlementLiveData.value?.product?.name)
    }

    /**
     * Resets resultLiveData to result 0 for the current id before each load, so observers see "not
     * paid" until the user completes.
     */
    override fun reloadData() {
        val payResult = PayResult().apply {
            id = if (productId.isEmpty()) orderNum else productId
            result = 0
        }
        resultLiveData.setValue(payResult)
        viewModel.loadProductSettlement(productId, orderNum)
    }

    /**
     * Opens the coin-discount picker in a bottom panel; the fragment holds a reference to the
     * panel.
     */
    fun showDiscountDialog() {
        val fragment = DiscountCoinFragment.newInstance(productId)
        val panel = CommonBottomPanel(this, height = 338f, fragment = fragment)
        fragment.bottomPanel = panel
        panel.show(supportFragmentManager, "DiscountDialog")
        AnalysisApi.exposeMod(this, "discountboard")
    }

    /**
     * payType is "COIN" only on the coin path; third-party and sign callers use the default "".
     */
    fun onPaySucceed(payType: String = "") {
        // Refreshes the user info so that balances shown elsewhere reflect the purchase.
        walletViewModel.refreshUserInfo(false)
        val c = viewModel.productSettlementLiveData.value
        val productName = c?.product?.name
        val v = LayoutInflater.from(this).inflate(R.layout.drawer_payment_succeed, bind.root, false)
        val drawer = DrawerPopup(v, Gravity.BOTTOM, false, false)
        val txtContent: TextView = v.findViewById(R.id.txt_content)
        txtContent.text = ResUtils.getFormattedString(R.string.payment_content, productName)
        // Holds the payable yuan amount only when the coin discount is enabled; e.g. 16.9 with
        // coinNumOfOneRmb 10 shows 169 coins.
        val balance = viewModel.balanceLiveData.value
        if (balance != null) {
            val txtActual: TextView = v.findViewById(R.id.txt_actual)
            if (payType == "COIN") {
                txtActual.text = ResUtils.getFormattedString(R.string.payment_actual_coin, balance * (c?.coinNumOfOneRmb ?: 1), coinName)
            } else {
                txtActual.text = ResUtils.getFormattedString(R.string.payment_actual, balance)
            }
        }
        else {
            // Without a stored balance the amount is derived from the product's sale price, e.g.
            // 1990 → 19.9 yuan, or 199 coins at a rate of 10.
            if (payType == "COIN") {
                val txtActual: TextView = v.findViewById(R.id.txt_actual)
                txtActual.text = ResUtils.getFormattedString(R.string.payment_actual_coin, c?.let { c.product?.let { product -> (product.salePrice / 100.0f * it.coinNumOfOneRmb) } }, coinName)
            }
            else {
                val txtActual: TextView = v.findViewById(R.id.txt_actual)
                txtActual.text = ResUtils.getFormattedString(R.string.payment_actual, c?.product?.let { (it.salePrice / 100.0f) })
            }
        }
        // Kept in completeButton so that onBackPressed can reuse this click action.
        v.findViewById<TextView>(R.id.txt_complete).also {
            completeButton = it
            it.setOnClickListener {
                drawer.hideDrawer()
                val payResult = PayResult().apply {
                    id = if (productId.isEmpty()) orderNum else productId
                    // -1 marks a completed purchase, as opposed to 0 for leaving or for a fresh
                    // load.
                    result = -1
                }
                resultLiveData.setValue(payResult)
                AnalysisApi.clickModItem(this,
                    "buySuccessModule",
                    "completeButton",
                    "productID", productId, "productName", viewModel.productSettlementLiveData.value?.product?.name,
                    "sourceModuleName", sourceModuleName,
                    "sourceMediaName", sourceMediaName ?: "",
                    "sourceMediaId", sourceMediaId ?: "",
                    "sourceAlbumName", sourceAlbumName ?: "",
                    "sourceAlbumId", sourceAlbumId ?: ""
                )
                AnalysisApi.endModShow(this, "buySuccessModule")
                // Closes the screen without going through the success branch of onBackPressed,
                // which would click this button again.
                super.onBackPressed()
            }
        }

        drawer.showDrawer()
        // The result is set as soon as the drawer appears, so a caller started for a result gets
        // RESULT_OK with the settlement as JSON and the order number.
        val returnIntent = Intent()
        returnIntent.putExtra(RESULT_KEY, JSON.toJSONString(c))
        returnIntent.putExtra(ORDER_NUM_KEY, orderNumResult)
        setResult(Activity.RESULT_OK, returnIntent)
        // From now on onBackPressed routes to the complete button.
        paySucceedShown = true
        AnalysisApi.exposeMod(this, "buySuccessModule", "productID", productId, "productName", viewModel.productSettlementLiveData.value?.product?.name)
    }

    /**
     * Renders the settlement, seeds the discount state, wires the buy button and payment rows, and
     * subscribes to discount changes and to coin-balance updates.
     */
    fun onProductSettlementResultReady(c: ProductSettlementResult) {
        bind.txtProductName.text = c.product.name
        bind.txtSubtitle.text = c.product.subtitle
        bind.txtValidTime.text = c.product.validTime ?: ""
        ImageLoader.newRequest(this)
            .url(c.product.coverImage)
            .callback(object : ImageLoadListener {
                override fun onLoadFail(errorDrawable: Drawable?) {
                    // A failed cover image falls back to a flat light-grey fill.
                    bind.imgCover.setImageDrawable(ColorDrawable(0xFFF1F1F1.toInt()))
                }

                override fun onLoadSuccess(drawable: Drawable) {
                    bind.imgCover.setImageDrawable(drawable)
                }
            }).load()
        bind.txtNote.text = c.product.settleProductNote
        bind.txtNote2.text = c.product.settleProductNote2
        bind.txtOriginPriceNote.text = c.product.settleOriginPriceNote
        // Prices are hundredths of a yuan, e.g. originPrice 2990 shows as 29.9.
        bind.txtOriginPrice.text = ResUtils.getFormattedString(R.string.rmb, c.product.originPrice / 100.0f)
        if (c.product.isHasDiscount) {
            bind.txtDiscount.visibility = View.VISIBLE
            bind.txtDiscountNote.visibility = View.VISIBLE
            bind.txtDiscount.text = ResUtils.getFormattedString(R.string.discount_rmb, c.product.discountPrice / 100.0f)
        } else {
            bind.txtDiscount.visibility = View.GONE
            bind.txtDiscountNote.visibility = View.GONE
        }
        bind.txtUseCoinStatus.setOnClickListener(ThrottleClickListener({
            AnalysisApi.clickModItem(this, "daobi", "")
            showDiscountDialog()
        }))
        bind.txtPayTypeDesc.text = c.payTypeDesc
        bind.txtPurchaseNote.text = c.purchaseNote
        if (c.product.discountCoinEnabled) {
            bind.txtCoinNote.visibility = View.VISIBLE
            bind.txtUseCoinStatus.visibility = View.VISIBLE
            AnalysisApi.exposeMod(this, "daobi")
            // Worked case: salePrice 1990 with a best discount of 300 gives 1690, shown as 16.9,
            // with balanceLiveData 16.9 and coinAmount 16900 at a rate of 10.
            val coinDiscount = c.bestDiscountCoin?.discount ?: 0
            var salePrice = c.product.salePrice - coinDiscount.toInt()
            if (coinDiscount > 0) {
                bind.txtUseCoinStatus.setTextColor(ResUtils.getColor(R.color.color_f75252))
                bind.txtUseCoinStatus.setTextSize(16F)
                bind.txtUseCoinStatus.text = ResUtils.getFormattedString(R.string.discount_rmb, coinDiscount / 100.0f)
                bind.txtCoinNoteSelect.text = c.bestDiscountCoin?.description ?: ""
                // Seeding the discount view model also feeds the observer registered below, which
                // recomputes the same views from this value.
                discountViewModel.resultLiveData.value = c.bestDiscountCoin
            } else {
                bind.txtUseCoinStatus.setTextColor(ResUtils.getColor(R.color.color_8891A1))
                bind.txtUseCoinStatus.setTextSize(13F)
                bind.txtUseCoinStatus.text = ResUtils.getString(R.string.un_use_coin)
                discountViewModel.resultLiveData.value = c.bestDiscountCoin
            }
            bind.txtSumPrice.text = ResUtils.getFormattedString(R.string.rmb, (salePrice) / 100.0f)
            // Read later by onPaySucceed to show the amount actually paid.
            viewModel.balanceLiveData.value = salePrice / 100.0f
            bind.txtPayablePrice.text = ResUtils.getFormattedString(R.string.rmb, (salePrice) / 100.0f)
            coinAmount = salePrice * c.coinNumOfOneRmb
            if (c.product.isHasDiscount || coinDiscount > 0) {
                bind.txtDiscounted.visibility = View.VISIBLE
                // Saved amount is originPrice minus the payable price, e.g. 2990 − 1690 = 1300 →
                // 13.0.
                bind.txtDiscounted.text = ResUtils.getFormattedString(R.string.discounted, (c.product.originPrice - salePrice) / 100.0f)
            } else {
                bind.txtDiscounted.visibility = View.GONE
            }
        } else {
            // Without the coin discount, balanceLiveData is not set, so onPaySucceed derives the
            // paid amount from salePrice.
            bind.txtCoinNote.visibility = View.GONE
            bind.txtUseCoinStatus.visibility = View.GONE
            bind.txtSumPrice.text = ResUtils.getFormattedString(R.string.rmb, c.product.salePrice / 100.0f)
            coinAmount = c.product.salePrice * c.coinNumOfOneRmb
            bind.txtPayablePrice.text = ResUtils.getFormattedString(R.string.rmb, c.product.salePrice / 100.0f)
            if (c.product.isHasDiscount) {
                bind.txtDiscounted.visibility = View.VISIBLE
                bind.txtDiscounted.text = ResUtils.getFormattedString(R.string.discounted, (c.product.originPrice - c.product.salePrice) / 100.0f)
            } else {
                bind.txtDiscounted.visibility = View.GONE
            }
        }
        // Cleared so that refreshPayType selects the first selectable method for this settlement.
        payTypeCode = ""
        // 支付方式列表初始化
        refreshPayType(c)

        bind.txtBuyNow.setOnClickListener {
            // Continuous monthly or yearly products are signed through signOrder2 using only the
            // product id and the payment method.
            if (c.product.productTime == "CONTINUOUS_MONTH" || c.product.productTime == "CONTINUOUS_YEAR") viewModel.signOrder2(productId, payTypeCode)
            else {
                // With a discount chosen, the reduced price and the discount bean are sent; with
                // no value or a null discount, the full sale price and contentMonths are sent
                // instead.
                val coinDiscount = discountViewModel.resultLiveData.value?.discount
                coinDiscount?.apply {
                    // The discount is an amount in cents; the payable price sent is the sale price
                    // minus it, narrowed to Int.
                    val salePrice = (c.product.salePrice - this).toInt()
                    viewModel.submitPayment(productId, orderNum, payTypeCode, salePrice, discountViewModel.resultLiveData.value)
                } ?: viewModel.submitPayment(productId, orderNum, payTypeCode, c.product.salePrice, null, contentMonths)
            }
            // "1" when a user session is logged in, "0" otherwise.
            val status = if (UserSession.getInstance().isLoggedIn()) "1" else "0"
            AnalysisApi.clickModItem(this, "", "buyNowButton", "status", status, "productID", productId, "productName", viewModel.productSettlementLiveData.value?.product?.name)
        }

        // Repeats the pricing from the discount branch above for every new discount choice; a null
        // value or a null discount is ignored.
        discountViewModel.resultLiveData.observe(this, { coinDiscount ->
            if (coinDiscount != null && coinDiscount.discount != null) {
                var salePrice = (c.product.salePrice) - (coinDiscount.discount ?: 0).toInt()
                if ((coinDiscount.discount ?: 0) > 0) {
                    bind.txtUseCoinStatus.setTextColor(ResUtils.getColor(R.color.color_f75252))
                    bind.txtUseCoinStatus.setTextSize(16F)
                    bind.txtUseCoinStatus.text = ResUtils.getFormattedString(R.string.discount_rmb, (coinDiscount.discount ?: 0) / 100.0f)
                    bind.txtCoinNoteSelect.text = coinDiscount.description ?: ""
                } else {
                    bind.txtUseCoinStatus.setTextColor(ResUtils.getColor(R.color.color_8891A1))
                    bind.txtUseCoinStatus.setTextSize(13F)
                    bind.txtUseCoinStatus.text = ResUtils.getString(R.string.un_use_coin)
                }
                bind.txtSumPrice.text = ResUtils.getFormattedString(R.string.rmb, (salePrice) / 100.0f)
                viewModel.balanceLiveData.value = salePrice / 100.0f
                bind.txtPayablePrice.text = ResUtils.getFormattedString(R.string.rmb, (salePrice) / 100.0f)
                coinAmount = salePrice * c.coinNumOfOneRmb
                if (c.product.isHasDiscount || (coinDiscount.discount ?: 0) > 0) {
                    bind.txtDiscounted.visibility = View.VISIBLE
                    bind.txtDiscounted.text = ResUtils.getFormattedString(R.string.discounted, (c.product.originPrice - salePrice) / 100.0f)
                } else {
                    bind.txtDiscounted.visibility = View.GONE
                }
                // Rebuilt because coinAmount changed, which can change whether coins cover the
                // price.
                refreshPayType(c)
            }
        })

        // When the wallet screen reports a new coin balance, it is stored on the settlement and
        // the rows are rebuilt to reflect whether coins now cover the price.
        val callback = IGlobalCallback<Int> {
            c.userCurrentCoin = it
            refreshPayType(c)
        }
        CommonCallbackManager.addCallback<MyWalletActivity, Int>(callback = callback)
        // Unregisters the callback when this activity is destroyed, so the manager no longer holds
        // it.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                CommonCallbackManager.removeCallback<MyWalletActivity, Int>(callback)
            }
        })
    }

    /**
     * Rebuilds every payment row from scratch; tickMap links each code to its tick so that a click
     * can clear the previous selection.
     */
    fun refreshPayType(c: ProductSettlementResult) {
        bind.llPayType.removeAllViews()
        val tickMap = HashMap<String, ImageView>()
        // Drops a coin selection the balance can no longer cover, e.g. 10000 coins against a
        // coinAmount of 16900, so another method gets auto-selected.
        if (c.userCurrentCoin < coinAmount && payTypeCode == "COIN") payTypeCode = ""
        c.payTypes.forEachIndexed { i, payTypeBean ->
            val v = LayoutInflater.from(this).inflate(R.layout.item_payment_type, bind.llPayType, false)
            val divider = v.findViewById<View>(R.id.divider).apply {
                // The first row has no divider above it.
                visibility = if (i == 0) View.GONE else View.VISIBLE
            }
            val icon: ImageView = v.findViewById<ImageView>(R.id.img_icon).apply {
                // Unknown codes get resource 0, which leaves the icon empty.
                setImageResource(when (payTypeBean.code) {
                    "WEIXIN" -> R.drawable.icon_pay_weixin
                    "ALI_PAY" -> R.drawable.icon_pay_ali
                    "COIN" -> R.drawable.icon_pay_coin
                    else -> 0
                })
            }
            val tick: ImageView = v.findViewById<ImageView>(R.id.img_tick).apply {
                tickMap[payTypeBean.code] = this
                setOnClickListener {
                    // Clears the tick of the previous selection, if its row exists, before marking
                    // this one.
                    tickMap[payTypeCode]?.isSelected = false
                    isSelected = true
                    payTypeCode = payTypeBean.code
                    AnalysisApi.clickModItem(this@PaymentActivity, "", "paymentMethod", "type", when (payTypeCode) {
                        "ALI_PAY" -> "1"
                        "WEIXIN" -> "0"
                        "COIN" -> "2"
                        else -> null
                    })
                }
            }
            var recharge: TextView = v.findViewById<TextView>(R.id.txt_recharge)
            v.findViewById<TextView>(R.id.txt_name).text =
                if (payTypeBean.code == "COIN") {
                    // The span starts after the method name, so only the balance and the "not
                    // enough" note are coloured: red when short, grey otherwise.
                    val spannableString = SpannableStringBuilder()
                            .append(payTypeBean.name)
                            .append("  ")
                            .append(ResUtils.getFormattedString(R.string.remaining_sum, c.userCurrentCoin / 100.0f))
                            .append(if (c.userCurrentCoin < coinAmount) {
                                ResUtils.getString(R.string.not_enough)
                            } else {
                                ""
                            })
                    spannableString.setSpan(ForegroundColorSpan(Color.parseColor(if (c.userCurrentCoin < coinAmount) "#FFF75252" else "#FF737A88")), payTypeBean.name.length, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    spannableString
                } else {
                    payTypeBean.name
                }

            // Coins that do not cover the price cannot be picked by default
            var selectable = true
            // Coins that fall short show a recharge link that opens the wallet with the needed
            // amount and cannot be auto-selected.
            if (payTypeBean.code == "COIN" && c.userCurrentCoin < coinAmount) {
                recharge.visibility = View.VISIBLE
                recharge.setOnClickListener {
                    MyWalletActivity.actionStart(this@PaymentActivity, coinAmount)
                    AnalysisApi.clickModItem(this@PaymentActivity, "paymentMethod", "goRecharge")
                }
                selectable = false
            }
            // performClick runs the tick listener, which sets payTypeCode; e.g. [COIN short,
            // WEIXIN, ALI_PAY] with "" selects WEIXIN, and ALI_PAY then no longer matches.
            if ((payTypeCode == "" && selectable) || payTypeCode == payTypeBean.code) tick.performClick()
            bind.llPayType.addView(v)
        }
    }

    /**
     * View id the base activity uses as the top bar.
     */
    override fun getTopbarID(): Int {
        return R.id.topbar
    }
}
