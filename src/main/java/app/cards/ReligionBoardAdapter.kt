/*
 * Shows Top100BoardMoreCard rows, using a separate placeholder layout for cards without a title
 * and toggling a type label and a more icon by the card's data type.
 */
package app.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.top100.card.Top100BoardMoreCard

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.folioreader.R

class ReligionBoardAdapter : SingleLayoutAdapter<Top100BoardMoreCard>(){
    /**
     * The view type is already a layout resource id, chosen in getItemViewType, so it is returned
     * as is.
     */
    override fun getLayoutId(viewType: Int): Int {

        return viewType
    }

    override fun viewBindData(holder: RecyclerViewHolder?, list: List<Top100BoardMoreCard>?, position: Int) {
        val card = list!![position]
        // Placeholder cards have nothing to bind.
        if (card.title == null  ) return
        holder!!.setText(R.id.tv_title, card.title)
        val tvType = holder.getView(com.brimemex.dls.marble.R.id.tv_type) as TextView
        if (card.data.type == "TOP100") tvType.visibility = View.VISIBLE else tvType.visibility = View.GONE
        val ivMore = holder.getView(com.brimemex.dls.marble.R.id.iv_more) as ImageView
        // Both indicators are set on every bind, so a reused holder never keeps the state of its
        // previous card.
        if (card.data.type == "more") ivMore.visibility = View.VISIBLE else ivMore.visibility = View.GONE
    }

    override fun getItemViewType(position: Int, card: Top100BoardMoreCard?): Int {
        return if (card!!.title == null) com.brimemex.dls.marble.R.layout.item_religion_board_holder else com.brimemex.dls.marble.R.layout.item_religion_board
    }

}
