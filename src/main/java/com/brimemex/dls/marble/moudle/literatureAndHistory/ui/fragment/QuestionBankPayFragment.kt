/*
 * Shows the question bank purchase page for one grade. loadData reads the grade argument and asks
 * the view model to load products. initViews observes the page status and the product list, then
 * renders the products as selectable cards. The selected product is stored on the product beans
 * themselves, so the card click handler and the buy button share one state through productInfo.
 * Buying and closing both end with openHome, and each user action is reported to analytics
 * together with the grade.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.moudle.literatureAndHistory.bean.QuestionBankProductInfo
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.QuestionBankPayViewModel
import app.binding.FragmentQuestionBankPayBinding
import app.binding.QuestionBankPayItemBinding
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate
import teen.fragment.BaseTeenFragment
import java.text.DecimalFormat

class QuestionBankPayFragment :
    BaseTeenFragment<FragmentQuestionBankPayBinding>() {

    private val viewModel: QuestionBankPayViewModel by viewModels()

    // Used when no grade is passed in the arguments
    private var grade = "2147483647"

    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        // Retrying from the error or empty state calls reloadData, and status views are shown
        // inside flContent.
        return StatusHandlerDelegate(bind.flContent) {
            reloadData()
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Page status codes: 1 loading, -1 error, 2 empty, 0 content
        viewModel.pageStatusLiveData.observe(this) {
            // Any other status value is ignored, so the page keeps its current state.
            when (it) {
                1 -> showLoading()
                -1 -> showError()
                2 -> showEmpty()
                0 -> showContent()
            }
        }

        bind.close.setOnClickListener(
            ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
                openHome()
            }
        )

        viewModel.productInfo.observe(this) {
            // A null list leaves the previous adapter and background width unchanged.
            val products = it.productList ?: return@observe
            // With three or more products the background is widened to dp_410, and with one or two
            // it uses dp_281.
            if (products.size > 2) {
                bind.background.layoutParams.width = R.dimen.dp_410.getDimen().toInt()
            } else {
                bind.background.layoutParams.width = R.dimen.dp_281.getDimen().toInt()
            }
            // A new adapter is built on every emission, which resets all cards to the new beans.
            bind.recyclerview.adapter = ProductAdapter().also { adapter ->
                if (products.size > 0) {
                    // The first product is preselected so the buy button works without a tap. This
                    // mutates the beans that the buy button reads back through
                    // productInfo.
                    products[0].isSelected = true
                }
                adapter.updateAll(products)
            }
        }

        bind.btnBuy.setOnClickListener(
            ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
                // If no product is marked selected, the tap does nothing at all: nothing is
                // tracked, no link is opened and the page does not navigate.
                viewModel.productInfo.value?.productList?.firstOrNull {
                    it.isSelected
                }?.also {
                    AnalysisApi.trackItem(
                        "purchaseMod", "buyButton",
                        "productID", it.productId.toString(),
                        "grade", grade,
                    )
                    // A product without linkUrl still closes the page to home, just without
                    // opening a link.
                    it.linkUrl?.let { url -> handleLink2(url) }
                    openHome()
                }
            }
        )
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Without a grade argument, the default grade is kept for both the request and the
        // analytics events.
        grade = arguments?.getString("grade") ?: grade
        viewModel.loadProductInfo(grade)
    }

    override fun onResume() {
        super.onResume()
        // Each resume logs a page view for the current grade.
        AnalysisApi.trackLifecycle(this, "purchaseMod", "grade", grade)
    }

    inner class ProductAdapter :
        PreloadingRecyclerAdapter<QuestionBankProductInfo.ProductList>(R.layout.item_question_bank_pay) {

        @SuppressLint("NotifyDataSetChanged")
        override fun viewBindData(
            holder: RecyclerViewHolder,
            product: QuestionBankProductInfo.ProductList,
            positon: Int
        ) {
            val itemBind: QuestionBankPayItemBinding =
                QuestionBankPayItemBinding.bind(holder.itemView)
            (itemBind.root.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                if (positon == 0) 0 else R.dimen.dp_7.getDimen().toInt()
            itemBind.nameText.text = product.productName
            itemBind.summaryText.text = product.summary
            // salePrice is divided by 100 and printed with at most two decimals, so 1990 shows
            // ¥19.9 and 2000 shows ¥20.
            itemBind.priceText.text = "¥${DecimalFormat("0.##").format(product.salePrice / 100f)}"
            val tag = product.tag
            // The tag view is hidden when the tag is null or empty.
            itemBind.tagText.isGone = tag.isNullOrEmpty()
            itemBind.tagText.text = product.tag
            itemBind.root.isSelected = product.isSelected
            itemBind.root.setOnClickListener(
                ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
                    AnalysisApi.trackItem(
                        "purchaseMod", "productOptions",
                        "productID", product.productId.toString(),
                        "grade", grade,
                    )
                    // All beans are cleared before the tapped one is marked, so exactly one stays
                    // selected. These are the same beans the buy button reads.
                    mDatas.forEach { it.isSelected = false }
                    product.isSelected = true
                    // A full rebind is needed because the previously selected card must also
                    // refresh its isSelected state.
                    notifyDataSetChanged()
                }
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(grade: String): QuestionBankPayFragment {
            val fragment = QuestionBankPayFragment()
            Bundle().also {
                it.putString("grade", grade)
                fragment.arguments = it
            }
            return fragment
        }
    }
}
