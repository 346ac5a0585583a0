/*
 * Shows every channel entrance in a five-column grid, grouped into sections that each start with a
 * full-width title row. initDatas starts loading in ChannelEntranceManager, and each LiveData
 * emission hides the loading view and rebuilds the GroupAdapter through bindSections. bindSections
 * also records the header positions that both the span lookup and SectionSpacingDecoration read,
 * so those three must stay in step. Exposure events are sent for visible entrances when scrolling
 * stops, and once on the first draw that finds any entrance. Each entrance carries a running index
 * across all sections as a view tag, and both click and exposure events report that index.
 */
package com.brimemex.dls.marble.moudle.homepage.channels

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AllChannelsBinding
import app.util.DisplayUtils.dpToPx
import channel.entrance.ChannelEntranceManager
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupAdapter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelNativeItem
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelNativeSection
import java.util.Stack
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate

class AllChannelsActivity: BaseViewBindActivity<AllChannelsBinding>(){
    override fun initViews(savedInstanceState: Bundle?) {
        showLoading()
        bind.rv.adapter = groupAdapter
        // Headers take all 5 spans and each channel takes 1, so a row holds up to five channels.
        val layoutManager = GridLayoutManager(context, 5).also {
            it.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup(){
                override fun getSpanSize(position: Int): Int {
                    if(headerPositions.contains(position)){
                        return 5
                    }else{
                        return 1
                    }
                }
            })
        }
        bind.rv.layoutManager = layoutManager
        bind.rv.addItemDecoration(SectionSpacingDecoration())
        // The observer follows this activity's lifecycle, and each emission replaces all sections
        // rather than appending to them.
        ChannelEntranceManager.getChannelLiveData().observe(this) {
            showContent()
            bindSections(it)
        }
        bind.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackVisibleChannels()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        // Checks exposure on the first frames: the listener stays registered until
        // trackVisibleChannels finds at least one entrance, then removes itself. Returning true
        // lets every draw go ahead.
        bind.rv.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{
            override fun onPreDraw(): Boolean {
                if(trackVisibleChannels()){
                    bind.rv.viewTreeObserver.removeOnPreDrawListener(this)
                }
                return true
            }
        })

    }

    private val groupAdapter = GroupAdapter()
    /**
     * Holds the last emitted sections, including empty ones that bindSections leaves out of the
     * adapter.
     */
    private val sections = mutableListOf<ChannelNativeSection>()
    // Adapter positions of the section headers, which span the whole row
    private val headerPositions = mutableListOf<Int>()

    /**
     * Inner class, so it can use the activity's bind.rv as the parent for its single title view.
     */
    inner class SectionHeaderHolder(title: String) : SingleViewAdapter(
        bind.rv, R.layout.ah_item_allchannel_line
    ) {

        private val titleView = findViewById<TextView>(R.id.tv_title)

        init {
            titleView.text = title
        }

    }

    /**
     * startIndex is the number of channels in all earlier non-empty sections, so startIndex +
     * position is an index counted across the whole page.
     */
    inner class ChannelItemsAdapter(channels: List<ChannelNativeItem>, private val startIndex: Int) :
        PreloadingRecyclerAdapter<ChannelNativeItem>(
            R.layout.ah_item_allchannel_channel, channels
        ) {

        override fun viewBindData(
            holder: RecyclerViewHolder, t: ChannelNativeItem, position: Int
        ) {
            val channelEntranceView = holder.getView(R.id.channelEntranceView) as ChannelEntranceView
            channelEntranceView.setChannel(t)
            // The tag is read back in trackVisibleChannels. In a section whose startIndex is 8,
            // the third channel gets 10. This index is zero-based, unlike the dialog's rows.
            channelEntranceView.setTag(R.id.entranceViewPos, startIndex + position)
            channelEntranceView.clickListener = {
                AnalysisApi.clickPageItem(
                    pageName = "allChannel",
                    modName = "",
                    modItemName = "channelIcon",
                    paramPair = *arrayOf("channelName", it.name,"postion", (position + startIndex).toString())
                )
            }
        }

    }

    /**
     * Walks the view tree depth-first with an explicit stack. It does not search inside a
     * ChannelEntranceView, and the order of the result does not follow layout order.
     */
    private fun findChannelEntrances(view: View): List<ChannelEntranceView> {
        val viewGroups = Stack<View>()
        val entrances = mutableListOf<ChannelEntranceView>()
        viewGroups.push(view)
        while (viewGroups.isNotEmpty()) {
            when (val pop = viewGroups.pop()) {
                is ChannelEntranceView -> {
                    entrances.add(pop)
                }
                is ViewGroup -> {
                    pop.children.forEach {
                        viewGroups.push(it)
                    }
                }
            }
        }
        return entrances

    }

    /**
     * Returns false when there is nothing to check yet, which keeps the pre-draw listener alive.
     * It returns true once any entrance was checked, even if none counted as exposed.
     */
    private fun trackVisibleChannels(): Boolean {
        if(bind.rv.childCount == 0){
            return false
        }
        val entrances = findChannelEntrances(bind.rv)
        if (entrances.isEmpty()) {
            return false
        }
        entrances.forEach {
            if (ExposureTracker.isExposed(it)) {
                // The Int cast relies on viewBindData having set the position tag on every
                // entrance that has been bound.
                AnalysisApi.showCurrentItem(
                    this,
                    "channelIcon_show",
                    "channelName", it.mChannel?.name, "position", (it.getTag(R.id.entranceViewPos) as Int)
                        .toString()
                )
            }
        }
        return true
    }

    private fun bindSections(sections: List<ChannelNativeSection>) {
        this.sections.clear()
        this.sections.addAll(sections)
        headerPositions.clear()
        groupAdapter.clearAdapters()
        // index counts adapter positions (one header plus the items), while startIndex counts
        // channels only. With sections of 3, 0 and 2 channels, the headers are at 0 and 4, and the
        // last section's startIndex is 3.
        var startIndex = 0
        var index = 0
        // Sections with a null or empty list get no header, so no title row appears without
        // channels under it.
        this.sections.filter { ! it.list.isNullOrEmpty() }.forEach { section ->
            headerPositions.add(index)
            groupAdapter.addAdapter(SectionHeaderHolder(section.name))
            groupAdapter.addAdapter(ChannelItemsAdapter(section.list, startIndex))
            index ++
            startIndex += section.list.size
            index += section.list.size
        }

    }

    override fun createStatusHandler(): StatusHandler {
        return StatusHandlerDelegate(this.bind.contentArea){
            reloadData()
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // This only starts loading; results arrive through the LiveData observed in initViews.
        ChannelEntranceManager.loadEntrances()
    }

    companion object {

        @JvmStatic
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, AllChannelsActivity::class.java))
        }

    }

    override fun getTopbarID(): Int {
        return R.id.top_bar
    }

    override fun onResume() {
        super.onResume()
        // The page event is sent on every resume, so coming back from another screen counts as a
        // new view.
        AnalysisApi.showPage(this, "allChannel")
    }

    override fun onTopbarLeftClick() {
        super.onTopbarLeftClick()
        AnalysisApi.clickPageItem(pageName = "allChannel", modName = "", modItemName = "back")
    }


    inner class SectionSpacingDecoration: RecyclerView.ItemDecoration(){

        private val edgeSpacing = dpToPx(10f)
        private val startSpacing = dpToPx(20f)
        private val headerTopSpacing = dpToPx(34f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // For a view being removed this can be NO_POSITION (-1), which matches no header and
            // so gets channel spacing.
            val position = parent.getChildAdapterPosition(view)
            super.getItemOffsets(outRect, view, parent, state)
            // A header gets 10dp on top when it is first and 34dp otherwise, to separate sections,
            // plus a 20dp left inset. Channel cells get 10dp above and below with no side inset.
            if(headerPositions.contains(position)){
                if(position == 0){
                    outRect.top = edgeSpacing
                    outRect.bottom = edgeSpacing
                }else{
                    outRect.top = headerTopSpacing
                    outRect.bottom = edgeSpacing
                }
                outRect.left = startSpacing
            }else{
                outRect.top = edgeSpacing
                outRect.bottom = edgeSpacing
            }
        }
    }
}
