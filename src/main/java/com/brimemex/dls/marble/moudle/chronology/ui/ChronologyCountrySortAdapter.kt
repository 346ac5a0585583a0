/*
 * Shows each TimelineRow as a fixed-width name label in a draggable list used for sorting. The
 * label is raised while its holder is selected and dropped back to flat when deselected.
 */
package com.brimemex.dls.marble.moudle.chronology.ui

import dragadapter.ListAdapter
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.article.TimelineRow
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import app.util.ResUtils

class ChronologyCountrySortAdapter(val context: Context, list: List<TimelineRow>) :
    ListAdapter<TimelineRow>(context, list) {

    override fun getLayoutRes(): Int {
        return R.layout.item_chronology_country_sort
    }

    override fun onViewSelected(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.findViewById<TextView>(R.id.txt_country).run {
            // Lifts the label 3dp; onViewDeselected resets it to zero elevation.
            elevation = ResUtils.dpToPx(3f)
        }
    }

    override fun onViewDeselected(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.findViewById<TextView>(R.id.txt_country).run {
            elevation = 0f
        }
    }

    override fun bindItem(holder: RecyclerViewHolder, position: Int, data: TimelineRow) {
        holder.getView<TextView>(R.id.txt_country).run {
            (layoutParams as ViewGroup.MarginLayoutParams).width =
                (ResUtils.getScreenShortSide() - ResUtils.roundDpToPx(91f)) / 4 - 1
            requestLayout()
            text = data.name
        }
    }

}
