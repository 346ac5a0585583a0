/*
 * Shows a scrolling list of periods and their events next to a bar of periods, and keeps the two
 * in step. A PeriodEventViewModel, keyed by the "id" extra, supplies a load state, the bar's
 * period list and a flat list that mixes PeriodEventInfoBean headers with EventListBean entries.
 * Scrolling the main list records the top item's id in the view model's mainPosition and
 * highlights the matching bar entry. Tapping a bar entry jumps the main list to that period's
 * eventPosition. When the flat list arrives, the list scrolls back to the item matching
 * mainPosition, and onPause asks the view model to save positions.
 */
package com.brimemex.dls.marble.moudle.territoryEvolution

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.IndexTerritoryEvolveBinding
import app.dorledor.adapter.PositionListener
import app.territory.PeriodEventViewModel
import app.territory.adapter.BarAdapter
import app.territory.binder.EventListAdapter
import app.territory.binder.PeriodEventHolder
import app.territory.binder.SpacingItemDecoration
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.territoryEvolution.bean.PeriodEventInfoBean
import kotlin.jvm.JvmStatic
import recyclerview.multitype.MultiTypeAdapter

class TerritoryEvolutionIndexActivity : BaseViewBindActivity<IndexTerritoryEvolveBinding>() {
    /**
     * The lateinit adapters and view model are assigned in initViews and initDatas, and reading
     * one before its assignment throws.
     */
    lateinit var listMainAdapter: MultiTypeAdapter
    lateinit var listBarAdapter: BarAdapter
    lateinit var teTEIndexViewModel: PeriodEventViewModel

