/*
 * Shows one full-width header row above the interest options. It reuses the identity title layout
 * and, at bind time, overwrites its two text views with the interest heading and a hint that
 * several answers may be chosen.
 */
package com.brimemex.dls.marble.moudle.usernavigation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.knowledge.detail.SimpleViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.brimemex.dls.marble.R

class InterestTitleAdapter: GroupItem<SimpleViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_navigation_select_identity_title, parent, false)
        val layoutParams: ViewGroup.LayoutParams =
            itemView.layoutParams
        // Full span stops the header from sitting in a single grid column beside option cells.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
        return SimpleViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // The !! throws NullPointerException if the inflated layout lacks tv_identity or
        // tv_identity_tips.
        holder.itemView.findViewById<TextView>(R.id.tv_identity)!!.text =
            "兴趣爱好"
        holder.itemView.findViewById<TextView>(R.id.tv_identity_tips)!!.text =
            "（可多选）"
    }

    override fun getItemCount(): Int = 1
}
