/*
 * Shows an empty-state block for the recommendation list. updateDetail stores the result and
 * redraws, and each bind calls bindEmptyState, which shows ll_empty only when recommendList is
 * null or empty.
 */
package app.audiobook.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult

class RecommendListAdapter(
    val recyclerview: RecyclerView,
    val lifecycleOwner: LifecycleOwner,
) : SingleViewAdapter(recyclerview, R.layout.cell_audiobook_recommend_list) {

    var detail: AudioBookResult? = null

    fun updateDetail(detail: AudioBookResult?) {
        this.detail = detail
        notifyDataSetChanged()
    }

    fun bindEmptyState(detail: AudioBookResult, view: View) {
        this.detail = detail
        val llEmpty: LinearLayout = view.findViewById(R.id.ll_empty)
        // The null check runs before isEmpty so a missing list also counts as empty: null or size
        // 0 gives VISIBLE, size 3 gives GONE.
        if (detail.recommendList == null || detail.recommendList.isEmpty()) {
            llEmpty.visibility = View.VISIBLE
        } else {
            llEmpty.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(holder: SingleViewAdapter.SingleViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // With no detail yet, ll_empty keeps whatever visibility it was inflated or recycled with.
        detail?.let {
            bindEmptyState(it, holder.itemView)
        }
    }
}
