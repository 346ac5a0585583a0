/*
 * Shows a list of titled text entries, with a contact row and a back button, all filled from
 * AlleTorViewModel. initViews sets up the list and observes two LiveData streams. loadData and
 * reloadData both call getExchangeFlow with 22, and each result reaches onDataLoaded, which
 * refills the adapter and binds the contact row. A status integer switches the screen between
 * loading, content, error and empty states. ladderId, set by newInstance, is only sent with
 * analytics events.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AlleTorFlowIntroBinding
import app.ladder.util.LadderSoundHelper
import app.price.ContactInfo
import app.price.ContentItem
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.moudle.alleTor.vm.AlleTorViewModel
import teen.fragment.BaseTeenFragment

class WsAlleTorFlowFragment : BaseTeenFragment<AlleTorFlowIntroBinding>() {

    val viewModel: AlleTorViewModel by viewModels()
    val adapter by lazy { FlowAdapter() }
    /**
     * Uses the same "ladderId" key that newInstance puts into the arguments bundle.
     */
    private val ladderId: String by typedPropertyKeyWithValue("ladderId", "")

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.rvFlow.layoutManager = LinearLayoutManager(requireContext())
        bind.rvFlow.adapter = adapter

        bind.btnBack.setOnClickListener(
            TrackingDebouncedClickListener(
                "WS_LADDER_SOUND_POOL_NAME",
                R.raw.sound_click,
                View.OnClickListener { v: View -> this.onBackButtonClick(v) }
            )
        )

        viewModel.homeDataLiveData.observe(this) { data -> this.onDataLoaded(data) }

        viewModel.pageStatusLiveData.observe(this) { status -> this.onPageStatusChanged(status) }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        viewModel.getExchangeFlow(22)
    }

    private fun onDataLoaded(data: ContactInfo) {
        adapter.updateAll(data.contents)
        bind.tvContactTeacher.text = data.contactText

        // The listener is replaced on every data update, so a click always uses the latest
        // ContactInfo and its link.
        bind.llContactTeacher.setOnClickListener { v: View -> this.onContactClicked(data, v) }
    }

    private fun onContactClicked(data: ContactInfo, v: View) {
        LadderSoundHelper.playClick()
        AnalysisApi.clickModItem(this, "", "exclusiveTeacher", "ladderID", ladderId)
        // When contactLinkUrl is null, a click only plays the sound and logs the event.
        data.contactLinkUrl?.let { handleLink2(it) }
    }

    private fun onPageStatusChanged(status: Int?) {
        // Any other status, including null, leaves the screen unchanged.
        when (status) {
            1 -> showLoading()
            0 -> showContent()
            -1 -> showError()
            2 -> showEmpty()
        }
    }

    private fun onBackButtonClick(v: View) {
        popFragment()
    }

    inner class FlowAdapter :
        PreloadingRecyclerAdapter<ContentItem?>(R.layout.item_ws_star_exchange_flow) {
        override fun viewBindData(holder: RecyclerViewHolder?, item: ContentItem?, position: Int) {
            // A null holder or item returns early, leaving that row's views as they were.
            if (holder == null || item == null) return
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_content, item.content)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs the page view again.
        AnalysisApi.showPage(this, "redeemProcess", "ladderID", ladderId)
    }

    override fun reloadData() {
        // Sends the same request as loadData, so a retry fetches the flow again.
        viewModel.getExchangeFlow(22)
    }

    companion object {
        fun newInstance(ladderId: String): WsAlleTorFlowFragment {
            val fragment = WsAlleTorFlowFragment()
            val args = Bundle()
            args.putString("ladderId", ladderId)
            fragment.arguments = args
            return fragment
        }
    }
}
