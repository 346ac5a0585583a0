package adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R

/**
 * The top of a submitted homework waiting for the teacher: the layout's heading and the record's
 * status text under it.
 */
class RecordStatusAdapter(rv: RecyclerView) : SingleViewAdapter(rv, R.layout.item_homework_top_submit) {

    private val statusText: TextView = findViewById(R.id.tv_line2)

    fun bindStatusText(text: String) {
        statusText.text = text
    }
}
