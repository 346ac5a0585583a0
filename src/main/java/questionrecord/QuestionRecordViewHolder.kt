/*
 * Shows a one-line summary for a question-record section. bindResponse fills the title with an
 * HTML-formatted string built from the response's totalElements and totalQuestionNum.
 */
package questionrecord

import android.text.Html
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.teachassistant.model.QuestionRecordResponse

class QuestionRecordViewHolder(
    val recyclerView: RecyclerView,
) : SingleViewAdapter(recyclerView, R.layout.item_question_record_overview) {
    var titleView: TextView? = findViewById(R.id.tv_question_record_title)

    fun bindResponse(response: QuestionRecordResponse?) {
        // A null response returns early, so the title keeps whatever text it already had.
        if (response == null) {
            return
        }
        // The formatted resource is parsed as HTML, so markup in the string can style the two
        // counts.
        titleView?.setText(
            Html.fromHtml(
                ResUtils.getFormattedString(
                    R.string.question_test_record_desc,
                    response.totalElements,
                    response.totalQuestionNum
                )
            )
        )
    }
}
