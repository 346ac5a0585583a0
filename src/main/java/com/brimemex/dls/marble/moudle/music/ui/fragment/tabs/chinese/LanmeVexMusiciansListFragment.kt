/*
 * Shows the musician list for the Chinese music page, with a sort selector, a grouped list of
 * title rows and musician rows, and a side index axis. reloadData asks the presenter for musicians
 * using the current sort value. onRankLoaded then groups the result with SortedItemGroups, fills
 * the list and axis adapters, and resets both scroll positions. Scrolling the list moves the axis
 * selection to the visible item's group, and tapping an axis entry scrolls the list to that
 * group's title row. Picking a different sort in the popup reloads everything.
 */
package com.brimemex.dls.marble.moudle.music.ui.fragment.tabs.chinese

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.lanmevex.LanmeVexAxisAdapter
import app.lanmevex.ChineseMusicianListAdapter
import app.lanmevex.ChineseMusicianTitleAdapter
import app.lanmevex.ListDelegatingAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.tintBackground
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicBaseFragment
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicalClassificationFragment
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType
import app.binding.LanmeVexMusiciansFragmentBinding
import app.indicator.StateGatedRunnable
import music.MusicRanking
import music.MusicianListQuery as MusicianRequest
import musiclist.MusicListItem
import app.music.ui2.AutoHideSlider
import app.music.ui2.SortedItemGroups
import app.music.ui2.TopbarTitleStyler
import presenter.MusicPresenter
import app.util.ResUtils
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate
import app.view.scrollToPositionWithOffset
import app.view.setRelativePadding
import app.view.setVisibleOrInvisible

