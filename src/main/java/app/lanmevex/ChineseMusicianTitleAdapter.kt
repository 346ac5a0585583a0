/*
 * Binds the title rows of the musician list, claiming exactly the positions whose item has isTitle
 * set. The row's root view is used directly as a TextView that shows ownerTitle, and its top
 * margin is set on every bind from the position.
 */
package app.lanmevex

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.view.setMargins
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import musiclist.MusicListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.util.ResUtils

class ChineseMusicianTitleAdapter : AdapterDelegate<List<MusicListItem>>() {

    override fun isForViewType(items: List<MusicListItem>, position: Int) = isTitleItem(items, position)

    override fun onBindViewHolder(
        items: List<MusicListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        bindTitleItem(items, position, holder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RecyclerViewHolder(
            parent,
            R.layout.item_chinese_musicians_title
        )
    }

    private fun isTitleItem(items: List<MusicListItem>, position: Int): Boolean {
        return items[position].isTitle
    }

    private fun bindTitleItem(
        items: List<MusicListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Requires the item_chinese_musicians_title layout's root to be a TextView; otherwise this
        // cast throws a ClassCastException.
        val textView = holder.itemView as TextView
        textView.text = items[position].ownerTitle
        //首条无margin，其余都有6dp
        if(position == 0){
            holder.itemView.setMargins(
                top = ResUtils.dpToPxInt(0f)
            )
        }else{
            holder.itemView.setMargins(
                top = ResUtils.dpToPxInt(6f)
            )
        }
    }
}
