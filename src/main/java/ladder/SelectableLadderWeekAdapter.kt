/*
 * Uses the same week-of-days layout as LadderWeekAdapter, but with LadderWeekSelectAdapter and one
 * shared selectedDay. setSelectedDay rebinds every week, and each bind builds a new inner adapter
 * seeded with the current selection. Taps only reach onClick, so the caller must pass the chosen
 * day back through setSelectedDay for it to show.
 */
package ladder

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ladder.LearnDay
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R

class SelectableLadderWeekAdapter(private var onClick: (LearnDay) -> Unit) :
    PreloadingRecyclerAdapter<List<LearnDay>>(R.layout.item_ladder_study_week) {
    private var viewWidth = 0
    private var selectedDay: LearnDay? = null
    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return super.createViewHolderInternal(parent, viewType).apply {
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
        val adapter = LadderWeekSelectAdapter(viewWidth) {
            onClick(it)
        }
        adapter.setSelectedDay(selectedDay)
        rv.setHasFixedSize(true)
        rv.isNestedScrollingEnabled = false
        rv.adapter = adapter
        adapter.updateAll(t)
    }

    fun getSelectedDay(): LearnDay? = selectedDay

    fun setSelectedDay(item: LearnDay?) {
        this.selectedDay = item
        // A full refresh is needed because the selection reaches the inner adapters only when a
        // week is bound.
        notifyDataSetChanged()
    }
}
