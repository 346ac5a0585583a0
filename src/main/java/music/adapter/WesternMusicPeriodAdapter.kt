/*
 * Adds to the shared album-item binding by loading the item's image URL into the background image,
 * with gray as the placeholder.
 */
package music.adapter

import app.music.ui2.MusicItemBaseAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import music.MusicAlbumItem

class WesternMusicPeriodAdapter : MusicItemBaseAdapter(R.layout.item_western_music_period){
    override fun viewBindData(holder: RecyclerViewHolder, t: MusicAlbumItem, position: Int) {
        super.viewBindData(holder, t, position)
        holder.setImageUrlVisibleWithPlaceHolder(
            R.id.iv_background,
            t.itemUrl,
            com.folioreader.R.color.gray
        )
    }
}
