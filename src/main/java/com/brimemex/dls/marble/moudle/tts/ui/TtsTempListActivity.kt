/*
 * Shows a list of TTS items taken from TtsDataManager, marks the current item and sends taps and
 * load-more requests back to that manager. initViews sets up the list, the adapter's differ and
 * the click handler, then registers observers. These observers push the list, current position,
 * playing flag, title, load-more ability and load status into the adapter, the top bar and the
 * status handler. The adapter keeps the marked position and the playing flag, and redraws only the
 * rows those values affect. A right top-bar click returns RESULT_OK to the caller that started the
 * screen through actionStart.
 */
package com.brimemex.dls.marble.moudle.tts.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TtsTempListBinding
import app.util.ResUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferAsync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.base.observeInLifecycleNonNull
import com.brimemex.dls.marble.moudle.suspension.SuspensionView
import com.brimemex.dls.marble.moudle.tts.TTSView
import com.brimemex.dls.marble.moudle.tts.model.TtsDataManager
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate
import format.DurationFormatter
import java.util.ArrayList

class TtsTempListActivity : BaseViewBindActivity<TtsTempListBinding>() {

    companion object {

        @JvmStatic
        fun actionStart(starter: ActivityContext, i: Int) {
            // The caller gets the request code i back in its result callback; only
            // onTopbarRightClick sets RESULT_OK before finishing.
            starter.startActivityForResult(Intent(starter.context, TtsTempListActivity::class.java), i)
        }
    }

    override fun createStatusHandler(): StatusHandler {
        // The status views are laid over bind.content, and the handler's retry action calls
        // reloadData.
        return StatusHandlerDelegate(bind.content) { reloadData() }
    }

    override fun unSupportSuspensionView(): MutableList<Class<out SuspensionView>>? {
        // Returns a one-item list that names TTSView as the suspension view type this screen does
        // not support.
        return ArrayList<Class<out SuspensionView>>(1).also { it.add(TTSView::class.java) }
    }

    override fun initViews(bundle: Bundle?) {
        bind.rvList.layoutManager = LinearLayoutManager(this)
        bind.simpleRefreshLayout.setOnLoadMoreListener {
            TtsDataManager.loadMoreTemp()
        }
        // areItemsTheSame always returns true, so each position is compared as the same item. Two
        // items count as having equal contents only when they are the same instance, so any new
        // object at a position is treated as a change to that row.
        adapter.initDiffer(listOf<Music>())
            .areItemsTheSame { _, _ -> true }
            .areContentsTheSame { oldItem, newItem -> oldItem === newItem }
            .onResult { holder, list ->
                holder.setData(list)
            }
        // Passes the adapter position to the manager as it is, which relies on the adapter's order
        // matching the manager's list.
        adapter.setOnItemClickListener { _, position, _ ->
            TtsDataManager.playTempPosition(position)
        }
        bind.rvList.adapter = adapter
        registerObservers()
    }

    private fun registerObservers() {

        TtsDataManager.nowPlayTempList.observeInLifecycleNonNull(this) {
            it ?: return@observeInLifecycleNonNull
            // Applies the new list through the differ set up in initViews.
            adapter.applyDifferAsync(it)
            // Stops the pull-to-refresh and load-more indicators once a list has arrived.
            bind.simpleRefreshLayout.finishRefresh()
            bind.simpleRefreshLayout.finishLoadMore()
        }
        //角标样式
        TtsDataManager.nowPlayTempPosition.observeInLifecycle(this) {
            it ?: return@observeInLifecycle
            // A value of -1 or below marks no row, and the top-bar badge is removed by passing 0
            // as the drawable resource.
            adapter.sePosition(it)
            if (it >= 0) {
                topbar.setTitleDrawablePadding(ResUtils.dpToPxInt(4f))
                topbar.setTitleRightDrawableRes(R.drawable.icon_tts_will_play)
            } else {
                //消失角标样式
                topbar.setTitleRightDrawableRes(0)
            }
        }
        TtsDataManager.nowPlaying.observeInLifecycle(this) {
            it ?: return@observeInLifecycle
            adapter.setPlaying(it)
        }
        TtsDataManager.nowPlayTempName.observeInLifecycle(this) {
            topbar.setMainTitle(it)
        }
        // 设置没有更多数据时，刷新控件不允许上拉加载
        TtsDataManager.loadMoreTempAble.observeInLifecycle(this) {
            // A null value counts as false and turns load-more off.
            bind.simpleRefreshLayout.setEnableLoadMore(it == true)
        }

        // 1: loading, 2: error, 0: content
        TtsDataManager.nowPlayTempStatus.observeInLifecycle(this) {
            // Any value other than 0, 1 or 2 leaves the current status view as it is.
            when (it) {
                1 -> {
                    showLoading()
                }
                2 -> {
                    showError()
                }
                0 -> {
                    showContent()
                }
            }
        }
    }

    override fun getTopbarID(): Int {
        return R.id.top_bar
    }

    override fun onTopbarLeftClick() {
        finish()
    }

    override fun onTopbarRightClick() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun initDatas(bundle: Bundle?) {
    }

    /**
     * Created when the activity is constructed, so it already exists when initViews and the
     * observers use it.
     */
    private val adapter = PlayListAdapter()

    class PlayListAdapter : PreloadingRecyclerAdapter<Music>(R.layout.item_tts_play_list) {
        // -1 means that no row is marked.
        private var position = -1
        val playing: Boolean
            get() = _playing
        private var _playing = false

        fun sePosition(new: Int) {
            val old = position
            position = new
            // Both rows are redrawn so the old row loses its marking. For example, a move from 2
            // to 5 redraws rows 2 and 5.
            notifyItemChanged(old)
            notifyItemChanged(position)
        }

        fun setPlaying(playing: Boolean) {
            _playing = playing
            // Only the marked row depends on the playing flag, so it is the only row redrawn.
            notifyItemChanged(position)
        }

        fun getPosition(): Int {
            return position
        }

        override fun viewBindData(holder: RecyclerViewHolder, item: Music, position: Int) {
            val tv = holder.getView<TextView>(R.id.tv_name)
            val ani = holder.getView<LottieAnimationView>(R.id.lottie_anim)
            holder.setText(R.id.tv_name, item.name)
            // The duration is multiplied by 1000 before it is formatted, so a value of 90 is
            // passed as 90000.
            holder.setText(R.id.tv_time, DurationFormatter.formatDuration(item.duration * 1000))
            // The marked row shows a looping animation with accent-coloured bold text while
            // playing. Otherwise it shows a static icon with normal text.
            if (position == this.position) {
                ani.visibility = View.VISIBLE
                if (_playing) {
                    ani.setImageAssetsFolder("lottie_tts_music_in_list")
                    ani.setAnimation("lottie_tts_music_in_list.json")
                    ani.repeatCount = LottieDrawable.INFINITE
                    ani.playAnimation()
                    tv.setTextColor(0xFFFC644A.toInt())
                    tv.paint.isFakeBoldText = true
                } else {
                    ani.setImageResource(R.drawable.icon_tts_will_play)
                    tv.setTextColor(0xFF1E1E1E.toInt())
                    tv.paint.isFakeBoldText = false
                }
            } else {
                // Row views are recycled, so unmarked rows reset the colour and bold style.
                // Without this, a view reused from the marked row would keep its highlight.
                ani.visibility = View.GONE
                tv.setTextColor(0xFF1E1E1E.toInt())
                tv.paint.isFakeBoldText = false
            }
        }
    }

}
