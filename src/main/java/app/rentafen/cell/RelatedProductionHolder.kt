/*
 * Shows a node's related works as tabs over a ViewPager2, with one page per media type that has a
 * positive count, in the order book, painting, monument, music. bindNodeDetail builds the page
 * adapter, the page-change callback and the tab mediator. Each page measures its own content when
 * bound and stores the height in pageHeights, and the callback animates the pager between those
 * heights. Normal pages list items in a RecyclerView. The music page fills up to three
 * MusicItemViews and hands its first tracks to TtsDataManager as a playlist that starts at the
 * tapped one. A player listener keeps playingMusicId current and redraws the music page so its
 * play icons follow playback.
 */
package app.rentafen.cell

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.music.player.MusicPlayer
import app.music.player.PlayerListener
import app.music.player.PlayerListenerUtil
import app.util.BarUtils
import app.util.ResUtils
import app.util.ViewUtils
import app.view.setMargins
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.bratelor.dls.marble.bean.Music
import com.folioreader.R.id as ViewIds
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.MediaType
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.Production
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.v2.NodeDetailV2
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.v2.NodeDetailV2.AchievementVO
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget.MusicItemView
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget.RightLoadLayout
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.production.ui.ProductionActivity
import com.brimemex.dls.marble.moudle.tts.model.TtsDataManager

/**
 * onContentHeightChanged receives a height each time pager scrolling settles, and recyclerView
 * supplies the context used to start activities.
 */
class RelatedProductionHolder(val lifecycleOwner: LifecycleOwner, val recyclerView: RecyclerView, val onContentHeightChanged: (height: Int) -> Unit) : SingleViewAdapter(recyclerView, R.layout.cell_nodedetail_relatedproduction) {
    /**
     * Size in pixels of both edges of each normal-page image, 80dp rounded.
     */
    private val productHeight = ResUtils.roundDpToPx(80f)

    /**
     * Index of the page being shown; page binds read it to decide whether a freshly measured
     * height goes to the pager at once.
     */
    private var currentPage = 0
    /**
     * Measured content height per page, null until that page is bound; it is resized to the page
     * count on each bind.
     */
    private var pageHeights: Array<Int?>? = null
    /**
     * Id of the track the player reports as current, empty when there is none; each MusicItemView
     * uses it to pick its play icon.
     */
    private var playingMusicId = ""
    /**
     * Page index of the music tab, or -1 when there is none; player events redraw only this page.
     */
    private var playingIndex = -1
    /**
     * Height saved when scrolling last settled; it is subtracted from the pager height when the
     * current page has no measured height.
     */
    private var tabBottomOffset = 0
    /**
     * Callback registered by the last bind, kept so that a rebind can unregister it before adding
     * a new one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    private val tabLayout = findViewById<XTabLayout>(R.id.tab_layout)
    private val viewPager = findViewById<ViewPager2>(R.id.vp_production)
    private val showAllButton = findViewById<Button>(R.id.btn_product_show_all)
    /**
     * Created on first use, so bindNodeDetail and onProductionsSelected register the same
     * instance.
     */
    private val playerListener by lazy {
        created()
    }

    private fun created() = MusicPlayerListener()

    /**
     * Turns productions with a non-empty url into Music entries and queues them, starting at the
     * tapped one. Duration is divided by 1000, so 215000 becomes 215. The index is taken in the
     * filtered list: with three items where the second has no url, tapping the third gives index
     * 1, and a tapped item without a url gives -1.
     */
    private fun onProductionsSelected(production: Production, list: List<Production>) {
        MusicPlayer.addListener(playerListener)
        val filterList = list.filter { !it.url.isNullOrEmpty() }
        val musicList = ArrayList<Music>()
        filterList.forEach {
            val music = Music().apply {
                this.setId(it.itemId)
                this.url = it.url
                this.name = it.title
                this.artist = it.author
                this.duration = it.duration / 1000
            }
            musicList.add(music)
        }
        val index = filterList.indexOf(production)
        val name = ResUtils.getString(R.string.play_list)
        TtsDataManager.setMusic(musicList, index, true, name)
    }

