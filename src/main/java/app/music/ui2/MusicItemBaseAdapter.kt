/*
 * Binds the time, title and description of each album row, and hands the bound item to onItemClick
 * when the row is tapped; subclasses supply the layout.
 */
package app.music.ui2

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import music.MusicAlbumItem

abstract class MusicItemBaseAdapter(layoutId: Int) : PreloadingRecyclerAdapter<MusicAlbumItem>(
    layoutId
) {

    var onItemClick: ((MusicAlbumItem) -> Unit)? = null

    override fun viewBindData(holder: RecyclerViewHolder, t: MusicAlbumItem, position: Int) {
        holder.setTextVisible(R.id.tv_time,
            t.itemTime)
        holder.setTextVisible(com.folioreader.R.id.tv_title, t.itemName)
        holder.setTextVisible(R.id.tv_desc, t.itemDesc)
        // A new listener is set on every bind, so a recycled view reports its current item.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(t)
        }
    }
}
