/*
 * Renders a card holding a HotTopicList as a vertical nested RecyclerView of topics. Each bind
 * tags the outer holder with fixed codes and the position, then builds a new HotTopicAdapter over
 * the card's list. The holder itself serves as that adapter's analytics module. The bind also
 * attaches a layout manager and a spacing decoration, reusing the context captured at inflation.
 */
package app.decor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.hotTopic.HotTopicList
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class HotTopicCardDelegate(
  val lifecycleOwner: LifecycleOwner,
  val tabName: String
) : AdapterDelegate<List<CardBean>>() {

  /**
   * Assigned in onCreateViewHolder, which creates every holder before onBindViewHolder binds it, so
   * onBindViewHolder never reads it uninitialised.
   */
  private lateinit var mContext: Context

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    mContext = parent.context
    val view = LayoutInflater.from(mContext).inflate(
      R.layout.history_item_hot_topic, parent, false
    )
    return HotTopicCardViewHolder(view)
  }

  override fun isForViewType(items: List<CardBean>, position: Int) =
    items[position].infoObj is HotTopicList

  override fun onBindViewHolder(items: List<CardBean>, position: Int, holder: RecyclerView.ViewHolder,
    payloads: List<Any>) {
    // This cast holds because isForViewType claims only HotTopicList cards and onCreateViewHolder
    // always builds this holder type.
    holder as HotTopicCardViewHolder

    val cardInfo = items[position]
    val hotTopicList = cardInfo.infoObj as HotTopicList
    val orManMade = cardInfo.orManMade

    // dataType and cardType are both the fixed string "14" and are not read from cardInfo.
    holder.setKeyValues("dataType", "14",
      "orManMade", orManMade ?: "",
      "tabName", tabName,
      "cardType", "14",
      "position", position.toString()
    )

    // A new adapter and layout manager are set on every bind, so a recycled holder always shows
    // this card's topics. Passing the holder as AnalysisModInfo makes row clicks report under this
    // card's tags.
    val adapter = HotTopicAdapter(hotTopicList.list, lifecycleOwner, holder)
    holder.topicList.adapter = adapter
    holder.topicList.layoutManager = LinearLayoutManager(
      mContext, LinearLayoutManager.VERTICAL, false
    )
    // Decorations stay on the view across rebinds of the same holder, so adding one only when none
    // exists keeps the spacing from stacking.
    if (holder.topicList.itemDecorationCount == 0) {
      holder.topicList.addItemDecoration(ItemSpacingDecoration())
    }
  }

  class HotTopicCardViewHolder(itemView: View) : CardViewHolder(itemView) {
    val topicList: RecyclerView = itemView.findViewById(R.id.rv_topic_list)
  }
}
