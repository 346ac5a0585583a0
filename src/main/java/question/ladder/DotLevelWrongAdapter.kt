/*
 * Lists wrong answers from a dot-level exam. Each row shows its title, a QuestionView in analysis
 * mode, a subject line and an optional resolution. A click handler for premium content can be set
 * on the adapter and is passed to every question view bound after it is set.
 */
package question.ladder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ItemLadderWrongQuestionBinding
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.im.BaseBindingAdapter
import com.brimemex.dls.marble.common.im.BaseBindingModHolder
import com.brimemex.dls.marble.common.im.click.ClickEvent
import com.brimemex.dls.marble.moudle.question.entity.DotLevelWrongQuestionResult
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionViewPattern
import com.brimemex.dls.marble.moudle.question.entity.QuestionViewPatternFactory
import com.brimemex.dls.marble.moudle.question.widget.QuestionView

class DotLevelWrongAdapter : BaseBindingAdapter<ItemLadderWrongQuestionBinding, DotLevelWrongQuestionResult>() {

    /**
     * Read at bind time, so setting a new handler affects only rows bound afterwards. Rows already
     * on screen keep the old one until they are rebound.
     */
    private var premiumClickEvent: ClickEvent<Question1>? = null

    fun setOnPremiumClickEvent(premiumClickEvent: ClickEvent<Question1>?) {
        this.premiumClickEvent = premiumClickEvent
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLadderWrongQuestionBinding {
        return ItemLadderWrongQuestionBinding.inflate(inflater, parent, false)
    }

    override fun viewBindingData(holder: BaseBindingModHolder<ItemLadderWrongQuestionBinding>, item: DotLevelWrongQuestionResult, position: Int) {
        val binding = holder.binding
        binding.apply {
            titleIndex.text = item.title
            // The analysis pattern is built fresh for each row from QuestionViewPatternFactory.
            questionView.setUpQuestion(
                question = item.question,
                enterParamModel = QuestionViewPatternFactory.create(QuestionViewPattern.MODEL_ANALYSIS),
                premiumClickEvent = premiumClickEvent
            )
            subject.text = ResUtils.getFormattedString(R.string.subject, item.question.subject)
            // Both branches set visibility because views are recycled. If the VISIBLE branch were
            // missing, a row hidden for one item would stay hidden for the next. A null inner
            // question counts as having no resolution.
            if (item.question.question?.resolution.isNullOrEmpty()) {
                resolution.visibility = View.GONE
            } else {
                resolution.visibility = View.VISIBLE
                resolution.text = item.question.question?.resolution
            }
        }
    }
}
