/*
 * Shows a list of title and content entries plus a contact row, all supplied by a view model.
 * initViews sets up the list, the back button and two LiveData observers. loadData and reloadData
 * both ask the view model to fetch. The results then come back through homeDataLiveData, which
 * fills the adapter and the contact row, and through pageStatusLiveData, which switches the page
 * between loading, content, empty and error.
 */
package com.brimemex.dls.marble.moudle.alleTor.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AlleTorFlowIntroBinding
import app.price.ContentItem
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.openLink
import com.brimemex.dls.marble.moudle.alleTor.vm.AlleTorViewModel
import sound.SoundManager
import teen.fragment.BaseTeenFragment

class AlleTorFlowFragment : BaseTeenFragment<AlleTorFlowIntroBinding>() {

    private val viewModel by viewModels<AlleTorViewModel>()

    val adapter by lazy { FlowAdapter() }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.rvFlow.layoutManager = LinearLayoutManager(requireContext())
        bind.rvFlow.adapter = adapter
        bind.btnBack.setOnClickListener(
            TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click, View.OnClickListener { popFragment() })
        )
        // Each emission replaces the whole list and rebinds the contact click listener, so a click
        // always uses the latest data's link.
        viewModel.homeDataLiveData.observe(this) { data ->

            adapter.updateAll(data.contents)
            bind.tvContactTeacher.text = data.contactText
            bind.llContactTeacher.setOnClickListener {
                SoundManager.playDorbeLorSound()
                AnalysisApi.clickModItem(this, "", "exclusiveTeacher")
                // When contactLinkUrl is null, the click still plays the sound and records the
                // event but opens nothing.
                data.contactLinkUrl?.openLink()
            }
        }
        viewModel.pageStatusLiveData.observe(this) {
            // Codes are 1 loading, 0 content, 2 empty and -1 error; any other value leaves the
            // current state unchanged.
            when (it) {
                1 -> showLoading()
                0 -> showContent()
                2 -> showEmpty()
                -1 -> showError()
            }
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        viewModel.getExchangeFlow()
    }

    /**
     * A retry runs the same fetch as the first load.
     */
    override fun reloadData() {
        viewModel.getExchangeFlow()
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showHolderItem(this, "redeemProductPage")
    }

    inner class FlowAdapter :
        PreloadingRecyclerAdapter<ContentItem>(R.layout.item_star_exchange_flow) {
        override fun viewBindData(
            holder: RecyclerViewHolder?,
            itemBean: ContentItem?,
            position: Int
        ) {
            // A null holder or item skips binding, so the row keeps whatever text it already
            // shows.
            holder ?: return
            itemBean ?: return
            holder.setText(R.id.tv_title, itemBean.title)
            holder.setText(R.id.tv_content, itemBean.content)
        }
    }

    companion object {

        fun create(): AlleTorFlowFragment {
            return AlleTorFlowFragment()
        }
    }
}
