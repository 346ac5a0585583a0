/*
 * Renders a card whose infoObj is a HotTopicList as two rows of tappable topic chips and reports
 * exposures and clicks to AnalysisApi. onCreateViewHolder stores the parent's context in mContext,
 * and onBindViewHolder later uses that context to inflate chips, so creation must come before any
 * bind on the same instance. Each bind resets the holder's rows, fills its tracking key/value
 * pairs, then inflates one chip per topic with a non-empty name. Chips alternate between the two
 * rows by list index. A tap logs the click and opens the topic screen.
 */
package hottopic

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardManager
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.hotTopic.HotTopicList
import com.brimemex.dls.marble.moudle.homepage.square.topic.TopicMainActivity
import app.feed3.TopicInfo

/**
 * lifecycleOwner is handed to every analytics call, and tabName is reported as the card's
 * "tabName" value.
 */
class HotTopicAdapter(val lifecycleOwner: LifecycleOwner, val tabName: String) : AdapterDelegate<List<CardBean>>() {

    /**
     * lateinit: reading it before onCreateViewHolder has run on this instance throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext:Context

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        mContext = parent.context
        val convertView = LayoutInflater.from(mContext).inflate(R.layout.history_item_hot_topic2, parent, false)
        return HotTopicViewHolder(convertView)
    }

    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        // The view type is chosen only by the runtime type of infoObj; the card's type code plays
        // no part.
        return (items[position].infoObj is HotTopicList)
    }

    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Padding is reapplied on every bind from CardManager's sizes, so recycled holders cannot
        // keep stale padding.
        holder.itemView.setPadding(0, CardManager.cardTitleSize, 0, CardManager.cardIconSize)
        holder as HotTopicViewHolder
        val data = items[position]
        val infoObj = items[position].infoObj
        infoObj as HotTopicList
        val tab_name = tabName
        // A type code missing from viewTypeCodes is reported as an empty string rather than
        // failing.
        val cardType = CardManager.viewTypeCodes[data.type] ?: ""
        val dataType = data.dataType.toString()
        val sourceChannel = data.sourceChannel.toString()
        val id = data.id ?: ""
        val orManMade = data.orManMade ?: ""
        // From here the name position means the string form, shadowing the Int parameter.
        val position = position.toString()
        // Stored as alternating key and value entries, fourteen in all, for the analytics calls to
        // read.
        holder.keyValues = arrayOf("tabName", tab_name, "cardType", cardType, "dataType", dataType, "sourceChannel", sourceChannel, "ID", id, "orManMade", orManMade, "position", position)
        // Recycled holders still hold the previous card's chips, so both rows are emptied before
        // new ones are added.
        holder.firstLine.removeAllViews()
        holder.secondLine.removeAllViews()
        infoObj.list.forEachIndexed { index, topic ->
            topic as TopicInfo
            var name = topic.name
            // Empty or null names are skipped but still use up an index, so row choice and
            // reported position follow the original list. With topic 1 empty, topics 0 and 2 both
            // land in the first row.
            if(!name.isNullOrEmpty()) {
                // modParams is overwritten for each topic just before its exposure call, so each
                // exposure carries that topic's index and id.
                holder.modParams["position"] = index.toString()
                holder.modParams["ID"] = topic.id
                AnalysisApi.exposeHolderItem(lifecycleOwner, holder, "allCardClick-many")
                // scrollGroup is given only for layout params; with attachToRoot false, the chip
                // is added to a row afterwards.
                val childView = LayoutInflater.from(mContext)
                    .inflate(
                        R.layout.history_item_square_recommend_hot_topic_content2,
                        holder.scrollGroup,
                        false
                    )
                val titleView = childView.findViewById<TextView>(com.folioreader.R.id.tv_title)
                // name[0] is safe because empty names were filtered out; only one leading '#' is
                // stripped, so "#news" becomes "news" and "##x" becomes "#x".
                if (name[0] == '#') name = name.substring(1)
                titleView.text = name
                titleView.setOnClickListener {
                    onTopicClick(holder, index, topic, it)
                }
                // even-indexed topics go to the first row, odd ones to the second
                if (index and 1 == 0) {
                    holder.firstLine.addView(childView)
                } else {
                    holder.secondLine.addView(childView)
                }
            }
        }
    }

    private fun onTopicClick(
        holder: RecyclerView.ViewHolder,
        index: Int,
        topic: TopicInfo,
        view: View
    ) {
        // Reports the index under "itemPosition", whereas exposure used "position"; the holder
        // must implement AnalysisModInfo or the cast throws.
        AnalysisApi.clickHolderItem(lifecycleOwner, holder as AnalysisModInfo, "allCardClick-many", "itemPosition", index.toString(), "ID", topic.id)
        // Uses the clicked view's context rather than mContext to start the topic screen.
        TopicMainActivity.launch(view.context, topic.id)
    }

    /**
     * The row containers are looked up once per holder and reused on every bind.
     */
    class HotTopicViewHolder(itemView: View): CardViewHolder(itemView) {
        val scrollGroup: LinearLayout = itemView.findViewById(R.id.scrollGroup)
        val firstLine: LinearLayout = itemView.findViewById(R.id.firstLine)
        val secondLine: LinearLayout = itemView.findViewById(R.id.secondLine)
    }
}
