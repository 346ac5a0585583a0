/*
 * Shows a paged, pull-to-refresh list of orders for the query type passed in the arguments.
 * Refresh and load-more gestures ask the view model for orders, and observers on its page status,
 * order list and paging flag update the adapter and stop both indicators. Row callbacks report an
 * analytics event before they cancel an order, open payment (login first if needed) or open the
 * order detail screen. The adapter is built in initViews, and onResume reads it, so initViews must
 * have run first.
 */
package com.brimemex.dls.marble.moudle.user.order

import app.core.UserSession
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.dls.marble.baseui.recyclerview.SpacingDecoration
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisReporter
import com.brimemex.dls.marble.common.base.BaseViewModelFragment
import com.brimemex.dls.marble.common.base.LiveDataUtils
import com.brimemex.dls.marble.common.extensions.reportClick
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.user.order.viewmodel.OrderListViewModel
import app.binding.FragmentMyOrderListBinding
import app.order.ui.OrderDetailAdapter
import app.util.ResUtils

class OrderListFragment : BaseViewModelFragment<FragmentMyOrderListBinding, OrderListViewModel>() {

    companion object {

        @JvmStatic
        fun create(queryType: Int) = OrderListFragment().apply {
            val bundle = Bundle()
            bundle.putInt("queryType", queryType)
            arguments = bundle
        }
    }

    private val queryType: Int by lazy {
        // With no arguments the value is 0, and getInt also gives 0 for a missing key, so both
        // cases query type 0.
        arguments?.getInt("queryType") ?: 0
    }
    private lateinit var adapter: OrderDetailAdapter

    /**
     * Empty because the first load comes from autoRefresh at the end of initViews.
     */
    override fun loadData(savedInstanceState: Bundle?) {}

    override fun createViewModel() = OrderListViewModel()

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // Both gestures pass the same queryType, so a refresh and the pages after it stay on one
        // order filter.
        bind.srlOrder.setOnRefreshListener {
            viewModel.reloadOrders(queryType)
        }

        bind.srlOrder.setOnLoadMoreListener {
            viewModel.loadNextPage(queryType)
        }
        bind.rcvOrderList.layoutManager = LinearLayoutManager(context)
        adapter = OrderDetailAdapter(
            onCancelClick = { orderDetail ->
                if (!orderDetail.items.isNullOrEmpty()) {
                    val productId = orderDetail.items?.get(0)?.productId
                    AnalysisReporter.reportEvent(
                        this,
                        "",
                        "cancelOrder",
                        "productID",
                        productId.toString(),
                        "productName",
                        orderDetail.items?.get(0)?.productName.orEmpty(),
                        "trackingName",
                        "我的订单页面取消订单点击"
                    )
                    // A null order number still sends the event but skips the cancel call.
                    orderDetail.orderNum?.let {
                        viewModel.cancelOrder(it)
                    }
                }
            },
            onPayClick = { orderDetail ->
                if (!orderDetail.items.isNullOrEmpty()) {
                    val productId = orderDetail.items?.get(0)?.productId
                    AnalysisReporter.reportEvent(
                        this,
                        "",
                        "buyButton",
                        "productID",
                        productId.toString(),
                        "productName",
                        orderDetail.items?.get(0)?.productName.orEmpty(),
                        "trackingName",
                        "我的订单页面立即支付点击"
                    )
                    // openPayment may send the user to login instead of paying.
                    orderDetail.orderNum?.let {
                        openPayment(it)
                    }
                }
            },
            onAddressClick = { orderDetail ->
                orderDetail.orderNum?.let {
                    AnalysisReporter.reportClick("", "fillInAddress")
                    OrderDetailActivity.actionStart(requireContext(), it)
                }
            }
        )

        bind.rcvOrderList.adapter = adapter

        bind.rcvOrderList.addItemDecoration(
            SpacingDecoration(1, 1, 5f, 0f, 0f, bg = ResUtils.getColor(R.color.divider_color_f8f8f8))
        )

        // Observers are attached before autoRefresh starts the first load.
        observeViewModel()

        // autoRefresh fires the refresh listener above, which calls reloadOrders with queryType.
        bind.srlOrder.autoRefresh()
        adapter.setOnItemClickListener { view, pos, item ->
            item.orderNum?.let {
                AnalysisReporter.reportClick("", "orderList")
                OrderDetailActivity.actionStart(requireContext(), it)
            }
        }
    }

    private fun openPayment(orderNum: String) {
        // A logged-out user only gets the auth screen; payment does not open afterwards, so they
        // must tap pay again.
        if (!UserSession.getInstance().isLoggedIn) {
            AuthActivity.startAuthTransparent(requireContext())
        } else {
            PaymentActivity.actionStartByOrderNum(requireContext(), orderNum)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when no orders are shown, so coming back to a filled list keeps it and its
        // scroll position.
        if(adapter.getData().isEmpty()){
            bind.srlOrder.autoRefresh()
        }
    }

    override fun reloadData() {
        bind.srlOrder.autoRefresh()
    }

    fun observeViewModel() {
        LiveDataUtils.observe(viewModel.pageStatus, this) {
            // 0 shows the content, -1 the error view and 2 the empty view, and each stops both
            // indicators. 4 only stops them. 1 and any other value change nothing, so the
            // indicators keep running.
            when (it) {
                0 -> {
                    showContent()
                    bind.srlOrder.finishRefresh()
                    bind.srlOrder.finishLoadMore()
                }
                1 -> {
                }
                -1 -> {
                    showError()
                    bind.srlOrder.finishRefresh()
                    bind.srlOrder.finishLoadMore()
                }
                2 -> {
                    showEmpty()
                    bind.srlOrder.finishRefresh()
                    bind.srlOrder.finishLoadMore()
                }
                4 -> {
                    bind.srlOrder.finishRefresh()
                    bind.srlOrder.finishLoadMore()
                }
            }
        }
        viewModel.cancelState.observe(this) {
            if (it) AHToastUtils.showPlainToast(ResUtils.getString(R.string.order_cancel_success))
            else AHToastUtils.showPlainToast(ResUtils.getString(R.string.order_cancel_fail))
        }
        LiveDataUtils.observe(viewModel.orderList, this) {
            // A null or empty result keeps the rows already shown, but the indicators still stop.
            if (!it.isNullOrEmpty()) {
                adapter.updateAll(it)
            }
            bind.srlOrder.finishRefresh()
            bind.srlOrder.finishLoadMore()
        }
        LiveDataUtils.observe(viewModel.hasNext, this) {
            // A null value leaves the current load-more setting as it is.
            if (it != null) {
                bind.srlOrder.setEnableLoadMore(it)
            }
        }
    }
}
