/*
 * Binds the study section title and marks its item full-span so it fills the width of a staggered
 * grid. Under any other layout manager the params are left unchanged.
 */
package com.brimemex.dls.marble.moudle.study.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R

class StudyTitleAdapter(view: RecyclerView) : SingleViewAdapter(view, R.layout.item_study_title_land) {

    override fun onBindViewHolder(holder: SingleViewAdapter.SingleViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

}
