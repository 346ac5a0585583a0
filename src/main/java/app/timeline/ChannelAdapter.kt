package app.timeline

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.channel2.ChannelGroups
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import dragadapter.ListAdapter

/**
 * Channel tags of the channel picker and of its "more" groups, shown in a TranspositionFlowLayout:
 * the channel name, bold and selected for the chosen channel. A tap reports the item view, its
 * position and the channel; a dragged tag is raised by 3dp.
 */
class ChannelAdapter(context: Context, list: List<ChannelGroups.Channel2>?) :
    ListAdapter<ChannelGroups.Channel2>(context, list ?: emptyList()) {

    fun interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, channel: ChannelGroups.Channel2)
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getLayoutRes(): Int = R.layout.item_homepage_channel

    override fun onViewSelected(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.elevation = ResUtils.dpToPx(3f)
    }

    override fun onViewDeselected(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.elevation = 0f
    }

    override fun bindItem(holder: RecyclerViewHolder, position: Int, data: ChannelGroups.Channel2) {
        holder.getView<TextView>(R.id.txt_item_homepage_channel).run {
            text = data.name
            isSelected = data.isSelected
            typeface = Typeface.defaultFromStyle(if (data.isSelected) Typeface.BOLD else Typeface.NORMAL)
        }
        holder.itemView.setOnClickListener { listener?.onItemClick(it, position, data) }
    }
}
