/*
 * Renders a card whose data is a BoardSet as two board containers, left and right, in a history
 * list. isForViewType picks this delegate for each position. The BoardViewHolder looks up both
 * containers once. On bind, each container gets its board item, the row size, the holder as
 * analysis info and the lifecycle owner. The bottom padding depends on the following card, so
 * binding also reads the item at position + 1.
 */
package app.homepage.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.util.ResUtils
import app.view.setRelativePadding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.v2.BoardContainer
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.BoardSet

class BoardCardDelegate(
    val lifecycleOwner: LifecycleOwner,
    val tabName: String
) : AdapterDelegate<List<CardBean>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BoardViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.history_item_card_boards,
                parent,
                false
            )
        )
    }


    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        // Only cards whose infoObj is a BoardSet are claimed. Any other card is rejected here.
        return items[position].infoObj is BoardSet
    }

    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        viewHolder as BoardViewHolder

        val data = items[position]

        val boardSet = data.infoObj as BoardSet
        (viewHolder as CardViewHolder).keyValues = arrayOf(
            "tabName", tabName,
            "cardType", items[position].type,
            "moduleID", "",
            "position", position.toString()
        )

        // The left slot takes items[0]. A null or empty list binds null with icon type 0, so the
        // container is still bound and can clear itself.
        val leftItem = if (boardSet.items.isNullOrEmpty()) null else boardSet.items[0]
        val leftIconType = leftItem?.iconType ?: 0
        viewHolder.boardLeft?.bindData(
            leftIconType,
            leftItem,
            boardSet.showRowSize,
            viewHolder as AnalysisModInfo,
            lifecycleOwner
        )

        // The right slot needs at least two items. With a single item, rightItem is null and
        // rightIconType falls back to 0.
        val rightItem = if ((boardSet.items?.size ?: 0) > 1) boardSet.items[1] else null
        val rightIconType = rightItem?.iconType ?: 0
        viewHolder.boardRight?.bindData(
            rightIconType,
            rightItem,
            boardSet.showRowSize,
            viewHolder as AnalysisModInfo,
            lifecycleOwner
        )

        // Extra bottom spacing when the next card is not a board card
        if (position < items.size - 1 && items[position + 1].infoObj !is BoardSet) {
            viewHolder.itemView.setRelativePadding(bottom = ResUtils.dpToPxInt(10f))
        } else {
            // Holders are reused, so the padding is reset to 0 here. Otherwise a holder that once
            // got 10dp would keep it. The last card also lands here because the index check fails.
            viewHolder.itemView.setRelativePadding(bottom = ResUtils.dpToPxInt(0f))
        }
    }

    class BoardViewHolder(
        itemView: View
    ) : CardViewHolder(itemView) {

        init {
            visible = false
        }

        /**
         * Both fields are nullable because findViewById returns null when the layout lacks the id.
         * Binding then skips that side through the safe call.
         */
        val boardLeft: BoardContainer? = itemView.findViewById(R.id.board_left)
        val boardRight: BoardContainer? = itemView.findViewById(R.id.board_right)

    }
}
