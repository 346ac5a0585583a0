/*
 * Holds one wisdom row. It inflates the layout and finds the content text and divider once; bind
 * then sets the text, and setDividerVisible switches the divider.
 */
package app.dorledor.adapter

import app.view.inflateView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.dorleDor.bean.WisdomItem

class WisdomViewHolder(
    parent: ViewGroup,
    @LayoutRes layoutId: Int
) : RecyclerView.ViewHolder(
    parent.inflateView(
        layoutId
    )
) {

    private val contentText: TextView = itemView.findViewById(R.id.tv_content)
    private val dividerView: View = itemView.findViewById(com.folioreader.R.id.divider)

    fun bind(item: WisdomItem) {
        contentText.text = item.content
    }

    fun setDividerVisible(show: Boolean) {
        // GONE rather than INVISIBLE, so a hidden divider takes no space in the row.
        if (show) {
            dividerView.visibility = View.VISIBLE
        } else {
            dividerView.visibility = View.GONE
        }
    }
}
