/*
 * Shows a four-column grid of exchangeable items for one ladder. tabType picks the list to
 * request: 0 for virtual items, 1 for normal items, and any other value for certification items.
 * It requests again whenever the live data under "star_exchange_do_exchange" emits. The
 * fragment-scoped view model provides a page status, which drives the loading, error, content and
 * empty states, and the item list, which fills the adapter. A tap passes stock, certification and
 * already-owned checks, then stores the item on the activity-scoped view model and pushes a detail
 * fragment.
 */
package com.brimemex.dls.marble.moudle.alleTor.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.AlleTorListBinding
import app.grid.GridSpacingItemDecoration
import app.ladder.util.LadderSoundHelper
import util.dpToPx
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.moudle.alleTor.bean.ExchangeItem
import com.brimemex.dls.marble.moudle.alleTor.formatExchangeItemLabel
import com.brimemex.dls.marble.moudle.alleTor.vm.AlleTorViewModel
import sound.SoundManager
import teen.fragment.BaseTeenFragment

/**
 * 创建将兑换 item的列表Fragment，支持tab分支，扩展类型
 */
@Suppress("LongMethod")
class AlleTorListFragment : BaseTeenFragment<AlleTorListBinding>() {

    /**
     * The ladderType default of 18 matches the default used when the fragment reads the value
     * back, so omitting it gives the same result on both sides.
     */
    companion object {

        /**
         * 创建实例, tabType为0时表示是衣装tab，为1时表示是货物tab
         */
        fun newInstance(tabType: Int, ladderId: Long, ladderType: Int = 18): AlleTorListFragment =
            AlleTorListFragment().apply {
                // These keys must match the ones read by the delegated properties below, so a
                // rename has to change both places.
                arguments = Bundle().apply {
                    putInt("tabType", tabType)
                    putLong("ladderId", ladderId)
                    putInt("ladderType", ladderType)
                }
            }
    }

    /**
     * If an argument is missing, the fallbacks are tab 0 (the virtual list), ladder id -1 and
     * ladder type 18.
     */
    private val tabType: Int by typedPropertyKeyWithValue("tabType", 0)
    private val ladderId: Long by typedPropertyKeyWithValue("ladderId", -1L)
    private val ladderType: Int by typedPropertyKeyWithValue("ladderType", 18)

    /**
     * As an inner class, the adapter reads this fragment's tabType and ladderType when it binds
     * each row.
     */
    val adapter by lazy { AlleTorAdapter() }
    /**
     * The two instances share one class but have different scopes: the activity one passes
     * selectedItem to detail screens, and the fragment one owns this list's requests and live
     * data.
     */
    private val activityViewModel by activityViewModels<AlleTorViewModel>()
    private val viewModel by viewModels<AlleTorViewModel>()

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        if (tabType == 0) {
            viewModel.requestVirtualList(ladderId)
        } else if (tabType == 1){
            viewModel.requestNormalList(ladderId, ladderType)
        } else {
            viewModel.requestCertificationList(ladderId)
        }

        // Status codes map as 1 to loading, -1 to error, 0 to content and 2 to empty; any other
        // value leaves the current state unchanged.
        viewModel.pageStatusLiveData.observe(this) { status ->
            when (status) {
                1 -> showLoading()
                -1 -> showError()
                0 -> showContent()
                2 -> showEmpty()
            }
        }

        viewModel.statusLiveData.observe(this) { page ->
            adapter.updateAll(page.list)
            // A null or empty list shows the empty layout; for example, a page with zero items
            // shows it even after status 0 has shown the content.
            bind.emptyLayout.isVisible = page.list.isNullOrEmpty()
        }

