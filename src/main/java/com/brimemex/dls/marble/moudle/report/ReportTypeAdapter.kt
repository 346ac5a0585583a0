/*
 * Shows a list of ReportType rows whose single selection lives in each item's isSelected flag, so
 * the data list itself holds the selection state. viewBindData styles each row from that flag and
 * routes its click to onItemClicked. onItemClicked rewrites the flags across the whole list,
 * redraws every row and then notifies the SelectionListener. getSelectedItems reads the flags
 * back.
 */
package com.brimemex.dls.marble.moudle.report

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import app.report.ReportType

class ReportTypeAdapter : PreloadingRecyclerAdapter<ReportType>(R.layout.item_report_type) {

    /**
     * Stays null until setListener is called, and onItemClicked skips the callback while it is
     * null.
     */
    private var listener: SelectionListener? = null

    /**
     * Returns a new list of the flagged items in data order; the click rules leave zero or one
     * item here unless several items share a name.
     */
    fun getSelectedItems(): List<ReportType> {
        val list = mutableListOf<ReportType>()
        data.forEach {
            if (it.isSelected) list.add(it)
        }
        return list
    }

    /**
     * Both holder and item are force-unwrapped, so a null from the base adapter throws here.
     */
    override fun viewBindData(holder: RecyclerViewHolder?, item: ReportType?, position: Int) {
        val tvReportLabel = holder!!.getView<TextView>(R.id.tv_report_type)
        val ivHook = holder.getView<ImageView>(R.id.iv_hook)
        tvReportLabel.text = item!!.name
        if (item.isSelected) {
            tvReportLabel.setTextColor(-697252)
            tvReportLabel.setBackgroundResource(R.drawable.history_bg_frame_4dp_f55c5c)
            ivHook.visibility = View.VISIBLE
        } else {
            tvReportLabel.setTextColor(ResUtils.getColor(R.color.text_color_sub_content))
            tvReportLabel.setBackgroundResource(R.drawable.history_bg_frame_4dp_aaabb3)
            ivHook.visibility = View.GONE
        }
        // The click listener is set again on every bind, so the lambda always captures the item
        // currently bound to this row.
        holder.setOnClickListener { v -> onItemClicked(item, this, v) }
    }


    fun setListener(listener: SelectionListener) {
        this.listener = listener
    }

    interface SelectionListener {
        fun onSelected()
    }

    companion object {
        // Tapping a selected item clears it; otherwise only the tapped item stays selected
        private fun onItemClicked(item: ReportType, adapter: ReportTypeAdapter, view: View) {

            if (item.isSelected) {
                item.isSelected = false
            } else {
                adapter.data.forEach {
                    // Matching is by name, so any other item with the tapped item's name is
                    // selected along with it.
                    it.isSelected = it.name == item.name
                }
            }

            // A full refresh is needed because the previously selected row can be anywhere in the
            // list.
            adapter.notifyDataSetChanged()

            // Fires after the redraw for both selecting and clearing, without an argument, so
            // callers read the result through getSelectedItems.
            adapter.listener?.onSelected()
        }

    }
}