    companion object {
        const val mainPositionKey = "mainPosition"
        const val barPositionKey = "barPosition"
        const val spListPositionKey = "sp_te_list_position"

        /**
         * The "id" extra must be present, because initDatas unwraps it with !!.
         */
        @JvmStatic
        fun actionStart(context: Context, id: String) {
            val intent = Intent(context, TerritoryEvolutionIndexActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        teTEIndexViewModel = ViewModelProvider(this).get(PeriodEventViewModel::class.java)
        val tId = intent.getStringExtra("id")
        // Starting this screen without the "id" extra throws a NullPointerException here.
        teTEIndexViewModel.periodId = tId!!
        // Maps the view model's state code to the base view: -1 shows the error view, 0 the
        // content and 1 the loading view. Null and any other value change nothing.
        teTEIndexViewModel.selectedPositionData.observeInLifecycle(this) { it?.let {
            when (it) {
                -1 -> {
                    showError()
                }
                0 -> {
                    showContent()
                }
                1 -> {
                    showLoading()
                }
            }
        }
        }
        // Replaces the bar data, then moves selectedPosition to the first entry flagged
        // isSelected.
        teTEIndexViewModel.periodEventsData.observeInLifecycle(this) {
            listBarAdapter.updateAll(it)
            val selectPosition = listBarAdapter.data.indexOfFirst { periodEvent ->
                (periodEvent as PeriodEventInfoBean).isSelected
            }
            // A match at index 0, or no match (-1), leaves selectedPosition as it was.
            if (selectPosition > 0) {
                listBarAdapter.selectedPosition = selectPosition
            }
        }
        teTEIndexViewModel.flatItemsData.observeInLifecycle(this) { periodEvents ->
            listMainAdapter.updateAll(periodEvents)
            if (periodEvents != null) {
                // Headers match mainPosition by periodId and events by their id. This is the same
                // key the scroll listener stores, so the list returns to the item last seen at the
                // top.
                val position = periodEvents.indexOfFirst {
                    (it is PeriodEventInfoBean && it.periodId == teTEIndexViewModel.mainPosition) ||
                            (it is PeriodEventInfoBean.EventListBean && it.id == teTEIndexViewModel.mainPosition)
                }
                if (position > -1) {
                    val layoutManager = bind.rvMainList.layoutManager as LinearLayoutManager
                    // An offset of 0 puts the matched item at the top edge of the list.
                    layoutManager.scrollToPositionWithOffset(position, 0)
                }
            }
        }
        teTEIndexViewModel.loadPeriodEvents()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val topBar = ErrorViewWithTopBar(this)
        // The error view's retry reloads the period events through the view model.
        topBar.setLoadingListener {
            teTEIndexViewModel.loadPeriodEvents()
        }
        setErrorView(topBar)
        bind.rvMainList.layoutManager = LinearLayoutManager(this)
        bind.rvMainList.addItemDecoration(SpacingItemDecoration())
        listMainAdapter = MultiTypeAdapter()
        listMainAdapter.registerDelegate(PeriodEventInfoBean::class.java, PeriodEventHolder())
        listMainAdapter.registerDelegate(PeriodEventInfoBean.EventListBean::class.java, EventListAdapter(object : EventListAdapter.OnEventClickListener {
            override fun onPicClick(position: Int, item: PeriodEventInfoBean.EventListBean) {
                AnalysisApi.clickModItem(
                    this@TerritoryEvolutionIndexActivity,
                    "contentList",
                    "mapPic",
                    "changeEventID",
                    item.id
                )
                // Opens the event screen with both the period id and the tapped event's id.
                TerritoryEvolutionActivity.actionStart(
                    this@TerritoryEvolutionIndexActivity, teTEIndexViewModel.periodId, item.id
                )
            }

            override fun onSummaryClick(position: Int, item: PeriodEventInfoBean.EventListBean) {
                AnalysisApi.clickModItem(
                    this@TerritoryEvolutionIndexActivity,
                    "contentList",
                    "summary",
                    "changeEventID",
                    item.id
                )
                // Only events with a description open the detail screen, which receives the whole
                // bar list as the period list. Other events show a coming-soon toast.
                if (item.isHasDesc) {
                    TerritoryEvolutionDetailActivity.startWithEventList(
                        this@TerritoryEvolutionIndexActivity, teTEIndexViewModel.periodId,
                        listBarAdapter.data as ArrayList<PeriodEventInfoBean>, item
                    )
                } else {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.commingSoon))
                }
            }
        }))
        bind.rvMainList.adapter = listMainAdapter
        bind.rvMainList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // At the end of the list the last fully visible item drives the bar, otherwise the first one
                val position: Int
                // canScrollVertically(1) is false once the list reaches the bottom. There the last
                // items may never reach the top, so the last fully visible item is used instead.
                position = if (!recyclerView.canScrollVertically(1)) {
                    (bind.rvMainList.layoutManager as LinearLayoutManager?)!!.findLastCompletelyVisibleItemPosition()
                } else {
                    (bind.rvMainList.layoutManager as LinearLayoutManager?)!!.findFirstCompletelyVisibleItemPosition()
                }
                // A position of -1 means no item is fully visible, and the listener then does
                // nothing.
                if (position < 0 || position > listMainAdapter.items.size) return
                // A header finds its bar index by searching for its periodId, and an event uses
                // its stored periodPosition. For example, an event with periodPosition 3 selects
                // bar row 3.
                var periodPosition = 0
                when (listMainAdapter.items[position]) {
                    is PeriodEventInfoBean -> {
                        val mainPeriodId =
                            (listMainAdapter.items[position] as PeriodEventInfoBean).periodId
                        periodPosition =
                            listBarAdapter.data.indexOfFirst { (it as PeriodEventInfoBean).periodId == mainPeriodId }
                    }
                    is PeriodEventInfoBean.EventListBean -> {
                        periodPosition =
                            (listMainAdapter.items[position] as PeriodEventInfoBean.EventListBean).periodPosition
                    }
                }
                // The key saved here is the header's periodId or the event's id. The else branch
                // treats every non-header item as an EventListBean.
                var mainPosition = ""
                when (listMainAdapter.items[position]) {
                    is PeriodEventInfoBean -> {
                        mainPosition =
                            (listMainAdapter.items[position] as PeriodEventInfoBean).periodId
                    }
                    else -> {
                        mainPosition =
                            (listMainAdapter.items[position] as PeriodEventInfoBean.EventListBean).id
                    }
                }
                // Stored so that the flatItemsData observer can restore this item after a reload.
                teTEIndexViewModel.mainPosition = mainPosition
                selectBar(periodPosition)
                // Scrolls the bar so the highlighted period is in view.
                bind.rvBarList.smoothScrollToPosition(periodPosition)
            }
        })

        bind.rvBarList.layoutManager =
            LinearLayoutManager(this)
        listBarAdapter = BarAdapter(R.layout.item_territory_evolution_axis_index)
        bind.rvBarList.adapter = listBarAdapter
        // A tap on a bar entry logs the period, then drives the main list.
        listBarAdapter.setPositionListener(object : PositionListener {
            override fun onPositionSelected(position: Int) {
                AnalysisApi.clickModItem(
                    this@TerritoryEvolutionIndexActivity,
                    "periodList",
                    "result",
                    "periodID",
                    (listBarAdapter.data[position] as PeriodEventInfoBean).periodId
                )

                // eventPosition is the index in the main list where this period's items begin.
                val layoutManager = bind.rvMainList.layoutManager as LinearLayoutManager?
                layoutManager!!.scrollToPositionWithOffset(
                    (listBarAdapter.data[position] as PeriodEventInfoBean).eventPosition,
                    0
                )
                selectBar(position)
            }
        })
    }

    /**
     * Records the period id in barPosition even when the entry is already selected, then stops
     * early in that case. Otherwise it clears the old entry's flag, sets the new one and redraws
     * both rows. Example: going from 2 to 5 clears row 2, notifies row 2, sets selectedPosition to
     * 5 and notifies row 5.
     */
    fun selectBar(position: Int) {
        teTEIndexViewModel.barPosition = (listBarAdapter.data[position] as PeriodEventInfoBean).periodId
        if (listBarAdapter.selectedPosition == position) return
        (listBarAdapter.data[listBarAdapter.selectedPosition] as PeriodEventInfoBean).isSelected =
            false
        (listBarAdapter.data[position] as PeriodEventInfoBean).isSelected = true

        // This refreshes the previously selected entry, then selectedPosition moves to the new one.
        listBarAdapter.notifyItemChanged(listBarAdapter.selectedPosition)
        // Must follow the notify above, or the old row would never be redrawn without its
        // highlight.
        listBarAdapter.selectedPosition = position
        listBarAdapter.notifyItemChanged(position)
    }

    override fun onBackPressed() {
        // The back action is logged before the base class handles the press.
        AnalysisApi.clickModItem(this, "topBar", "back")
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Saving on every pause keeps mainPosition and barPosition whenever the screen leaves the
        // foreground.
        teTEIndexViewModel.savePositions()
    }

    override fun onResume() {
        super.onResume()
        // The page view is logged on each resume, including returns from the event and detail
        // screens.
        AnalysisApi.showPage(this, "territorialChangePage")
    }

    override fun onTopbarLeftClick() {
        // Routing through onBackPressed means the top bar's back button is logged the same way as
        // the system back.
        onBackPressed()
    }

    override fun getTopbarID(): Int = R.id.topbar
}
