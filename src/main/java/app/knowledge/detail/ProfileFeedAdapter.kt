/*
 * Shows a list of ProfileFeedItem entries through a single ProfileMaterialDelegate, with every row
 * spanning the full width of a staggered grid. The list starts as an empty ArrayList. removeItem,
 * addAll, clearAll and updateAll cast items to MutableList and change it in place before notifying
 * RecyclerView. When attached, the RecyclerView has child clipping turned off and is registered
 * with ExposureTracker for the lifecycle owner.
 */
package app.knowledge.detail

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.profile.feed2.ProfileMaterialDelegate
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem

class ProfileFeedAdapter(var lifecycleOwner: LifecycleOwner, val tabName: String = "", val tabId: Long = 0, val extraInfo: String? = "")
    : ListDelegationAdapter<List<ProfileFeedItem>>() {


    init {
        delegatesManager.addDelegate(ProfileMaterialDelegate(lifecycleOwner, tabId, extraInfo))
        // The editing methods below cast items to MutableList, so items must hold a mutable list
        // for them to work.
        items = arrayListOf<ProfileFeedItem>()
    }


    fun removeItem(bean: ProfileFeedItem) {
        (items as MutableList).remove(bean)
        notifyDataSetChanged()
    }

    fun addAll(list: List<ProfileFeedItem>) {
        val allList = items as MutableList
        // New rows start at the old size: with 10 items and 5 added, rows 10 to 14 are announced
        // and the existing rows are not rebound.
        val startPos = allList.size
        allList.addAll(list)
        notifyItemRangeInserted(startPos, list.size)
    }

    fun clearAll() {
        val allList = items as MutableList
        if (!allList.isEmpty()) {
            allList.clear()
        }
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.setClipChildren(false)
        ExposureTracker.bindExposure(recyclerView, lifecycleOwner)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val lp = holder.itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            // Full span is set on every bind, before the delegate binds, so each feed item fills a
            // whole row.
            lp.isFullSpan = true
        }
        super.onBindViewHolder(holder, position)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun updateAll(list: List<ProfileFeedItem>) {
        val allList = items as MutableList
        // The new entries are copied into the existing list instead of replacing it, so items
        // keeps the same mutable instance.
        if (!allList.isEmpty()) {
            allList.clear()
        }
        allList.addAll(list)
        notifyDataSetChanged()
    }


}
