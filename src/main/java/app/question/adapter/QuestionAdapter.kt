/*
 * Shows a list of possibly-null Question1 entries as pages, each a QuestionView configured with
 * the callbacks and enter models passed to the constructor. The answer queries below all read the
 * options' isSelected flags, which the bound QuestionView is expected to update as the user picks
 * options. They scan the live questions list each time, so replacing questions changes their
 * results without any other step.
 */
package app.question.adapter

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.im.extensions.inflate
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionAssignmentItem
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetailOptionItem
import com.brimemex.dls.marble.moudle.question.entity.QuestionViewEnterModel
import com.brimemex.dls.marble.moudle.question.entity.QuestionViewPatternEntity
import com.brimemex.dls.marble.moudle.question.widget.QuestionView

class QuestionAdapter constructor(
    var questions: List<Question1?>,
    var owner: LifecycleOwner,
    var enterParam: QuestionViewEnterModel? = null,
    var action: ((QuestionDetail) -> Unit)? = null,
    var markReadAction: ((QuestionDetail) -> Unit)? = null,
    var enterParamPattern: QuestionViewPatternEntity? = null,
    var optionClickAction: ((QuestionDetailOptionItem) -> Unit)? = null
) : RecyclerView.Adapter<QuestionAdapter.QuestionItemViewHolder>() {

    /**
     * True when the question at position has at least one selected option; any exception, such as
     * an out-of-range position, yields false instead of propagating.
     */
    fun itemQuestionAnswered(position: Int): Boolean {
        return try {
            questions[position]?.question?.options?.firstOrNull { it.isSelected } != null
        } catch (ex: Throwable) {
            false
        }
    }

    /**
     * Relies on getOptionData mapping an unanswered question to null rather than an empty list, so
     * this is false for an empty adapter or when nothing is selected anywhere.
     */
    fun answeredAtLeastOne(): Boolean {
        return getOptionData().any { it.second != null }
    }

    fun getAssignmentResult(): List<QuestionAssignmentItem> {
        // index is zero-based, and indexText is the one-based label, so index 0 gives
        // indexText "1".
        return questions.mapIndexed { index: Int, question: Question1? ->
            QuestionAssignmentItem(
                index = index,
                indexText = (index + 1).toString(),
                isAnsweredOrRight = question?.question?.options?.any { it.isSelected } == true
            )
        }
    }

    /**
     * Pairs each questionId, as a string, with the ids of its selected options, keeping list
     * order. For options id 5 selected and id 7 not, the entry is ("12", [5]) when questionId is
     * 12. No selection gives null through takeIf, and selected options with a null id are dropped.
     */
    fun getOptionData(): List<Pair<String, List<Long>?>> {
        return questions.map {
            it?.questionId.toString() to it?.question?.options?.filter { it.isSelected }
                ?.takeIf { it.isNotEmpty() }
                ?.mapNotNull { it.id }
        }
    }


    class QuestionItemViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val questionView: QuestionView? = itemView.findViewById(R.id.item_question_view)
    }

    override fun getItemCount(): Int = questions.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuestionItemViewHolder {
        return QuestionItemViewHolder(parent.inflate(R.layout.question_item_vp))
    }

    override fun onBindViewHolder(
        holder: QuestionItemViewHolder,
        position: Int
    ) {
        // Null entries bind nothing, so the holder keeps whatever its QuestionView last showed.
        val item = questions[position]
        item?.also {
            holder.questionView?.setUpQuestion(
                it,
                enterModel = enterParam,
                anlsAction = action,
                optionChange = markReadAction,
                enterParamModel = enterParamPattern,
                optionClickAction = optionClickAction
            )
            // The owner is handed over after setUpQuestion, once per bind.
            holder.questionView?.setOwner(owner)
        }

    }
}
