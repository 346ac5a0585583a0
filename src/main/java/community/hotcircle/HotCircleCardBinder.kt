/*
 * Turns a card whose info object is a CircleList into a horizontal strip of circles. The delegate
 * claims a card by its info object's type, tags the card holder with flat key/value analytics
 * pairs, points the "more" link at the circle list screen, and hands the circles to a fresh
 * HotCircleItemAdapter on each bind.
 */
package community.hotcircle

import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import app.util.StringUtils

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.hotCircle.CircleList
import com.brimemex.dls.marble.moudle.community.circle.ui.FindCircleListActivity

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class HotCircleCardBinder(val lifecycleOwner: LifecycleOwner, val tabName: String) : AdapterDelegate<List<CardBean>>() {

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    return CardViewHolder(parent, R.layout.history_card_square_community_hot_circles).also {
      it.visible = false
    }
  }

  override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
    return items[position].infoObj is CircleList
  }

  override fun onBindViewHolder(items: List<CardBean>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
    val circleList = items[position].infoObj as CircleList
    // A card with no circle list returns here, before any key values, listener or inner adapter
    // are set.
    if (circleList.circles == null) return

    holder as CardViewHolder
    // Keys and values alternate in one flat array; ID and orManMade are joined from the same
    // circle order so their entries line up, and a null orManMade becomes an empty string.
    holder.keyValues = arrayOf(
      "tabName", tabName,
      "cardType", "54",
      "dataType", "13",
      "sourceChannel", "",
      "ID",
      StringUtils.join(circleList.circles.map { it.id.toString() }),
      "position", "$position",
      "orManMade",
      StringUtils.join(circleList.circles.map { it.orManMade ?: "" })
    )

    (holder.getView(R.id.tv_more) as TextView).setOnClickListener {
      AnalysisApi.clickHolderItem(lifecycleOwner, holder, "more")
      FindCircleListActivity.actionStart(holder.itemView.context)
    }

    // The inner adapter is given this card holder so every circle's show and click events are
    // reported against the card.
    val adapter = HotCircleItemAdapter(lifecycleOwner, holder)
    (holder.getView(R.id.rv_hot_circles) as RecyclerView).adapter = adapter
    adapter.updateAll(circleList.circles)
  }
}
