/*
 * Binds one row that compares the user's answer letter with the right one, with the display chosen
 * by question.state. When the answer is correct, the row shows a "right" title in the right-answer
 * color and hides both letters. When it is wrong, the row shows the right letter and the user's
 * letter, and colors the user's letter and the title in the wrong-answer color. Any other state
 * leaves these views as the previous bind set them.
 */
package app.question.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.im.click.ClickEvent
import com.brimemex.dls.marble.moudle.question.entity.AnswerState
import com.brimemex.dls.marble.moudle.question.entity.Question1

/**
 * 答案选项字母
 */
class AnswerLetterGroupAdapter(val recyclerView: RecyclerView) :
    SingleViewAdapter(recyclerView, R.layout.item_question_text_right_letter) {

    fun bind(
        right_answer: String?,
        my_answer: String?,
        question: Question1,
        clickLetterEvent: ClickEvent<Question1>? = null
    ) {
        val tv_text_right_letter = findViewById<TextView>(R.id.tv_text_right_letter)
        val tv_my_answer_letter = findViewById<TextView>(R.id.tv_my_answer_letter)
        val tv_text_my_answer_title = findViewById<TextView>(R.id.tv_text_my_answer_title)
        val state = question.state
        if (state == AnswerState.ANSWER_STATE_CORRECT.state) {
            tv_text_my_answer_title.text = ResUtils.getString(R.string.teen_ladder_right)
            tv_text_my_answer_title.setTextColor(ResUtils.getColor(R.color.color_ladder_question_option_letter_right))
            // INVISIBLE keeps the user's letter taking up its space, while GONE removes the
            // right-answer letter from the layout.
            tv_my_answer_letter.visibility = View.INVISIBLE
            tv_text_right_letter.visibility = View.GONE
        } else if (question.state == AnswerState.ANSWER_STATE_WRONG.state) {
            tv_text_right_letter?.let {
                it.visibility = View.VISIBLE
                it.text = right_answer
            }
            tv_text_my_answer_title.setTextColor(ResUtils.getColor(R.color.color_ladder_question_option_letter_wrong))
            tv_my_answer_letter?.let {
                it.visibility = View.VISIBLE
                it.text = my_answer
                it.setTextColor(ResUtils.getColor(R.color.color_ladder_question_option_letter_wrong))
            }
        }

        val iv_premium = findViewById<ImageView>(R.id.iv_premium)
        iv_premium?.let {
            // The icon shows only when relatedLinkUrl is non-null. The listener is attached either
            // way, and with a null clickLetterEvent a tap does nothing.
            it.visibility = if (question.relatedLinkUrl != null) View.VISIBLE else View.GONE
            it.setOnClickListener(ThrottleClickListener {
                clickLetterEvent?.onItemClicked(question)
            })
        }
    }

    override fun onViewAttachedToWindow(holder: SingleViewAdapter.SingleViewHolder) {
        super.onViewAttachedToWindow(holder)
        //容器不允许剪切children
        if (getView().parent is ViewGroup) {
            val parent = getView().parent as ViewGroup
            parent.clipChildren = false
        }
    }
}
