/*
 * Shows a bottom-panel list of discount coins for one product and lets the user pick one and
 * confirm it. loadData asks the activity-scoped view model to load coins for the productId
 * argument. The discountCoins observer then fills the balance text, the footer tips and the
 * adapter. The current pick lives in viewModel.selectedIndex, shared across binds and clicks. On
 * confirm, the picked item is written to resultLiveData, which later rows use to restore the
 * selection by id while selectedIndex is still negative.
 */
package com.brimemex.dls.marble.moudle.payment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseFragment
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.moudle.payment.vm.DiscountCoinViewModel
import app.binding.DiscountPaymentDialogBinding
import bottomsheet.CommonBottomPanel
import paymentmodel.CoinDiscount
import app.util.ResUtils

/*折扣币列表框*/
class DiscountCoinFragment : BaseFragment() {
    companion object {
        /**
         * The product id is passed only through fragment arguments, so the fragment must be
         * created here rather than with a bare constructor.
         */
        fun newInstance(productId: String): DiscountCoinFragment {
            return DiscountCoinFragment().apply {
                arguments = Bundle().apply {
                    putString("productId", productId)
                }
            }
        }
    }

    private val productId: String by typedPropertyKeyWithValue(defaultValue = "")
    /**
     * This view model is scoped to the host activity, so selectedIndex and resultLiveData outlive
     * this fragment and carry the previous choice into the next opening.
     */
    private val viewModel: DiscountCoinViewModel by activityViewModels()
    private lateinit var binding: DiscountPaymentDialogBinding
    var bottomPanel: CommonBottomPanel? = null

    /**
     * The content view comes from createContentView through view binding, not from a layout id.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the caller.
        binding = DiscountPaymentDialogBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        binding.typeRecyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = object : PreloadingRecyclerAdapter<CoinDiscount>(
            R.layout.item_dialog_discount_payment,
        ) {
            override fun viewBindData(
                holder: RecyclerViewHolder?,
                item: CoinDiscount?,
                position: Int
            ) {
                // A coin value of exactly 0 shows the item's description instead of an amount; for
                // example, coin 50 shows "50" followed by the coin unit string.
                if (item != null && item.coin != null && item.coin == 0L) {
                    holder?.setText(R.id.tv_coin, item.description.toString())
                } else {
                    holder?.setText(
                        R.id.tv_coin,
                        item?.coin.toString() + ResUtils.getString(R.string.check_in_coin_unit)
                    )
                }
                // discount is divided by 100 before formatting, so 85 is passed to discount_note
                // as 0.85. Any positive discount also recolours the coin text, and the else branch
                // resets both views because holders are recycled.
                if (item?.discount != null && item.discount!! > 0) {
                    holder?.setText(
                        R.id.tv_coin_discount,
                        ResUtils.getFormattedString(
                            R.string.discount_note,
                            item.discount?.div(100f)
                        )
                    )
                    holder?.setTextColor(
                        R.id.tv_coin,
                        R.color.color_a65959
                    )
                } else {
                    holder?.setText(R.id.tv_coin_discount, "")
                    holder?.setTextColor(
                        R.id.tv_coin,
                        R.color.color_212937
                    )
                }
                // A click shows the check icon at once and rebinds the previously selected row so
                // it redraws as unchecked. It then stores this row's bind-time position as the new
                // selection.
                holder?.itemView?.setOnClickListener {
                    val imageView =
                        holder.itemView.findViewById<ImageView>(R.id.iv_check_status)
                    imageView?.setImageResource(R.drawable.icon_discount_check)
                    if (viewModel.selectedIndex >= 0) {
                        notifyItemChanged(viewModel.selectedIndex)
                    }
                    viewModel.selectedIndex = position
                    bottomPanel?.pageOwner()?.let { pageOwner ->
                        AnalysisApi.clickModItem(pageOwner,"discountboard", "discountButton",
                            "description",item?.description.toString())
                    }
                }

                // A negative selectedIndex means nothing has been picked in this view model yet.
                // The row whose id matches the last confirmed result adopts its position, and
                // after that only the index decides the icon.
                if (viewModel.selectedIndex < 0) {
                    if (item?.id == viewModel.resultLiveData.value?.id) {
                        holder?.itemView?.findViewById<ImageView>(R.id.iv_check_status)
                            ?.setImageResource(R.drawable.icon_discount_check)

                        viewModel.selectedIndex = position
                    } else {
                        holder?.itemView?.findViewById<ImageView>(R.id.iv_check_status)
                            ?.setImageResource(R.drawable.icon_discount_uncheck) //未选中
                    }
                } else {
                    if (position == viewModel.selectedIndex) {
                        holder?.itemView?.findViewById<ImageView>(R.id.iv_check_status)
                            ?.setImageResource(R.drawable.icon_discount_check)
                    } else {
                        holder?.itemView?.findViewById<ImageView>(R.id.iv_check_status)
                            ?.setImageResource(R.drawable.icon_discount_uncheck) //未选中
                    }
                }
                // Rows with a positive coin get the filled background and rows with zero or less
                // get the stroked one. A null coin leaves whatever background the recycled view
                // had.
                if (item?.coin != null) {
                    if ((item.coin ?: 0L) > 0L) {
                        holder?.itemView?.findViewById<LinearLayout>(R.id.ll_root)?.background =
                            ResUtils.getDrawable(R.drawable.shape_round_1af7f5f2_5dp)
                    } else {
                        holder?.itemView?.findViewById<LinearLayout>(R.id.ll_root)?.background =
                            ResUtils.getDrawable(R.drawable.shape_round_1a00000_stroke_ffdceoe3_5dp)
                    }
                }

            }
        }
        binding.typeRecyclerView.adapter = adapter
        viewModel.discountCoins.observe(this) { data ->
            data?.let {
                binding.myCountText.setText(
                    ResUtils.getFormattedString(
                        R.string.my_coin_balance,
                        data.coinBalance
                    )
                )
                adapter.updateAll(data.discountCoinList)
                binding.tipsTitleText.setText(data.footTipTitle ?: "")
                binding.tipsText.setText(data.footTipContent ?: "")
                data.discountCoinList?.let {
                    // After the list is replaced, the remembered row is rebound so its check icon
                    // matches selectedIndex; indexes beyond the new list are not notified.
                    if (viewModel.selectedIndex > 0 && viewModel.selectedIndex < it.size) {
                        adapter.notifyItemChanged(viewModel.selectedIndex)
                    }
                }
            }
        }
        // Status codes: 1 is loading, 0 is content, -1 is error and 2 is empty; other values leave
        // the current state unchanged.
        viewModel.pageStatus.observe(this) {
            when (it) {
                1 -> showLoading()
                0 -> showContent()
                -1 -> showError()
                2 -> showEmpty()
            }
        }
        binding.gotoUseText.setText(R.string.goto_use)
        binding.gotoUseText.setOnClickListener {
            // Does nothing unless selectedIndex is a valid index into the list. The chosen item is
            // published through the shared view model and is pre-selected by id the next time the
            // list opens.
            val selected = adapter.data.getOrNull(viewModel.selectedIndex) ?: return@setOnClickListener
            viewModel.resultLiveData.value = selected
            // The panel is dismissed before the click is logged; the event uses the panel's
            // pageOwner.
            bottomPanel?.dismiss()
            bottomPanel?.let { panel ->
                AnalysisApi.clickModItem(panel.pageOwner(),"discountboard","useButton")
            }
    }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Fires on each loadData call from the base class; results arrive through the
        // discountCoins and pageStatus observers set up in initViews.
        viewModel.loadDiscountCoins(productId)
    }
}
