/*
 * Binds a PeriodPhase into a title row by showing the center line and putting the phase title in
 * the period name text.
 */
package app.psychology.history

import android.view.View
import app.timeline.model.PeriodPhase
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R

class PeriodTitleViewHolder(view: View) : RecyclerViewHolder(view, view.context) {
    fun bindPeriod(item: PeriodPhase) {
        setVisibility(R.id.v_center_line, View.VISIBLE)
        setText(R.id.tv_period_name, item.title)
    }
}
