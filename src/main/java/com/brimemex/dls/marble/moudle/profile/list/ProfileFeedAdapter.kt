/*
 * Shows a profile feed list through a set of delegate adapters that share one backing list. Data
 * enters through updateAll, addAll, removeItem and clearAll, which change that list in place and
 * notify RecyclerView. Binding goes to whichever delegate accepts the item, except a "like update"
 * payload, which this class handles by redrawing only the like and author views. Attaching to a
 * RecyclerView also binds ExposureTracker to it with the adapter's lifecycleOwner.
 */
package com.brimemex.dls.marble.moudle.profile.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import app.profile.feed.AlbumsSectionAdapter
import app.profile.feed.ArticleSectionAdapter
import app.profile.feed.BookFeedAdapter
import app.profile.feed.ChannelFeedAdapter
import app.profile.feed.EntityFeedAdapter
import app.profile.feed.InsightFeedAdapter
import app.profile.feed.MusicFeedAdapter
import app.util.ResUtils

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.SpanTextUtils
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * 个人主页通用列表适配器
 * 功能：
 * 1. 转发到具体的子Adapter或ViewHolder处理绘制
 * 2. 处理局部刷新关联逻辑 (like update)
 * 3. 管理曝光打点跟踪
 */
class ProfileFeedAdapter constructor(
    var lifecycleOwner: LifecycleOwner,
    val tabName: String = "",
    tabType: Int,
    dataType: String,
    isDraft: Boolean,
    moduleId: String? = "",
    moduleName: String? = "",
    itemClickListener: ((feed: ProfileFeedItem, position: Int) -> Unit)? = null,
) : ListDelegationAdapter<List<ProfileFeedItem>>() {
    /**
     * This is the only list the adapter holds. The init block passes it to items, so every change
     * made here is what the delegates read.
     */
    private val feed: MutableList<ProfileFeedItem> = mutableListOf()

    init {
        // AdapterDelegatesManager asks delegates in the order they were added, and the first one
        // that accepts an item handles it. Changing this order can change which adapter draws an
        // item.
        delegatesManager.addDelegate(AlbumsSectionAdapter(lifecycleOwner))
        delegatesManager.addDelegate(ChannelFeedAdapter(lifecycleOwner))
        delegatesManager.addDelegate(MusicFeedAdapter(lifecycleOwner, tabName, tabType, dataType, isDraft))
        delegatesManager.addDelegate(BookFeedAdapter(lifecycleOwner, tabName, tabType, dataType, isDraft))
        delegatesManager.addDelegate(InsightFeedAdapter(lifecycleOwner, tabName, tabType, dataType, isDraft, moduleId, moduleName, itemClickListener))
        delegatesManager.addDelegate(EntityFeedAdapter(lifecycleOwner, tabName, tabType, dataType, isDraft, moduleId, moduleName, itemClickListener))
        delegatesManager.addDelegate(ArticleSectionAdapter(lifecycleOwner, tabName, tabType, dataType, isDraft, moduleId, moduleName, itemClickListener))
        // This stores the same list as feed, not a copy. That is why the mutators below change
        // feed and never reassign items.
        items = feed
    }

    /**
     * Removes the first element equal to bean, if there is one, then redraws the whole list
     * instead of sending a single removal notification.
     */
    fun removeItem(bean: ProfileFeedItem) {
        feed.remove(bean)
        notifyDataSetChanged()
    }

    fun addAll(list: List<ProfileFeedItem>) {
        // The old size is read before appending, so the insertion starts at the right position.
        // With 10 items and a list of 5, this notifies inserts at 10..14.
        val oldSize = feed.size
        feed.addAll(list)
        notifyItemRangeInserted(oldSize, list.size)
    }

    fun clearAll() {
        // The notification runs even when the list was already empty.
        if (feed.isNotEmpty()) feed.clear()
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Runs after super, so tracking begins once the adapter is attached.
        ExposureTracker.bindRecyclerView(recyclerView, lifecycleOwner)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        if (payloads.isNotEmpty()) {
            // Only the first payload is checked. A "like update" redraws just the like and author
            // views from feed[position] and skips the full bind.
            if (payloads[0].toString() == "like update") {
                // Each view is looked up by id and used through safe calls, so a layout that lacks
                // one of these ids simply skips that view.
                val ivLike = holder.itemView.findViewById<ImageView>(R.id.icon_like)
                val tvLikeCount = holder.itemView.findViewById<TextView>(R.id.tv_like_count)
                val tvUserName = holder.itemView.findViewById<TextView>(R.id.tv_author_name)
                tvLikeCount?.text = SpanTextUtils.formatCount(feed[position].likeNum)
                tvLikeCount?.setTextColor(ResUtils.getColor(if (feed[position].isLike) R.color.color_f75252 else R.color.color_212937))
                // The count is shown only if likes are shown and likeNum is above zero. With
                // likeNum 0 it is hidden even when isShowLike is true.
                tvLikeCount?.visibility = if (feed[position].likeNum > 0 && feed[position].isShowLike) View.VISIBLE else View.GONE
                ivLike?.visibility = if (feed[position].isShowLike) View.VISIBLE else View.GONE
                ivLike?.setImageResource(if (feed[position].isLike) R.drawable.icon_liked else R.drawable.icon_like)
                tvUserName?.text = feed[position].authorInfo?.name ?: ""
                return
            }
            // Any payload other than "like update" goes to the delegates as a normal payload bind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun updateAll(list: List<ProfileFeedItem>) {
        // Replaces the contents in place rather than swapping the list, so items still refers to
        // feed, and then redraws everything.
        if (feed.isNotEmpty()) feed.clear()
        feed.addAll(list)
        notifyDataSetChanged()
    }

}