        // Any emitted exchange item triggers a full reload of the current tab's list; the item's
        // value is ignored.
        PersistentLiveData.createTyped("star_exchange_do_exchange", ExchangeItem::class.java).observe(this) {
            reloadData()
        }
    }

    /**
     * This repeats the branch in loadData, so a new tab type must be added in both places.
     */
    override fun reloadData() {
        if (tabType == 0) {
            viewModel.requestVirtualList(ladderId)
        } else if (tabType == 1){
            viewModel.requestNormalList(ladderId, ladderType)
        } else {
            viewModel.requestCertificationList(ladderId)
        }
    }

    private fun setupRecyclerView() {
        bind.exchangeList.layoutManager = GridLayoutManager(context, 4)
        // The spacing is 10dp converted to pixels, and the false argument is passed through to the
        // decoration as given.
        bind.exchangeList.addItemDecoration(GridSpacingItemDecoration(10f.dpToPx(), false))
        bind.exchangeList.adapter = adapter

        // The sound and the analytics event fire on every tap, before the checks below, so
        // rejected taps are still logged.
        adapter.setOnItemClickListener { v, pos, item ->
            if (ladderType == 18) {
                SoundManager.playDorbeLorSound()
            } else {
                LadderSoundHelper.playClick()
            }

            AnalysisApi.clickModItem(
                requireActivity(), "",
                "redeemProduct",
                "productID", item.id.toString(),
                "productType", item.deliverType.toString(),
                "ladderID", ladderId.toString()
            )
            // Stock that is null counts as unavailable here, because only an explicit true passes.
            if (item.hasStock != true) {
                AHToastUtils.showPlainToast("库存不足")
                return@setOnItemClickListener
            }

            // For deliverType 3, a null status counts as 0. Statuses 0 and 1 show the waiting
            // toast, while 2 or higher continues.
            if (item.deliverType == 3 && (item.certificationObtainStatus ?: 0) < 2) {
                AHToastUtils.showPlainToast(item.waitingToast)
                return@setOnItemClickListener
            }

            // 用户虚拟物，需要判断是否已经兑换
            if (item.hasPrivilege == true) {
                AHToastUtils.showPlainToast("已兑换，去「装扮」看看吧")
                return@setOnItemClickListener
            }

            // selectedItem is set before the push so the detail screen can read it from the shared
            // view model. Tab 0 opens the dress detail, and every other tab opens the product
            // detail.
            activityViewModel.selectedItem = item
            if (tabType == 0) {
                pushFragment(AlleTorDressDetailFragment.newInstance(ladderId, item), true, 1)
            } else {
                pushFragment(AlleTorProductDetailFragment.newInstance(item, ladderType, ladderId.toString()), true, 1)
            }
        }
    }

    inner class AlleTorAdapter : PreloadingRecyclerAdapter<ExchangeItem>(R.layout.item_star_exchange_list) {

        override fun viewBindData(holder: RecyclerViewHolder?, item: ExchangeItem?, position: Int) {
            // A null holder or item skips binding entirely and leaves the row as it was.
            holder ?: return
            item ?: return
            holder.setText(R.id.tv_title, item.name)
            holder.setImageUrl(R.id.iv_exchange, item.coverImage)
            holder.setText(R.id.tv_price, item.formatExchangeItemLabel())

            val labelView = holder.getView(R.id.tv_label) as TextView
            // On tab 0, the label only marks items already owned and is hidden otherwise.
            if (tabType == 0) {
                labelView.setBackgroundResource(R.drawable.bg_ffde38_5dp_tr_bl)
                labelView.text = "已兑换"
                labelView.isVisible = item.hasPrivilege == true
            } else {
                when (item.deliverType) {
                    3 -> {
                        // Statuses 1, 2 and 3 each set background, text and colour. Ladder type 18
                        // gets its own drawable and colour set; other ladders use white text.
                        when (item.certificationObtainStatus) {
                            1 -> {
                                labelView.setBackgroundResource(if (ladderType == 18) R.drawable.bg_ededf2_5dp_tr_bl
                                        else R.drawable.bg_c0b6a7_5dp_tr_bl)
                                holder.setText(R.id.tv_label, "待解锁")
                                holder.setTextColor(R.id.tv_label, if (ladderType == 18) R.color.color_121212
                                else R.color.white)
                            }
                            2 -> {
                                labelView.setBackgroundResource(if (ladderType == 18) R.drawable.bg_ebfdff_d8faff_5dp_tr_bl
                                        else R.drawable.bg_50b96f_5dp_tr_bl)
                                holder.setText(R.id.tv_label, "已获得")
                                holder.setTextColor(R.id.tv_label, if (ladderType == 18) R.color.color_005965
                                else R.color.white)
                            }
                            3 -> {
                                labelView.setBackgroundResource(if (ladderType == 18) R.drawable.bg_ffde38_5dp_tr_bl
                                        else R.drawable.bg_ffa800_5dp_tr_bl)
                                holder.setText(R.id.tv_label, item.purchasedText)
                                holder.setTextColor(R.id.tv_label, if (ladderType == 18) R.color.color_121212
                                else R.color.white)
                            }
                            else -> {
                                // Only the text is cleared here, so the background and colour stay
                                // as this holder last had them.
                                holder.setText(R.id.tv_label, null)
                            }
                        }
                    }
                    else -> {
                        // Items of any deliverType other than 3 always show purchasedText with the
                        // same style used for certification status 3.
                        labelView.setBackgroundResource(if (ladderType == 18) R.drawable.bg_ffde38_5dp_tr_bl
                                else R.drawable.bg_ffa800_5dp_tr_bl)
                        holder.setText(R.id.tv_label, item.purchasedText)
                        holder.setTextColor(R.id.tv_label, if (ladderType == 18) R.color.color_121212
                        else R.color.white)
                    }
                }
            }

            // The mask and sold-out icon appear only when hasStock is false; true or null leaves
            // both hidden.
            holder.setVisible(R.id.view_mask, item.hasStock == false)
            holder.setVisible(R.id.iv_sold_out, item.hasStock == false)

            // The title colour also depends on ladderType, with 18 using a different colour from
            // every other ladder type.
            holder.setTextColor(R.id.tv_title, if (ladderType == 18) R.color.color_121212
            else R.color.color_302E2B)
        }
    }
}
