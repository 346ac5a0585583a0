/*
 * Drives a screen listing musicians under several sort orders, with a side axis of groups kept in
 * step with the main list and a switch between two layout modes. Each sort option is a SortItem
 * whose checked flag tracks the pending pick in the drop-down panel and whose active flag tracks
 * the applied one. Applying copies checked into active, closing the panel restores the UI to the
 * active flags, and buildSortParams turns the active pair into one sort string for the presenter.
 * onRankLoaded regroups the returned rows with SortedItemGroups, feeds both adapters and picks the
 * layout mode and the tip bar animation from the sort. An item must be active before
 * musicianAdapter is first read or a load starts, since both call getSelectedSortItem()!!.
 */
package musicians.ui

import music.adapter.MusicAxisAdapter
import music.adapter.MusicRankAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicBaseFragment
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicalClassificationFragment
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType
import app.binding.WesternMusicMusiciansBinding
import musiclist.MusicListItem
import music.MusicRanking
import music.MusicianListQuery as MusicSortParams
import app.music.ui2.AutoHideSlider
import app.music.ui2.SortedItemGroups
import presenter.MusicPresenter
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate
import app.util.BarUtils
import app.util.ResUtils
import app.view.scrollToPositionWithOffset
import viewext.setRelativePadding
import app.view.setVisibleOrGone

