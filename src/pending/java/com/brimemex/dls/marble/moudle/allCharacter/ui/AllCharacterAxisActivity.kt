/*
 * Shows eras of characters in a RecyclerView beside a timeline axis and keeps the two scroll
 * positions in step in both directions. Both sides share one coordinate, a fractional item index
 * whose integer part picks an item and whose remainder is how far past that item's top the view
 * sits. initViews installs the layout manager and adapter, then wires the axis-to-list listener,
 * the list-to-axis scroll listener and the era observer. Every emitted era list rebuilds both the
 * adapter groups and the axis segments.
 */
package com.brimemex.dls.marble.moudle.allCharacter.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AllCharacterAxisBinding
import app.timeline4.TimelineViewModel
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.view.ChartDataItem
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.recyclerview.layoutmanager.FindAllPositionLinearLayoutManager
import dimens.EraGroupItem

class AllCharacterAxisActivity : BaseViewBindActivity<AllCharacterAxisBinding>() {
    val viewModel by viewModels<TimelineViewModel>()
    lateinit var groupAdapter: ConcatAdapter2

    override fun getTopbarID(): Int {
        return 0
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel.populateEras()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Laying out an extra 60dp beyond the visible area keeps items just off-screen laid out,
        // so findViewByPosition can return views near the edges.
        bind.recyclerView.layoutManager = object : FindAllPositionLinearLayoutManager(this) {
            override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
                return ResUtils.roundDpToPx(60f)
            }
        }
        bind.recyclerView.setHasFixedSize(true)
        groupAdapter = ConcatAdapter2()
        bind.recyclerView.adapter = groupAdapter
        initAxis()
        syncAxisWithScroll()
        registerObservers()
    }

    fun initAxis() {
        val axis = bind.timeLineAxis
        val thumbView = ImageView(this).apply {
            setPadding(
                ResUtils.roundDpToPx(5f),
                ResUtils.roundDpToPx(10f),
                ResUtils.roundDpToPx(10f),
                ResUtils.roundDpToPx(10f),
            )
            setImageResource(R.drawable.icon_timeline_thumb)
        }
        axis.attachThumb(thumbView, 0.5f)
        val recyclerView = bind.recyclerView
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // The axis reports a fractional item position: integer part is the item, the rest is the offset inside it
        axis.onScrollChangeListener = { fraction, _ ->
            val firstVisibleIndex = layoutManager.findFirstVisibleItemPosition()
            val idx = fraction.toInt()
            val view = layoutManager.findViewByPosition(idx)
            val offset = (fraction - idx) * (view?.measuredHeight ?: 0)

            val lastVisibleIndex = layoutManager.findLastVisibleItemPosition()
            if (view != null && firstVisibleIndex <= idx && idx <= lastVisibleIndex) {
                // Example: fraction 3.25, item 3 is 200px tall with top at 80, so offset is 50 and
                // scrollBy(130) leaves item 3's top at -50, a quarter of it scrolled past.
                recyclerView.scrollBy(0, offset.toInt() + view.top)
            } else {
                // Without a laid-out view the offset is 0, so this jumps to the item's top;
                // otherwise the negative offset keeps the same part above the edge.
                layoutManager.scrollToPositionWithOffset(idx, -offset.toInt())
            }
        }
    }

    fun syncAxisWithScroll() {
        bind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Axis-driven scrolls use scrollBy or scrollToPositionWithOffset, which leave this at
            // idle, so they are not echoed back to the axis.
            var scrollState = RecyclerView.SCROLL_STATE_IDLE
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val scrollState = scrollState
                val layoutManager = bind.recyclerView.layoutManager as LinearLayoutManager
                val firstVisible = layoutManager.findFirstVisibleItemPosition()

                // Only follow scrolls driven by the list itself, not those triggered from the axis
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING
                    || scrollState == RecyclerView.SCROLL_STATE_SETTLING
                ) {
                    val view = layoutManager.findViewByPosition(firstVisible)!!
                    // Inverse of the axis mapping: first visible item 3, height 200, top -50 gives
                    // 3 + 50/200 = 3.25.
                    val fraction = firstVisible - view.top.toFloat() / view.height
                    bind.timeLineAxis.scrollToFraction(fraction)
                }
            }
        })
    }

    private fun registerObservers() {
        viewModel.eras.observe(this) { eras ->
            if (eras == null) return@observe
            val items = eras.map {
                EraGroupItem(it)
            }
            // Each era becomes one group item and one axis segment in the same order, so axis
            // indices line up with list items.
            groupAdapter.setAdapters(items)

            bind.timeLineAxis.dataList = eras.map {
                // An era with 4 characters gets value 5, so an era with none still gets a segment
                // of 1.
                ChartDataItem(it.axis.groupName, it.characters.size + 1, 0x7FFF5B0E, 0xFFFF5B0E.toInt(), null)
            }
        }
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            // No extras are passed; the screen loads its data through the view model.
            context.startActivity(Intent(context, AllCharacterAxisActivity::class.java))
        }
    }
}
