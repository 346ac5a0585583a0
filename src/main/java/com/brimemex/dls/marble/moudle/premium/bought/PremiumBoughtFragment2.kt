/*
 * Shows the items the user has bought as a two-column grid, filtered by the product-type list
 * stored in the fragment arguments by newInstance. onBindingCreated subscribes to payment results
 * and redeem callbacks, builds the list and pull-to-refresh views, attaches the view-model
 * observers, and only then passes the types to the view model. Pull-to-refresh, load-more and
 * every reload trigger call viewModel.fetchBoughtContent. The view model's one-shot LiveData
 * events come back to update the adapter, the refresh footer and the loading, empty and error
 * states.
 */
package com.brimemex.dls.marble.moudle.premium.bought

import app.premium.adapter.PremiumBoughtCompactAdapter
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.PremiumBoughtLandBinding
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMFragment
import com.brimemex.dls.marble.common.extensions.openLink
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.common.im.lifecycle.EventObserver
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.premium.bean.PremiumBoughtItemResponse
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentProductType
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import app.grid.GridSpacingItemDecoration
import app.util.ResUtils

class PremiumBoughtFragment2 : BaseVMFragment<PremiumBoughtLandBinding, PremiumBoughtViewModel>() {

    companion object {
        const val KEY_PRODUCT_TYPES = "keyProductTypes"

        fun newInstance(productTypes: ArrayList<Int>): PremiumBoughtFragment2 {
            return PremiumBoughtFragment2().apply {
                arguments = Bundle().apply {
                    putIntegerArrayList(KEY_PRODUCT_TYPES, productTypes)
                }
            }
        }
    }

    private var adapter: PremiumBoughtCompactAdapter? = null

    /**
     * Any redeem result reloads the list from the first page, and the payload itself is ignored.
     */
    private val globalCallback = IGlobalCallback<RedeemCodeListResult.RedeemResult> {
        reloadData()
    }

    override fun createViewModel(): PremiumBoughtViewModel {
        return PremiumBoughtViewModel()
    }

    override fun onResume() {
        super.onResume()
        // If no type list was passed, no page-view event is sent at all.
        val types = arguments
            ?.getIntegerArrayList(KEY_PRODUCT_TYPES)
            ?: return

        // Any list that contains the ebook type counts as the bookshelf, even with other types in
        // it. For example, [EBOOK.type, x] is reported as "bookshelfPage".
        if (types.contains(PremiumContentProductType.EBOOK.type)) {
            AnalysisApi.showPage(this, "bookshelfPage")
        } else {
            AnalysisApi.showPage(this, "purchasedPage")
        }
    }

    override fun onBindingCreated(binding: PremiumBoughtLandBinding) {
        // A payment result reloads the list whatever it holds, so a purchase made elsewhere shows
        // up here.
        PaymentActivity.resultLiveData.observe(this) { reloadData() }
        // The callback is removed again when this fragment's lifecycle is destroyed
        CommonCallbackManager.addCallback<RedeemCodeListResult.RedeemResult, RedeemCodeListResult.RedeemResult>(this, globalCallback)
        setupViews()
        observe()
        loadProductTypes()
    }

    override fun onUserLogin(info: UserInfo?) {
        super.onUserLogin(info)
        reloadData()
    }

    override fun onUserLogout() {
        super.onUserLogout()
        reloadData()
    }

    /**
     * Login, logout, payment and redeem events all route here, and each one restarts from the
     * first page instead of appending.
     */
    override fun reloadData() {
        super.reloadData()
        viewModel.fetchBoughtContent(isRefresh = true)
    }

    private fun loadProductTypes() {
        arguments?.getIntegerArrayList(KEY_PRODUCT_TYPES)?.also {
            viewModel.setTypes(it)
        }
    }

    private fun observe() {
        viewModel.run {
            boughtItemsLiveData.observe(this@PremiumBoughtFragment2, EventObserver { updateList(it) })
            loadMoreLoadingLiveData.observe(this@PremiumBoughtFragment2, EventObserver { finishRefresh(it) })
            refreshLoadingLiveData.observe(this@PremiumBoughtFragment2, EventObserver { finishLoadMore(it) })
            hasMoreLiveData.observe(this@PremiumBoughtFragment2, EventObserver { setLoadMoreEnabled(it) })
            firstPageLoadingLiveData.observe(this@PremiumBoughtFragment2, EventObserver { updateLoadingState(it) })
            errorLiveData.observe(this@PremiumBoughtFragment2, EventObserver { showErrorState(it) })
        }
    }

    /**
     * The item id is sent as an empty string when it is null. "state" is "1" only when
     * hasReadRecord is exactly true, so null or false gives "0". Nothing opens when linkUrl is
     * null.
     */
    private val itemClickEvent = ItemClickEvent<PremiumBoughtItemResponse> { item, _ ->
        AnalysisApi.trackItem(
            "",
            "contentClick",
            "productID", item.id?.toString() ?: "",
            "productName", item.name ?: "",
            "state", if (item.hasReadRecord == true) "1" else "0"
        )
        item.linkUrl?.also { url ->
            openLink(url)
        }
    }

    private fun setupViews() {
        val bind = bind

        adapter = PremiumBoughtCompactAdapter().also {
            it.setItemClickEvent(itemClickEvent)
        }

        bind.rvPremiumContent.apply {
            // Without this check, running setupViews again on the same RecyclerView would stack a
            // second 13dp spacing decoration.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridSpacingItemDecoration(
                        ResUtils.dpToPxInt(13f),
                        false
                    )
                )
            }
            adapter = this@PremiumBoughtFragment2.adapter
            layoutManager = GridLayoutManager(requireContext(), 2)
        }

        bind.refreshPremium.apply {
            // A pull-down reloads from the first page, while a load-more asks the view model for
            // the next page of the same types.
            setOnRefreshListener { viewModel.fetchBoughtContent(isRefresh = true) }
            setOnLoadMoreListener { viewModel.fetchBoughtContent(isLoadMore = true) }
        }
    }

    private fun updateList(list: List<PremiumBoughtItemResponse>) {
        // The adapter is still given the empty list, so old items are cleared behind the empty
        // view.
        if (list.isEmpty()) {
            showEmpty()
        } else {
            showContent()
        }

        adapter?.updateAll(list)
    }

    private fun finishRefresh(reset: Boolean) {
        if (!reset) bind.refreshPremium.finishLoadMore()
    }

    private fun finishLoadMore(show: Boolean) {
        if (!show) bind.refreshPremium.finishRefresh()
    }

    private fun setLoadMoreEnabled(hasMore: Boolean) {
        // The flag is inverted: hasMore = false marks the footer as having no more data, which
        // stops further load-more requests.
        bind.refreshPremium.setNoMoreData(!hasMore)
    }

    private fun updateLoadingState(loading: Boolean) {
        if (loading) {
            showLoading()
        } else {
            showContent()
        }
    }

    /**
     * false does nothing, so a shown error stays until another state call replaces it.
     */
    private fun showErrorState(isShow: Boolean) {
        if (isShow) {
            showError()
        }
    }

}
