/*
 * Binds each country into a list row as "+" followed by its name in tv_channel, and raises that
 * view while the row is selected and flattens it when deselected.
 */
package app.channel

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dragadapter.ListAdapter
import app.util.DisplayUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.channel.bean.BaseCountry

class CountryCodeAdapter<T : BaseCountry>(context: Context, list: List<T>?) : ListAdapter<T>(context, list) {

    override fun getLayoutRes() = R.layout.item_book_all

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: RecyclerViewHolder?, i: Int, country: T?) {
        // Both holder and country are force-unwrapped, so a null passed in by the base adapter
        // throws NullPointerException here.
        val tvChannel = holder!!.itemView.findViewById<TextView>(R.id.tv_channel);
        tvChannel.text = "+" + country!!.name
    }

    override fun onViewSelected(holder: RecyclerView.ViewHolder?) {
        // Lifts the row 4dp while selected; onViewDeselected must reset it to 0.
        val holderCard = holder!!.itemView.findViewById<View>(R.id.tv_channel)
        holderCard.elevation = DisplayUtils.dpToPx(4f).toFloat()
    }

    override fun onViewDeselected(holder: RecyclerView.ViewHolder?) {
        val holderCard = holder!!.itemView.findViewById<View>(R.id.tv_channel)
        // Zero dp converts to 0 pixels, which removes the elevation added in onViewSelected.
        holderCard.elevation = DisplayUtils.dpToPx(0f).toFloat()
    }

}
