/*
 * Renders list cards whose infoObj is a CircleRecommendInvitationBean. The AdapterDelegates
 * library sends matching positions here, and a CardViewHolder is inflated from the circle
 * recommend layout. Each bind resets the padding, attaches the reporting key-values, and then
 * hands the bean, the lifecycle owner and the holder to the CardCircleRecommend view inside that
 * layout.
 */
package app.cards.circle

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardManager
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.circle.CircleRecommendInvitationBean
import com.brimemex.dls.marble.moudle.cards.v2.delegate.circle.CardCircleRecommend

class CircleRecommendDelegate(val lifecycleOwner: LifecycleOwner, val tabName: String) :
    AdapterDelegate<List<CardBean>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CardViewHolder(parent, R.layout.history_item_circle_recommend2)
    }

    /**
     * Only the class of infoObj decides; bean.type and dataType are not checked here.
     */
    override fun isForViewType(items: List<CardBean>, pos: Int): Boolean {
        return items[pos].infoObj is CircleRecommendInvitationBean
    }

    override fun onBindViewHolder(
        items: List<CardBean>,
        pos: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as CardViewHolder

        // Padding is set again on every bind because holders are recycled; the four CardManager
        // values go in as left, top, right and bottom, in that order.
        viewHolder.itemView.setPadding(
            CardManager.cardPadding,
            CardManager.cardTitleSize,
            CardManager.cardSpacing,
            CardManager.cardIconSize
        )
        // The reporting pairs below send an empty string when the type has no entry in
        // viewTypeCodes or when id or orManMade is null, and they send the adapter position as
        // text.
        val bean = items[pos]
        // The cast uses the same infoObj check that isForViewType passed for this position.
        val info = items[pos].infoObj as CircleRecommendInvitationBean

        //绑定上报数据
        holder.setKeyValues(
            "tabName", tabName, "cardType", CardManager.viewTypeCodes[bean.type] ?: "",
            "dataType", "${bean.dataType}", "sourceChannel", "${bean.sourceChannel}",
            "ID", bean.id ?: "", "orManMade", bean.orManMade ?: "",
            "position", "$pos"
        )
        holder.itemView.findViewById<CardCircleRecommend>(R.id.card_circle)
            .bindInvitation(info, lifecycleOwner, holder)
    }

}
