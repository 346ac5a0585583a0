/*
 * Adapter delegate that draws a divider row for any card whose infoObj is a PlaceHolder. It
 * inflates history_card_divider into a DividerViewHolder, and on each bind it passes that holder
 * the tab name given at construction, the card's type and the card's list position as key-value
 * pairs.
 */
package app.card.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.PlaceHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class HistoryDividerAdapter(
    val lifecycleOwner: LifecycleOwner,
    val tabName: String
) :
    AdapterDelegate<List<CardBean>>() {

    class DividerViewHolder(itemView: View) : CardViewHolder(itemView) {
        init {
            visible = false
            modParams.get("")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.history_card_divider, parent, false)
        return DividerViewHolder(view)
    }

    /**
     * Only the infoObj class is checked, not the card's type string, so this delegate claims every
     * PlaceHolder card; position must lie inside items.
     */
    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        return items[position].infoObj is PlaceHolder
    }

    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as DividerViewHolder).setKeyValues(
            "tabName",
            tabName,
            "cardType",
            items[position].type,
            "position",
            position.toString()
        )
    }

}
