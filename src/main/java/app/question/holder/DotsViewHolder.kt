/*
 * Adapter row that fills a container with dot views built from a question's points and shows or
 * hides a top divider.
 */
package app.question.holder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.moudle.question.entity.QuestionLetters
import dots.DotsRenderer

class DotsViewHolder(val recyclerView: RecyclerView) :
    SingleViewAdapter(recyclerView, R.layout.item_question_anls_dots) {

    private var container: LinearLayout = findViewById<LinearLayout>(R.id.ll_dots_container)
    private var topDivider: View = findViewById<View>(R.id.view_top_divider)

    fun bind(data: QuestionDetail?, showDivider: Boolean = true) {
        // With null data nothing changes, so a recycled row keeps its previous dots and divider.
        data ?: return
        topDivider.visibility = if (showDivider) View.VISIBLE else View.GONE
        // When points is null, setDots receives null.
        DotsRenderer.setDots(container, data.points?.let { QuestionLetters.convertItems(it, data) })
    }
}
