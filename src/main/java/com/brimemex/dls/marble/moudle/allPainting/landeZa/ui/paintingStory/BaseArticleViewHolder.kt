/*
 * Base row holder that inflates the given layout and keeps the bound article and its adapter. A
 * tap on the whole row goes to the subclass's onItemClick.
 */
package com.brimemex.dls.marble.moudle.allPainting.landeZa.ui.paintingStory

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.LayoutRes
import app.view.inflateView
import article.ArticleItem

@StabilityInferred(parameters = 0)
abstract class BaseArticleViewHolder(parent: ViewGroup, @LayoutRes layoutRes: Int) :
    RecyclerView.ViewHolder(parent.inflateView(layoutRes)) {
    lateinit var item: ArticleItem
    lateinit var adapter: ArticleAdapter

    init {
        // The adapter is only read when the row is tapped, and by then onCreateViewHolder has set
        // it.
        itemView.setOnClickListener {
            onItemClick(getItemPosition())
        }
    }

    fun getItemPosition(): Int {
        // Passes the holder's binding position through the adapter's getPosition.
        return adapter.getPosition(bindingAdapterPosition)
    }

    abstract fun bind(item: ArticleItem)
    abstract fun onItemClick(position: Int)
}
