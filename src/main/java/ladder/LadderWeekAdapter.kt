/*
 * Shows each week as a horizontal nested list of days, building a fresh LadderDayAdapter on every
 * bind and forwarding its taps to onClick.
 */
package ladder

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ladder.LearnDay
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R

class LadderWeekAdapter(private var onClick: (LearnDay) -> Unit) :
    PreloadingRecyclerAdapter<List<LearnDay>>(R.layout.item_ladder_study_week) {
    private var viewWidth = 0
    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return super.createViewHolderInternal(parent, viewType).apply {
            // The width is read when a holder is created, so it is 0 if the parent has not been
            // laid out yet. Each later bind passes the last value read.
            viewWidth = parent.width
        }
    }

    override fun viewBindData(
        holder: RecyclerViewHolder,
        t: List<LearnDay>,
        position: Int
    ) {
        val rv: RecyclerView = holder.getView(R.id.rv_week)
        rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = LadderDayAdapter(viewWidth) {
            onClick(it)
        }
        rv.setHasFixedSize(true)
        rv.isNestedScrollingEnabled = false
        rv.adapter = adapter
        adapter.updateAll(t)
    }
}
