/*
 * Binds the full-width recently-browsed row and labels its analytics module name when the holder
 * is a card holder.
 */
package com.brimemex.dls.marble.moudle.study.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R

class RecentBrowseAdapter2(view: RecyclerView) : SingleViewAdapter(view, R.layout.item_study_recent_browse_land) {

    override fun onBindViewHolder(holder: SingleViewAdapter.SingleViewHolder, position: Int) {
        val itemView = holder.itemView
        // Builds new staggered-grid params from the current width and height instead of casting,
        // so the full-span flag applies even when the inflated params were another type. Margins
        // are not carried over.
        val layoutParams = StaggeredGridLayoutManager.LayoutParams(
            holder.itemView.layoutParams.width,
            holder.itemView.layoutParams.height
        )
        layoutParams.isFullSpan = true
        itemView.layoutParams = layoutParams
        (holder as? StudyRecommendFragmentLand.CardViewHolder)?.apply {
            modParams["moduleName"] = "最近浏览"
        }
    }

}
