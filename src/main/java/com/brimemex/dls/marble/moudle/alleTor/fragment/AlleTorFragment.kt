/*
 * Shows exchange items in a two-column grid for the query type passed in through the arguments,
 * and fetches the list again on every resume. initViews builds the grid, adds a full-width header
 * adapter ahead of the list only for type 3, and sets up item clicks. loadData maps the view
 * model's page-status codes to loading, error, empty or content states and sends each result page
 * to the inner adapter. That adapter reads the fragment's queryType to choose how each item's
 * label is styled.
 */
package com.brimemex.dls.marble.moudle.alleTor.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.AlleTorListBinding2
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMFragment
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.alleTor.AlleTorProductDetailActivity
import com.brimemex.dls.marble.moudle.alleTor.formatExchangeItemNumber
import com.brimemex.dls.marble.moudle.alleTor.bean.ExchangeItem
import com.brimemex.dls.marble.moudle.alleTor.vm.AlleTorViewModel
import app.grid.GridSpacingItemDecoration

class AlleTorFragment : BaseVMFragment<AlleTorListBinding2, AlleTorViewModel>() {

    companion object {
        /**
         * Spacing in dp; initViews rounds it to pixels before building the grid decoration.
         */
        private const val ITEM_SPACING = 8

        /**
         * Stores the type under "type", the same key the queryType delegate reads back.
         */
        fun newInstance(type: Int): AlleTorFragment {
            return AlleTorFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
        }
    }

    private val queryType by typedPropertyKeyWithValue("type", 0)
    /**
     * Holds adapters in the order they are added, so when the header is present it is always
     * position 0.
     */
    private val groupAdapter by lazy {
        ConcatAdapter2()
    }

    val listAdapter by lazy { AlleTorAdapter() }

    override fun initViews(view: View?, bundle: Bundle?) {
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        bind.exchangeList.layoutManager = gridLayoutManager
        bind.exchangeList.addItemDecoration(GridSpacingItemDecoration(ResUtils.roundDpToPx(ITEM_SPACING.toFloat()), false))
        // Only type 3 gets the header and span lookup; the lookup only works because the header is
        // added before listAdapter.
        if (queryType == 3) {
            gridLayoutManager.spanSizeLookup = SpanSizeLookup()
            groupAdapter.addAdapter(
                SingleViewAdapter(
                    bind.exchangeList, R.layout.item_star_exchange_teen_ladder_header
                )
            )
        }
        groupAdapter.addAdapter(listAdapter)
        bind.exchangeList.adapter = groupAdapter
        // The click is tracked before any check. A hasStock of null counts as out of stock, just
        // like false. A buyable, in-stock item opens the detail screen; if its id is null, 0 is
        // passed instead.
        listAdapter.setOnItemClickListener { v, _, item ->
            AnalysisApi.trackItem(
                "",
                "redeemProduct",
                "productType",
                item.deliverType.toString(),
                "productID",
                item.id.toString()
            )

            if (item.hasStock != true){
                AHToastUtils.showPlainToast("库存不足")
                return@setOnItemClickListener
            }

            if (!item.canBuy){
                AHToastUtils.showPlainToast(item.canNotBuyToast ?: "无法购买")
                return@setOnItemClickListener
            }
            AlleTorProductDetailActivity.startFromContext(
                requireContext(),
                item.id ?: 0L
            )
        }
    }

    override fun createViewModel(): AlleTorViewModel {
        return AlleTorViewModel()
    }