    /**
     * Shared click handler for the three music views.
     */
    private val onProductionClick: (production: Production, List<Production>) -> Unit = { production, list ->
        onProductionsSelected(production, list)
    }

    /**
     * Rebuilds the whole tab set for detail and may run again with new data, which is why the old
     * page callback is dropped and the player listener is re-registered.
     */
    fun bindNodeDetail(detail: NodeDetailV2) {
        // Holds at most one entry per media type, the first with a positive count; this list, not
        // the order in detail, fixes the tab order.
        val selectedPresenters = listOfNotNull(
            detail.achievementVO.firstOrNull { it.mediaType == MediaType.BOOK.type && it.count > 0 },
            detail.achievementVO.firstOrNull { it.mediaType == MediaType.PAINTING.type && it.count > 0 },
            detail.achievementVO.firstOrNull { it.mediaType == MediaType.MONUMENT.type && it.count > 0 },
            detail.achievementVO.firstOrNull { it.mediaType == MediaType.MUSIC.type && it.count > 0 }
        ).toMutableList()
        selectedPresenters.also {
            it.removeIf {
                it == null
            }
        }
        // Removes null entries from the detail's own list in place, so the caller's object changes
        // too.
        detail.achievementVO.also {
            it.removeIf { it == null }
        }
        // One fresh slot per page, all null until each page is bound.
        pageHeights = arrayOfNulls(selectedPresenters.size)
        currentPage = 0
        // Only a music tab needs playback updates. Removing the listener before adding it means a
        // rebind does not stack a second registration on an earlier one. The direct onMusicChange
        // call sets playingMusicId before the music page is bound.
        if (selectedPresenters.any { it.mediaType == MediaType.MUSIC.type }) {
            MusicPlayer.removeListener(playerListener)
            MusicPlayer.addListener(playerListener)
            playerListener.onMusicChange(MusicPlayer.getCurrentMusic())
        }
        playingIndex = selectedPresenters.indexOfFirst { it.mediaType == MediaType.MUSIC.type }

        // Page adapter that gives view type 1 to the music entry and 0 to every other entry and to
        // null.
        val pagerAdapter = object : SingleLayoutAdapter<AchievementVO>() {
            override fun getItemViewType(position: Int, data: AchievementVO?): Int = when {
                data == null -> 0
                data.mediaType == MediaType.MUSIC.type -> {
                    1
                }
                else -> {
                    0
                }
            }


            override fun getLayoutId(viewType: Int): Int {
                val layoutId = when (viewType) {
                    0 -> R.layout.layout_nodedetail_production_normal
                    else -> R.layout.layout_nodedetail_production_music
                }
                return layoutId
            }

            // Binds one page and records its natural height in pageHeights[position].
            override fun viewBindData(holder: RecyclerViewHolder?, data: List<AchievementVO>?, position: Int) {
                val achievement = data?.get(position) ?: return

                // Reassigned on every page bind. The tab selected at click time, not the bound
                // position, picks the media type: with tabs book and music and tab 1 selected,
                // ProductionActivity opens on music.
                showAllButton.setOnClickListener {
                    AnalysisApi.clickModItem(lifecycleOwner, "", "Product")
                    currentPage = tabLayout.selectedTabPosition
                    ProductionActivity.actionStart(recyclerView.context,
                            detail.itemId ?: "",
                            ArrayList(selectedPresenters),
                            selectedPresenters[currentPage].mediaType)
                }

                when (getItemViewType(position, achievement)) {
                    0 -> {
                        val recyclerView = holder!!.getView<RecyclerView>(R.id.rv_production)
                        val rightLoad = holder.getView<RightLoadLayout>(R.id.rightLoad_production)
                        // Loading more at the right edge is turned off, and the handler below does
                        // nothing.
                        rightLoad.enableLoad = false
                        rightLoad.onRightLoad = {

                        }
                        val productions = achievement.list
                        val adapter = object : PreloadingRecyclerAdapter<Production>(R.layout.item_nodedetail_production_normal, productions) {
                            override fun viewBindData(holder: RecyclerViewHolder?, data: Production?, position: Int) {
                                val production = data ?: return
                                holder!!.setTextVisible(ViewIds.tv_title, production.title)
                                // Images are requested as productHeight squares, with the book
                                // placeholder for every non-music type.
                                holder.setImageVisibleWithPlaceHolderAndSize(R.id.riv_img, production.url, R.drawable.default_node_detail_book, productHeight, productHeight)
                                bindProductionClick(holder.itemView, production.itemId, achievement.mediaType)
                            }
                        }

                        // UNSPECIFIED ignores these sizes, so the measure yields the list's full
                        // content height rather than one bounded by the pager.
                        val barsize = 0
                        val barsize2 = 0
                        recyclerView.adapter = adapter
                        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(barsize, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(barsize2, View.MeasureSpec.UNSPECIFIED))
                        pageHeights?.set(position, recyclerView.measuredHeight)
                        // Only the visible page resizes the pager directly; other pages apply
                        // their stored height through onPageScrolled.
                        if (currentPage == position) {
                            ViewUtils.setViewHeight(viewPager, recyclerView.measuredHeight)
                        }
                    }
                    1 -> {
                        val productionView1 = holder!!.getView<MusicItemView>(R.id.musicItemView1)
                        val productionView2 = holder.getView<MusicItemView>(R.id.musicItemView2)
                        val productionView3 = holder.getView<MusicItemView>(R.id.musicItemView3)
                        val productions = achievement.list
                        // Three views limit the page, and a click queues the same first count
                        // items, so five tracks give a queue of the first three.
                        val count = minOf(3, productions.size)
                        // A missing item hides its view; for example, two tracks hide
                        // productionView3.
                        productions.getOrNull(0)?.let {
                            productionView1.bindProduction(it) {
                                onProductionClick.invoke(it, achievement.list.subList(0, count))
                            }
                            productionView1.updatePlayIcon(playingMusicId)
                            bindProductionClick(productionView1, it.itemId, achievement.mediaType)
                        } ?: productionView1.setVisibility(View.GONE)
                        productions.getOrNull(1)?.let {
                            productionView2.bindProduction(it) {
                                onProductionClick.invoke(it, achievement.list.subList(0, count))
                            }
                            productionView2.updatePlayIcon(playingMusicId)
                            bindProductionClick(productionView2, it.itemId, achievement.mediaType)
                        } ?: productionView2.setVisibility(View.GONE)
                        productions.getOrNull(2)?.let {
                            productionView3.bindProduction(it) {
                                onProductionClick.invoke(it, achievement.list.subList(0, count))
                            }
                            productionView3.updatePlayIcon(playingMusicId)
                            bindProductionClick(productionView3, it.itemId, achievement.mediaType)
                        } ?: productionView3.setVisibility(View.GONE)
                        // The first view is widened to the screen's short side before the whole
                        // page is measured below.
                        ViewUtils.setViewWidth(productionView1, BarUtils.getScreenShortSide())
                        val a = 0
                        val b = 0
                        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(a, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(b, View.MeasureSpec.UNSPECIFIED))
                        pageHeights?.set(position, holder.itemView.measuredHeight)

                        if (currentPage == position) {
                            ViewUtils.setViewHeight(viewPager, holder.itemView.measuredHeight)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        // Swipes are off, so pages change only through the tabs.
        viewPager.setUserInputEnabled(false)
        // Drops the callback from a previous bind so callbacks holding an older presenter list do
        // not pile up.
        pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // When scrolling settles, the current page's measured height is reported. If none
                // is stored, the pager height minus the previous offset is reported instead. The
                // offset then becomes the page height, or the full pager height if none is stored.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    onContentHeightChanged.invoke(pageHeights?.getOrNull(currentPage)
                            ?: viewPager.height - tabBottomOffset)
                    tabBottomOffset = pageHeights?.getOrNull(currentPage) ?: viewPager.height
                }
            }


            override fun onPageSelected(item: Int) {
                super.onPageSelected(item)
                // Stored before the button update so that later page binds compare against the new
                // page.
                currentPage = item
                updateButtonForTab(selectedPresenters, item)
            }

            override fun onPageScrolled(item: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(item, positionOffset, positionOffsetPixels)
                // Interpolates the pager height during a scroll: going from a 200px page to a
                // 300px page at offset 0.25 gives 200 + 25 = 225. A missing or unmeasured page,
                // including the one past the last, falls back to the pager's measured height.
                val startHeight = pageHeights?.getOrNull(item) ?: viewPager.measuredHeight
                val endHeight = pageHeights?.getOrNull(item + 1)
                        ?: viewPager.measuredHeight
                val diff = (endHeight - startHeight) * positionOffset
                val toSetHegiht = startHeight + diff.toInt()
                ViewUtils.setViewHeight(viewPager, toSetHegiht)
            }
        }
        pageChangeCallback = callback
        viewPager.registerOnPageChangeCallback(callback)
        viewPager.setAdapter(pagerAdapter)
        pagerAdapter.updateAll(selectedPresenters)
        // Each tab's label comes from TabLabelConfigurator, which also reapplies the tab margins.
        TabLayoutMediator(tabLayout, viewPager, TabLabelConfigurator(selectedPresenters)).attach()
        // Guarded because updateButtonForTab indexes the list and would throw on an empty one.
        if (selectedPresenters.isNotEmpty()) {
            updateButtonForTab(selectedPresenters, currentPage)
        }

    }

    /**
     * A null itemId leaves the view without a click listener, so tapping it opens nothing.
     */
    private fun bindProductionClick(view: View?, itemId: String?, mediaType: Int) {
        itemId ?: return
        view?.setOnClickListener {
            openMediaDetail(mediaType, itemId, it)
        }
    }

    /**
     * Logs a click for book, painting and music items, while monument logs nothing, then opens the
     * node detail screen for itemId.
     */
    fun openMediaDetail(mediaType: Int, itemId: String, view: View?) {
        if (mediaType == MediaType.BOOK.type) {
            AnalysisApi.clickModItem(lifecycleOwner, "", "Books", "bookID", itemId)
        } else if (mediaType == MediaType.PAINTING.type) {
            AnalysisApi.clickModItem(lifecycleOwner, "", "Paintings", "paintingID", itemId)
        } else if (mediaType == MediaType.MUSIC.type) {
            AnalysisApi.clickModItem(lifecycleOwner, "", "Music", "musicID", itemId)
        }
        RentaFenNodeDetailActivity.actionStart(
            recyclerView.context,
            itemId,
            162
        )
    }

    /**
     * Expects the tab layout's first child to be the strip holding one view per tab, each with
     * LinearLayout params; any other structure makes the casts throw. Each run sets a 25dp end
     * margin on every tab.
     */
    fun adjustTabMargins() {
        val tabStrip = tabLayout.getChildAt(0) as ViewGroup
        val tabCount = tabStrip.childCount
        for (i in 0 until tabCount) {
            val tabView = tabStrip.getChildAt(i)
            val params = tabView.layoutParams as LinearLayout.LayoutParams
            params.marginEnd = ResUtils.dpToPx(25f).toInt() // 设置新的边距
            tabView.layoutParams = params
            tabLayout.requestLayout()
        }
    }

    /**
     * Shows the button only when there are more items than a page shows. The pager's bottom margin
     * is 5dp with the button and 20dp without it.
     */
    private fun updateButtonVisibility(achievementCounts: Int, showAllCount: Int) {
        if (achievementCounts > showAllCount) {
            showAllButton.visibility = View.VISIBLE
            viewPager.setMargins(0, ResUtils.dpToPx(12f).toInt(), 0, ResUtils.dpToPx(5f).toInt())

        } else {
            showAllButton.visibility = View.GONE
            viewPager.setMargins(0, ResUtils.dpToPx(12f).toInt(), 0, ResUtils.dpToPx(20f).toInt())
        }
    }

    /**
     * Music pages hold three items and all others use PRODUCT_TAB_LIMIT, so a book count of 8
     * hides the button and 9 shows it. position must be a valid index into productions.
     */
    fun updateButtonForTab(productions: List<AchievementVO>, position: Int) {
        if (productions[position].mediaType == MediaType.MUSIC.type) {
            updateButtonVisibility(productions[position].count, 3)
        } else {
            updateButtonVisibility(productions[position].count, PRODUCT_TAB_LIMIT)
        }
    }

    /**
     * Labels each tab with its media title and count. Counts above 999 are shown in thousands by
     * integer division, so 1500 becomes 1K+ while 999 stays 999. Other media types get no text,
     * and every configured tab reapplies margins to all tabs.
     */
    private inner class TabLabelConfigurator(val list: List<AchievementVO>) : TabLayoutMediator.OnConfigureTabCallback {
        override fun onConfigureTab(tabItem: XTabLayout.TabItem, position: Int) {
            when (list[position].mediaType) {
                MediaType.PAINTING.type -> {
                    if (list[position].count > 999) {
                        tabItem.setText(MediaType.PAINTING.title + "(" + list[position].count / 1000 + "K+" + ")")
                    } else {
                        tabItem.setText(MediaType.PAINTING.title + "(" + list[position].count + ")")
                    }
                }
                MediaType.MONUMENT.type -> {
                    if (list[position].count > 999) {
                        tabItem.setText(MediaType.MONUMENT.title + "(" + list[position].count / 1000 + "K+" + ")")
                    } else {
                        tabItem.setText(MediaType.MONUMENT.title + "(" + list[position].count + ")")
                    }
                }
                MediaType.MUSIC.type -> {
                    if (list[position].count > 999) {
                        tabItem.setText(MediaType.MUSIC.title + "(" + list[position].count / 1000 + "K+" + ")")
                    } else {
                        tabItem.setText(MediaType.MUSIC.title + "(" + list[position].count + ")")
                    }
                }
                MediaType.BOOK.type -> {
                    if (list[position].count > 999) {
                        tabItem.setText(MediaType.BOOK.title + "(" + list[position].count / 1000 + "K+" + ")")
                    } else {
                        tabItem.setText(MediaType.BOOK.title + "(" + list[position].count + ")")
                    }
                }
            }
            adjustTabMargins()
        }

    }

    /**
     * Follows the player so the music page redraws its play icons; it changes only playingMusicId
     * and triggers a redraw of playingIndex.
     */
    private inner class MusicPlayerListener : PlayerListener {

        override fun isPlaying(): Boolean {
            // Reports registration with PlayerListenerUtil, not the player's own state.
            return PlayerListenerUtil.isListenerRegistered(this)
        }

        override fun onServiceConnected() {
            PlayerListenerUtil.unregisterListener(this)
        }

        override fun onMusicChange(playingMusic: Music?) {
            // An empty id when nothing plays, so no icon matches.
            playingMusicId = playingMusic?.id ?: ""
            viewPager.adapter?.notifyItemChanged(playingIndex)
        }

        override fun onPlayStateChange(state: Int, isPlaying: Boolean) {
            viewPager.adapter?.notifyItemChanged(playingIndex)
        }

        override fun onPlayPercent(currentPosition: Int, duration: Int) {
        }

        override fun onPreparePercent(percent: Int) {
        }

        override fun onLoadMore() {
        }

        override fun onPlayModeChange(mode: Int) {
        }

        /**
         * Clears the playing id, redraws once more and stops listening; a later bind with a music
         * tab registers the listener again.
         */
        override fun onPlayerDestroy() {
            playingMusicId = ""
            viewPager.adapter?.notifyItemChanged(playingIndex)
            MusicPlayer.removeListener(this)
        }

    }

    companion object {
        /**
         * Item count above which the show-all button appears on non-music tabs.
         */
        const val PRODUCT_TAB_LIMIT = 8
    }
}
