/*
 * Binds countries into a reorderable list. In edit mode every row shows a delete icon, and names
 * that cannot be deleted right now are greyed out; outside edit mode every name uses the normal
 * colour and the icon is hidden. Dragging is blocked for the leading fixedCount() positions, and
 * toggling inEditMode redraws all rows.
 */
package app.channel

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dragadapter.ListAdapter
import app.util.DisplayUtils
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.channel.bean.BaseCountry

class ManageCountryAdapter<T : BaseCountry>(context: Context, list: List<T>?) : ListAdapter<T>(context, list) {

    override fun getLayoutRes() = R.layout.item_book_show

    override fun bindItem(holder: RecyclerViewHolder?, i: Int, country: T?) {
        val holderCard = holder!!.itemView.findViewById<TextView>(R.id.tv_channel)
        holderCard.text = country!!.name
        val ivDelete = holder.itemView.findViewById<ImageView>(R.id.iv_delete)
        if (inEditMode) {
            ivDelete.visibility = View.VISIBLE
            // Grey marks rows that cannot be deleted now: not deletable, or itemCount no greater
            // than minCount.coerceAtMost(fixedCount()).
            if (country.isCanDelete && itemCount > minCount.coerceAtMost(fixedCount())) {
                holderCard.setTextColor(ResUtils.getColor(com.folioreader.R.color.text_3))
            } else {
                holderCard.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_CCCCCC))
            }
        } else {
            holderCard.setTextColor(ResUtils.getColor(com.folioreader.R.color.text_3))
            ivDelete.visibility = View.GONE
        }
    }
    override fun onViewSelected(holder: RecyclerView.ViewHolder?) {
        val holderCard = holder!!.itemView.findViewById<View>(R.id.tv_channel)
        holderCard.elevation = DisplayUtils.dpToPx(4f).toFloat()
    }

    override fun onViewDeselected(holder: RecyclerView.ViewHolder?) {
        val holderCard = holder!!.itemView.findViewById<View>(R.id.tv_channel)
        holderCard.elevation = DisplayUtils.dpToPx(0f).toFloat()
    }

    var inEditMode = false
        set(value) {
            field = value
            // A full refresh is needed because every visible row's icon and text colour depend on
            // this flag.
            notifyDataSetChanged()
        }

    /**
     * Read only by bindItem's grey-out threshold; changing it does not refresh the rows by itself.
     */
    var minCount = 1

    override fun onMove(fromPosition: Int, toPosition: Int) {
        // Example: with fixedCount() 2, moving 4 to 1 or 1 to 3 is ignored, while moving 4 to 2
        // reaches super.onMove.
        if (fromPosition < fixedCount() || toPosition < fixedCount()) {
            return
        }

        super.onMove(fromPosition, toPosition)
    }
}
