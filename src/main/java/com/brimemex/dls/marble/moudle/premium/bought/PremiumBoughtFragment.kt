/*
 * Shows a paged list of bought premium content, filtered by product types passed in the fragment
 * arguments. Tapping an item logs the click and opens the item's link. Pull-to-refresh and
 * load-more both call the view model's fetchBoughtContent, and view-model events switch the screen
 * between loading, empty, error and content states. A payment result, a redeem callback, login or
 * logout all go through reloadData. On resume, a page view is reported whose name depends on
 * whether the types include the ebook type.
 */
package com.brimemex.dls.marble.moudle.premium.bought

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PremiumBoughtBinding
import app.premium.adapter.PremiumBoughtAdapter
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMFragment
import com.brimemex.dls.marble.common.extensions.openUrl
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.common.im.decoration.BottomItemDecoration
import com.brimemex.dls.marble.common.im.lifecycle.EventObserver
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.premium.bean.PremiumBoughtItemResponse
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentProductType
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo

class PremiumBoughtFragment : BaseVMFragment<PremiumBoughtBinding, PremiumBoughtViewModel>() {

    override fun createViewModel() = PremiumBoughtViewModel()

    /**
     * Registered with CommonCallbackManager in onBindingCreated; every redeem result it receives
     * triggers reloadData.
     */
    private val redeemCallback = IGlobalCallback<RedeemCodeListResult.RedeemResult> {
        reloadData()
    }

    companion object {
        const val KEY_PRODUCT_TYPES = "keyProductTypes"
        /**
         * Types are stored as an integer ArrayList because that is the list form Bundle accepts.
         * Both loadProductTypesFromArguments and onResume read them back.
         */
        fun newInstance(productTypes: ArrayList<Int>): PremiumBoughtFragment {
            val fragment = PremiumBoughtFragment()
            val bundle = Bundle().apply {
                putIntegerArrayList(KEY_PRODUCT_TYPES, productTypes)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The id is logged as an empty string when null. State is "1" only when hasReadRecord is true,
     * so null or false gives "0". Nothing is opened when linkUrl is null.
     */
    private val itemClickEvent = ItemClickEvent<PremiumBoughtItemResponse> { item, _ ->
        AnalysisApi.trackItem(
            "",
            "contentClick",
            "productID", item.id?.toString().orEmpty(),
            "productName", item.name,
            "state", if (item.hasReadRecord == true) "1" else "0"
        )
        item.linkUrl?.openUrl()
    }

    private var adapter: PremiumBoughtAdapter? = null
    /**
     * With no types argument, setTypes is skipped and the view model keeps whatever types it
     * already holds.
     */
    private fun loadProductTypesFromArguments() {
        val productTypes = arguments?.getIntegerArrayList(KEY_PRODUCT_TYPES)
        if (productTypes != null) {
            viewModel.setTypes(productTypes)
        }
    }

    private fun observe() {
        viewModel.boughtItemsLiveData.observe(this, EventObserver { result ->
            if (result.isNotEmpty()) {
                showContent()
            } else {
                showEmpty()
            }
            // The adapter is updated after the state switch, so an empty result shows the empty
            // state and also clears the list.
            adapter?.updateAll(result)
        })
        viewModel.loadMoreLoadingLiveData.observe(this, EventObserver { loading ->
            if (!loading) {
                bind.refreshPremium.finishLoadMore()
            }
        })
        viewModel.refreshLoadingLiveData.observe(this, EventObserver { loading ->
            if (!loading) {
                bind.refreshPremium.finishRefresh()
            }
        })
        viewModel.hasMoreLiveData.observe(this, EventObserver { hasMore ->
            bind.refreshPremium.setNoMoreData(!hasMore)
        })
        viewModel.firstPageLoadingLiveData.observe(this, EventObserver { loading ->
            if (loading) {
                showLoading()
            } else {
                showContent()
            }
        })

        // Only a true error event changes the screen; a false one leaves the current state as it
        // is.
        viewModel.errorLiveData.observe(this, EventObserver { error ->
            if (error) {
                showError()
            }
        })
    }

    private fun initRecyclerView() {
        val tempAdapter = PremiumBoughtAdapter()
        tempAdapter.setItemClickEvent(itemClickEvent)
        adapter = tempAdapter
        val rv = bind.rvPremiumContent
        // Adding the decoration only when none exists stops the bottom spacing from doubling if
        // this runs again on the same RecyclerView.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(BottomItemDecoration(20f, false))
        }
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(requireContext())
        bind.rvTag.visibility = View.GONE
        bind.refreshPremium.let { refresh ->
            refresh.setOnRefreshListener {
                viewModel.fetchBoughtContent(true)
            }
            refresh.setOnLoadMoreListener {
                viewModel.fetchBoughtContent(isLoadMore = true)
            }
        }
    }

    /**
     * The adapter is created before the observers, so updateAll has a target. The types are handed
     * to the view model last, after all observers are attached.
     */
    override fun onBindingCreated(binding: PremiumBoughtBinding) {
        PaymentActivity.resultLiveData.observe(this) {
            reloadData()
        }
        CommonCallbackManager.addCallback<RedeemCodeListResult.RedeemResult, RedeemCodeListResult.RedeemResult>(this, redeemCallback)

        initRecyclerView()
        observe()
        loadProductTypesFromArguments()
    }

    /**
     * Every reload trigger ends here: the base reload runs first, then fetchBoughtContent(true).
     */
    override fun reloadData() {
        super.reloadData()
        viewModel.fetchBoughtContent(true)
    }

    override fun onUserLogin(userInfo: UserInfo?) {
        super.onUserLogin(userInfo)
        reloadData()
    }

    override fun onUserLogout() {
        super.onUserLogout()
        reloadData()
    }

    override fun onResume() {
        super.onResume()
        val productTypes = arguments?.getIntegerArrayList(KEY_PRODUCT_TYPES)
        if (productTypes != null) {
            // For example, types containing the ebook type report "bookshelfPage", and any other
            // list reports "purchasedPage". With no types argument, no page view is reported.
            if (productTypes.contains(PremiumContentProductType.EBOOK.type)) {
                AnalysisApi.showPage(this, "bookshelfPage")
            } else {
                AnalysisApi.showPage(this, "purchasedPage")
            }
        }
    }
}
