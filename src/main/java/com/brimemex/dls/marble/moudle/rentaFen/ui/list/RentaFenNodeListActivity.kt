/*
 * Shows one tree, chosen by the "id" extra, as a pager with a cover fragment on top and a node
 * list fragment below, and keeps that tree's browsing state across visits. initDatas reads the
 * filter, sort, card mode, last browsed and last read node and the read ids from preferences keyed
 * by TAG + id, and saveState writes them back on every pause. Presenter callbacks pass loaded data
 * on to the fragments and close or expose the analytics "error" and "empty" states. Returning from
 * request code 1 with result 1 reloads the reading progress.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.bigMap2.BigMapSearchActivity
import com.brimemex.dls.marble.moudle.rentaFen.ui.base.RentaFenBaseActivity
import app.binding.RentaFenListBinding
import app.history.HistoryCategory
import knowledge.timeline.TimeAxisTreePresenter
import timeaxis.TimeAxisInfo
import app.rentafen.list.RentaFenNodeListFragment
import app.rentafen.list.RentaFenNodeListFragment2
import timeaxis.node.TimeAxisNode
import app.util.BarUtils
import app.util.PrefsUtils
import java.util.HashSet
import java.util.TreeSet

class RentaFenNodeListActivity : RentaFenBaseActivity<RentaFenListBinding>() {
    lateinit var id: String
    lateinit var presenter: TimeAxisTreePresenter

    /**
     * Filter flags for importance levels 1 to 3, stored as a list of those numbers; they only
     * count while screenAll is false.
     */
    var screen1Selected = false
    var screen2Selected = false
    var screen3Selected = false
    /** 0 shows nodes as details (with covers), 1 as summaries. */
    var cardMode = 0
    /**
     * Null until initDatas, which sets it to the stored set or an empty one.
     */
    var readIds: HashSet<String>? = null

    /**
     * Both fragments are built on first access with the current id, so id must already be set by
     * then or the lateinit read throws.
     */
    val coverFragment: RentaFenNodeListFragment by lazy { RentaFenNodeListFragment.newInstance(id, this) }
    val listFragment: RentaFenNodeListFragment2 by lazy { RentaFenNodeListFragment2.newInstance(id, this) }

    /**
     * Passes the flushed positions to the list so those nodes are shown as read.
     */
    override fun onPositionsFlushed(itemNullSignSet: TreeSet<Int>) {
        listFragment.markNodesRead(itemNullSignSet)
    }

    /**
     * Placeholder until initDatas replaces it with the stored sort or defaultSortMode.
     */
    var sortMode = "none"
    var screenAll = true
    var showCover = true
    /**
     * Either COVER or the id of a node in the list.
     */
    var lastBrowse = "cover"
    var lastRead = "cover"
    var showIndex = true
    /** Set by the list on each load: on with no filter and a chronological sort. */
    var isAutoScroll = false
    /** The list scrolls to the last browsed node once, on its first load. */
    var isPendingInitialScroll = true
    val viewModel: TimeAxisTreePresenter get() = presenter
    /** The list shows grouped nodes (the presenter's grouped load: no filter, chronological sort). */
    val isTreeMode: Boolean get() = screenAll && sortMode in listOf("ASC", "DESC")
    val readNodeIds: HashSet<String>? get() = readIds
    val initialNodeId: String get() = lastBrowse
    val currentReadingNodeId: String get() = lastRead

    fun treeId(): String = id
    fun sortOrder(): String = sortMode
    fun lastBrowsedNodeId(): String = lastBrowse
    fun loadRiverLayerInfo(): Int = cardMode
    fun isLineVisible(): Boolean = isAutoScroll
    fun readNodeIds(): HashSet<String>? = readIds

    /**
     * Loading categories counts as content, so both pending analytics states are ended before the
     * index bar is updated.
     */
    override fun onCategoriesLoaded(indexList: List<HistoryCategory>) {
        if (AnalysisApi.hasPendingPage(this)) {
            AnalysisApi.endModShow(this, "error")
            AnalysisApi.endModShow(this, "empty")
        }
        listFragment.updateIndexBar(indexList)
    }

    override fun onNodeListLoaded(nodeItemList: List<TimeAxisNode>) {
        listFragment.showNodes(nodeItemList)
    }

    override fun onTreeDetailLoaded(timeAxis: TimeAxisInfo) {
        if (AnalysisApi.hasPendingPage(this)) {
            AnalysisApi.endModShow(this, "error")
            AnalysisApi.endModShow(this, "empty")
        }
        topbar.setMainTitle(timeAxis.title)
        coverFragment.bindTimeAxis(timeAxis)
        listFragment.updateImportanceSwitch(timeAxis)
        // When the tree has importance switched off, any restored filter is dropped and every node
        // is shown.
        if (timeAxis.nodeImportanceSwitch == 0) {
            screenAll = true
            screen1Selected = false
            screen2Selected = false
            screen3Selected = false
        }
    }

    /**
     * Shows the empty state, ends "error" and exposes "empty" for analytics, the mirror of
     * onError.
     */
    override fun onStopLoading() {
        onShowEmpty()
        if (AnalysisApi.hasPendingPage(this)) {
            AnalysisApi.endModShow(this, "error")
            AnalysisApi.exposeMod(this, "empty")
        }
    }

    override fun provideDefaultSortMode(): String {
        return "ASC"
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        id = intent.getStringExtra("id") ?: ""
        presenter = TimeAxisTreePresenter(this)
        // An empty or missing stored list means no filter, so [1, 3] restores screen1Selected and
        // screen3Selected and nothing else.
        val screenList = PrefsUtils.getList(
            TAG + id,
            SCREEN, Int::class.java
        )
        if (screenList.isNullOrEmpty()) {
            screenAll = true
            screen1Selected = false
            screen2Selected = false
            screen3Selected = false
        } else {
            screenAll = false
            screen1Selected = screenList.contains(1)
            screen2Selected = screenList.contains(2)
            screen3Selected = screenList.contains(3)
        }
        sortMode = PrefsUtils.getString(
            TAG + id,
            SORT, defaultSortMode
        )
        cardMode = PrefsUtils.getInt(TAG + id, DISPLAY, cardMode)
        lastBrowse = PrefsUtils.getString(
            TAG + id,
            LAST_BROWSE, COVER
        )
        lastRead = PrefsUtils.getString(
            TAG + id,
            LAST_READ, COVER
        )
        // The set is stored as a hex-encoded object under READ; a missing value falls back to an
        // empty set so readIds is non-null after this.
        readIds = PrefsUtils.getObjectFromHex(
            TAG + id,
            READ
        ) as HashSet<String>?
            ?: HashSet()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        // The status bar is made transparent, so the back button is pushed down by its height; the
        // margin is added to, not set.
        bind.backImage.updateLayoutParams<ConstraintLayout.LayoutParams> { this.topMargin += BarUtils.getStatusBarHeight(this@RentaFenNodeListActivity) }
        bind.rentaFenPager.attachTopFragment(supportFragmentManager, coverFragment)
        bind.rentaFenPager.attachBottomFragment(supportFragmentManager, listFragment)
        // Posted so the pager has been laid out before it animates, collapsing to the cover when
        // lastBrowse is COVER and expanding to the list otherwise.
        bind.rentaFenPager.post {
            if (lastBrowse == COVER) {
                bind.rentaFenPager.animateToCollapsed(1)
            } else {
                bind.rentaFenPager.animateToExpanded(1)
            }
        }
        // The pager reports a value on each change, and the top bar uses it directly as its alpha.
        bind.rentaFenPager.pagerChangeCallback = {
            topbar.alpha = it
        }
    }

    override fun reloadData() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with result code 1 counts; lastRead becomes the returned "id" extra,
        // or "cover" when it is missing.
        if (requestCode == 1) {
            if (resultCode == 1) {
                data?.let {
                    lastRead = it.getStringExtra("id") ?: "cover"
                    // Read ids are reloaded from the same preference key rather than kept in
                    // memory, so ids stored there under READ while away become visible here.
                    readIds = PrefsUtils.getObjectFromHex(
                        TAG + id,
                        READ
                    ) as HashSet<String>?
                        ?: HashSet()
                    coverFragment.updateProgress()
                    listFragment.scrollToCurrentNode()
                }
            }
        }
    }

    override fun onError() {
        onShowError()
        if (AnalysisApi.hasPendingPage(this)) {
            AnalysisApi.endModShow(this, "empty")
            AnalysisApi.exposeMod(this, "error")
        }
    }

    /**
     * State is saved on every pause, so it survives even if the activity is later destroyed.
     */
    override fun onPause() {
        super.onPause()
        saveState()
    }

    override fun onResume() {
        super.onResume()
        // Reports the page with this tree's id on every resume.
        AnalysisApi.showPage(this, "rentaFenNode", "treeID", id)
    }

    override fun onShowEmpty() {
        listFragment.showEmpty()
    }

    override fun onShowError() {
        coverFragment.showError()
        listFragment.showError()
    }

    override fun onTopbarRightClick() {
        // id must parse as a decimal integer here. An empty or non-numeric id, from a missing
        // extra, opens no search.
        val treeId = id.toIntOrNull() ?: return
        BigMapSearchActivity.actionStart(this, 16, null, treeId)
    }

    override fun onNodesByIdsLoaded(
        nodeItemList: List<TimeAxisNode>,
        positions: List<Int>
    ) {
        listFragment.updateNodesAt(nodeItemList, positions)
    }

    override fun getTopbarID(): Int {
        return R.id.topBar_rentaFen
    }

    /**
     * Writes every preference that initDatas reads, all under TAG + id so each tree has its own
     * state.
     */
    fun saveState() {
        PrefsUtils.putInt(TAG + id, DISPLAY, cardMode)
        PrefsUtils.putString(
            TAG + id,
            SORT, sortMode
        )
        // A cleared list is what initDatas reads back as "all", so a filter with no level selected
        // also comes back as "all".
        val screenList = mutableListOf<Int>()
        if (screenAll) {
            screenList.clear()
        } else {
            if (screen1Selected) {
                screenList.add(1)
            }
            if (screen2Selected) {
                screenList.add(2)
            }
            if (screen3Selected) {
                screenList.add(3)
            }
        }
        PrefsUtils.putList(
            TAG + id,
            SCREEN, screenList
        )
        // When the list page is showing, remember the node being browsed; otherwise the cover
        lastBrowse = bind.rentaFenPager.currentStatus.takeIf { it != 0 }?.takeIf { it == 1 }?.run {
            listFragment.getFirstVisibleNodeId()
        } ?: COVER
        // lastBrowse is updated in memory as well as stored, so initialNodeId returns the value
        // just saved.
        PrefsUtils.putString(
            TAG + id,
            LAST_BROWSE, lastBrowse
        )
        PrefsUtils.putString(
            TAG + id,
            LAST_READ, lastRead
        )
        // Saved under the same READ key that onActivityResult reloads from.
        PrefsUtils.putObjectAsHex(
            TAG + id,
            READ, readIds
        )
    }

    companion object {
        const val TAG = "RentaFenNodeListActivity"
        const val COVER = "cover"
        const val SCREEN = "screen"
        const val SORT = "sort"
        const val DISPLAY = "display"
        const val LAST_BROWSE = "lastBrowse"
        const val LAST_READ = "lastRead"
        const val READ = "read"
        /**
         * These equal the pager statuses 0 and 1 that saveState compares against.
         */
        const val STATE_COVER = 0
        const val STATE_LIST = 1

        @JvmStatic
        fun actionStart(context: Context, id: String?) {
            val i = Intent(context, RentaFenNodeListActivity::class.java)
            i.putExtra("id", id)
            context.startActivity(i)
        }
    }


}
