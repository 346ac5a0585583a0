/*
 * Shows the user's star coin balance and a paged list of coin transactions, with pull-to-refresh,
 * load-more and a filter popup. A refresh calls getUserStarCoinBill, and its result arrives on
 * couponCountLiveData, which sets the balance and replaces the list. Load-more calls
 * getMoreUserStarCoinBill, and its result arrives on virtualListLiveData, which appends to the
 * list. Picking a filter writes its index to viewModel.count and starts a refresh, and the
 * description list kept from loaded data is passed as JSON to StarCoinDescActivity.
 */
package com.brimemex.dls.marble.moudle.alleTor

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MyStarCoinBinding
import app.binding.StarCoinDetailPopupBinding
import app.ui.click.PartClickListener
import com.alibaba.fastjson.JSON
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.audiobook.ui.scrollToPositionWithOffset2
import com.brimemex.dls.marble.moudle.alleTor.vm.AlleTorViewModel
import popupwindow.BindingPopupWindow
import app.price.ContentItem
import app.price.StarTradeRecord
import util.roundDpToPx

class UserStarCoinDetailActivity :
    BaseVMActivity<MyStarCoinBinding, AlleTorViewModel>() {

    companion object {
        fun start(context: Context) {
            val intent = android.content.Intent(context, UserStarCoinDetailActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val billAdapter = BillAdapter()

    override fun initDatas(savedInstanceState: Bundle?) {

        // 1 loading, 0 content, 2 empty, -1 error
        viewModel.pageStatusLiveData.observe(this) {
            when (it) {
                1 -> showLoading()
                0 -> showContent()
                2 -> showEmpty()
                -1 -> showError()
            }
        }

        viewModel.couponCountLiveData.observe(this) { data ->
            bind.tvBalanceNum.text = data.userStarNum.toString()
            // The scroll to the top and the list replacement run 200 ms later, after the balance
            // and refresh state below are already updated, so a refreshed or refiltered list
            // starts from its first row.
            bind.rvDetail.postDelayed({
                bind.rvDetail.scrollToPositionWithOffset2(0, 0)
                billAdapter.updateAll(data.detailResponse?.list ?: emptyList<StarTradeRecord>())
            }, 200)
            bind.smartRefresh.finishRefresh()
            bind.smartRefresh.finishLoadMore()
            // A missing hasNext counts as 0, and any value at or below 0 turns off further
            // loading.
            bind.smartRefresh.setNoMoreData(data.detailResponse?.hasNext ?: 0 <= 0)
            // Only a non-null list replaces the stored descriptions, so an earlier list is kept
            // otherwise.
            data.descriptionList?.let { descriptionList = it }
            // Only the first page decides the empty view, because pages appended by load-more do
            // not change it.
            bind.emptyView.isVisible = data.detailResponse?.list.isNullOrEmpty()
        }
        viewModel.virtualListLiveData.observe(this){ data->
            billAdapter.addAll(data.detailResponse?.list)
            // Follows the same rule as a refresh: a null or non-positive hasNext ends load-more
            // for good.
            if ((data.detailResponse?.hasNext ?: 0) <= 0) {
                bind.smartRefresh.finishLoadMoreWithNoMoreData()
            } else {
                bind.smartRefresh.finishLoadMore()
            }
        }

    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.topbar.setOnTopbarClickListener(object : PartClickListener {
            override fun onItemRefresh() {}

            override fun onRight2PartClick() {}

            override fun onLeftPartClick() {
                onBackPressedDispatcher.onBackPressed()
            }

            override fun onRightPartClick() {
                //点击说明
                AnalysisApi.trackItem("", "illustrate")
                StarCoinDescActivity.start(
                    this@UserStarCoinDetailActivity,
                    JSON.toJSONString(descriptionList)
                )
            }
        })
        initRecyclerView()
        bind.tvFilter.setOnClickListener {
            //筛选
            AnalysisApi.trackItem("", "filter")
            showFilter()
        }
        // Starting a refresh fires the listener set in initRecyclerView, which makes the first
        // request. That is why initRecyclerView has to run before this call.
        bind.smartRefresh.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showHolderItem(this, "myStarCurrencyPage")
    }

    /**
     * Reloads through the same refresh path as the first load, so the current filter index is
     * kept.
     */
    override fun reloadData() {
        bind.smartRefresh.autoRefresh()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun createViewModel(): AlleTorViewModel {
        return AlleTorViewModel()
    }

    private fun initRecyclerView() {
        bind.smartRefresh.setEnableLoadMore(true)
        bind.smartRefresh.setEnableRefresh(true)
        bind.smartRefresh.setOnRefreshListener {
            viewModel.getUserStarCoinBill()
        }
        bind.smartRefresh.setOnLoadMoreListener {
            viewModel.getMoreUserStarCoinBill()
        }
        bind.rvDetail.layoutManager = LinearLayoutManager(this)
        bind.rvDetail.adapter = billAdapter
    }

    /**
     * List positions 0, 1 and 2 are the values stored in viewModel.count.
     */
    private val filterItems = listOf("全部", "获得", "消耗")

    fun showFilter() {
        BindingPopupWindow(
            this,
            StarCoinDetailPopupBinding::inflate
        ) { b, w ->
            b.rvFilter.layoutManager = LinearLayoutManager(this)
            val adapter = FilterAdapter()
            adapter.setOnItemClickListener { view, position, t ->
                viewModel.count = position
                bind.tvFilter.text = t
                w.dismiss()
                bind.smartRefresh.autoRefresh()
            }
            b.rvFilter.adapter = adapter
            adapter.updateAll(filterItems)
        }.showAsDropDown(
            bind.tvFilter, -roundDpToPx(70F), 0,
            Gravity.BOTTOM
        )
    }

    /**
     * Filled in the couponCountLiveData observer, and stays null until a response brings
     * descriptions.
     */
    var descriptionList: List<ContentItem>? = null

    private inner class FilterAdapter : PreloadingRecyclerAdapter<String>(R.layout.item_star_coin_detail_filter) {
        override fun viewBindData(viewHolder: RecyclerViewHolder, t: String, index: Int) {
            viewHolder.setText(R.id.tv_name, t)
            // Only the row whose index equals the stored filter index shows the check mark.
            viewHolder.setVisible(R.id.iv_checked, viewModel.count == index)
        }
    }

    private inner class BillAdapter : PreloadingRecyclerAdapter<StarTradeRecord>(R.layout.item_user_star_coin_bill) {
        override fun viewBindData(viewHolder: RecyclerViewHolder, t: StarTradeRecord, index: Int) {
            viewHolder.setText(
                com.brimemex.dls.marble.R.id.tv_reason,
                t.behaviorName
            )
            // Zero and positive amounts get a plus sign, e.g. 5 becomes +5 and null becomes +0.
            // Negative amounts keep their own minus, e.g. -3.
            viewHolder.setText(
                com.brimemex.dls.marble.R.id.tv_change_value, if ((t.tradeStarNum
                        ?: 0) >= 0
                ) "+" + (t.tradeStarNum ?: 0) else t.tradeStarNum.toString()
            )
            viewHolder.setText(com.brimemex.dls.marble.R.id.tv_time, t.createTime)
            // The same non-negative test picks color_f75252 for zero or positive amounts and
            // color_8891A1 for negative ones.
            viewHolder.setTextColor(
                com.brimemex.dls.marble.R.id.tv_change_value,
                if ((t.tradeStarNum ?: 0) >= 0) com.brimemex.dls.marble.R.color.color_f75252 else com.brimemex.dls.marble.R.color.color_8891A1
            )
        }
    }
}