class LanmeVexMusiciansListFragment : MusicBaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): LanmeVexMusiciansListFragment {
            return LanmeVexMusiciansListFragment()
        }
    }

    /**
     * key is the label shown in tvSortName; value is sent in the request and also used as the
     * grouping and axis sort key.
     */
    enum class SortType(val key: String, val value: String) {
        SORT_TYPE_AZ(ResUtils.getString(R.string.surname), "enameAsc"),
        SORT_TYPE_HOT(ResUtils.getString(R.string.degree_of_heat), "itemRankAsc"),
        SORT_TYPE_PERIOD(ResUtils.getString(R.string.period), "periodAsc");
    }

    /**
     * indexAdapter is built with this starting value, and onRankLoaded copies later choices into
     * it.
     */
    private var sortType: SortType = SortType.SORT_TYPE_AZ
    lateinit var bind: LanmeVexMusiciansFragmentBinding

    // Window
    private var sortPopup: PopupWindow? = null

    // adapter
    private val indexAdapter = ChineseMusicianListAdapter(sortType)
    /**
     * Title rows and musician rows share one item list, each drawn by its own delegate.
     */
    private val adapter by lazy {
        val adapter = ListDelegatingAdapter<MusicListItem>()
            .addDelegate(ChineseMusicianTitleAdapter())
            .addDelegate(indexAdapter)
        adapter
    }

    // 索引轴
    private val sectionAdapter = LanmeVexAxisAdapter()

    // 右侧悬浮条
    private lateinit var axisBarBehavior: AutoHideSlider

    override fun getLayoutId(): Int = R.layout.fragment_chinese_music_musicians

    override fun initViews(rootView: View, bundle: Bundle?) {
        super.initViews(rootView, bundle)
        bind = LanmeVexMusiciansFragmentBinding.bind(rootView)
        // P层
        presenter = MusicPresenter(this)

        bind.topbar.setOnTopbarClickListener { onBackClicked() }
        TopbarTitleStyler(bind.topbar)

        // 排序条
        bind.tvSortName.setOnClickListener { v: View? ->
            sortPopup =
                SortPopupWindow(v!!, sortType).show { popup: SortPopupWindow, sort: SortType ->
                    if (sortType !== sort) {
                        // Only a different choice triggers work; the reload and the popup
                        // dismissal are posted to the view wrapped in a StateGatedRunnable bound
                        // to viewLifecycleOwner.
                        sortType = sort
                        bind.tvSortName.text = sortType.key
                        v.post(
                            StateGatedRunnable(viewLifecycleOwner, action = {
                                reloadData()
                                popup.dismiss()
                            })
                        )
                    }
                }
            // Clearing the reference lets onDestroyView dismiss only a popup that is still open.
            sortPopup!!.setOnDismissListener { sortPopup = null }
        }

        // 右侧悬浮条
        bind.rvAxis.tintBackground(-0x122843)
        axisBarBehavior = AutoHideSlider(viewLifecycleOwner,
            bind.rvContent,
            bind.rvAxis,
            2000,
            350)


        // The adapters are attached before the first load so onRankLoaded has somewhere to put its
        // data.
        setupRecyclerViews()
        reloadData()
    }

    private fun setupRecyclerViews() {
        bind.rvContent.setHasFixedSize(true)
        bind.rvContent.adapter = adapter

//        艺人列表
        indexAdapter.onItemClickListener = { item: MusicListItem, _: Int ->
            AnalysisApi.clickModItem(this, "", "renwulistclick")
            callback?.openFragment(MusicalClassificationFragment.newInstance(
                PageType.PAGE_CHINESE_MUSIC,
                4, item.itemId
            ))
        }
        // 索引
        bind.rvAxis.adapter = sectionAdapter
        bind.rvAxis.itemAnimator = null
        val backupOnScrollListener =
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Uses the first visible child's item; nothing happens when there are no
                    // children or no item at that position.
                    val childAt = recyclerView.getChildAt(0) ?: return
                    val position = recyclerView.getChildAdapterPosition(childAt)
                    val item = adapter.items?.get(position) ?: return
                    val section: SortedItemGroups.AxisGroup<MusicListItem>? =
                        sectionAdapter.data.getOrNull(sectionAdapter.selector.selectedIndex)
                    // getOrNull yields null when no axis entry is selected, which also counts as a
                    // mismatch and forces a selection.
                    if (section?.displayName != item.ownerTitle) {
                        sectionAdapter.selector.selectItem(item.ownerTitle)
                        bind.rvAxis.scrollToPosition(sectionAdapter.selector.selectedIndex)
                    }
                }
            }
        bind.rvContent.addOnScrollListener(backupOnScrollListener)
        // 索引轴
        sectionAdapter.selector.selectionListener = { position ->
            var targetPosition = 0
            for (i in 0 until position) {
                // Each earlier group takes its items plus one title row: with groups of 3 and 5
                // items, tapping entry 2 targets (3 + 1) + (5 + 1) = 10.
                targetPosition += sectionAdapter.data[i].items.size + 1
            }
            bind.rvContent.scrollToPositionWithOffset(
                targetPosition,
                0,
                backupOnScrollListener)
        }

    }


    /**
     * The status view wraps layout_content, and its retry action calls reloadData.
     */
    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        return StatusHandlerDelegate(
            result.findViewById<ViewGroup>(R.id.layout_content)
        ) { reloadData() }
    }

    /**
     * Left empty because initViews already starts loading through reloadData.
     */
    override fun loadData(bundle: Bundle?) {

    }

    private fun onBackClicked() {
        requireActivity().onBackPressed()
    }


    /**
     * The header count is the number of items returned, before any grouping.
     */
    override fun onRankLoaded(musicianListResponses: List<MusicRanking.MusicRankItem>) {
        bind.tvCount.text =
            ResUtils.getFormattedString(R.string.music_allMusicCountIs, musicianListResponses.size)
        val sortedGroups = SortedItemGroups(sortType.value, musicianListResponses)

        // Only the hot sort gets a 20dp top padding; every other sort resets it to 0.
        bind.rvContent.setRelativePadding(
            top = if (sortType === SortType.SORT_TYPE_HOT) ResUtils.dpToPxInt(20f) else 0
        )
        adapter.items = sortedGroups.items
        adapter.notifyDataSetChanged()

        // 更新排序key
        indexAdapter.sortType = sortType

        //右侧索引轴
        sectionAdapter.updateAll(sortedGroups.groups)
        // After new data arrives, the axis selection, the list and the axis all go back to the
        // first entry.
        sectionAdapter.sortKey = sortType.value
        sectionAdapter.selector.select(0)
        bind.rvContent.scrollToPosition(0)
        bind.rvAxis.scrollToPosition(0)
        // The axis stays invisible for the hot sort, keeping its space in the layout.
        bind.rvAxis.setVisibleOrInvisible(sortType !== SortType.SORT_TYPE_HOT)
        // The axis is shown, then hidden again according to the AutoHideSlider timing.
        axisBarBehavior.slideIn()
        axisBarBehavior.scheduleHide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes a sort popup that is still open so it does not outlive the view.
        sortPopup?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showHolderItem(this, "renwulistChinamuic")
    }


    override fun reloadData() {
        showLoading()
        // The axis is hidden while loading; onRankLoaded decides whether it becomes visible again.
        bind.rvAxis.visibility = View.INVISIBLE
        presenter.loadMusicians(
            MusicianRequest(
                sortType.value,
                PageType.PAGE_CHINESE_MUSIC.musicType
            )
        )
    }

}
