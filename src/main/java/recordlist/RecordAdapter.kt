/*
 * Backs a list of NotificationMessage rows where time entries act as headers among the messages.
 * It picks a holder per resource type, wires each holder to this adapter and the click listener,
 * and fills exposure parameters for non-time rows. While attached to a RecyclerView, it reports
 * PushMessageViewHolder rows that pass ExposureTracker, both on scroll and when they detach. The
 * data list is cast to NotificationMessage everywhere, so it must hold only that type.
 */
package recordlist

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.children
import app.notification.model.FeedItem
import app.notification.model.NotificationMessage
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import bean.BaseBean

class RecordAdapter(val owner: LifecycleOwner) : SelectableListAdapter<RecordViewHolder>() {

    /**
     * Time rows use the bare value 2 in getItemViewType and onCreateViewHolder, so both must
     * change together.
     */
    companion object{
        const val VIEW_TYPE_ARTICLE=0
        const val VIEW_TYPE_VIDEO=1
    }

    var clickListener: RecordViewHolder.ItemClickListener? = null

    fun setOnItemClickListener(listener: RecordViewHolder.ItemClickListener) {
        clickListener = listener
    }

    /**
     * Matches are collected first and removed afterwards, because removing inside forEach would
     * modify the list while iterating it. Any entry that is not a NotificationMessage throws at
     * the cast.
     */
    fun removeByIds(ids: ArrayList<String>) {
        val toRemove = arrayListOf<BaseBean>()
        data.forEach {
            val message = it as NotificationMessage
            if (ids.contains(message.id)) {
                toRemove.add(it)

            }
        }
        data.removeAll(toRemove)
        notifyDataSetChanged()
    }

    /**
     * Time entries get isSelected set as well, although areAllSelected ignores them.
     */
    fun selectAll() {
        data.forEach {
            it.isSelected = true
        }
        notifyDataSetChanged()
    }

    fun addAll(newData: List<NotificationMessage>) {
        // The insert range starts at the old size. For example, 5 existing plus 3 new notifies
        // positions 5 to 7 instead of redrawing the whole list.
        val startPos=data.size
        data.addAll(newData)
        notifyItemRangeInserted(startPos,data.size-startPos)
    }

    fun clearAll() {
        data.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val message=data[position] as NotificationMessage
        return when(message.resourceType){
            FeedItem.TYPE_ARTICLE->VIEW_TYPE_ARTICLE
            // Unknown resource types fall back to the article layout.
            FeedItem.TYPE_VIDEO,FeedItem.TYPE_VIDEO_LIST->VIEW_TYPE_VIDEO
            FeedItem.TYPE_TIME-> 2
            else ->VIEW_TYPE_ARTICLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val holder=when(viewType){
            // Article and video rows share one holder class, which chooses its own video marker
            // during bind.
            VIEW_TYPE_ARTICLE->PushMessageViewHolder(parent)
            VIEW_TYPE_VIDEO-> PushMessageViewHolder(parent)
            2->TimeViewHolder(parent)
            else->PushMessageViewHolder(parent)
        }
        // The holder's lateinit adapter must be set here, before bind, clicks or
        // getDisplayPosition use it.
        holder.adapter = this
        return holder
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        val item = data[position] as NotificationMessage
        // item is assigned before bind, so the click handler in RecordViewHolder always has an
        // item to pass on.
        holder.item = item
        holder.bind(item)
        holder.clickListener = clickListener

        //曝光埋点
        if (item.resourceType!=FeedItem.TYPE_TIME){
            holder.modParams["cardType"]="30"
            holder.modParams["dataType"]=""
            holder.modParams["ID"]=item.id?:""
            // The reported position counts only non-time rows. For [time, msg, msg], position 2 is
            // reported as 1.
            holder.modParams["position"]="${holder.getDisplayPosition(position)}"
            // Video lists report as not video here, although they show the video marker.
            holder.modParams["orVideo"]=if(item.resourceType==FeedItem.TYPE_VIDEO) "1" else "0"
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Keeps each RecyclerView's listener pair, so detaching removes exactly the ones added and
     * several RecyclerViews can share this adapter.
     */
    private val listeners = HashMap<RecyclerView, Pair<RecyclerView.OnScrollListener, RecyclerView.OnChildAttachStateChangeListener>>()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Exposure is checked on every scroll and again on detach, so a row leaving the screen is
        // still reported. Only PushMessageViewHolder children are reported.
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recyclerView.children.forEach {
                    val vh=recyclerView.getChildViewHolder(it)
                    if (vh is PushMessageViewHolder) {
                        if (ExposureTracker.isExposed(vh.itemView)) {
                            AnalysisApi.showHolder(owner, vh as AnalysisModInfo)
                        }
                    }
                }
            }
        }
        recyclerView.addOnScrollListener(scrollListener)

        val attachListener = object:RecyclerView.OnChildAttachStateChangeListener{
            override fun onChildViewAttachedToWindow(view: View) {
                val vh=recyclerView.getChildViewHolder(view)
                // Only message rows are bound to analytics. Time headers are never registered or
                // reported.
                if (vh is PushMessageViewHolder){
                    AnalysisApi.bindModHolder(owner,vh as AnalysisModInfo)

                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                val vh=recyclerView.getChildViewHolder(view)
                if (vh is PushMessageViewHolder){
                    if (ExposureTracker.isExposed(vh.itemView)){
                        AnalysisApi.showHolder(owner,vh as AnalysisModInfo)
                    }
                }
            }
        }
        recyclerView.addOnChildAttachStateChangeListener(attachListener)
        listeners[recyclerView] = scrollListener to attachListener
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // A RecyclerView that was never attached has no entry, so nothing is removed.
        listeners.remove(recyclerView)?.let {
            recyclerView.removeOnScrollListener(it.first)
            recyclerView.removeOnChildAttachStateChangeListener(it.second)
        }
    }


    /**
     * Replaces the whole list and redraws everything. This suits a refresh, while addAll suits
     * paging.
     */
    fun updateAll(newData: List<NotificationMessage>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }


}
