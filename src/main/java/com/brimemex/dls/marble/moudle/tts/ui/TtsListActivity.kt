/*
 * Shows the current TTS play list and two horizontal rows of boards (channels and music boards),
 * all filled from observable values on TtsDataManager. initViews sets up the layout managers,
 * configures each adapter's differ, wires clicks back to TtsDataManager, attaches the adapters and
 * then registers observers before asking for refreshBoards. New lists are diffed asynchronously
 * into the adapters, and the play position and playing flag are pushed into TtsPlayListAdapter,
 * which highlights one row. Clicking a board opens TtsTempListActivity with request code 1; an OK
 * result closes this screen, and onDestroy calls changeTempToList on the manager.
 */
package com.brimemex.dls.marble.moudle.tts.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityTtsListBinding
import app.util.ResUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferAsync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackPage
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.base.observeInLifecycleNonNull
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.suspension.SuspensionView
import com.brimemex.dls.marble.moudle.tts.TTSView
import com.brimemex.dls.marble.moudle.tts.model.TtsDataManager
import speech.data.MusicBoard
import speech.data.MusicChannel
import format.DurationFormatter

/**
 * 音频播放列表
 */
class TtsListActivity : BaseViewBindActivity<ActivityTtsListBinding>() {


    /**
     * Assigned in initViews before its differ is configured; typed as the base adapter so the
     * differ and click helpers apply.
     */
    private lateinit var ttsAdapter: PreloadingRecyclerAdapter<MusicChannel>
    private lateinit var musicAdapter: PreloadingRecyclerAdapter<MusicBoard>
    /**
     * Created eagerly because it keeps the playing row and playing flag between list updates.
     */
    private val playListAdapter = TtsPlayListAdapter()

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, TtsListActivity::class.java))
        }
    }

    override fun initViews(intentBundle: Bundle?) {

        bind.listView.layoutManager = LinearLayoutManager(this)
        bind.ttsBoardsList.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        bind.musicBoardsList.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        // Only asks the manager for more items; they arrive through the nowPlayList observer,
        // which also calls finishRefresh.
        bind.refreshLayout.setOnLoadMoreListener {
            TtsDataManager.loadMore()
        }


        ttsAdapter = TtsBoardAdapter()
        musicAdapter = TtsMusicAdapter()

        // Contents are always reported equal, so the differ only inserts, removes or moves rows.
        // Music rows match by identity, so a new list made of new objects for the same tracks is
        // applied as removals plus insertions. Channels match by channel and boards by id.
        playListAdapter.initDiffer(listOf<Music>())
            .areContentsTheSame { oldItem, newItem -> true }
            .areItemsTheSame { oldItem, newItem -> oldItem === newItem }
            .onResult { adapter, new -> adapter.setData(new) }
        ttsAdapter.initDiffer(listOf<MusicChannel>())
            .areContentsTheSame { oldItem, newItem -> true }
            .areItemsTheSame { oldItem, newItem -> oldItem.channel == newItem.channel }
            .onResult { adapter, new -> adapter.setData(new)}
        musicAdapter.initDiffer(listOf<MusicBoard>())
            .areContentsTheSame { oldItem, newItem -> true }
            .areItemsTheSame { oldItem, newItem -> oldItem.id == newItem.id }
            .onResult { adapter, new -> adapter.setData(new)}
        // Passes the adapter position straight to playPosition, so it must line up with the
        // manager's play list order.
        playListAdapter.setOnItemClickListener {
                view, position, item ->
            AnalysisApi.trackItem("", "list")
            TtsDataManager.playPosition(position)
        }
        // item!! throws if the adapter hands over a null item.
        ttsAdapter.setOnItemClickListener { view, position, item ->
            TtsDataManager.jumpToChannel(item!!)
            // Request code 1 is the value onActivityResult checks before finishing this screen.
            TtsTempListActivity.actionStart(this,1)
        }
        musicAdapter.setOnItemClickListener { view, position, item ->
            TtsDataManager.jumpToMusic(item!!)
            TtsTempListActivity.actionStart(this,1)
        }

        bind.listView.adapter = playListAdapter
        bind.ttsBoardsList.adapter = ttsAdapter
        bind.musicBoardsList.adapter = musicAdapter

        // Adapters and differs are all in place before any data is requested.
        registerObservers()
        TtsDataManager.refreshBoards()

    }

    private fun registerObservers(){
        TtsDataManager.nowPlayList.observeInLifecycleNonNull(this) {
            it?.let {
                playListAdapter.applyDifferAsync(it)
                // Called on every non-null play list, including ones caused by loadMore.
                bind.refreshLayout.finishRefresh()
            }
        }
        TtsDataManager.ttsChannels.observeInLifecycle(this) {
            it?.let {
                ttsAdapter.applyDifferAsync(it)
            }
        }
        TtsDataManager.musicBoards.observeInLifecycle(this) {
            it?.let {
                musicAdapter.applyDifferAsync(it)
            }
        }

        // A position of 0 or more shows the will-play icon beside the title with 4dp padding; a
        // negative value clears it by passing resource 0.
        TtsDataManager.nowPlayPosition.observeInLifecycle(this) {
            it?.let {
                // The setter rebinds both the old and the new row.
                playListAdapter.playingPosition = it
                if (it>=0){
                    topbar.setTitleDrawablePadding(ResUtils.dpToPxInt(4f))
                    topbar.setTitleRightDrawableRes(R.drawable.icon_tts_will_play)
                }
                else{
                    topbar.setTitleRightDrawableRes(0)
                }
            }
        }
        TtsDataManager.nowPlaying.observeInLifecycle(this) {
            it?.let {
                playListAdapter.playing = it
            }
        }
        TtsDataManager.nowPlayName.observeInLifecycle(this) {
            topbar.setMainTitle(it)
        }
        TtsDataManager.loadMoreAble.observeInLifecycle(this) {
            // A null value is treated as false, which disables load more.
            bind.refreshLayout.setEnableLoadMore(it==true)
        }

    }

    override fun initDatas(intentBundle: Bundle?) {
    }

    override fun getTopbarID(): Int {
        return R.id.top_bar
    }

    override fun onTopbarRightClick() {
        AnalysisApi.trackItem("", "close")
        finish()
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.trackPage(this, "ttsPlaylist")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the request started by a board click closes this list.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy.
        TtsDataManager.changeTempToList()
    }

    /**
     * Returns a single class, TTSView, for the base class to use as the suspension view list for
     * this screen.
     */
    override fun unSupportSuspensionView(): MutableList<Class<out SuspensionView?>?>? {
        return mutableListOf(TTSView::class.java)
    }


    class TtsBoardAdapter : PreloadingRecyclerAdapter<MusicChannel>(
        R.layout.item_tts_board
    ) {
        override fun viewBindData(viewHolder: RecyclerViewHolder, data: MusicChannel, position: Int) {
            viewHolder.setText(R.id.tv_text,data.name)
            // The cast requires the item layout's parent to supply margin layout params.
            val layoutParams = viewHolder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            // Both margins are reset first because holders are recycled. First item: left 20dp,
            // right 5dp; last item: left 5dp, right 20dp; others 5dp on each side. With one item
            // both checks match and the second wins, giving left 5dp and right 20dp.
            layoutParams.leftMargin = ResUtils.dpToPxInt(5f)
            layoutParams.rightMargin = ResUtils.dpToPxInt(5f)
            if (position==0){
                layoutParams.leftMargin = ResUtils.dpToPxInt(20f)
                layoutParams.rightMargin = ResUtils.dpToPxInt(5f)
            }
            if (position==itemCount-1){
                layoutParams.leftMargin = ResUtils.dpToPxInt(5f)
                layoutParams.rightMargin = ResUtils.dpToPxInt(20f)
            }
        }
    }
    class TtsMusicAdapter : PreloadingRecyclerAdapter<MusicBoard>(
        R.layout.item_tts_board
    ) {
        /**
         * Same margin rules as TtsBoardAdapter, showing the board title instead of a name.
         */
        override fun viewBindData(viewHolder: RecyclerViewHolder, data: MusicBoard, position: Int) {
            viewHolder.setText(R.id.tv_text,data.title)
            val layoutParams = viewHolder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = ResUtils.dpToPxInt(5f)
            layoutParams.rightMargin = ResUtils.dpToPxInt(5f)
            if (position==0){
                layoutParams.leftMargin = ResUtils.dpToPxInt(20f)
                layoutParams.rightMargin = ResUtils.dpToPxInt(5f)
            }
            if (position==itemCount-1){
                layoutParams.leftMargin = ResUtils.dpToPxInt(5f)
                layoutParams.rightMargin = ResUtils.dpToPxInt(20f)
            }
        }
    }

    class TtsPlayListAdapter : PreloadingRecyclerAdapter<Music>(R.layout.item_tts_play_list){
        /**
         * -1 means no row is marked.
         */
        private var _playingPosition = -1
        var playingPosition : Int
            get() {
                return _playingPosition
            }
            set(value) {
                // The old row is notified before the value changes so it rebinds without the
                // highlight; then the new row rebinds with it.
                notifyItemChanged(_playingPosition)
                _playingPosition=value
                notifyItemChanged(_playingPosition)
            }

        private var _playing:Boolean = false

        var playing: Boolean
            get() {
                return _playing
            }
            set(value) {
                _playing=value
                // Only the marked row needs rebinding, since the flag affects no other row.
                notifyItemChanged(_playingPosition)
            }

        override fun viewBindData(viewHolder: RecyclerViewHolder, data: Music, position: Int) {
            val tvName = viewHolder.getView<TextView>(R.id.tv_name)
            val animView = viewHolder.getView<LottieAnimationView>(R.id.lottie_anim)
            viewHolder.setText(R.id.tv_name,data.name)
            // The duration is multiplied by 1000 before formatting, so 90 is passed as 90000.
            viewHolder.setText(R.id.tv_time,DurationFormatter.format(data.duration*1000))
            // Three states: marked and playing shows a looping animation with orange bold text;
            // marked and paused shows the static icon with normal text; any other row hides the
            // icon.
            if (position==_playingPosition){
                animView.visibility = View.VISIBLE
                if (_playing){
                    animView.setImageAssetsFolder("lottie_tts_music_in_list")
                    animView.setAnimation("lottie_tts_music_in_list.json")
                    animView.repeatCount = LottieDrawable.INFINITE
                    animView.playAnimation()
                    tvName.setTextColor(0xFFFC644A.toInt())
                    tvName.paint.isFakeBoldText = true
                }
                else{
                    // The static drawable replaces the animation; visibility was already set to
                    // VISIBLE above.
                    animView.setImageResource(R.drawable.icon_tts_will_play)
                    tvName.setTextColor(0xFF1E1E1E.toInt())
                    tvName.paint.isFakeBoldText = false
                }
            }
            else{
                animView.visibility = View.GONE
                // Color and bold are reset here because a recycled view may still carry the
                // highlight from another row.
                tvName.setTextColor(0xFF1E1E1E.toInt())
                tvName.paint.isFakeBoldText = false
            }
        }
    }
}
