package com.brimemex.dls.marble.moudle.allPainting.paintingHome.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.LayoutRes
import app.view.inflateView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import article.ArticleItem

/**
 * Base for article rows. Subclasses supply the layout, the binding and the click action.
 */
abstract class ArticleViewHolder(parent: ViewGroup, @LayoutRes layoutId: Int)
    : RecyclerView.ViewHolder(parent.inflateView(layoutId)) {
    /**
     * The adapter is set in onCreateViewHolder and the item in onBindViewHolder. Reading either
     * before then throws.
     */
    lateinit var adapter: GroupItem<*>
    lateinit var item: ArticleItem

    init {
        // One listener per holder. It calls onItemClick, which reads whichever item is bound at
        // click time.
        itemView.setOnClickListener {
            handleItemClick(this, it)
        }
    }

    fun getItemPosition(): Int {
        // bindingAdapterPosition is -1 while the holder is unbound.
        return adapter.getPosition(bindingAdapterPosition)
    }

    abstract fun bindData(item: ArticleItem)

    abstract fun onItemClick()

    companion object {
        private fun handleItemClick(holder: ArticleViewHolder, view: View) {
            holder.onItemClick()
        }
    }
}
