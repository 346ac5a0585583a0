/*
 * Shows an end-of-list cell whose end line is hidden when the detail has no recommendations.
 * updateDetail stores the detail and redraws, and each bind reapplies it through bindEndLine.
 */
package app.audiobook.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult

class AudioBookEndAdapter(
    val recyclerview: RecyclerView,
    val lifecycleOwner: LifecycleOwner,
) : SingleViewAdapter(recyclerview, R.layout.cell_audiobook_end) {

    var detail: AudioBookResult? = null

    fun updateDetail(detail: AudioBookResult?) {
        this.detail = detail
        notifyDataSetChanged()
    }

    fun bindEndLine(detail: AudioBookResult, view: View) {
        this.detail = detail
        val tvEndLine: TextView = view.findViewById(R.id.tv_end_line)
        val llEmpty: LinearLayout = view.findViewById(R.id.ll_empty)
        // An empty recommendList gives GONE and any other list gives VISIBLE; both branches set
        // the value because a recycled view keeps its last visibility.
        if (detail.recommendList.isEmpty()) {
            tvEndLine.visibility = View.GONE
        } else {
            tvEndLine.visibility = View.VISIBLE
        }
    }


    override fun onBindViewHolder(holder: SingleViewAdapter.SingleViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Until updateDetail supplies a detail, the cell binds with the base layout only.
        detail?.let {
            bindEndLine(it, holder.itemView)
        }

    }

}