class MusicianFragment : MusicBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): MusicianFragment {
            return MusicianFragment()
        }

        /**
         * Layout modes, also stored in SortItem.badgeCount and the adapter's rankMode, and logged
         * as strings.
         */
        const val LIST_MODE = 0
        const val CELL_MODE = 1
    }

    /**
     * Tip bar slide time in ms, and the base of the 4000 ms delay before the bar returns after a
     * rank sort load.
     */
    private val animationDuration = 1000L
    private val selectedColor = ResUtils.getColor(com.folioreader.R.color.color_C5987D)
    private val unselectedColor = ResUtils.getColor(com.folioreader.R.color.color_A9A9A9)

    private var sortItems = ArrayList<SortItem<TextView, String>>()
    private lateinit var bind: WesternMusicMusiciansBinding

    /**
     * Built on first read by createMusicianAdapter, which needs an active sort item, so the forced
     * selection in initViews must come before anything reads musicianAdapter.
     */
    private val musicianAdapterLazy = lazy { createMusicianAdapter() }
    private val musicianAdapter: MusicRankAdapter get() = musicianAdapterLazy.value
    private lateinit var presenter: MusicPresenter
    /**
     * Read by the span size lookup on each layout pass; change it through applyListMode followed
     * by a data change notification.
     */
    private var listMode = LIST_MODE

    private lateinit var axisBarBehavior: AutoHideSlider
    private val groupAdapter = MusicAxisAdapter()

    /**
     * Posted on tvSortTip after a rank sort load; removed before each repost and on back press.
     */
    private val showBarRunnable = Runnable { slideBar() }

    /**
     * Wraps layout_content; its retry action goes to onRetryClick.
     */
    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        return StatusHandlerDelegate(result.findViewById(R.id.layout_content)) {
            onRetryClick(it)
        }
    }

    /**
     * Shows the loading state and requests musicians with the sort string built from the active
     * items.
     */
    override fun reloadData() {
        showLoading()
        presenter.loadMusicians(buildSortParams())
    }

    override fun loadData(bundle: Bundle?) {
        // type 1 = top-level sort option, type 2 = sub sort option
        val hotSubItems = arrayListOf(
            SortItem(2, bind.tvSubSortHotDesc, "itemRankDesc"),
            SortItem(2, bind.tvSubSortHotAsc, "itemRankAsc")
        )
        // Rank and A–Z options carry CELL_MODE in badgeCount, period options LIST_MODE;
        // onRankLoaded applies it as the layout mode.
        sortItems.add(SortItem(1, bind.tvSortHotDesc, "itemRankDesc", badgeCount = CELL_MODE))
        sortItems.add(SortItem(1, bind.tvSortHotAsc, "itemRankAsc", badgeCount = CELL_MODE))
        // Both period options hold the same hotSubItems list, so a sub choice made under one stays
        // active under the other.
        sortItems.add(
            SortItem(
                1,
                bind.tvSortPeriodDesc,
                "periodDesc",
                subItems = hotSubItems,
                badgeCount = LIST_MODE
            )
        )
        sortItems.add(
            SortItem(
                1,
                bind.tvSortPeriodAsc,
                "periodAsc",
                subItems = hotSubItems,
                badgeCount = LIST_MODE
            )
        )
        sortItems.add(SortItem(1, bind.tvSortAz, "enameAsc", badgeCount = CELL_MODE))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_western_music_musicians
    }

    /**
     * Binds before calling super; lateinit bind would throw if an override reached from super read
     * it first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind = WesternMusicMusiciansBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        super.initViews(view, bundle)
        BarUtils.setStatusBarLightIcons(mActivity.window)

        presenter = MusicPresenter(this)

        bind.topbar.setOnTopbarClickListener { goBack() }
        bind.spaceSort.setOnClickListener { onToggleClick(it) }
        bind.layoutTopPop.setOnClickListener { onSubSortMaskClick(it) }
        bind.ivMode.setOnClickListener { onListModeClick(it) }
        // Sub-option listeners receive their parent so a click changes only that parent's sub
        // list.
        sortItems.forEach { item ->
            item.targetView.setOnClickListener { onSortOptionClick(item, it) }
            item.subItems?.forEach { subItem ->
                subItem.targetView.setOnClickListener { onSubSortOptionClick(item, subItem, it) }
            }
        }
        bind.tvReset.setOnClickListener { onSortResetClick(it) }
        bind.tvConfirm.setOnClickListener { onSortApplyClick(it) }

        // Slides the period axis in and out alongside rvMusicians; onRankLoaded calls slideIn and
        // then scheduleHide on it.
        axisBarBehavior = AutoHideSlider(
            viewLifecycleOwner, bind.rvMusicians,
            bind.rvPeriodAxis, 2000L, 350L
        )

        // Forces itemRankDesc active before setupRecyclerViews and reloadData, which both need an
        // active item through the adapter's lazy creation and buildSortParams.
        selectSortOption(sortItems, "itemRankDesc", true)

        setupRecyclerViews()
        reloadData()
    }

    private fun onSubSortMaskClick(view: View) {
        hideSubSort()
    }

    private fun onToggleClick(view: View) {
        toggleSubSort()
    }

    /**
     * Clicking the rank-descending option only checks it; clicking confirm then runs the normal
     * apply path, which reloads only if the sort string changed.
     */
    private fun onSortResetClick(view: View) {
        bind.tvSortHotDesc.performClick()
        bind.layoutSubSort.visibility = View.GONE
        bind.tvConfirm.performClick()
    }

    /**
     * Closing the panel re-syncs the UI to the active flags only when its animation ends, after
     * the commit below, so the pending picks survive. e.g. moving from periodDesc with sub
     * itemRankDesc to enameAsc turns periodDescItemRankDesc into enameAsc and reloads, while
     * reapplying the same choice returns early.
     */
    private fun onSortApplyClick(view: View) {
        hideSubSort()
        val last = buildSortParams()
        sortItems.forEach {
            it.active = it.checked
            it.subItems?.forEach { subItem -> subItem.active = subItem.checked }
        }
        val selectedSortItem = getSelectedSortItem()!!
        if (buildSortParams().sortType == last.sortType) {
            return
        }
        bind.tvSortName.text = selectedSortItem.targetView.text
        reloadData()
    }

    /**
     * Changes only the checked state; nothing loads until apply.
     */
    private fun onSortOptionClick(sortItem: SortItem<TextView, String>, view: View) {
        selectSortOption(sortItems, sortItem.value)
    }

    private fun onSubSortOptionClick(
        sortItem: SortItem<TextView, String>,
        subSortItem: SortItem<TextView, String>,
        view: View
    ) {
        selectSortOption(sortItem.subItems!!, subSortItem.value)
    }

    /**
     * Flips the mode, logs the new one and rebinds every row so they are laid out again with the
     * span sizes for the new mode.
     */
    private fun onListModeClick(view: View) {
        val newListMode: Int
        if (listMode == LIST_MODE) {
            AnalysisApi.clickModItem(
                this,
                "listMode",
                "result",
                "listMode",
                CELL_MODE.toString()
            )
            newListMode = CELL_MODE
        } else {
            AnalysisApi.clickModItem(
                this,
                "listMode",
                "result",
                "listMode",
                LIST_MODE.toString()
            )
            newListMode = LIST_MODE
        }
        applyListMode(newListMode)
        bind.rvMusicians.adapter?.notifyDataSetChanged()
    }

    /**
     * Sets the icon and horizontal padding (16 dp in CELL_MODE, 17 dp otherwise) and passes the
     * mode to the adapter before rebinding all rows.
     */
    private fun applyListMode(newListMode: Int) {
        listMode = newListMode
        if (newListMode == CELL_MODE) {
            bind.ivMode.setImageResource(R.drawable.icon_mode_cell)
            bind.rvMusicians.setRelativePadding(start = ResUtils.roundDpToPx(16f), end = ResUtils.roundDpToPx(16f))
        } else {
            bind.ivMode.setImageResource(R.drawable.icon_mode_list)
            bind.rvMusicians.setRelativePadding(start = ResUtils.roundDpToPx(17f), end = ResUtils.roundDpToPx(17f))
        }
        musicianAdapter.rankMode = newListMode
        musicianAdapter.notifyItemRangeChanged(0, musicianAdapter.data.size)
    }

    override fun onRankLoaded(musicianListResponses: List<MusicRanking.MusicRankItem>) {
        val selectedSortItem = getSelectedSortItem()!!
        bind.tvCount.text = ResUtils.getFormattedString(R.string.music_allMusicCountIs, musicianListResponses.size)
        // Top padding and the tip bar are reset first; only the rank branch below adds padding
        // back and moves the bar down again.
        bind.rvMusicians.setRelativePadding(top = 0)
        slideBar(0)
        // Falls back to the current mode when badgeCount is null; with the options from loadData,
        // rank and A–Z loads switch to CELL_MODE and period loads to LIST_MODE.
        applyListMode(selectedSortItem.badgeCount ?: listMode)
        val sortedGroups = SortedItemGroups(selectedSortItem.value, musicianListResponses)
        when (selectedSortItem.value) {
            "periodDesc", "periodAsc" -> {
                bind.rvPeriodAxis.elevation = ResUtils.dpToPx(2.5f)
                bind.rvPeriodAxis.setBackgroundColor(ResUtils.getColor(R.color.white))
            }

            "enameAsc" -> {
                bind.rvPeriodAxis.elevation = 0f
                bind.rvPeriodAxis.background = null
            }

            "itemRankAsc", "itemRankDesc" -> {
                bind.rvMusicians.setRelativePadding(top = ResUtils.dpToPxInt(17f))
                hideBar()
                bind.tvSortTip.removeCallbacks(showBarRunnable)
                bind.tvSortTip.postDelayed(showBarRunnable, animationDuration + 3000)
            }
        }
        // Both adapters also get the sort value; the axis starts on group 0 and both lists return
        // to the top.
        musicianAdapter.updateAll(sortedGroups.items)
        musicianAdapter.sortType = selectedSortItem.value
        groupAdapter.updateAll(sortedGroups.groups)
        groupAdapter.sortOrder = selectedSortItem.value
        groupAdapter.selector.select(0)
        bind.rvMusicians.scrollToPosition(0)
        bind.rvPeriodAxis.scrollToPosition(0)
        axisBarBehavior.slideIn()
        axisBarBehavior.scheduleHide()
    }


    private fun setupRecyclerViews() {
        bind.rvMusicians.setHasFixedSize(true)
        bind.rvMusicians.adapter = musicianAdapter
        bind.rvPeriodAxis.adapter = groupAdapter

        musicianAdapter.setOnItemClickListener(this::onMusicianItemClick)

        val itemDecoration = SpacingDecoration()
        bind.rvMusicians.addItemDecoration(itemDecoration)

        val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Uses the first attached child, which may be partly scrolled off; returns when
                // the list has no children.
                val visibleView = recyclerView.getChildAt(0) ?: return
                val position = recyclerView.getChildAdapterPosition(visibleView)
                val listItem = musicianAdapter.data[position] as MusicListItem

                // keep the period axis in sync with the first visible item
                val visibleItem = groupAdapter.data.getOrNull(groupAdapter.selector.selectedIndex)
                // Reselects only when the first row's ownerTitle differs from the selected group's
                // displayName, so scrolling within one group leaves the axis alone.
                if (visibleItem?.displayName != listItem.ownerTitle) {
                    groupAdapter.selector.selectItem(listItem.ownerTitle)
                    bind.rvPeriodAxis.scrollToPosition(groupAdapter.selector.selectedIndex)
                }
                // Any scroll snaps the tip bar back at once; slideBar does nothing if it is
                // already at 0.
                slideBar(0)
            }
        }

        bind.rvMusicians.addOnScrollListener(recyclerViewOnScrollListener)

        (bind.rvMusicians.layoutManager as GridLayoutManager).setSpanSizeLookup(object :
            GridLayoutManager.SpanSizeLookup() {

            // In LIST_MODE type-0 rows take one span and all others three; in CELL_MODE every row
            // takes three.
            override fun getSpanSize(position: Int): Int {
                return if (listMode == LIST_MODE && (musicianAdapter.data[position] as MusicListItem).type == 0) 1 else 3
            }
        })

        // Selecting a group on the axis scrolls the list to that group's first row.
        groupAdapter.selector.selectionListener = { scrollToGroup(recyclerViewOnScrollListener, it) }
    }

    private fun scrollToGroup(
        recyclerViewOnScrollListener: RecyclerView.OnScrollListener,
        groupPosition: Int
    ) {
        // each group occupies its items plus one header row
        val position = 0.until(groupPosition).fold(0) { acc, i ->
            acc + groupAdapter.data[i].items.size + 1
        }
        bind.rvMusicians.scrollToPositionWithOffset(
            position,
            -ResUtils.roundDpToPx(17f),
            recyclerViewOnScrollListener
        )
    }

    private fun onMusicianItemClick(view: View, position: Int, musicListItem: MusicListItem) {
        // Only type-0 rows open the classification page, passing PAGE_WEST_MUSIC, 4 and the row's
        // itemId; other rows ignore clicks.
        if (musicListItem.type == 0) {
            callback?.openFragment(
                MusicalClassificationFragment.newInstance(
                    PageType.PAGE_WEST_MUSIC,
                    4, musicListItem.itemId
                )
            )
        }
    }

    private fun toggleSubSort() {
        // Open or closed is judged by the mask's visibility, which showSubSort sets at once and
        // hideSubSort clears only when its animation ends.
        if (bind.layoutTopPop.visibility == View.VISIBLE) {
            hideSubSort()
        } else {
            showSubSort()
        }
    }

    private fun showSubSort() {
        bind.layoutTopPop.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(context, R.anim.top_in)
        // Arrow rotates about its center for as long as the panel's enter animation runs.
        bind.ivArrow.pivotX = bind.ivArrow.width / 2.0f
        bind.ivArrow.pivotY = bind.ivArrow.height / 2.0f
        bind.ivArrow.animate().rotation(180f)
            .setDuration(animation.duration)
            .start()
        bind.layoutSortArea.startAnimation(animation)
    }

    private fun hideSubSort() {
        if (bind.layoutTopPop == null) return
        val animation = AnimationUtils.loadAnimation(context, R.anim.top_out)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            // Hides the mask and puts the UI back on the active options, dropping picks that were
            // never applied; top-level first, then each sub list's active entry.
            override fun onAnimationEnd(animation: Animation) {
                if (bind.layoutTopPop == null) return
                bind.layoutTopPop.visibility = View.GONE
                selectSortOption(sortItems, getSelectedSortItem()!!.value, true)
                sortItems.forEach { item ->
                    val subs = item.subItems ?: return@forEach
                    subs.firstOrNull { it.active }?.let { selectSortOption(subs, it.value, true) }
                }
            }
        })

        bind.ivArrow.pivotX = (bind.ivArrow.width / 2.0f)
        bind.ivArrow.pivotY = (bind.ivArrow.height / 2.0f)
        bind.ivArrow.animate().rotation(0f)
            .setDuration(animation.duration)
            .start()
        bind.layoutSortArea.startAnimation(animation)
    }

    private fun selectSortOption(
        sortItems: List<SortItem<TextView, String>>,
        sortType: String,
        force: Boolean? = null
    ) {
        // Works within one list, either top-level or one sub list. Clearing before selecting
        // matters because each update rewrites layoutSubSort's visibility, so the newly selected
        // item decides it. force goes only to the new item; an unknown sortType leaves nothing
        // selected.
        val active = sortItems.find { it.targetView.isSelected }
        if (active?.value == sortType) {
            return
        }
        updateSortItemState(active, false)
        val next = sortItems.find { it.value == sortType }
        updateSortItemState(next, true, force)
    }

    private fun updateSortItemState(sortItem: SortItem<TextView, String>?, newState: Boolean, force: Boolean? = null) {
        if (sortItem == null) return
        sortItem.targetView.isSelected = newState
        sortItem.checked = newState
        sortItem.targetView.setTextColor(if (newState) selectedColor else unselectedColor)
        // force true marks the item active at once; null leaves active unchanged, so deselecting
        // never clears it.
        sortItem.active = force ?: sortItem.active
        if (force == true && sortItem.type == 1) {
            bind.tvSortName.text = sortItem.targetView.text
        }
        // Shows the sub-option row only for a top-level item that has sub options.
        if (sortItem.type == 1) {
            bind.layoutSubSort.setVisibleOrGone(!sortItem.subItems.isNullOrEmpty())
        }
        if (!sortItem.subItems.isNullOrEmpty()) {
            // Tints the end compound drawable with the same two colors used for the text.
            sortItem.targetView.compoundDrawablesRelative[2].setTint(
                if (sortItem.checked) ResUtils.getColor(com.folioreader.R.color.color_C5987D) else ResUtils.getColor(com.folioreader.R.color.color_A9A9A9)
            )
        }
        // A parent with no active sub option gets its first one selected and forced active, e.g.
        // the first pick of periodDesc makes itemRankDesc the active sub.
        if (!sortItem.subItems.isNullOrEmpty()) {
            if (sortItem.subItems!!.firstOrNull { it.active } == null) {
                updateSortItemState(sortItem.subItems!![0], true, force = true)
            }
        }
    }

    /**
     * Appends the active sub value with its first letter upper-cased: periodAsc with itemRankAsc
     * gives periodAscItemRankAsc; enameAsc, with no sub options, stays enameAsc.
     */
    private fun buildSortParams(): MusicSortParams {
        val selectedSortItem = getSelectedSortItem()!!
        val activeSubItem = selectedSortItem.subItems?.firstOrNull { it.active }
        val sortType = selectedSortItem.value + (activeSubItem?.value?.let {
            "${it.first().uppercaseChar()}${it.substring(1)}"
        } ?: "")
        return MusicSortParams(sortType, PageType.PAGE_WEST_MUSIC.getMusicType())
    }

    /**
     * First active item in list order; null until initViews forces one.
     */
    private fun getSelectedSortItem() = sortItems.firstOrNull { it.active }

    /**
     * Moves the tip bar back to 0 over the given time, cancelling any running bar animation;
     * onBarHideUpdate moves the list with it.
     */
    private fun slideBar(duration: Long = animationDuration) {
        if (bind.tvSortTip == null) return
        val offset = bind.tvSortTip.translationY
        if (offset == 0f) {
            return
        }
        bind.tvSortTip.animate().cancel()
        val animator = bind.tvSortTip.animate()
            .translationY(0f)
            .setDuration(duration)
        animator.setUpdateListener { onBarHideUpdate(offset, 0f, it) }
        animator.start()
    }

    /**
     * Moves the tip bar down to 25 dp over animationDuration, returning if it is already there;
     * onBarSlideUpdate moves the list with it.
     */
    private fun hideBar() {
        val offset = bind.tvSortTip.translationY
        val newOffset = ResUtils.dpToPx(1f * 25)
        if (offset == newOffset) {
            return
        }
        bind.tvSortTip.animate().cancel()
        val animator = bind.tvSortTip.animate()
            .translationY(newOffset)
            .setDuration(animationDuration)
        animator.setUpdateListener { onBarSlideUpdate(newOffset, offset, it) }
        animator.start()
    }

    private fun onBarHideUpdate(oldOffset: Float, newOffset: Float, animator: ValueAnimator) {
        // Remaining distance minus 10 dp, floored at 0. From 25 dp the list starts at 15 dp,
        // reaches 0 at fraction 0.6 and stays there.
        val offset = ((oldOffset - newOffset) * (1 - animator.animatedFraction))
        bind.rvMusicians.translationY = (offset - ResUtils.dpToPx(1f * 10)).coerceAtLeast(0f)
    }

    private fun onBarSlideUpdate(newOffset: Float, oldOffset: Float, animator: ValueAnimator) {
        // Travelled distance minus 10 dp, floored at 0. From 0 to 25 dp the list stays put until
        // fraction 0.4 and ends 15 dp lower.
        val offset = ((newOffset - oldOffset) * animator.animatedFraction)
        bind.rvMusicians.translationY = (offset - ResUtils.dpToPx(1f * 10)).coerceAtLeast(0f)
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showHolderItem(
            this,
            "musician"
        )
    }

    /**
     * Adds top space only above type-1 rows: 17 dp at position 0, 27.5 dp elsewhere.
     */
    private inner class SpacingDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val viewAdapterPosition = parent.getChildAdapterPosition(view)
            val item = musicianAdapter.data[viewAdapterPosition] as MusicListItem
            if (item.type == 1) {
                if (viewAdapterPosition == 0) {
                    outRect.top = ResUtils.roundDpToPx(17f)
                } else {
                    outRect.top = ResUtils.roundDpToPx(10.5f + 17f)
                }
            }
        }
    }

    override fun onBackPressed2() {
        // Drops the pending tip bar post before the base handling runs.
        bind.tvSortTip.removeCallbacks(showBarRunnable)
        super.onBackPressed2()
    }

    private fun createMusicianAdapter(): MusicRankAdapter {
        // Uses the current mode and active sort value at the time of first access.
        val selectedSortItem = getSelectedSortItem()!!
        return MusicRankAdapter(listMode, selectedSortItem.value)
    }

    private fun goBack() {
        requireActivity().onBackPressed()
    }

    /**
     * type 1 is a top-level option and type 2 a sub option; active marks the applied choice, and
     * subItems may be shared between parents.
     */
    class SortItem<T : View, V>(
        val type: Int,
        val targetView: T,
        var value: V,
        var active: Boolean = false,
        var subItems: List<SortItem<T, V>>? = null,
        // list mode applied when this sort option is loaded
        var badgeCount: Int? = null,
    ) {
        /**
         * Pending UI selection, committed into active by apply.
         */
        var checked = false
    }
}
