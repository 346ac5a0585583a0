/*
 * Binds each EventType title into a text row and highlights one selected row with its own colour
 * and background; setting selectedPosition redraws only the old and the new row.
 */
package app.cards

import app.util.ResUtils

import android.widget.TextView

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.religion.bean.EventType

class EventTypeAdapter : PreloadingRecyclerAdapter<EventType>(R.layout.item_religion_event_type) {
    /**
     * -1 means no row is selected at start. Changing it from 2 to 5 rebinds row 2, now plain, then
     * row 5, now highlighted; the old row is refreshed only while it is still inside the list.
     */
    var selectedPosition = -1
        set(value){
            if (field == value)
                return
            val count = itemCount
            if (field >= 0 && field < count) {
                notifyItemChanged(field)
            }
            field = value
            notifyItemChanged(field)
        }
    override fun viewBindData(holder: RecyclerViewHolder?, eventType: EventType?, position: Int) {
        val tvName = holder!!.getView(R.id.tv_name) as TextView
        tvName.text = eventType!!.title
        if (selectedPosition == position) {
            tvName.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_C5987D))
            tvName.setBackgroundResource(R.drawable.background_religion_category)
        } else {
            tvName.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_979797))
            tvName.background = null
        }
    }
}
