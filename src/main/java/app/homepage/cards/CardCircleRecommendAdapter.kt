/*
 * Renders cards whose payload is a circle recommendation invitation in a delegate-based
 * RecyclerView list. The delegate is chosen per item by payload type. It creates a holder from the
 * circle-recommend layout and, on bind, records analysis key values. It then hands the invitation,
 * the lifecycle owner and the holder to the card view.
 */
package app.homepage.cards

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.circle.CircleRecommendInvitationBean
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.CardCircleRecommend
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CardCircleRecommendAdapter(val lifecycleOwner: LifecycleOwner,
                                 val tabName: String
) : AdapterDelegate<List<CardBean>>() {

    // creates the card view holder
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The holder starts with its visible flag set to false.
        return CardViewHolder(parent, R.layout.history_item_circle_recommend).apply { visible = false }
    }

    // handles cards that carry a circle recommendation
    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        return items[position].infoObj is CircleRecommendInvitationBean
    }

    // binds the card and its analysis key values
    override fun onBindViewHolder(items: List<CardBean>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        val vh = holder as CardViewHolder
        // This cast holds because isForViewType only accepts items with this payload type.
        val cardInfo = items[position].infoObj as CircleRecommendInvitationBean
        // Key and value strings alternate in pairs. A null orManMade is sent as an empty string,
        // and position is the list index as text.
        vh.setKeyValues("dataType", "13", "ID", cardInfo.circle.id.toString(),
            "orManMade", items[position].orManMade ?: "", "tabName", tabName,
            "cardType", "13", "position", position.toString())
        val follow = holder.itemView.findViewById<CardCircleRecommend>(R.id.card_circle)
        // The holder is passed again as AnalysisModInfo, so CardViewHolder must implement that
        // type.
        follow.bindInvitation(cardInfo, lifecycleOwner, holder as AnalysisModInfo)
    }
}
