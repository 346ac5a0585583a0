package adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R

/**
 * The top of a homework sent back to be redone: the layout's heading and the teacher's feedback
 * under it.
 */
class TeacherFeedbackAdapter(rv: RecyclerView) : SingleViewAdapter(rv, R.layout.item_homework_top_reject) {

    private val feedbackText: TextView = findViewById(R.id.tv_line2)

    fun bindFeedback(feedback: String) {
        feedbackText.text = feedback
    }
}
