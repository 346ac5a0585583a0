/*
 * Shows one full-width header row above the career options, inflated from
 * cell_navigation_select_identity_title. onBindViewHolder leaves it untouched, so the row shows
 * the layout's own text. InterestTitleAdapter reuses this layout with its text replaced.
 */
package com.brimemex.dls.marble.moudle.usernavigation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.knowledge.detail.SimpleViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.brimemex.dls.marble.R

class IdentityTitleAdapter : GroupItem<SimpleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_navigation_select_identity_title, parent, false)
        val layoutParams: ViewGroup.LayoutParams =
            itemView.layoutParams
        // Full span keeps the header on its own row across all three grid columns.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
        return SimpleViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {

    }

    /**
     * Always exactly one header row.
     */
    override fun getItemCount(): Int = 1
}
