/*
 * Adapter row that shows a question's resolution text.
 */
package app.question.holder

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail

class AnswerViewHolder(val recyclerView: RecyclerView) : SingleViewAdapter(recyclerView, R.layout.item_question_anls_answer) {
    private var tvContent: TextView? = findViewById<TextView>(R.id.tv_anls_answer_content)

    fun bind(data: QuestionDetail?) {
        // A null data sets the text to null, clearing the previous content.
        tvContent?.text = data?.resolution
    }
}
