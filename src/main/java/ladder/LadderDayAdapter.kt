/*
 * Binds one learning day per cell, showing its learned share as a circular progress value and its
 * day of month, and sends taps to onClick. Cells are sized so that seven fit the given width.
 */
package ladder

import android.view.ViewGroup
import app.ladder.LearnDay
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.im.utils.TimeUtils

class LadderDayAdapter(val width: Int, private var onClick: (LearnDay) -> Unit) :
    PreloadingRecyclerAdapter<LearnDay>(R.layout.item_ladder_day_of_week1) {

    override fun viewBindData(holder: RecyclerViewHolder, t: LearnDay, position: Int) {
        // Percent is learned * 100 / total, truncated: 3 of 8 gives 37.5 and then 37. A null or
        // zero total, or a null learned count, gives 0.
        val progress = if (t.totalPointNum == 0 || t.totalPointNum == null)
            0
        else t.learnedPointNum?.let { it * 100f / t.totalPointNum!! }?.toInt() ?: 0
        val progressView = holder.getView<CircularProgressIndicator?>(com.folioreader.R.id.tv_progress)
        progressView?.progress = progress
        t.day?.let {
            holder.setText(R.id.tv_date, TimeUtils.getMonthAndDay(it)?.second.toString())
        }
        holder.setOnClickListener {
            onClick(t)
        }
    }

    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val viewHolder = super.createViewHolderInternal(parent, viewType)
        val layoutParams = viewHolder.itemView.layoutParams
        // Integer division drops the remainder, so a width of 1080 gives cells of 154 and leaves 2
        // pixels unused.
        layoutParams.width = width / 7
        viewHolder.itemView.layoutParams = layoutParams
        return viewHolder
    }
}
