/*
 * Binds each TimelineRow into a ChronologyCountryView that shares the adapter's TimeRuler, with
 * the country name and a tinted background. Clicks inside the row view go to the adapter's
 * nullable lambdas. Tapping the name toggles the row between single and double height. Row state
 * lives on the TimelineRow objects, so each rebind reads it back from them.
 */
package com.brimemex.dls.marble.moudle.chronology.ui

import dragadapter.ListAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.article.TimelineEvent
import app.article.TimelineRow
import app.ui.callback.OnEventClickListener
import app.ui.callback.OnGroupSelectedListener
import app.ui.callback.OnItemSelectedListener
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.chronology.custom.ChronologyCountryView
import com.brimemex.dls.marble.moudle.chronology.timeruler.TimeRuler
import androidx.core.graphics.ColorUtils
import app.util.ResUtils

class ChronologyCountryAdapter(val context: Context, list: List<TimelineRow>, private val mTimeRuler: TimeRuler) :
    ListAdapter<TimelineRow>(context, list) {

    /**
     * Each callback is optional; while it is null, the matching click does nothing beyond the
     * adapter's own handling.
     */
    var eventClickListener: ((TimelineEvent) -> Unit)? = null
    var regimeClickListener: ((TimelineRow.Regime2) -> Unit)? = null
    var kingClickListener: ((TimelineRow.Regime2.King) -> Unit)? = null

    /**
     * Copied into each row view only in bindItem, so a change shows only on rows bound after it.
     */
    var showEvents = true

    /**
     * A row is 130dp tall, rounded to pixels; a spread row is twice that, so 390px becomes 780px.
     */
    private val itemHeight = ResUtils.roundDpToPx(130f)

    // Copies the selection state of the given event onto the matching event of its country row.
    fun syncEventSelection(event: TimelineEvent) {
        // Only the first row with a matching countryId is updated; if none matches, nothing
        // changes.
        val country = mDatas.find { it.countryId == event.countryId }
        country?.foldEvents?.forEach {
            // foldEvents is a list of lists, and every event with the same id in any inner list
            // gets the state.
            it.forEach {
                if (it.id == event.id) {
                    it.isSelected = event.isSelected
                    // The event's own TextView is updated in place rather than by rebinding the
                    // row.
                    it.nodeView?.findViewById<TextView>(R.id.txt_chronology_event)
                        ?.isSelected = it.isSelected
                }
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_chronology_country
    }

    override fun onViewSelected(viewHolder: RecyclerView.ViewHolder) {

    }

    override fun onViewDeselected(viewHolder: RecyclerView.ViewHolder) {

    }

    override fun bindItem(holder: RecyclerViewHolder, position: Int, data: TimelineRow) {
        holder.getView<ChronologyCountryView>(R.id.countryView).run {
            showEvents = this@ChronologyCountryAdapter.showEvents
            timeRuler = this@ChronologyCountryAdapter.mTimeRuler
            borderPaddingStart = ResUtils.dpToPx(48f)

            layoutParams.height = if (data.isSpread) itemHeight * 2 else itemHeight
            requestLayout()

            country = data

            onEventClickListener = OnEventClickListener {
                eventClickListener?.invoke(it)
            }

            onRegimeClickListener = OnGroupSelectedListener {
                // The double-bang throws if the view reports a null group.
                regimeClickListener?.invoke(it!!)
                // Rebinds every row, so all of them redraw with whatever state the callback
                // changed.
                notifyItemRangeChanged(0, this@ChronologyCountryAdapter.getData().size)
            }

            onKingClickListener = OnItemSelectedListener {
                kingClickListener?.invoke(it!!)
            }
        }

        holder.getView<TextView>(R.id.txt_name).run {
            text = data.name
            setOnClickListener {

                // Flipping isSpread and rebinding this row switches its height between one and two
                // item heights.
                data.isSpread = !data.isSpread

                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
        // Row background: the country colour with alpha 51 (20%)
        holder.itemView.background =
            ColorDrawable(ColorUtils.setAlphaComponent(Color.parseColor(data.color), 51))

    }

}
