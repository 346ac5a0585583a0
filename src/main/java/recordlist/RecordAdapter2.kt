/*
 * Backs a selectable RecyclerView list of FeedItem records, creating an article, video or
 * time-header holder for each item's style and binding each item together with analytics
 * parameters. Each item goes through getItemViewType, then onCreateViewHolder, which links the
 * holder back to this adapter, then onBindViewHolder. The add, remove, select and update methods
 * change data and then notify the view. While the adapter is attached to a RecyclerView, a scroll
 * listener and a per-view child attach listener report ArticleViewHolder exposure to AnalysisApi
 * with the adapter's LifecycleOwner.
 */
package recordlist

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import bean.BaseBean
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import app.notification.model.FeedItem
import androidx.core.view.children

class RecordAdapter2(private val owner: LifecycleOwner) : SelectableListAdapter<RecordViewHolder2>() {

    /**
     * Handed to each holder in onBindViewHolder, so a new listener reaches holders only once they
     * are bound again; while it is null, clicks only toggle selection.
     */
    private var listener: RecordViewHolder2.OnItemClickListener? = null

    companion object {
        const val VIEW_TYPE_ARTICLE = 0
        const val VIEW_TYPE_VIDEO = 1
    }

    override fun onBindViewHolder(holder: RecordViewHolder2, position: Int) {
        val feed = data[position] as FeedItem
        holder.item = feed
        holder.bind(feed)
        holder.clickListener = this.listener
        // Time headers get no analytics parameters. Every other item fills modParams with a
        // position counted among non-header items, so for data [header, article, article] position
        // 2 is sent as 1.
        if (feed.styleType != FeedItem.TYPE_TIME) {
            holder.modParams.put("cardType", "30")
            holder.modParams.put("dataType", "")
            holder.modParams.put("sourceChannel", feed.channel ?: "")
            holder.modParams.put("ID", feed.id ?: ""
            )
            holder.modParams.put("position", holder.getDisplayPosition(position).toString()
            )
            holder.modParams.put("orTopic", if (feed.isBelongTopic) "1" else "0")
            holder.modParams.put("orCircle", if (feed.isBelongCircle) "1" else "0")
            // Only TYPE_VIDEO reports 1 here; audio items report 0.
            holder.modParams.put("orVideo", if (feed.styleType == FeedItem.TYPE_VIDEO) "1" else "0")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder2 {
        // 0: article, 1 and 3: video/audio, 2: time header
        return when (viewType) {
            VIEW_TYPE_VIDEO, 3 -> VideoViewHolder(parent)
            2 -> TimeViewHolder2(parent)
            else -> ArticleViewHolder(parent)
        }.apply {
            // Holders read their lateinit adapter during bind and click, so it has to be set here
            // before any bind happens.
            this.adapter = this@RecordAdapter2
        }
    }

    /**
     * Matching items are collected first and removed afterwards, so data is not changed while the
     * loop walks it; ids not found in data are ignored.
     */
    fun removeByIds(ids: ArrayList<String>) {
        val list = ArrayList<BaseBean>()
        for (bean in data) {
            if (ids.contains((bean as FeedItem).getId())) {
                list.add(bean)
            }
        }
        data.removeAll(list)
        notifyDataSetChanged()
    }

    fun removeItems(removeList: ArrayList<FeedItem>) {
        data.removeAll(removeList)
        notifyDataSetChanged()
    }

    fun selectAll() {
        for (bean in data) {
            bean.isSelected = true
        }
        notifyDataSetChanged()
    }

    fun setListener(listener: RecordViewHolder2.OnItemClickListener) {
        this.listener = listener
    }

    fun addAll(newData: List<FeedItem>) {
        val size = data.size
        data.addAll(newData)
        // Notifies only the appended range: 10 existing items plus 5 new ones report an insertion
        // at 10 with a count of 5.
        notifyItemRangeInserted(size, data.size - size)
    }

    fun clearAll() {
        data.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Any style other than the four known ones falls back to 0 and renders as an article.
     */
    override fun getItemViewType(position: Int): Int {
        val styleType = (data[position] as FeedItem).styleType
        return if (styleType == FeedItem.TYPE_ARTICLE) {
            0
        } else if (styleType == FeedItem.TYPE_VIDEO) {
            1
        } else if (styleType == FeedItem.TYPE_TIME) {
            2
        } else if (styleType == FeedItem.TYPE_AUDIO) {
            3
        } else {
            0
        }
    }

    fun getOwner(): LifecycleOwner {
        return owner
    }

    /**
     * Keyed by RecyclerView so that detaching removes exactly the listener that was added for that
     * view.
     */
    private val attachListeners = HashMap<RecyclerView, AttachStateListener>()

    /**
     * One instance is shared by all attached views; on each scroll it checks every visible
     * ArticleViewHolder and reports the ones ExposureTracker counts as exposed.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                for (view in recyclerView.children) {
                    val childViewHolder = recyclerView.getChildViewHolder(view)
                    if(childViewHolder is ArticleViewHolder){
                        if (ExposureTracker.isExposed(childViewHolder.itemView)) {
                            AnalysisApi.showHolder(owner, childViewHolder)
                        }
                    }
                }
            }
        }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(scrollListener)
        val attachListener = AttachStateListener(recyclerView, this)
        attachListeners[recyclerView] = attachListener
        recyclerView.addOnChildAttachStateChangeListener(attachListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
        attachListeners.remove(recyclerView)?.let { recyclerView.removeOnChildAttachStateChangeListener(it) }
    }

    /**
     * Replaces the whole list and redraws every row, unlike addAll, which only reports an inserted
     * range.
     */
    fun updateAll(newData: List<FeedItem>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Reports an article holder as shown when its view attaches while exposed, and as hidden
     * whenever its view detaches.
     */
    class AttachStateListener(
        private val recyclerView: RecyclerView,
        private val adapter: RecordAdapter2
    ) : RecyclerView.OnChildAttachStateChangeListener {

        override fun onChildViewDetachedFromWindow(view: View) {
            val childViewHolder = recyclerView.getChildViewHolder(view)
            if (childViewHolder is ArticleViewHolder) {
                AnalysisApi.hideHolder(adapter.owner, childViewHolder)
            }
        }

        override fun onChildViewAttachedToWindow(view: View) {
            val childViewHolder = recyclerView.getChildViewHolder(view)
            if (childViewHolder is ArticleViewHolder) {
                if (ExposureTracker.isExposed(childViewHolder.itemView)) {
                    AnalysisApi.showHolder(adapter.owner, childViewHolder)
                }
            }
        }
    }
}
