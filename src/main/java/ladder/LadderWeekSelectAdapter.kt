package ladder

import android.view.ViewGroup
import app.ladder.LearnDay
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.im.utils.TimeUtils

/**
 * The days of one week, as LadderDayAdapter shows them (one seventh of [width] each, learned
 * percent and date), with the selected day marked selected. A click only reports the day.
 */
class LadderWeekSelectAdapter(val width: Int, private var onClick: (LearnDay) -> Unit) :
    PreloadingRecyclerAdapter<LearnDay>(R.layout.item_ladder_day_of_week1) {

    private var selectedDay: LearnDay? = null

    fun setSelectedDay(day: LearnDay?) {
        selectedDay = day
        notifyDataSetChanged()
    }

    override fun viewBindData(holder: RecyclerViewHolder, t: LearnDay, position: Int) {
        val progress = if (t.totalPointNum == 0 || t.totalPointNum == null)
            0
        else t.learnedPointNum?.let { (it * 100f / t.totalPointNum!!).toInt() } ?: 0
        val progressView = holder.getView<CircularProgressIndicator?>(com.folioreader.R.id.tv_progress)
        progressView?.progress = progress
        t.day?.let {
            holder.setText(R.id.tv_date, TimeUtils.getMonthAndDay(it)?.second.toString())
        }
        // The same day may come in another instance after a reload, so days are matched by date.
        holder.itemView.isSelected = selectedDay?.day != null && selectedDay?.day == t.day
        holder.setOnClickListener {
            onClick(t)
        }
    }

    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val viewHolder = super.createViewHolderInternal(parent, viewType)
        val layoutParams = viewHolder.itemView.layoutParams
        layoutParams.width = width / 7
        viewHolder.itemView.layoutParams = layoutParams
        return viewHolder
    }
}
