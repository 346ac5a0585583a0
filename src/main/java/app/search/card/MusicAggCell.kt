/*
 * Renders an aggregated search-result card with up to three music rows, shows a "view more" link
 * when the card is full, and reports row taps, plays and "view more" taps through AnalysisApi.
 * onBindItem stores the three MusicItemView references in fields. A PlayerListener registered with
 * MusicPlayer reads those fields and currentMusic to refresh each row's play state when the track
 * or play state changes. Each play callback registers the listener again, because onPlayerDestroy
 * removes it. The view fields are overwritten on every bind, so refreshes reach only the most
 * recently bound holder.
 */
package app.search.card

import android.view.View
import app.music.player.MusicPlayer
import app.music.player.PlayerListener
import app.music.player.PlayerListenerUtil
import app.search.callback.SearchResultTypeCallback
import app.search.overall.MusicItemCard
import app.search.result.SearchResultFragment
import com.bratelor.dls.marble.bean.Music
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicNavigator
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.MusicItemView
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter

class MusicAggCell(
    fragment: SearchResultFragment,
    keyword: String,
    listener: SearchResultTypeCallback? = null,
) : ItemDelegate<MusicItemCard>() {

    /**
     * Mutable so the owner can swap the fragment; ViewMoreListener and the analytics calls read it
     * for parentFragment, context and the query id.
     */
    var fragment: SearchResultFragment = fragment

    /**
     * Sent as the "query" value in every analytics event this cell sends.
     */
    var keyword: String = keyword

    var listener: SearchResultTypeCallback? = listener

    /**
     * Set in onBindItem and read by refreshCards; they stay null until the first bind, so
     * refreshes before that do nothing.
     */
    private var musicView1: MusicItemView? = null
    private var musicView2: MusicItemView? = null
    private var musicView3: MusicItemView? = null

    //记录当前播放的音乐信息
    private var currentMusic: Music? = MusicPlayer.getCurrentMusic()

    override fun getLayoutRes(): Int {
        return R.layout.cell_searchresult_overall2_itemmusic_agg
    }

    override fun onBindItem(
        adapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        item: MusicItemCard,
        position: Int,
        payloads: List<Any>?,
    ) {
        holder.setText(com.folioreader.R.id.tv_title, item.showName)
        // The "view more" link appears only when the card reports its content as full.
        if (item.isContentFull) {
            holder.setVisible(R.id.layout_viewMore, true)
            holder.setOnClickListener(
                R.id.layout_viewMore,
                ViewMoreListener(item, holder, this@MusicAggCell, position)
            )
        } else {
            holder.setVisible(R.id.layout_viewMore, false)
        }
        val cardContent = item.cardContent
        // When cardContent is null nothing below runs, so the rows keep whatever an earlier bind
        // set on this recycled holder.
        if (cardContent != null) {
            musicView1 = holder.getView<MusicItemView>(R.id.musicItemView1)
            val line1 = holder.getView<View>(com.lihang.R.id.line1)
            musicView2 = holder.getView<MusicItemView>(R.id.musicItemView2)
            val line2 = holder.getView<View>(R.id.line2)
            musicView3 = holder.getView<MusicItemView>(R.id.musicItemView3)
            // Counts the rows actually bound, so a row's index is its place among the filled rows.
            // If slot 0 is null and slot 1 is not, the second item gets index 0.
            var index =0
            val first = cardContent.getOrNull(0)
            if (first != null) {
                musicView1?.visibility = View.VISIBLE
                //绑定卡片
                musicView1?.bindMusic(first) {
                    onFirstCardPlay(first, item, 0, position, it)
                }
                // Passes an empty id when nothing is playing, so the row matches no current track.
                musicView1?.updateState(currentMusic?.id ?: "")
                bindClick(musicView1!!, first.id, item.pageNum, position, index)
                index++
            } else {
                musicView1?.visibility = View.GONE
            }
            val second = cardContent.getOrNull(1)
            if (second != null) {
                musicView2?.visibility = View.VISIBLE
                line1.visibility = View.VISIBLE
                // A Kotlin lambda captures the var itself, so without this copy the later index++
                // would make the play callback see 2 instead of 1.
                val secondIndex = index
                musicView2?.bindMusic(second) {
                    onSecondCardPlay(second, item, secondIndex, position, it)
                }
                musicView2?.updateState(currentMusic?.id ?: "")
                bindClick(musicView2!!, second.id, item.pageNum, position, index)
                index++
            } else {
                line1.visibility = View.GONE
                musicView2?.visibility = View.GONE
            }
            val third = cardContent.getOrNull(2)
            if (third != null) {
                musicView3?.visibility = View.VISIBLE
                line2.visibility = View.VISIBLE
                val thirdIndex = index
                musicView3?.bindMusic(third) {
                    onThirdCardPlay(third, item, thirdIndex, position, it)
                }
                musicView3?.updateState(currentMusic?.id ?: "")
                // No increment after the last row, since no later row reads index.
                bindClick(musicView3!!, third.id, item.pageNum, position, index)
            } else {
                line2.visibility = View.GONE
                musicView3?.visibility = View.GONE
            }
        }
    }

    /**
     * The click lambda gets index as a value captured at bind time, so later binds do not change
     * it.
     */
    fun bindClick(view: MusicItemView, id: String, pageNum: Int, position: Int, index: Int) {
        view.setOnClickListener {
            onMusicClick(id, pageNum, index, position, it)
        }
    }

    /**
     * Registers the player listener again so state refreshes resume after a player destroy, then
     * reports the play if the fragment has a parent. With parent.pageNum 2, index 1 and position
     * 4, it sends pageNum "3", orderNum "5" and orderNuminfo "2".
     */
    fun onFirstCardPlay(
        item: MusicItem,
        parent: MusicItemCard,
        index: Int,
        position: Int,
        isPlay: Boolean,
    ) {
        registerPlayerListener()
        //播放音乐上报
        fragment.parentFragment?.run {
            AnalysisApi.clickFragmentItem(
                this,
                "overall",
                "result",
                "type",
                "music",
                "cardMode",
                "music",
                "ID",
                item.id,
                "query",
                keyword,
                "pageNum",
                "${parent.pageNum + index}",
                "orderNum",
                "${position + 1}",
                "orderNuminfo",
                "${index + 1}",
                "queryID",
                fragment.getQueryId()
            )
        }
    }

    /**
     * Same steps and analytics fields as onFirstCardPlay; only the row that calls it differs.
     */
    fun onSecondCardPlay(
        item: MusicItem,
        parent: MusicItemCard,
        index: Int,
        position: Int,
        isPlay: Boolean,
    ) {
        registerPlayerListener()
        //播放音乐上报
        fragment.parentFragment?.run {
            AnalysisApi.clickFragmentItem(
                this,
                "overall",
                "result",
                "type",
                "music",
                "cardMode",
                "music",
                "ID",
                item.id,
                "query",
                keyword,
                "pageNum",
                "${parent.pageNum + index}",
                "orderNum",
                "${position + 1}",
                "orderNuminfo",
                "${index + 1}",
                "queryID",
                fragment.getQueryId()
            )
        }
    }

    /**
     * Same steps and analytics fields as onFirstCardPlay, for the third row.
     */
    fun onThirdCardPlay(
        item: MusicItem,
        parent: MusicItemCard,
        index: Int,
        position: Int,
        isPlay: Boolean,
    ) {
        registerPlayerListener()
        //播放音乐上报
        fragment.parentFragment?.run {
            AnalysisApi.clickFragmentItem(
                this,
                "overall",
                "result",
                "type",
                "music",
                "cardMode",
                "music",
                "ID",
                item.id,
                "query",
                keyword,
                "pageNum",
                "${parent.pageNum + index}",
                "orderNum",
                "${position + 1}",
                "orderNuminfo",
                "${index + 1}",
                "queryID",
                fragment.getQueryId()
            )
        }
    }


    /**
     * bindClick passes the row index as position and the adapter position as order. For pageId 1,
     * row 2 and adapter position 4, it sends pageNum "3", orderNum "5" and orderNuminfo "3".
     */
    fun onMusicClick(id: String, pageId: Int, position: Int, order: Int, view: View) {
        // Navigation runs only while the fragment has a context, which skips taps after it
        // detaches.
        fragment.context?.let { MusicNavigator.startWithTypeKey(it, id) }
        fragment.parentFragment?.run {
            AnalysisApi.clickFragmentItem(
                this,
                "overall",
                "result",
                "type",
                "music",
                "cardMode",
                "music",
                "ID",
                id,
                "query",
                keyword,
                "pageNum",
                "${pageId + position}",
                "orderNum",
                "${order + 1}",
                "orderNuminfo",
                "${position + 1}",
                "queryID",
                fragment.getQueryId()
            )
        }
    }

    /**
     * Declared before the init block, because Kotlin runs property initializers and init blocks in
     * source order, so init would otherwise see it as null.
     */
    private val playerListener = object : PlayerListener {
        override fun onMusicChange(music: Music?) {
            // Stores the new track first so that refreshCards compares each row against it.
            currentMusic = music
            refreshCards()
        }

        override fun onPlayStateChange(state: Int, isPlay: Boolean) {
            refreshCards()
        }

        // Clears the current track, resets all rows, then unregisters. Only a later play callback
        // adds the listener again.
        override fun onPlayerDestroy() {
            currentMusic = null
            refreshCards()
            MusicPlayer.removeListener(this)
        }

        override fun onPlayPercent(percent: Int, total: Int) {

        }

        override fun onPreparePercent(percent: Int) {

        }

        override fun onPlayModeChange(mode: Int) {

        }

        override fun onServiceConnected() {

        }

        // Returns whatever PlayerListenerUtil reports about this listener's registration, not the
        // player's own state.
        override fun isPlaying() = PlayerListenerUtil.isListenerRegistered(this)

        override fun onLoadMore(){

        }

    }

    /**
     * Seeds currentMusic from the player at construction. No rows are bound yet, so the refresh
     * inside onMusicChange has nothing to update.
     */
    init {
        registerPlayerListener()
        playerListener.onMusicChange(MusicPlayer.getCurrentMusic())
    }

    fun registerPlayerListener(){
        // Called from init and from every play callback, so the listener can be added many times;
        // how repeats are handled is up to MusicPlayer.addListener.
        MusicPlayer.addListener(playerListener)
    }

    //刷新卡片状态
    private fun refreshCards() {
        // Each row gets the same id and decides on its own whether it is the playing one; an empty
        // id stands for no track.
        musicView1?.updateState(currentMusic?.id ?: "")
        musicView2?.updateState(currentMusic?.id ?: "")
        musicView3?.updateState(currentMusic?.id ?: "")
    }

    /**
     * Holds the card, its holder and the adapter position so a tap can open the full list and
     * report which card was expanded.
     */
    private class ViewMoreListener constructor(
        val item: MusicItemCard,
        val holder: RecyclerViewHolder,
        private val cell: MusicAggCell,
        private val position: Int
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // Starts at 4 so any unlisted card type falls back to the same value as "MUSICIAN";
            // "INSTRUMENT", for example, maps to 16.
            var searchType = 4
            when (item.type) {
                "PERIOD" -> searchType = 1
                "INSTRUMENT" -> searchType = 16
                "STYLE" -> searchType = 64
                "MUSICIAN" -> searchType = 4
            }
            // Uses the holder's context rather than the fragment's, so navigation does not depend
            // on the fragment being attached.
            MusicNavigator.startWithIndex(holder.context, item.commonId, searchType)

            // The "more" event sends orderNum as position + 1 and identifies the card by commonId
            // instead of a music ID.
            cell.fragment.parentFragment?.run {
                AnalysisApi.clickFragmentItem(
                    this,
                    "overall",
                    "more",
                    "cardMode",
                    "music",
                    "query",
                    cell.keyword,
                    "orderNum",
                    "${position + 1}",
                    "itemID",
                    item.commonId,
                    "queryID",
                    cell.fragment.getQueryId()
                )
            }
        }

    }
}
