/*
 * Shows the user's owned avatar frames in a three-column grid and lets them preview one, then wear
 * it or take off the worn one. initDatas asks the view model for the list and observes its
 * LiveData. The bill observer fills in the name, the worn item, the preview and the list. Grid
 * taps go through setPendingItem, which updates the preview and the action button without a server
 * call. The button then calls useDressItem, and the success observers move currentItem. The inner
 * adapter shares currentItem (the worn item) and pendingItem (the selected item) with the
 * activity, and every UI decision compares the two.
 */
package com.brimemex.dls.marble.moudle.alleTor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.ResultState
import com.brimemex.dls.marble.common.extensions.bindOwnerParams
import com.brimemex.dls.marble.common.extensions.bindOwnerTracking
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.alleTor.vm.AlleTorViewModel
import app.binding.MyDressActivityBinding
import app.loading.LoadingDialogManager
import app.price.VirtualItem
import app.util.ResUtils
import sound.SoundManager
import app.grid.GridSpacingItemDecoration

class CommonMyDressActivity :
    BaseVMActivity<MyDressActivityBinding, AlleTorViewModel>() {

    /**
     * Lazy so the adapter exists before initViews attaches it to the grid, and before the bill
     * observer fills it.
     */
    val itemAdapter: DressItemAdapter by lazy { DressItemAdapter() }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CommonMyDressActivity::class.java))
        }
    }

    /**
     * The item the server reports as worn, or null when none is worn; only the bill and success
     * observers change it.
     */
    private var currentItem: VirtualItem? = null
    /**
     * The item picked in the grid for preview; when it equals currentItem, the action button
     * removes the frame instead of applying it.
     */
    private var pendingItem: VirtualItem? = null

    override fun createViewModel(): AlleTorViewModel {
        return AlleTorViewModel()
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel.requestMyDressList()

        // Page status codes map to views: 1 shows loading, -1 shows the error, 2 shows the empty
        // view and 0 shows the content; any other value is ignored.
        viewModel.pageStatusLiveData.observe(this) {
            when (it) {
                1 -> showLoading()

                -1 -> showError()

                2 -> showEmpty()

                0 -> showContent()
            }
        }

        viewModel.billLiveData.observe(this) {
            // Reports state "0" when a worn item id exists and "1" otherwise.
            AnalysisApi.bindOwnerParams(this, "state", if (it.currentUseItemId != null) "0" else "1")
            bind.tvName.text = it.username
            // Finds the worn item in the list by id; if no item matches, currentItem is null, the
            // bottom bar is hidden and no duration text is set.
            currentItem = it.items?.firstOrNull { item -> item.id == it.currentUseItemId }
            // Selection starts on the worn item, so the button opens in its remove style.
            pendingItem = currentItem
            updateApplyButton(currentItem)
            bind.uavPreview.bindAvatar(it.userAvatar, currentItem?.avatarFrame)
            currentItem?.let { cur ->
                bind.tvDurationTime.text =
                    "可佩戴有效期：${cur.durationText}"
            }
            bind.bottomBar.visibility = if (currentItem != null) View.VISIBLE else View.GONE
            itemAdapter.updateAll(it.items)
            bind.emptyView.visibility =
                if (it.items.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        /**
         * 虚拟物品使用成功回调
         */
        viewModel.coinBalanceLiveData.observe(this){
            // Applying succeeded, so the previewed item becomes the worn one; after setPendingItem
            // both fields point to it and the button switches to remove.
            currentItem = pendingItem
            itemAdapter.notifyDataSetChanged()
            setPendingItem(currentItem)
            AHToastUtils.showPlainToast("佩戴成功")
        }

        /**
         * 虚拟物品取消使用成功回调
         */
        viewModel.couponCount.observe(this){
            // Removal succeeded; passing null to setPendingItem hides the duration text and the
            // bottom bar and resets the preview frame.
            currentItem = null
            itemAdapter.notifyDataSetChanged()
            setPendingItem(currentItem)
        }


        // Keeps a single loading dialog open while a wear or remove request runs, and closes it on
        // error or any other result.
        viewModel.requestStatusLiveData.observe(this) {
            when (it) {
                is ResultState.LoadingState -> {
                    LoadingDialogManager.show()
                }

                is ResultState.ErrorState -> {
                    LoadingDialogManager.close()
                    AHToastUtils.showPlainToast("请求失败")
                }

                else -> {
                    LoadingDialogManager.close()
                }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.btnBack.setOnClickListener { finish() }
        bind.rvDressList.layoutManager = GridLayoutManager(this, 3)
        bind.rvDressList.addItemDecoration(
            GridSpacingItemDecoration(
                ResUtils.roundDpToPx(
                    8f
                ), false
            )
        )
        bind.rvDressList.adapter = itemAdapter
        bind.btnAction.setOnClickListener {
            // Pressing the button while the selection is the worn item sends a remove request for
            // it.
            if (currentItem != null && currentItem == pendingItem) {
                useDressItem(currentItem!!, true)
                //取消佩戴埋点
                AnalysisApi.trackItem(
                    "",
                    "applyButton",
                    "productID",
                    currentItem?.id?.toString() ?: "",
                    "state",
                    "1"
                )
            } else {
                // Otherwise it applies the selection; with nothing selected the press does
                // nothing.
                pendingItem?.let {
                    //执行佩戴埋点
                    AnalysisApi.trackItem(
                        "",
                        "applyButton",
                        "productID",
                        it?.id?.toString() ?: "",
                        "state",
                        "0"
                    )
                    useDressItem(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.bindOwnerTracking(this, "dressUpPage")
    }

    override fun isFullScreen(): Boolean {
        return true
    }


    /**
     * A null item hides the bar. Otherwise the remove style is chosen when the item's id equals
     * the worn id, and -1 stands in for the worn id when nothing is worn.
     */
    fun updateApplyButton(dressItem: VirtualItem?) {
        if (dressItem == null) {
            bind.bottomBar.visibility = View.GONE
            return
        }
        bind.bottomBar.visibility = View.VISIBLE
        val isCancel = dressItem.id == currentItem?.id ?: -1
        bind.btnAction.setBackgroundResource(
            if (isCancel) R.drawable.bg_r35_white_stroke_fff75252 else R.drawable.bg_r35_f75252
        )
        bind.btnAction.text = if (isCancel) "取消佩戴" else "立即佩戴"
        bind.btnAction.setTextColor(ResUtils.getColor(if (isCancel) R.color.color_f75252 else R.color.color_white))
    }

    /**
     * A local preview only: it redraws every cell so the selected border moves, and it redraws the
     * avatar with the user's avatar and the chosen frame.
     */
    fun setPendingItem(dressItem: VirtualItem?) {
        pendingItem = dressItem
        itemAdapter.notifyDataSetChanged()
        bind.tvDurationTime.visibility = if (dressItem != null) View.VISIBLE else View.GONE
        bind.bottomBar.visibility = if (dressItem == null) View.GONE else View.VISIBLE
        bind.tvDurationTime.text = dressItem?.durationText
        bind.uavPreview.bindAvatar(viewModel.billLiveData.value?.userAvatar, dressItem?.avatarFrame)
        updateApplyButton(dressItem)
    }

    /**
     * cancel picks between the view model's remove and apply requests; their results arrive
     * through the observers in initDatas.
     */
    fun useDressItem(item: VirtualItem, cancel: Boolean = false) {
        if (cancel) {
            viewModel.cancelDressItem(item)
        } else {
            viewModel.useDressItem(item)
        }
    }

    /**
     * An inner class so each bind reads the activity's current pendingItem and currentItem.
     */
    inner class DressItemAdapter :
        PreloadingRecyclerAdapter<VirtualItem>(R.layout.item_common_my_dress_item) {
        override fun viewBindData(holder: RecyclerViewHolder, item: VirtualItem, position: Int) {
            val layoutItem = holder.getView(R.id.fl_item) as FrameLayout
            // The selected cell gets the red-stroked background.
            val checked = item.id == pendingItem?.id
            layoutItem.setBackgroundResource(if (checked) R.drawable.bg_round_10_ffffff_stroke_f75252 else R.drawable.bg_round_10_ffffff)
            holder.setText(R.id.tv_item_name, item.name)
            // The badge shows for the worn item or for items with sourceType 2. The worn label
            // wins: a worn item with sourceType 2 shows the worn text.
            val isUsed = item.id == currentItem?.id || item.sourceType == 2
            holder.setVisible(R.id.tv_used, isUsed)
            if (item.id == currentItem?.id) {
                holder.setText(R.id.tv_used, "佩戴中")
                (holder.getView(R.id.tv_used) as TextView).setBackgroundResource(R.drawable.bg_round_10_1af75252_tl_br)
                holder.setTextColor(R.id.tv_used, R.color.color_f75252)
            } else {
                if (item.sourceType == 2) {
                    holder.setText(R.id.tv_used, "活动赠送")
                    (holder.getView(R.id.tv_used) as TextView).setBackgroundResource(R.drawable.bg_round_10_ff9900_tl_br)
                    holder.setTextColor(R.id.tv_used, R.color.color_white)
                }
            }
            holder.setImageUrl(R.id.iv_my_dress_item, item.avatarFrame)
            // A tap logs the frame id, plays the click sound if that sound config exists, and
            // selects the item for preview.
            holder.setOnClickListener {
                AnalysisApi.trackItem(
                    "",
                    "avatarFrame",
                    "productID",
                    item.id?.toString() ?: ""
                )
                SoundManager.getConfig("dorbeLor")?.play("dorbeLor", R.raw.sound_click)
                this@CommonMyDressActivity.setPendingItem(item)
            }
        }
    }
}
