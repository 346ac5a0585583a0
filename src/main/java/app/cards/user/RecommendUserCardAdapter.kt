/*
 * A list-adapter delegate that renders feed cards carrying recommended-user info as a horizontal,
 * scrollable row of users. The outer list asks isForViewType to pick this delegate, calls
 * onCreateViewHolder to inflate the card, and then calls onBindViewHolder to fill the row with the
 * card's users. The Context captured during creation is reused when binding. Each bind also
 * attaches tracking key/value pairs to the holder.
 */
package app.cards.user

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardManager
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.RecommendUserCardInfo

/**
 * 推荐用户卡片
 */
@StabilityInferred(parameters = 0)
class RecommendUserCardAdapter(val lifecycleOwner: LifecycleOwner, val tabName: String) :
    AdapterDelegate<List<CardBean>>() {

    /**
     * Set in onCreateViewHolder and read in onBindViewHolder, so binding relies on a holder having
     * been created first.
     */
    lateinit var mContext: Context

    class RecommendUserViewHolder(itemView: View) : CardViewHolder(itemView) {
        val userList: RecyclerView = itemView.findViewById(R.id.rv_user_list)

        init {
            // With clipToPadding off, user items can scroll through the padded edges instead of
            // being cut off at them.
            userList.clipToPadding = false
            userList.setPadding(
                CardManager.cardPadding,
                CardManager.cardTitleSize,
                CardManager.cardSpacing,
                CardManager.cardIconSize
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        mContext = parent.context
        return RecommendUserViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.history_item_recommend_user2, parent, false)
        )
    }

    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        // This check is what makes the unchecked RecommendUserCardInfo cast in onBindViewHolder
        // succeed.
        return items[position].infoObj is RecommendUserCardInfo
    }

    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as RecommendUserViewHolder
        val bean = items[position]
        val recommendUserCardInfo = items[position].infoObj as RecommendUserCardInfo
        // Alternating key/value pairs; null fields become "" so every key keeps a value, e.g. the
        // card at position 3 ends with "position", "3".
        viewHolder.keyValues = arrayOf(
            "tabName", tabName,
            "cardType", CardManager.viewTypeCodes.get(bean.type) ?: "",
            "dataType", bean.dataType.toString(),
            "sourceChannel", bean.sourceChannel.toString(),
            "ID", bean.id ?: "",
            "orManMade", bean.orManMade ?: "",
            "position", "$position"
        )
        // A fresh inner adapter is built on every bind, so a recycled holder never shows the
        // previous card's users.
        val adapter = RecommendUserAdapter(
            recommendUserCardInfo.users,
            lifecycleOwner,
            viewHolder
        )
        viewHolder.userList.adapter = adapter
        viewHolder.userList.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        // A recycled holder keeps its decorations, so without this guard each rebind would add
        // another spacing decoration.
        if (viewHolder.userList.itemDecorationCount == 0) {
            viewHolder.userList.addItemDecoration(UserItemDecoration())
        }
    }

}
