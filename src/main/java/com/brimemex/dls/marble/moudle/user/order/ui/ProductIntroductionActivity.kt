/*
 * Shows a product introduction page where the user picks one product from a list and pays for it.
 * actionStart puts "itemId" and "productType" into the Intent. initDatas copies them into the
 * ViewModel and starts the load. initViews builds a list that joins a product section and a tips
 * section, and its observers fill both when the product detail arrives. The confirm button sends
 * the first selected product to login or payment, and a matching payment result closes the page.
 * observe() reads the lateinit viewModel, so initDatas must run before initViews.
 */
package com.brimemex.dls.marble.moudle.user.order.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProductIntroBinding
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycleX
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.user.order.viewmodel.ProductDetailViewModel
import app.order2.Product
import app.order.ui.ProductIntroductionSection
import app.order.ui.ProductProblemHolder
import app.core.UserSession

@StabilityInferred(parameters = 0)
class ProductIntroductionActivity : BaseViewBindActivity<ProductIntroBinding>() {

    lateinit var viewModel: ProductDetailViewModel

    /**
     * Null until initViews creates it; every use goes through a safe call.
     */
    var tipsAdapter: ProductProblemHolder? = null
    var productAdapter: ProductIntroductionSection? = null

    /**
     * Shows productAdapter's rows first, then tipsAdapter's, in the order they are added in
     * initViews.
     */
    val groupAdapter = ConcatAdapter2()

    /**
     * Holds the main product first and then any package products, in the order the detail observer
     * adds them.
     */
    val products = ArrayList<Product>()

    /**
     * The id last sent to purchase; the payment-result observer compares incoming results against
     * it.
     */
    var selectedProductId: String = ""

    override fun getTopbarID(): Int = 0

    companion object {

        const val TYPE_1 = "1"
        const val TYPE_2 = "2"
        const val TYPE_3 = "3"
        const val TYPE_4 = "4"
        const val TYPE_9 = "9"

        @JvmStatic
        fun actionStart(context: Context, itemId: String, productType: String) {
            val intent = Intent(context, ProductIntroductionActivity::class.java)
            intent.putExtra("itemId", itemId)
            intent.putExtra("productType", productType)
            context.startActivity(intent)
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(ProductDetailViewModel::class.java)
        // A missing extra becomes "", so the ViewModel never holds null ids.
        viewModel.itemId = intent.getStringExtra("itemId") ?: ""
        viewModel.productType = intent.getStringExtra("productType") ?: ""
        requestData()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.topbar.setOnTopbarClickListener {
            onBackPressed()
        }
        bind.rvProductList.apply {
            layoutManager = LinearLayoutManager(this@ProductIntroductionActivity)
            // With no item animator, selection changes redraw in place without animations.
            itemAnimator = null
            overScrollMode = View.OVER_SCROLL_NEVER

            productAdapter = ProductIntroductionSection(this@ProductIntroductionActivity, this, itemClickEvent)
            tipsAdapter = ProductProblemHolder(this)
            groupAdapter.addAdapter(productAdapter!!)
            groupAdapter.addAdapter(tipsAdapter!!)
            adapter = groupAdapter
        }
        bind.tvConfirmPayment.setOnClickListener {
            // Only the first selected item is bought; with nothing selected the tap does nothing.
            val product = productAdapter?.productAdapter?.getSelectedItems()?.firstOrNull()
            if (product != null) {
                // A product with a null id is not purchased, but the click is still tracked with
                // an empty productID.
                product.id?.let {
                    selectedProductId = it
                    purchase(it)
                }
                AnalysisApi.clickModItem(
                    this, "", "buyButton",
                    "productID", product.id ?: "",
                    "productName", product.name ?: "",
                    "trackingName", "产品介绍页面立即购买点击"
                )
            }
        }
        observe()
    }

    private fun requestData() {
        viewModel.loadProduct(viewModel.itemId, viewModel.productType)
    }

    private fun observe() {
        // The observer runs on each emission and appends to products without clearing it first.
        viewModel.productDetail.observeInLifecycleX(this) {
            it?.let {
                it.product?.let {
                    // The main product is flagged as selected before it goes into the list, so it
                    // starts as the chosen entry.
                    it.isSelected = true
                    products.add(it)
                }
                it.packageProducts?.let {
                    products.addAll(it)
                }
                productAdapter?.updateProducts(products)
                tipsAdapter?.setProblemCategory(it.tips)
            }
        }
        // The page closes only when the result is for the product bought here and its result is
        // -1. For example, selectedProductId "A" with state id "A" and result -1 finishes the
        // page, while id "B" or any other result keeps it open.
        PaymentActivity.resultLiveData.observe(this, Observer { state ->
            if (selectedProductId == state.id && -1 == state.result) {
                // Skips finish when the activity is already destroyed.
                if (!isDestroyed) finish()
            }
        })
    }

    fun purchase(productId: String) {
        // A logged-out user is sent to login and no payment starts; nothing retries the purchase
        // after login, so the user has to tap again.
        if (!UserSession.instance.isLoggedIn) {
            AuthActivity.start(this)
            return
        }
        PaymentActivity.actionStartByProductId(this, productId)
    }

    /**
     * Property initializers run during construction, before initViews, so this is already non-null
     * when it is passed to ProductIntroductionSection.
     */
    private val itemClickEvent: ItemClickEvent<Product>? = ItemClickEvent<Product> { item, position ->
        productAdapter?.productAdapter?.selectItem(item, position)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, including returns from login or payment, not just on the first
        // show.
        AnalysisApi.showPage(
            this, "productIntroductionPage",
            "trackingName", "产品介绍页面曝光",
        )
    }
}
