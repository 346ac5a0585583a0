/*
 * Shows Level titles as a selectable list whose selected row is coloured, bold and given a
 * background, with the first row always labelled by a fixed text and followed by a divider.
 */
package app.cards

import app.util.ResUtils

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.religion.bean.Level

class LevelAdapter : PreloadingRecyclerAdapter<Level>(R.layout.item_religion_level){
    /**
     * Starts at 0, so the first row is selected by default; the setter refreshes the previous row,
     * when it is in range, and then the new one.
     */
    var selectedPosition = 0
        set(value) {
            if (field == value) return
            val count = itemCount
            if (field >= 0 && field < count ) {
                notifyItemChanged(field)
            }
            field = value
            notifyItemChanged(value)
        }
    override fun viewBindData(holder: RecyclerViewHolder?, level: Level?, position: Int) {
       val tvTitle = holder!!.getView(com.folioreader.R.id.tv_title) as TextView
       tvTitle.text = level!!.title
        if (selectedPosition == position) {
            tvTitle.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_C5987D))
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvTitle.setBackgroundResource(R.drawable.background_religion_category)
        } else {
            tvTitle.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_979797))
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvTitle.background = null
        }
        val viewDivider = holder.getView<View>(R.id.view_divider)
        // Row 0 overrides the title bound above, so its Level title is never shown; only this row
        // shows the divider, and the else branch hides it again because holders are reused.
        if (position ==  0 ) {
            viewDivider.visibility = View.VISIBLE
            tvTitle.text = "全部"
        } else viewDivider.visibility = View.GONE
    }
}
