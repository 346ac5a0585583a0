/*
 * Binds review cards for questions answered wrongly. Three views are shown only when the review
 * has wrong answers, the level line gets rounded tags and bold text over its three numbers, and a
 * nested list shows the notes. Each notes list is a new inner adapter that shares the outer
 * adapter's text-to-speech view model and lifecycle owner. As a result, every note's audio button
 * follows the host lifecycle rather than its own row.
 */
package dorbelor

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.certificate.AnswerReview
import app.certificate.NoteItem2
import app.editor4.RoundedTagSpan
import app.util.ResUtils
import com.airbnb.lottie.LottieAnimationView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel

class WrongBookAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val ttsViewModel: TtsViewModel
) : PreloadingRecyclerAdapter<AnswerReview>(R.layout.item_wrong_book_card1) {

    override fun viewBindData(holder: RecyclerViewHolder?, item: AnswerReview?, position: Int) {
        // A null holder or item leaves the row unchanged.
        item ?: return
        holder ?: return
        holder.setVisible(R.id.v_mask, item.isHasWrong)
        holder.setVisible(R.id.iv_robot, item.isHasWrong)
        holder.setVisible(R.id.tv_wrong_question, item.isHasWrong)
        holder.setText(com.folioreader.R.id.tv_title, item.point.title)
        holder.setText(R.id.tv_label, item.point.belongSubject)
        holder.getView<TextView>(R.id.tv_level).apply {
            // When point data is missing, stage, section and level each fall back to 1.
            val text = ResUtils.getFormattedString(
                R.string.teen_ladder_ladder_level,
                item.point?.stageNo ?: 1,
                item.point?.sectionNo ?: 1,
                item.point?.levelNo ?: 1
            )
            val spannableStringBuilder = SpannableStringBuilder(text)
            // Each span covers the characters between two markers: from just after '第' up to '层',
            // then from '层' to '段', then from '段' to '级'. For the text 第12层3段4级, '第' is at 0 and
            // '层' is at 3, so the first span covers 1 to 3, which is "12". indexOf finds only the
            // first occurrence of each marker. INCLUSIVE_EXCLUSIVE means text inserted at the
            // span's start joins it, but text inserted at its end does not.
            spannableStringBuilder.setSpan(
                RoundedTagSpan(
                    Color.parseColor("#FF21BCF2"),
                    R.dimen.sp_9.getDimen(),
                    Color.WHITE,
                    ResUtils.dpToPx(4f),
                    ResUtils.dpToPx(1f),
                    ResUtils.dpToPx(4f),
                    ResUtils.dpToPx(1f),
                    ResUtils.dpToPx(6f),
                    ResUtils.dpToPx(3f),
                    0f
                ),
                spannableStringBuilder.indexOf('第') + 1,
                spannableStringBuilder.indexOf('层'),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                RoundedTagSpan(
                    Color.parseColor("#FF21BCF2"),
                    R.dimen.sp_9.getDimen(),
                    Color.WHITE,
                    ResUtils.dpToPx(4f),
                    ResUtils.dpToPx(1f),
                    ResUtils.dpToPx(4f),
                    ResUtils.dpToPx(1f),
                    ResUtils.dpToPx(6f),
                    ResUtils.dpToPx(3f),
                    0f
                ),
                spannableStringBuilder.indexOf('层') + 1,
                spannableStringBuilder.indexOf('段'),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                RoundedTagSpan(
                    Color.parseColor("#FF21BCF2"),
                    R.dimen.sp_9.getDimen(),
                    Color.WHITE,
                    ResUtils.dpToPx(4f),
                    ResUtils.dpToPx(1f),
                    ResUtils.dpToPx(4f),
                    ResUtils.dpToPx(1f),
                    ResUtils.dpToPx(6f),
                    ResUtils.dpToPx(3f),
                    0f
                ),
                spannableStringBuilder.indexOf('段') + 1,
                spannableStringBuilder.indexOf('级'),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The TypefaceSpan constructor that takes a Typeface exists only from API 28, so older
            // devices get the tags without bold text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                spannableStringBuilder.setSpan(
                    TypefaceSpan(Typeface.defaultFromStyle(Typeface.BOLD)),
                    spannableStringBuilder.indexOf('第') + 1,
                    spannableStringBuilder.indexOf('层'),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    TypefaceSpan(Typeface.defaultFromStyle(Typeface.BOLD)),
                    spannableStringBuilder.indexOf('层') + 1,
                    spannableStringBuilder.indexOf('段'),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    TypefaceSpan(Typeface.defaultFromStyle(Typeface.BOLD)),
                    spannableStringBuilder.indexOf('段') + 1,
                    spannableStringBuilder.indexOf('级'),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            setText(spannableStringBuilder)
        }

        // A new note adapter is created on every bind and filled with the notes before it is
        // attached.
        holder.getView<RecyclerView>(R.id.rv_notes).apply {
            val adapter = WrongBookNoteAdapter().apply {
                updateAll(item.notes)
            }
            this.adapter = adapter
        }
    }

    /**
     * This is an inner class so its rows can reach the outer ttsViewModel and lifecycleOwner.
     */
    inner class WrongBookNoteAdapter : PreloadingRecyclerAdapter<NoteItem2>(R.layout.item_wrong_book_note) {
        override fun viewBindData(holder: RecyclerViewHolder?, item: NoteItem2?, position: Int) {
            item ?: return
            holder ?: return
            val ruleTipsView = holder.getView<TextView>(R.id.tv_rule_tips)
            val ruleView = holder.getView<TextView>(R.id.tv_rule)
            ruleTipsView.text = item.title
            ruleView.text = item.content
            // The audio button reads the note content, or an empty string when the content is
            // null.
            ttsViewModel.bindAudioButton(
                item.content ?: "",
                holder.getView<LottieAnimationView>(R.id.btn_audio_play)!!,
                lifecycleOwner
            )
            // The first row's tips get the top background and the last row's rule gets the bottom
            // background; a single note gets both. Rows in between are not given a background
            // here.
            if (position == 0) {
                ruleTipsView.setBackgroundResource(R.drawable.shape_d3eef9_10_dp)
            }
            if (position == data.size - 1) {
                ruleView.setBackgroundResource(R.drawable.shape_white_bottom_8_dp)
            }
        }
    }
}
