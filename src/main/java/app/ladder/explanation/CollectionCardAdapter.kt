/*
 * Binds each CardItem2 into a card row. The icon is loaded into iv_card, the card name is set as
 * the title, and a collected label gets a text and background chosen by whether pick is true.
 */
package app.ladder.explanation

import android.widget.ImageView
import android.widget.TextView
import app.learning.CardItem2
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import image3.ImageLoader

class CollectionCardAdapter :
    BaseRecyclerAdapter<CardItem2>(R.layout.item_ws_collection_card) {

    override fun viewBindData(
        holder: RecyclerViewHolder?,
        item: CardItem2?,
        position: Int
    ) {
        if (holder == null || item == null) {
            return
        }
        ImageLoader.newRequest(holder.itemView.context)
            .load(item.cardIcon)
            .into(holder.getView<ImageView>(R.id.iv_card))
            .start()
        holder.setText(R.id.tv_card_title, item.cardName)
        // A pick of false and a pick of null both take the not-collected text and the second
        // background.
        holder.setText(R.id.tv_collected, if (item.pick == true) "已获取" else "未获取")
        holder.getView<TextView>(R.id.tv_collected)
            .setBackgroundResource(if (item.pick == true) R.drawable.bg_r15_50b96f else R.drawable.bg_r15_ffa800)
    }
}
