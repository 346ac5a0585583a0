/*
 * Keeps a mutable list of articles and shows each one as a RecyclerView row. Articles with exactly
 * three covers use the three-picture holder, and all others use the single-cover holder. Each new
 * holder gets a reference back to this adapter. Binding stores the article on the holder before
 * drawing it. Articles are added by addAll, which appends and notifies only the new range, or by
 * replaceAll, which swaps the whole list.
 */
package com.brimemex.dls.marble.moudle.allPainting.landeZa.ui.paintingStory

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import article.ArticleItem

@StabilityInferred(parameters = 0)
class ArticleAdapter : GroupItem<BaseArticleViewHolder>() {
    var data: MutableList<ArticleItem> = mutableListOf()

    fun addAll(newData:List<ArticleItem>){
        // With 5 rows and 3 new articles, start is 5 and rows 5 to 7 are reported as inserted.
        val start = data.size
        data.addAll(newData)
        notifyItemRangeInserted(start, data.size - start)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        // A null cover list falls to the else branch, so only a count of exactly 3 gives type 1.
        return when (item.covers?.size) {
            // 0张图
            0 -> 0
            // 1张图
            1 -> 0
            3 -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: BaseArticleViewHolder, position: Int) {
        val item = data[position]
        holder.item = item
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseArticleViewHolder {
        val viewHolder = when (viewType) {
            0 -> FavoriteArticleViewHolder(parent)
            1 -> ThreePicViewHolder(parent)
            else -> FavoriteArticleViewHolder(parent)
        }
        // Clicks on the holder work out their position through this adapter, so the reference must
        // be set here before any tap.
        viewHolder.adapter =this
        return viewHolder
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceAll(newData:List<ArticleItem>){
        data.clear()
        data.addAll(newData)
        // Every row is redrawn because the old and new lists are not compared.
        notifyDataSetChanged()
    }
}
