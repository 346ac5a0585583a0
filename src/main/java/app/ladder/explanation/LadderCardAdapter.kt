/*
 * Shows each PointNote as a card with its point title and a nested list of its notes. Each note
 * row shows a title and content and styles its title and content by position. The row's Lottie
 * button, its content text and the lifecycle owner are passed to ttsViewModel.bindWsLadderButton.
 */
package app.ladder.explanation

import android.graphics.Color
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel
import app.learning.NoteItem
import app.learning.PointNote

class LadderCardAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val ttsViewModel: TtsViewModel,
) :
    BaseRecyclerAdapter<PointNote>(R.layout.item_ws_ladder_card) {
    override fun viewBindData(
        holder: RecyclerViewHolder?,
        item: PointNote?,
        position: Int
    ) {
        if (item == null) {
            return
        }
        if (holder == null) {
            return
        }
        holder.setText(com.folioreader.R.id.tv_title, item.point?.title)
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_notes)
        // A new inner adapter is created on every bind, so note data from a recycled card never
        // carries over.
        val adapter = WrongBookNoteAdapter()
        adapter.setData(item.notes)
        recyclerView.adapter = adapter
    }

    /**
     * Declared inner so each note row can use the outer adapter's ttsViewModel and lifecycleOwner.
     */
    inner class WrongBookNoteAdapter :
        BaseRecyclerAdapter<NoteItem>(R.layout.item_wrong_book_note) {
        override fun viewBindData(
            holder: RecyclerViewHolder?,
            item: NoteItem?,
            position: Int
        ) {
            if (item == null) {
                return
            }
            if (holder == null) {
                return
            }
            val tvRuleTips = holder.getView<TextView>(R.id.tv_rule_tips)
            val tvRule = holder.getView<TextView>(R.id.tv_rule)
            tvRuleTips.text = item.title
            tvRule.text = item.content
            // Null content is passed to the audio binding as an empty string.
            val text = item.content ?: ""
            val lottieAnimationView =
                holder.getView<LottieAnimationView>(R.id.btn_audio_play)
            ttsViewModel.bindWsLadderButton(text, lottieAnimationView, lifecycleOwner)
            tvRuleTips.setTextColor(Color.parseColor("#B85900"))
            tvRule.setTextColor(Color.parseColor("#412700"))
            // Only row 0 gets the rounded-top title background, and only the last row gets the
            // rounded-bottom content background; with one note, row 0 gets both.
            if (position == 0) {
                tvRuleTips.setBackgroundResource(R.drawable.shape_fff9f1_8_dp_top)
            } else {
                tvRuleTips.setBackgroundResource(R.drawable.shape_fff9f1)
            }
            if (position == data.size - 1) {
                tvRule.setBackgroundResource(R.drawable.shape_ffe9cd_8_dp_bottom)
            } else {
                tvRule.setBackgroundResource(R.drawable.shape_ffe9cd)
            }
        }
    }
}
