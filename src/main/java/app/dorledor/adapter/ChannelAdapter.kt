/*
 * Binds continent country entries from CountryGroups to item_book_all rows through ListAdapter,
 * showing each name with a plus sign in front and forwarding taps to an optional
 * OnItemClickListener. The selection overrides raise and lower the tv_channel view's elevation.
 */
package app.dorledor.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DisplayUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.dorleDor.bean.CountryGroups
import dragadapter.ListAdapter

class ChannelAdapter(context: Context, list: List<CountryGroups.ContinentGroup.ContinentCountry>?) :
    ListAdapter<CountryGroups.ContinentGroup.ContinentCountry>(context, list) {

    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, countries: CountryGroups.ContinentGroup.ContinentCountry)
    }

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_book_all
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: RecyclerViewHolder?, position: Int, countries: CountryGroups.ContinentGroup.ContinentCountry?) {
        val txt_Channel = holder!!.itemView.findViewById<TextView>(R.id.tv_channel)
        // A holder or item of null throws here, because of the !! operators.
        txt_Channel.text = "+" + countries!!.name
        // The listener is checked at bind time, so rows bound before setListener get no click
        // handler until they are bound again.
        if (listener != null) {
            // The callback receives the row view, the position captured at bind time, and the
            // bound item.
            holder.itemView.setOnClickListener { view ->
                listener!!.onItemClick(
                    holder.itemView,
                    position,
                    countries
                )
            }
        }
    }

    /**
     * Selected rows get a 4dp elevation, and deselecting sets it back to 0.
     */
    override fun onViewSelected(holder: RecyclerView.ViewHolder?) {
        holder!!.itemView.findViewById<View>(R.id.tv_channel).elevation = DisplayUtils.dpToPx(4f).toFloat()
    }

    override fun onViewDeselected(holder: RecyclerView.ViewHolder?) {
        // dpToPx(0f) gives 0, which flattens the row back to its resting level.
        holder!!.itemView.findViewById<View>(R.id.tv_channel).elevation = DisplayUtils.dpToPx(0f).toFloat()
    }
}
