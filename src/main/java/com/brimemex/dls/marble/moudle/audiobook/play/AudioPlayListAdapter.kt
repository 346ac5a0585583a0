/*
 * Recycler adapter for an audiobook's chapter list that draws each row from its item plus shared
 * AudioPlayViewModel state, and sends row clicks back to that model. Every observed LiveData
 * change rebinds all rows, and viewBindData reads the current index, play state and purchase data
 * straight from the model. Placeholder items only show a cover and report their index.
 */
package com.brimemex.dls.marble.moudle.audiobook.play

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.purchase.PurchaseStateResolver
import app.util.ResUtils
import com.airbnb.lottie.LottieAnimationView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult

class AudioPlayListAdapter(
    layoutId: Int,
    list: List<AudioBookResult.Items>,
    private val audioPlayVM: AudioPlayViewModel,
    lifecycleOwner: LifecycleOwner,
    var onItemClick: (AudioBookResult.Items) -> Unit = { }
) : PreloadingRecyclerAdapter<AudioBookResult.Items>(layoutId, list) {

    // A change to any of these can alter several rows at once (old and new current row, badges,
    // progress), so each one rebinds the whole list.
    init {
        // Observe state changes
        audioPlayVM.currentIndexLiveData.observe(lifecycleOwner) { notifyItemRangeChanged(0, data.size) }
        audioPlayVM.playStateLiveData.observe(lifecycleOwner) { notifyItemRangeChanged(0, data.size) }
        audioPlayVM.playPositionLiveData.observe(lifecycleOwner) { notifyItemRangeChanged(0, data.size) }
        audioPlayVM.purchaseLiveData.observe(lifecycleOwner) { notifyItemRangeChanged(0, data.size) }
        audioPlayVM.vipInfoLiveData.observe(lifecycleOwner) { notifyItemRangeChanged(0, data.size) }
        audioPlayVM.itemsLiveData.observe(lifecycleOwner) { notifyItemRangeChanged(0, data.size) }
    }

    override fun viewBindData(holder: RecyclerViewHolder, item: AudioBookResult.Items, index: Int) {
        val cover = holder.getView<View>(R.id.cover)
        if (item.isFake){
            // Placeholder row: its zero-based position is added to loadDelayIndices, and the rest
            // of the row is left unbound.
            audioPlayVM.loadDelayIndices += item.serialNum - 1
            cover.visibility = View.VISIBLE
            return
        } else {
            cover.visibility = View.GONE
        }
        val txtSerialNum = holder.getView<TextView>(R.id.txt_serialNum)
        val lottieAnim = holder.getView<LottieAnimationView>(R.id.lottie_anim)
        val txtTitle = holder.getView<TextView>(R.id.txt_title)
        val imgFree = holder.getView<ImageView>(R.id.img_free)
        val txtElapse = holder.getView<TextView>(R.id.txt_elapse)
        txtSerialNum.text = item.serialNum.toString()
            val currentIndex = audioPlayVM.currentIndexLiveData.value ?: 0
        // The index is zero-based and serialNum is one-based, so index 2 marks serialNum 3 as
        // current; with no value yet, serialNum 1 counts as current.
        val isCurrent = currentIndex + 1 == item.serialNum
        if (isCurrent) {
            lottieAnim.visibility = View.VISIBLE
            txtSerialNum.visibility = View.INVISIBLE
            txtTitle.isSelected = true
        } else {
            lottieAnim.visibility = View.GONE
            txtSerialNum.visibility = View.VISIBLE
            txtTitle.isSelected = false
        }
        txtTitle.text = item.title
        val purchaseState = PurchaseStateResolver.resolveState(
            isPurchased = audioPlayVM.audioBookLiveData.value?.isPurchase,
            vipPurchased = item.ladderVipContent,
            free = item.isFree,
            vipInfo = audioPlayVM.audioBookLiveData.value?.ladderVip
        )
        // Rows already owned, bought through VIP or free get no badge; the rest show the audition
        // icon if the item is free and the pay icon otherwise.
        when (purchaseState) {
            "STATE_PURCHASED", "STATE_VIP_PURCHASED", "STATE_FREE" -> imgFree.visibility = View.GONE
            else -> {
                imgFree.visibility = View.VISIBLE
                imgFree.setImageResource(if (item.isFree) R.drawable.icon_audition else R.drawable.icon_pay)
            }
        }

        if (item.isStatus) {
            txtElapse.visibility = View.VISIBLE
            val progress = item.elapse.toFloat() / item.duration * 100
            // Progress below 1% is raised to 1 so a started item never reads 0: elapse 30 of 4000
            // gives 0.75, shown as 1, while 2000 of 4000 gives 50; exactly 100 shows the finished
            // text.
            val percent = if (progress < 1f) 1 else progress.toInt()
            if (percent == 100) {
                txtElapse.text = ResUtils.getString(R.string.audiobook_over)
            } else {
                txtElapse.text = ResUtils.getFormattedString(R.string.audiobook_percent, percent)
            }
        } else {
            txtElapse.visibility = View.GONE
        }
        val playState = audioPlayVM.playStateLiveData.value ?: 0
        // Play states 0, 1 and 3 count as playing; a missing state reads as 0, so the current row
        // animates until a state arrives.
        val isCurrentPlaying = isCurrent && (playState == 0 || playState == 3 || playState == 1)
        if (isCurrentPlaying) {
            lottieAnim.post { lottieAnim.playAnimation() }
        } else {
            lottieAnim.post { lottieAnim.pauseAnimation() }
        }
        // Clicking the playing row pauses it, clicking the current but stopped row goes through
        // updatePlayerMusic, and any other row starts playback at its zero-based index;
        // onItemClick runs in every case.
        holder.setOnClickListener { view ->
            if (isCurrentPlaying) {
                audioPlayVM.pause()
            } else {
                if (currentIndex+ 1 == item.serialNum) {
                    audioPlayVM.updatePlayerMusic()
                } else {
                    audioPlayVM.playItemAt(item.serialNum - 1)
                }
            }
            onItemClick.invoke(item)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // With no item animator, the frequent full-range change notifications redraw rows in place
        // instead of animating each change.
        recyclerView.itemAnimator = null
    }
}
