/*
 * Shows a music aggregation card as a horizontal pager, split into pages of up to three music
 * items, with a page indicator. The delegate registers a player listener when it is built. Track
 * changes, play-state changes and player destruction refresh the current pager adapter, so items
 * redraw their playing state. Each bind replaces the shared pagerAdapter and viewPager fields, so
 * refreshes reach only the most recently bound card. Item taps open a music page and record
 * analytics, and item play callbacks re-register the listener before tracking.
 */
package app.search.card

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.music.player.MusicPlayer
import app.music.player.PlayerListener
import app.music.player.PlayerListenerUtil
import app.search.overall.MusicCard
import app.util.ViewUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.viewpagerRelated.ViewPager2Indicator
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi.Companion.trackClick
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicNavigator
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.MusicItemView
import app.search.result.SearchResultFragment
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter
import com.bratelor.dls.marble.bean.Music

/**
 * The delegate holds state: one pagerAdapter and one viewPager shared by every card of this type
 * it binds.
 */
class MusicCardCell(var fragment: SearchResultFragment, var keyword: String) :
    ItemDelegate<MusicCard>() {

    override fun getLayoutRes() = R.layout.cell_searchresult_overall2_music_agg

    /**
     * Replaced on each bind. Listener callbacks are skipped while it is null.
     */
    private var pagerAdapter: MusicPagerAdapter? = null

    private val musicListener = object : PlayerListener {

        override fun isPlaying() = PlayerListenerUtil.isListenerRegistered(this)

        override fun onLoadMore() {}

        override fun onMusicChange(music: Music?) {
            pagerAdapter?.notifyDataSetChanged()
        }

        override fun onPlayPercent(progress: Int, total: Int) {}

        override fun onPreparePercent(percent: Int) {}

        override fun onPlayStateChange(state: Int, isPlaying: Boolean) {
            pagerAdapter?.notifyDataSetChanged()
        }

        override fun onPlayModeChange(mode: Int) {}

        // The listener removes itself when the player is destroyed. reattachListener adds it back
        // when an item is played again.
        override fun onPlayerDestroy() {
            pagerAdapter?.notifyDataSetChanged()
            MusicPlayer.removeListener(this)
        }

        override fun onServiceConnected() {
            PlayerListenerUtil.unregisterListener(this)
        }

    }

    /**
     * Called from each item's play callback, so the listener is registered again after
     * onPlayerDestroy has removed it.
     */
    private fun reattachListener() {
        MusicPlayer.addListener(musicListener)
    }

    init {
        MusicPlayer.addListener(musicListener)
        musicListener.onMusicChange(MusicPlayer.getCurrentMusic())
    }

    private var viewPager: ViewPager2? = null

    override fun onBindItem(
        adapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        item: MusicCard,
        position: Int,
        payloads: List<Any>?
    ) {
        // Overwritten on every bind; the row's post callback sizes whichever pager was bound last.
        viewPager = holder.getView(R.id.vp_music)
        val pagerIndicator = holder.getView<ViewPager2Indicator>(R.id.pager_indicator)
        pagerAdapter = MusicPagerAdapter(item.pageNum, position)
        viewPager?.adapter = pagerAdapter
        val datas = mutableListOf<List<MusicItem>>()
        // cardContent is cut into full pages of three. For example, 7 items give 7/3 = 2 pages,
        // covering indices 0–2 and 3–5.
        for (i in 0 until item.cardContent.size / 3) {
            datas.add(item.cardContent.subList(i * 3, i * 3 + 3))
        }
        // The remainder becomes a last, shorter page: 7 % 3 = 1 adds the page holding index 6. An
        // empty list yields no pages at all.
        if (item.cardContent.size % 3 > 0) {
            datas.add(
                item.cardContent.subList(
                    item.cardContent.size / 3 * 3,
                    item.cardContent.size
                )
            )
        }
        holder.setText(R.id.tv_title, item.showName)
        // With one page or none, the indicator and its divider are hidden.
        if (datas.size <= 1) {
            pagerIndicator.visibility = View.GONE
            holder.setVisible(R.id.line2, false)
        } else {
            pagerIndicator.visibility = View.VISIBLE
            holder.setVisible(R.id.line2, true)
        }
        pagerAdapter?.updateAll(datas)
        // The indicator is attached after the data is set, so it sees the final page count.
        pagerIndicator.setViewPager2(viewPager!!)
    }

    /**
     * An inner class so it can reach fragment, keyword and reattachListener. pageNum and cardIndex
     * are used only for analytics.
     */
    inner class MusicPagerAdapter constructor(
        var pageNum: Int,
        var cardIndex: Int
    ) :
        PreloadingRecyclerAdapter<List<MusicItem>>(R.layout.item_searchresult_overall2_music_agg) {

        /**
         * Tapping the whole item opens its music page. Nothing opens when the fragment has no
         * context. orderNum is the 1-based card position and orderNuminfo is the 1-based item
         * index within the card.
         */
        fun bindItemClick(view: MusicItemView, id: String, pageNum: Int, cardIndex: Int, realPos: Int) {
            view.setOnClickListener {
                fragment.context?.run { MusicNavigator.startWithPageType(this, id) }
                fragment.parentFragment?.trackClick(
                    "overall", "result", "type", "music",
                    "cardMode", "infomusic", "ID", id, "query", keyword,
                    "pageNum", "$pageNum",
                    "orderNum", "${cardIndex + 1}",
                    "orderNuminfo", "${realPos + 1}",
                    "queryID", fragment.getQueryId()
                )
            }
        }

        /**
         * pos is the page index. Each slot's realPos = pos * 3 + slot; for example, page 1, slot 2
         * gives realPos 5, reported as orderNuminfo 6.
         */
        override fun viewBindData(holder: RecyclerViewHolder?, item: List<MusicItem>?, pos: Int) {
            holder!!
            val musicItemView1 = holder.getView<MusicItemView?>(R.id.musicItemView1)
            val musicItemView2 = holder.getView<MusicItemView?>(R.id.musicItemView2)
            val musicItemView3 = holder.getView<MusicItemView?>(R.id.musicItemView3)
            val line1 = holder.getView<View>(R.id.line1)
            val line2 = holder.getView<View>(R.id.line2)
            // Read once per page, so all three slots compare against the same current track id. An
            // empty id is passed when nothing is playing.
            val currentMusic = MusicPlayer.getCurrentMusic()
            item?.also {
                //第一行
                val dataModel1 = it.getOrNull(0)
                if (dataModel1 != null) {
                    val realPos = pos * 3
                    musicItemView1?.visibility = View.VISIBLE
                    // The callback passed to bindMusic re-registers the player listener before
                    // tracking, so this card keeps getting play-state refreshes.
                    musicItemView1?.bindMusic(dataModel1) {
                        reattachListener()
                        fragment.parentFragment?.trackClick(
                            "overall", "result", "type", "music",
                            "cardMode", "infomusic", "ID", dataModel1.id, "query", keyword,
                            "pageNum", "$pageNum",
                            "orderNum", "${cardIndex + 1}", "orderNuminfo", "${realPos + 1}",
                            "queryID", fragment.getQueryId()
                        )
                    }
                    musicItemView1?.updateState(currentMusic?.id
                        ?: "")
                    bindItemClick(musicItemView1!!, dataModel1.id, pageNum, cardIndex, realPos)
                } else {
                    // Slots beyond the last item on a short final page are hidden. Visibility is
                    // reset for every slot because page views are recycled.
                    musicItemView1?.visibility = View.GONE
                }
                //第二行
                val dataModel2 = it.getOrNull(1)
                if (dataModel2 != null) {
                    val realPos = pos * 3 + 1
                    // Each divider is shown only when the item below it exists: line1 before the
                    // second item, line2 before the third.
                    line1.visibility = View.VISIBLE
                    musicItemView2?.visibility = View.VISIBLE
                    musicItemView2?.bindMusic(dataModel2) {
                        reattachListener()
                        fragment.parentFragment?.trackClick(
                            "overall", "result", "type", "music",
                            "cardMode", "infomusic", "ID", dataModel2.id, "query", keyword,
                            "pageNum", "${pageNum + 1}",
                            "orderNum", "${cardIndex + 1}", "orderNuminfo", "${realPos + 1}",
                            "queryID", fragment.getQueryId()
                        )
                    }
                    musicItemView2?.updateState(currentMusic?.id
                        ?: "")
                    bindItemClick(musicItemView2!!, dataModel2.id, pageNum + 1, cardIndex, realPos)
                } else {
                    line1.visibility = View.GONE
                    musicItemView2?.visibility = View.GONE
                }
                //第三行
                val dataModel3 = it.getOrNull(2)
                if (dataModel3 != null) {
                    val realPos = pos * 3 + 2
                    line2.visibility = View.VISIBLE
                    musicItemView3?.visibility = View.VISIBLE
                    musicItemView3?.bindMusic(dataModel3) {
                        reattachListener()
                        fragment.parentFragment?.trackClick(
                            "overall", "result", "type", "music",
                            "cardMode", "infomusic", "ID", dataModel3.id, "query", keyword,
                            "pageNum", "${pageNum + 2}",
                            "orderNum", "${cardIndex + 1}", "orderNuminfo", "${realPos + 1}",
                            "queryID", fragment.getQueryId()
                        )
                    }
                    musicItemView3?.updateState(currentMusic?.id
                        ?: "")
                    bindItemClick(musicItemView3!!, dataModel3.id, pageNum + 2, cardIndex, realPos)
                } else {
                    line2.visibility = View.GONE
                    musicItemView3?.visibility = View.GONE
                }
            }
            // 设置pagerview的高度
            if (pos == 0) {
                // Only page 0 triggers this. Posting waits until the row has been measured, then
                // fixes the pager height to the first page's height so shorter later pages do not
                // resize it.
                holder.itemView.post {
                    viewPager?.let { ViewUtils.setViewHeight(it, holder.itemView.measuredHeight) }
                }
            }
        }

    }

}
