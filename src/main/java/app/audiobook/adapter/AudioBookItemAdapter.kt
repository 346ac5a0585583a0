/*
 * Shows one row per audiobook episode and keeps every row in step with the shared
 * AudioPlayViewModel. Each LiveData observed in init triggers a rebind of all rows, so the
 * current-episode highlight, play icon, free tag and progress text are always recomputed from the
 * view model's latest values. Placeholder rows flagged isFake only show a cover and record their
 * zero-based index in the view model's loadDelayIndices. Tapping a row opens AudioPlayActivity at
 * that episode's serial number, then calls onItemClick.
 */
package app.audiobook.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.purchase.PurchaseStateResolver
import app.util.ResUtils
import com.airbnb.lottie.LottieAnimationView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayManager
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel
import com.brimemex.dls.marble.moudle.audiobook.ui.AudioPlayActivity
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class AudioBookItemAdapter(
    layoutId: Int,
    list: List<AudioBookResult.Items>,
    private val audioPlayVM: AudioPlayViewModel,
    lifecycleOwner: LifecycleOwner,
    var onItemClick: (item: AudioBookResult.Items) -> Unit = {
        Unit
    },
) :
    PreloadingRecyclerAdapter<AudioBookResult.Items>(layoutId, list) {

    // Every observer ignores the emitted value and rebinds the full range 0 until data.size, so
    // one change in any of these six sources redraws all rows; the observers are bound to
    // lifecycleOwner and stop with it.
    init {
        audioPlayVM.currentIndexLiveData.observe(lifecycleOwner) {
            notifyItemRangeChanged(0, data.size)
        }

        audioPlayVM.playStateLiveData.observe(lifecycleOwner) {
            notifyItemRangeChanged(0, data.size)
        }

        audioPlayVM.playPositionLiveData.observe(lifecycleOwner) {
            notifyItemRangeChanged(0, data.size)
        }

        audioPlayVM.purchaseLiveData.observe(lifecycleOwner) {
            notifyItemRangeChanged(0, data.size)
        }

        audioPlayVM.vipInfoLiveData.observe(lifecycleOwner) {
            notifyItemRangeChanged(0, data.size)
        }

        audioPlayVM.itemsLiveData.observe(lifecycleOwner) {
            notifyItemRangeChanged(0, data.size)
        }
    }

    override fun viewBindData(holder: RecyclerViewHolder, item: AudioBookResult.Items, position: Int) {

        val cover = holder.getView<View>(R.id.cover)

        // serialNum is 1-based, so serial 5 records index 4; the early return leaves the row's
        // other views unbound for fake items.
        if (item.isFake) {
            // 添加到假数据索引列表
            audioPlayVM.loadDelayIndices.add(item.serialNum - 1) // serialNum 从 1 开始，索引从 0 开始

            // 处理加载中模拟数据
            cover.isVisible = true
            return
        } else {
            cover.isVisible = false
        }

        val txtSerialNum = holder.getView<TextView>(R.id.txt_serialNum)
        val lottieAnim = holder.getView<LottieAnimationView>(R.id.lottie_anim)
        val txtTitle = holder.getView<TextView>(R.id.txt_title)
        val imgPlay = holder.getView<ImageView>(R.id.img_play)
        val imgFree = holder.getView<ImageView>(R.id.img_free)
        val txtDuration = holder.getView<TextView>(R.id.txt_duration)
        val txtUpdateTime = holder.getView<TextView>(R.id.txt_updateTime)
        val txtElapse = holder.getView<TextView>(R.id.txt_elapse)

        txtSerialNum.text = item.serialNum.toString()

        // 选中当前播放item（当前索引从 0 开始，serialNum 从 1 开始）
        val isCurrentPlay = (audioPlayVM.currentIndexLiveData.value ?: 0) + 1 == item.serialNum

        // A null current index counts as 0, so serial 1 matches; the highlight also requires
        // AudioPlayManager to report this view model as current, so a list backed by another view
        // model shows no animation even when the index matches.
        if (isCurrentPlay && AudioPlayManager.isCurrentViewModel(audioPlayVM)) {
            lottieAnim.isVisible = true
            // INVISIBLE rather than GONE keeps the number's layout space while the animation is
            // shown.
            txtSerialNum.visibility = View.INVISIBLE
            txtTitle.isSelected = true
        } else {
            lottieAnim.isVisible = false
            txtSerialNum.isVisible = true
            txtTitle.isSelected = false
        }

        txtTitle.text = item.title


        // 是否显示免费标签
        val audioBook = audioPlayVM.audioBookLiveData.value
        // For the three listed states the free tag is hidden on every row; any other returned
        // string falls back to the episode's own isFree flag.
        when (PurchaseStateResolver.resolveState(
            audioBook?.isPurchase,
            audioBook?.ladderVipContent,
            audioBook?.isFree,
            audioBook?.ladderVip
        )) {
            "STATE_FREE", "STATE_PURCHASED", "STATE_VIP_PURCHASED" -> {
                imgFree.isVisible = false
            }

            else -> {
                imgFree.isVisible = item.isFree
            }
        }


        // 当一个音频时长不超过 1 小时时，显示为 m:ss 的格式；
        // 当一个音频时长已经超过 1 小时时，显示为 H:mm:ss 的格式。
        val duration = item.duration * 1000
        // item.duration is in seconds and is converted to milliseconds; the threshold is 3,600,000
        // ms, so exactly one hour already takes H:mm:ss. Example: 3725 s gives "1:02:05", and 3599
        // s gives "59:59".
        val format = if (duration >= 1 * 60 * 60 * 1000) {
            SimpleDateFormat("H:mm:ss", Locale.US)
        } else {
            SimpleDateFormat("m:ss", Locale.US)
        }
        // The millisecond count is formatted as a point in time, so UTC is pinned; otherwise a
        // device at UTC+8 would add eight hours to the shown duration.
        format.timeZone = TimeZone.getTimeZone("GMT+00:00")
        txtDuration.text = format.format(duration)
        // 发布时间
        txtUpdateTime.text = item.updateTime

        // 是否显示已播百分比
        if (item.isStatus) {
            txtElapse.isVisible = true

            // 显示最小百分比也是 1%
            val percent = (item.elapse.toFloat() / item.duration * 100)
                .let { if (it < 1f) 1 else it.toInt() }
            // Example: 599 of 600 seconds gives 99.83, which truncates to 99; 3 of 600 gives 0.5,
            // which is raised to 1. Only an exact 100 shows the finished text. With a zero
            // duration, 0/0 gives NaN, which converts to 0, and a positive elapse gives Infinity,
            // which converts to Int.MAX_VALUE.
            if (percent == 100) {
                txtElapse.text = ResUtils.getString(R.string.audiobook_over)
            } else {
                txtElapse.text = ResUtils.getFormattedString(R.string.audiobook_percent, percent)
            }
        } else {
            txtElapse.isVisible = false
        }

        // 当前项处于这几种播放状态时选中播放图标
        val playState = audioPlayVM.playStateLiveData.value ?: 0
        // A null play state counts as 0, which is one of the three selecting states, so the
        // current row's icon is selected until a value arrives.
        imgPlay.isSelected = isCurrentPlay &&
                (playState == 0 || playState == 3 || playState == 1) && AudioPlayManager.isCurrentViewModel(audioPlayVM)

        if (imgPlay.isSelected) {
            // Posting queues the start or stop on the view's message queue, so it runs after this
            // bind returns.
            lottieAnim.post { startLottieAnimation(lottieAnim) }
        } else {
            lottieAnim.post { stopLottieAnimation(lottieAnim) }
        }

        holder.setOnClickListener {
            // If the book is not loaded yet, an empty id is passed.
            AudioPlayActivity.actionStart(holder.context, audioPlayVM.audioBookLiveData.value?.id?:"", item.serialNum)
            onItemClick(item)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Without an item animator, the frequent full-range change notifications rebind rows in
        // place with no change animation.
        recyclerView.itemAnimator = null
    }

    private fun startLottieAnimation(animationView: LottieAnimationView) {
        animationView.apply {
            R()
        }
    }

    private fun stopLottieAnimation(animationView: LottieAnimationView) {
        animationView.apply {
            cancelAnimation()
        }
    }
}
