/*
 * Lays out question assignment items as square tiles, five across the usable width, each showing
 * the question index and an answer state, and forwards tile taps to an ItemClickEvent. In
 * right/wrong mode a tile is styled by the item's state as correct, wrong or unanswered; otherwise
 * it only toggles selected state and an answered or unanswered label. setItemClickEvent or the
 * public property has to be set before taps are reported.
 */
package question.assignment

import app.view.inflateView
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout


import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.setBackgroundRes
import com.brimemex.dls.marble.common.extensions.setTextColorRes
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter
import com.brimemex.dls.marble.moudle.question.entity.AnswerState
import com.brimemex.dls.marble.moudle.question.entity.QuestionAssignmentItem

import java.util.HashMap

class CarryOutAssignmentAdapter : BaseImAdapter<QuestionAssignmentItem>() {
    var itemChoiceClickEvent: ItemClickEvent<QuestionAssignmentItem>? = null

    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view: View = parent.inflateView(R.layout.item_question_carry_out_assignment)
        val lp =view.layoutParams
        // Width and height use the same value, so each tile is square; with a 1080px screen at
        // density 3 the usable width is 1080 − 48 − 48 − 84 = 900px, giving 180px tiles.
        lp.width = getScreenWidth(parent.context) / 5
        lp.height = getScreenWidth(parent.context) / 5
        view.layoutParams = lp
        return ModuleItemHolder(
            view,
            parent.context,
            "messageDialogue_show",
            HashMap()
        )
    }

    //屏幕宽度减去左右边距
    fun getScreenWidth(context: Context): Int {
        // Returns the display width minus 60dp (16 + 16 + 28), each part truncated to whole pixels
        // separately. The context must be an Activity, otherwise the cast throws, and the dp
        // values use the system display metrics rather than the context's.
        val dm = DisplayMetrics()
        val wm = ((context) as Activity).windowManager
        wm.defaultDisplay.getMetrics(dm)
        return dm.widthPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics)
            .toInt()- TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics)
            .toInt()- TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics)
            .toInt()
    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    fun setItemClickEvent(itemChoiceClickEvent: ItemClickEvent<QuestionAssignmentItem>?): CarryOutAssignmentAdapter {
        this.itemChoiceClickEvent = itemChoiceClickEvent
        return this
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // A null entry leaves the reused holder showing whatever it last bound.
        val chooseItem = mDatas[position] ?: return
        // The views are treated as optional, so a layout lacking one is skipped rather than
        // failing.
        val tvQuestionIndex = holder.getViewTry(R.id.tv_question_index) as TextView?
        tvQuestionIndex?.run {
            isSelected = chooseItem.isAnsweredOrRight
            text = chooseItem.indexText
        }
        if (chooseItem.isRightOrWrongModel) {
            // Each of the three states sets the label text, label background, label colour and
            // tile border together, so a reused holder is fully restyled.
            if (chooseItem.state == AnswerState.ANSWER_STATE_CORRECT.state) {
                holder.getViewTry<View>(R.id.tv_is_answer_text)?.let {
                    it as TextView
                    it.text = it.context.getString(R.string.question_option_right_desc)
                    it.setBackgroundRes(R.drawable.item_question_result_right)
                    it.setTextColorRes(R.color.white)
                }
                holder.getViewTry<View>(R.id.item_carry_out_assignment)?.let {
                    it as ConstraintLayout
                    it.setBackgroundRes(R.drawable.border_question_result_item_right)
                }
            } else if (chooseItem.state == AnswerState.ANSWER_STATE_WRONG.state) {
                holder.getViewTry<View>(R.id.tv_is_answer_text)?.let {
                    it as TextView
                    it.text = it.context.getString(R.string.question_option_wrong_desc)
                    it.setBackgroundRes(R.drawable.item_question_result_wrong)
                    it.setTextColorRes(R.color.white)
                }
                holder.getViewTry<View>(R.id.item_carry_out_assignment)?.let {
                    it as ConstraintLayout
                    it.setBackgroundRes(R.drawable.border_question_result_item_real_wrong)
                }
            } else if (chooseItem.state == AnswerState.ANSWER_STATE_NONE.state) {
                holder.getViewTry<View>(R.id.tv_is_answer_text)?.let {
                    it as TextView
                    it.text = it.context.getString(R.string.question_assignment_page_unanswered)
                    it.setBackgroundRes(R.drawable.item_question_carry_out_item_un_write)
                    it.setTextColorRes(R.color.color_ff999999)
                }
                holder.getViewTry<View>(R.id.item_carry_out_assignment)?.let {
                    it as ConstraintLayout
                    it.setBackgroundRes(R.drawable.border_question_result_item_wrong)
                }
            } else {
                holder.context.getString(R.string.question_assignment_page_unanswered)
            }

        } else {
            val textView = holder.getViewTry(R.id.tv_is_answer_text) as TextView?
            textView?.run {
                // The label and the tile take isAnsweredOrRight as their selected state, and the
                // label text switches between the answered and unanswered strings to match.
                isSelected = chooseItem.isAnsweredOrRight
                text = if (chooseItem.isAnsweredOrRight) context.getString(R.string.question_assignment_page_answered) else context.getString(R.string.question_assignment_page_unanswered)
            }
            (holder.getViewTry(R.id.item_carry_out_assignment) as ConstraintLayout?)?.isSelected = chooseItem.isAnsweredOrRight
        }

        (holder.getViewTry(R.id.item_carry_out_assignment) as ConstraintLayout?)?.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            itemChoiceClickEvent?.onItemClicked(
                chooseItem,
                position
            )
        }))
    }
}
