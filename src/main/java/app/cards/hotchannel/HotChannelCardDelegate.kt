/*
 * Hosts a horizontal list of hot channels as a single card. The delegate claims cards holding a
 * HotChannelList. Each bind records the card's key/values on the outer holder and installs a fresh
 * HotChannelAdapter given that holder, so tile clicks and exposures are reported under this card.
 * Spacing and padding come from CardManager sizes.
 */
package app.cards.hotchannel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardManager
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.hotChannel.HotChannelList
import com.brimemex.dls.marble.moudle.cards.v2.delegate.hotChannel.HotChannelItemDecoration
import com.brimemex.dls.marble.moudle.homepage.square.common.bean.HotChannel

class HotChannelCardDelegate constructor(val lifecycleOwner: LifecycleOwner, val tabName: String) :
    AdapterDelegate<List<CardBean>>() {

    /**
     * Set on each onCreateViewHolder from the parent and shared by all holders. Binding reads it
     * for the layout manager, so it must be set before the first bind.
     */
    private lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        mContext = parent.context
        val view = LayoutInflater.from(mContext).inflate(R.layout.history_item_hot_channel2, parent, false)
        return HotChannelListViewHolder(view)
    }

    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        val cardBean: CardBean = items[position]
        val cardInfo = cardBean.infoObj

        return cardInfo is HotChannelList
    }

    override fun onBindViewHolder(items: List<CardBean>, position: Int, holder: RecyclerView.ViewHolder,
                                  payloads: List<Any>) {
        val hotChannelHolder = holder as HotChannelListViewHolder

        // Applied on every bind: the top padding uses cardTitleSize and the bottom uses
        // cardIconSize.
        holder.itemView.setPadding(0,CardManager.cardTitleSize,0, CardManager.cardIconSize)

        val cardBean = items[position]
        val hotChannelList = cardBean.infoObj as HotChannelList
        // A missing type code, id or orManMade falls back to an empty string. dataType and
        // sourceChannel are converted to text as they are.
        val cardType = CardManager.viewTypeCodes[cardBean.type] ?: ""
        val dataType = cardBean.dataType.toString()
        val sourceChannel = cardBean.sourceChannel.toString()
        val id = cardBean.id ?: ""
        val orManMade = cardBean.orManMade ?: ""
        hotChannelHolder.setKeyValues("tabName", tabName, "cardType", cardType, "dataType", dataType,
            "sourceChannel", sourceChannel, "ID", id, "orManMade", orManMade,
            "position", "$position")

        val channels: List<HotChannel> = hotChannelList.channels
        // The adapter and layout manager are replaced on every bind, so the nested list always
        // shows this card's channels.
        val adapter = HotChannelAdapter(channels, lifecycleOwner, hotChannelHolder)
        hotChannelHolder.recyclerView.adapter = adapter
        hotChannelHolder.recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        // Item decorations stack on a recycled RecyclerView, so one is added only the first time
        // this holder is bound.
        if (hotChannelHolder.recyclerView.itemDecorationCount == 0) {
            hotChannelHolder.recyclerView.addItemDecoration(HotChannelItemDecoration())
        }
    }

    class HotChannelListViewHolder(itemView: View) : CardViewHolder(itemView) {
        /**
         * 热门频道列表滚动视图
         */
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_hot_channel)

        /**
         * 热门频道文字
         */
        private val titleView: TextView = itemView.findViewById(R.id.tv_hot_channel)

        init {
            val root = itemView as ViewGroup
            // With clipToPadding off, tiles scroll through the left and right padding. The title
            // gets the same horizontal padding so it lines up with the first tile.
            recyclerView.clipToPadding = false
            recyclerView.setPadding(CardManager.cardPadding,0,CardManager.cardSpacing,0)
            titleView.setPadding(CardManager.cardPadding,0,CardManager.cardSpacing,0)

        }
    }


}
