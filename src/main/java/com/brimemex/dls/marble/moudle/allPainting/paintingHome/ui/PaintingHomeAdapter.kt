/*
 * Supplies the painting home article rows as a GroupItem. The cover count picks one of three
 * holder types, and binding stores the article on the holder before filling it. Each row spans all
 * columns when it is laid out in a staggered grid.
 */
package com.brimemex.dls.marble.moudle.allPainting.paintingHome.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import article.ArticleItem

class PaintingHomeAdapter : GroupItem<ArticleViewHolder>() {
    var data: List<ArticleItem>? = null

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Null or empty covers give type 2, one or two covers give 3, and three or more give 4.
        // For example, two covers choose the one-picture row.
        return when (data!![position].covers?.size ?: 0) {
            0 -> 2
            1, 2 -> 3
            else -> 4
        }
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val articleBean = data!![position]
        // Assigned before bindData because onItemClick reads holder.item.
        holder.item = articleBean
        holder.bindData(articleBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val viewHolder = when(viewType) {
            2 -> {
                ArticleNoPicViewHolder(parent)
            }
            3 -> {
                ArticleOnePicViewHolder(parent)
            }
            4 -> {
                ArticleThreePicViewHolder(parent)
            }
            else -> {
                ArticleNoPicViewHolder(parent)
            }
        }
        // Lets the holder resolve its position through getItemPosition.
        viewHolder.adapter = this
        return viewHolder
    }

    override fun onViewAttachedToWindow(holder: ArticleViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.itemView.layoutParams.let {
            if (it is StaggeredGridLayoutManager.LayoutParams) {
                it.isFullSpan = true
            }
        }
    }
}
