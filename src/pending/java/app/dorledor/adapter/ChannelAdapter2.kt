/*
 * Lists CountryGroups.ShowCountry channels through BaseListAdapter with an edit mode. Switching
 * editMode rebinds every row: in edit mode each row shows its delete icon and the first row's name
 * is greyed, while outside it the icon is hidden and every name uses the normal color.
 * onItemSelected raises the name view to 4dp elevation when the base adapter reports a row
 * selected, and onItemCleared drops it back to 0.
 */
package app.dorledor.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DisplayUtils
import app.util.ResUtils
import baseadapter.BaseListAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.dorleDor.bean.CountryGroups

class ChannelAdapter2 : BaseListAdapter<CountryGroups.ShowCountry> {
    //点击监听
    private var itemClickListener: OnItemClickListener? = null

    //编辑模式
    var editMode = false
        set(value) {
            // The field is stored before notifyDataSetChanged because rebinding reads editMode, so
            // every row is drawn with the new mode.
            field = value
            notifyDataSetChanged()
        }

    constructor(context: Context, list: List<CountryGroups.ShowCountry>?) : super(context, list)

    override fun viewBindData(
        holder: RecyclerViewHolder?,
        pos: Int,
        t: CountryGroups.ShowCountry?
    ) {
        val textView = holder!!.itemView.findViewById<TextView>(R.id.tv_channel)
        val name = t!!.name
        textView.text = name

        val delTag = holder.itemView.findViewById<ImageView>(R.id.iv_delete)
        //编辑模式
        if (editMode){
            delTag.visibility = View.VISIBLE
            // Only position 0 is drawn in the lighter grey in edit mode, which sets it apart from
            // the other channels.
            if (pos == 0){
                textView.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_CCCCCC))
            }else{
                textView.setTextColor(ResUtils.getColor(com.folioreader.R.color.text_3))
            }
        }else{
            //不是编辑模式
            textView.setTextColor(ResUtils.getColor(com.folioreader.R.color.text_3))
            delTag.visibility = View.GONE
        }


        //点击监听
        if (itemClickListener != null){
            // The handler is attached only if a listener already exists at bind time. A listener
            // set later reaches only rows bound after that, unless editMode is toggled to rebind
            // everything.
            holder.itemView.setOnClickListener {
                // The handler passes the holder's view, the position and the item captured at bind
                // time to the listener.
                itemClickListener!!.onItemClick(holder.itemView, pos, t)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_book_show
    }

    override fun onItemSelected(holder: RecyclerView.ViewHolder?) {
        holder!!.itemView.findViewById<View>(R.id.tv_channel).elevation = DisplayUtils.dpToPx(4f)
    }

    override fun onItemCleared(holder: RecyclerView.ViewHolder?) {
        holder!!.itemView.findViewById<View>(R.id.tv_channel).elevation = DisplayUtils.dpToPx(0f)
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, model: CountryGroups.ShowCountry)
    }

    fun setItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

}
