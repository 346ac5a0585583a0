package adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R

/**
 * The homework's task text at the top of an unsubmitted homework: one or two paragraphs; the
 * second one, and the line before it, show only when there is a second text.
 */
class HomeworkTextAdapter(rv: RecyclerView) : SingleViewAdapter(rv, R.layout.item_homework_top_info) {

    private val line1: TextView = findViewById(R.id.tv_line1)
    private val line2: TextView = findViewById(R.id.tv_line2)
    private val line2Divider: View = findViewById(R.id.v_line2)

    fun bindText(text1: String, text2: String?) {
        line1.text = text1
        val hasSecond = !text2.isNullOrEmpty()
        line2.text = text2.orEmpty()
        line2.visibility = if (hasSecond) View.VISIBLE else View.GONE
        line2Divider.visibility = if (hasSecond) View.VISIBLE else View.GONE
    }
}
