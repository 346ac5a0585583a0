/*
 * Lists the answers of one PsychologyTestTree, showing each answer's text and reporting the tapped
 * answer to onAnswerClick.
 */
package app.psychology.history

import app.timeline.model.PsychologyTestTree
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R

/**
 * 答案列表适配器
 */
class QuestionAnswerAdapter(
    val bean: PsychologyTestTree,
    private val onAnswerClick: (PsychologyTestTree.QuestionAnswer) -> Unit
) : PreloadingRecyclerAdapter<PsychologyTestTree.QuestionAnswer>(R.layout.item_psychology_question_item) {
    init {
        // The answers are loaded once, when the adapter is built.
        setData(bean.answers)
    }

    override fun viewBindData(
        holder: RecyclerViewHolder,
        t: PsychologyTestTree.QuestionAnswer,
        i: Int
    ) {
        holder.setText(com.folioreader.R.id.tv_title, t.answerText)
        // The answer is read from bean.answers at the row's position i.
        holder.setOnClickListener { onAnswerClick(bean.answers[i]) }
    }
}
