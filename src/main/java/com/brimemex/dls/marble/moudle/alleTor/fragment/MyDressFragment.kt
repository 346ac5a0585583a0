/*
 * Shows the user's virtual dress items in a grid. Tapping an item previews it, and one button puts
 * the previewed item on or takes it off. loadData starts a request and subscribes to the view
 * model's LiveData. The dress state fills the grid, user name and avatar, while separate observers
 * react to wear results, take-off results and request progress. Two fields drive everything:
 * selectedItem is the worn item and pendingItem the previewed one. The adapter, preview panel and
 * button all read these fields, so each change to either is followed by a list refresh.
 */
package com.brimemex.dls.marble.moudle.alleTor.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.MyDressBinding
import app.grid.GridSpacingItemDecoration
import app.loading.LoadingDialogManager
import app.price.UserVirtualItems
import app.price.VirtualItem
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ResultState
import com.brimemex.dls.marble.common.base.typedProperty
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.bindOwnerParams
import com.brimemex.dls.marble.common.extensions.bindOwnerTracking
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.alleTor.vm.AlleTorViewModel
import sound.SoundManager
import teen.fragment.BaseTeenFragment

class MyDressFragment :
    BaseTeenFragment<MyDressBinding>() {

    private val viewModel by viewModels<AlleTorViewModel>()
    private val adapter by lazy { DressAdapter() }
    /**
     * Read under the key "ladderId" that newInstance writes, with -1L passed as the default.
     */
    private val ladderId by typedProperty("ladderId", -1L)

    // 当前实际使用的装扮
    private var selectedItem: VirtualItem? = null

    // 临时展示的装扮
    private var pendingItem: VirtualItem? = null
    /**
     * Maps codes from pageStatusLiveData to page states; any other value, including null, leaves
     * the page as it is.
     */
    private fun handlePageStatus(status: Int?) {
        when (status) {
            2 -> showEmpty()
            -1 -> showError()
            1 -> showLoading()
            0 -> showContent()
        }
    }
    /**
     * Sets both selection and preview to the item matching currentUseItemId, so every new state
     * discards an earlier preview. The tracked "state" is "0" when an item is worn and "1" when
     * not.
     */
    private fun handleDressState(state: UserVirtualItems) {
        AnalysisApi.bindOwnerParams(this, "state", if (state.currentUseItemId != null) "0" else "1")
        selectedItem = state.items?.firstOrNull { it.id == state.currentUseItemId }
        pendingItem=selectedItem

        bind.tvUserName.text = state.username

        // When usedItem is null, the valid time, coin note and button are hidden and the avatar is
        // bound without a frame.
        val usedItem = state.currentUseItemId?.let { currentId ->
            state.items?.firstOrNull { it.id == currentId.toLong() }
        }
        bind.tvValidTime.visibility = if (usedItem != null) View.VISIBLE else View.GONE
        bind.tvStarCoin.visibility = if (usedItem != null) View.VISIBLE else View.GONE
        bind.tvStarCoin.text =  usedItem?.obtainNote
        bind.tvValidTime.text = usedItem?.durationText

        bind.uavMyDress.bindAvatar(state.userAvatar, usedItem?.avatarFrame)
        // A null or empty list shows the empty view in place of the right-hand group.
        if(state.items.isNullOrEmpty()){
            bind.emptyView.visibility=View.VISIBLE
            bind.groupRight.visibility=View.GONE
        }else{
            bind.emptyView.visibility=View.GONE
            bind.groupRight.visibility=View.VISIBLE
        }

        adapter.updateAll(state.items ?: emptyList())
        updateButtons(usedItem)
    }

    /**
     * Runs for each coinBalanceLiveData value. The previewed item becomes the worn one, then
     * showPreview redraws the panel and button from it; id is not read.
     */
    private fun handleApplySuccess( id: Long?) {
        selectedItem=pendingItem
        adapter.notifyDataSetChanged()
        showPreview(selectedItem)
        AHToastUtils.showPlainToast("佩戴成功")
    }

    /**
     * Runs for each couponCount value. Passing null to showPreview also clears pendingItem and
     * hides the panel and button.
     */
    private fun handleUnuseSuccess(id: Long?) {
        selectedItem = null
        adapter.notifyDataSetChanged()
        showPreview(selectedItem)
    }
    /**
     * For example, with id 5 worn and id 5 previewed, the button is silver with "取消佩戴"; previewing
     * id 7 makes it yellow with "立即佩戴". The ?: -1 lets the comparison run when nothing is worn.
     */
    private fun updateButtons(item: VirtualItem?) {
        if(item==null){
            bind.btnUse.visibility = View.GONE
        }else{
            bind.btnUse.visibility = View.VISIBLE
            bind.btnUse.setBackgroundResource(
                if (item.id == (selectedItem?.id?:-1)) R.drawable.back_button_silver
                else R.drawable.back_button_yellow
            )
            bind.btnUse.text =
                if (item.id == (selectedItem?.id?:-1)) "取消佩戴" else "立即佩戴"

        }
    }
    /**
     * Moving pendingItem and refreshing the list shifts the highlighted border to this item. The
     * avatar comes from the latest billLiveData value, which is null until the first state
     * arrives.
     */
    private fun showPreview(item: VirtualItem?) {
        pendingItem = item
        adapter.notifyDataSetChanged()

        bind.tvValidTime.visibility = if (item != null) View.VISIBLE else View.GONE
        bind.tvStarCoin.visibility = if (item != null) View.VISIBLE else View.GONE
        bind.btnUse.visibility = if (item != null) View.VISIBLE else View.GONE
        bind.tvValidTime.text = item?.durationText
        bind.tvStarCoin.text =
            item?.obtainNote
        val state=viewModel.billLiveData.value
        bind.uavMyDress.bindAvatar(state?.userAvatar, item?.avatarFrame)
        updateButtons(item)
    }
    /**
     * With free true the item is taken off through cancelDressItem; otherwise useDressItem puts it
     * on.
     */
    private fun useItem(item: VirtualItem, free:Boolean = false) {
        if(free){
            viewModel.cancelDressItem(item)
        }else{
            viewModel.useDressItem(item)
        }
    }
    //初始化UI控件
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.btnBack.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { onBackClicked(it) })
        setupRecyclerView()
        bind.btnUse.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { onUseButtonClicked(it) })
    }
    private fun setupRecyclerView() {
        // Four columns, with dp_8 spacing between cells.
        bind.rvMyDress.layoutManager = GridLayoutManager(context, 4)
        bind.rvMyDress.addItemDecoration(GridSpacingItemDecoration((R.dimen.dp_8.getDimen()).toInt(), false))
        bind.rvMyDress.adapter = adapter
    }



    // Click handlers
    private fun onBackClicked(v: View?) {
        goBack();
    }

    // Tapping the worn item takes it off; otherwise the previewed item is put on
    private fun onUseButtonClicked(v: View?) {

            // Objects are compared with ==, and handleDressState sets both fields from the same
            // lookup, so right after a load the button takes the worn item off. The tracked state
            // is "1" for taking off and "0" for wearing; with no preview, a tap does nothing.
            if (selectedItem != null && selectedItem == pendingItem) {
                useItem(selectedItem!!,true)
                AnalysisApi.trackItem("", "applyButton", "productID", selectedItem?.id?.toString() ?: "", "state", "1")
            } else {
                pendingItem?.let {
                    AnalysisApi.trackItem("", "applyButton", "productID", it.id?.toString() ?: "", "state", "0")
                    useItem(it)
                }
            }


    }

    // RecyclerView Adapter
    inner class DressAdapter : PreloadingRecyclerAdapter<VirtualItem>(R.layout.item_my_dress_item) {
        /**
         * The previewed item gets the highlighted border, and only the worn item shows the tv_used
         * mark. A tap tracks the product id, plays the click sound and previews the item.
         */
        override fun viewBindData(holder: RecyclerViewHolder, t: VirtualItem, position: Int) {
            holder.itemView.setBackgroundResource(
                when (t.id) {
                    pendingItem?.id -> R.drawable.bg_r4_1ff5f5f5_stoke_efdca9
                    else -> R.drawable.bg_r4_1ff5f5f5_stoke_61ffffff
                }
            )
            holder.setVisible(R.id.tv_used,t.id == selectedItem?.id)
            holder.setImageUrl(R.id.iv_my_dress_item, t.avatarFrame)

            holder.setOnClickListener {
                AnalysisApi.trackItem("", "avatarFrame", "productID", t.id?.toString() ?: "")
                SoundManager.getConfig("dorbeLor")?.play(
                    "dorbeLor",
                    R.raw.sound_click
                )
                showPreview(t)
            }
        }
    }

    /**
     * All observers use the fragment as lifecycle owner, and their handlers assume bind is ready.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        viewModel.requestMyDressList()

        viewModel.pageStatusLiveData.observe(this) { handlePageStatus(it) }
        viewModel.billLiveData.observe(this) { handleDressState(it) }
        viewModel.coinBalanceLiveData.observe(this) { handleApplySuccess(it) }
        viewModel.couponCount.observe(this) { handleUnuseSuccess(it) }
        viewModel.requestStatusLiveData.observe(this) { handleRequestStatus(it) }

    }

    /**
     * Loading opens the dialog; an error closes it and shows "请求失败"; any other state, null
     * included, just closes it.
     */
    private fun handleRequestStatus(state: ResultState?) {
        when {
            state is ResultState.LoadingState -> LoadingDialogManager.show()
            state is ResultState.ErrorState -> {
                LoadingDialogManager.close()
                AHToastUtils.showPlainToast("请求失败")
            }
            else -> LoadingDialogManager.close()
        }

    }

    /**
     * Reloading calls requestVirtualList with ladderId rather than the requestMyDressList used in
     * loadData.
     */
    public override fun reloadData() {
        viewModel.requestVirtualList(ladderId)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, binding the tracking page name again each time the page returns.
        AnalysisApi.bindOwnerTracking(this, "teenagerDressUpPage")
    }
    companion object {
        /**
         * The id goes into the arguments Bundle under "ladderId", the key the ladderId property
         * reads.
         */
        fun newInstance(ladderId: Long) = MyDressFragment().apply {
            arguments = Bundle().apply {
                putLong("ladderId", ladderId)
            }
        }
    }
}
