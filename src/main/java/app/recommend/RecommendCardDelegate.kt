/*
 * Shows a feed card whose infoObj is a RecommendUserList as a horizontal carousel of users. On
 * each bind it tags the holder with analytics key/value pairs, then passes the user list, the
 * lifecycle owner and the holder (as the analytics module) to a new RecommendUserAdapter.
 */
package app.recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.dpToPx
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.recommendUser.RecommendUserList

class RecommendCardDelegate(
    val lifecycleOwner: LifecycleOwner,
    val tabName: String
) : AdapterDelegate<List<CardBean>>() {
    /**
     * This is set in onCreateViewHolder and read in onBindViewHolder; a holder is always created
     * before it is bound.
     */
    private lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        mContext = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.history_item_recommend_user, parent, false)

        return RecommendListViewHolder(view)
    }

    override fun isForViewType(item: List<CardBean>, position: Int): Boolean {
        return item[position].infoObj is RecommendUserList
    }

    override fun onBindViewHolder(
        item: List<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>

    ) {
        holder as RecommendListViewHolder
        val data = item[position].infoObj as RecommendUserList
        // Arguments alternate between key and value, and a null orManMade is sent as an empty
        // string.
        holder.setKeyValues(
            "dataType",
            "14",
            "orManMade",
            item[position].orManMade ?: "",
            "tabName",
            tabName,
            "cardType",
            "21",
            "position",
            "$position"
        )
        // A new adapter and layout manager are built on every bind, so a recycled holder shows the
        // list of the card now at this position.
        val adapter = RecommendUserAdapter(data.getList(), lifecycleOwner, holder)
        holder.recyclerView.adapter = adapter
        holder.recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        // A recycled holder keeps its decorations, so without this check each rebind would stack
        // another spacing decoration.
        if (holder.recyclerView.itemDecorationCount == 0) {
            holder.recyclerView.addItemDecoration(SpacingItemDecoration())
        }

    }

    class RecommendListViewHolder(itemView: View) : CardViewHolder(itemView) {
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.rv_user_list).apply {
            // visible belongs to the card holder, not to the RecyclerView
            visible = false
            // With clipping off, the 20dp side padding insets the first and last users while
            // scrolled items still draw into the padding.
            clipToPadding = false
            setPadding(20f.dpToPx(), 0, 20f.dpToPx(), 0)
        }
    }
}