    // The header at position 0 spans both columns
    class SpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * With a span count of 2, position 0 (the header) fills a whole row and every later item
         * takes one span, giving two items per row.
         */
        override fun getSpanSize(position: Int): Int {
            return if (position == 0) {
                2
            } else {
                1
            }
        }
    }

    override fun loadData(bundle: Bundle?) {
        // Codes 1, -1, 2 and 0 map to loading, error, empty and content; any other value changes
        // nothing.
        viewModel.pageStatusLiveData.observe(this) {
            when (it) {
                1 -> {
                    showLoading()
                }
                -1 -> {
                    showError()
                }
                2 -> {
                    showEmpty()
                }
                0 -> {
                    showContent()
                }
            }
        }

        // The empty view is set from the page itself, apart from the status codes. A null or empty
        // list shows it, and updateAll still gets that list.
        viewModel.statusLiveData.observe(this) { page ->
            bind.emptyView.visibility = if (page.list.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            listAdapter.updateAll(page.list)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetching on each resume refreshes stock and purchase labels after returning from the
        // detail screen.
        viewModel.getCommonExchangeList(queryType)
    }

    inner class AlleTorAdapter :
        PreloadingRecyclerAdapter<ExchangeItem>(R.layout.item_star_exchange_common_list) {
        override fun viewBindData(holder: RecyclerViewHolder?, item: ExchangeItem?, position: Int) {
            if (holder == null) return
            if (item == null) return
            holder.setText(R.id.tv_title, item.name)
            holder.setImageUrl(R.id.iv_exchange, item.coverImage)
            holder.setText(R.id.tv_price, item.formatExchangeItemNumber())
            holder.setVisible(R.id.iv_coin, item.exchangeType != 1)
            // Holders are reused across positions, so each branch sets the label state it needs.
            // The icon padding is set on both paths so a type-1 padding does not carry over.
            val tvLabel = holder.getView(R.id.tv_label) as TextView
            val ivExchange = holder.getView<View>(R.id.iv_exchange)
            // In type 1 the label shows purchasedText only when the item cannot be bought, and the
            // cover gets 20dp of inset padding.
            if (queryType == 1) {
                tvLabel.setBackgroundResource(R.drawable.bg_fff5e7_5dp_lt_br)
                tvLabel.setTextColor(ResUtils.getColor(R.color.color_ff9900))
                tvLabel.text = item.purchasedText
                tvLabel.visibility = if (item.canBuy) View.GONE else View.VISIBLE
                tvLabel.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_label_tick_orange,
                    0,
                    0,
                    0
                )
                val padding = ResUtils.roundDpToPx(20f)
                ivExchange.setPadding(padding, padding, padding, padding)
            } else {
                ivExchange.setPadding(0, 0, 0, 0)
                // Delivery type 3 picks the label from certificationObtainStatus: 1 gives the lock
                // label, 2 the green "obtained" label, and 3 the orange purchasedText label. Any
                // other status only clears the text. All other delivery types use the orange
                // purchasedText style.
                when (item.deliverType) {
                    3 -> {
                        when (item.certificationObtainStatus) {
                            1 -> {
                                tvLabel.setBackgroundResource(R.drawable.bg_e4ecf0_5dp_lt_br)
                                holder.setText(R.id.tv_label, "待解锁")
                                holder.setTextColor(R.id.tv_label, R.color.color_8a979d)
                                tvLabel.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.icon_label_lock,
                                    0,
                                    0,
                                    0
                                )
                            }

                            2 -> {
                                tvLabel.setBackgroundResource(R.drawable.bg_eafaee_5dp_lt_br)
                                holder.setText(R.id.tv_label, "已获得")
                                holder.setTextColor(R.id.tv_label, R.color.color_2ed158)
                                tvLabel.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.icon_label_tick_green,
                                    0,
                                    0,
                                    0
                                )
                            }

                            3 -> {
                                tvLabel.setBackgroundResource(R.drawable.bg_fff5e7_5dp_lt_br)
                                holder.setText(R.id.tv_label, item.purchasedText)
                                holder.setTextColor(R.id.tv_label, R.color.color_ff9900)
                                tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_label_tick_orange, 0, 0, 0);
                            }
                            else -> {
                                holder.setText(R.id.tv_label, null)
                            }
                        }
                    }

                    else -> {
                        tvLabel.setBackgroundResource(R.drawable.bg_fff5e7_5dp_lt_br)
                        holder.setText(R.id.tv_label, item.purchasedText)
                        holder.setTextColor(R.id.tv_label, R.color.color_ff9900)
                        tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_label_tick_orange, 0, 0, 0)
                    }
                }
            }
            // Only an explicit false shows the mask and sold-out badge; null shows neither, though
            // a click on that item is still refused.
            holder.setVisible(R.id.view_mask, item.hasStock == false)
            holder.setVisible(R.id.iv_sold_out, item.hasStock == false)
            // The title colour is set on every bind so a reused holder always shows the same
            // colour.
            holder.setTextColor(R.id.tv_title, R.color.color_121212)
        }
    }

}
