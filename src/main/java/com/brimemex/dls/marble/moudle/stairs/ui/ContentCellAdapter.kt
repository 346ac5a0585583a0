/*
 * Recycler adapter that loads each media item's image with Glide into a cell as wide as the
 * screen's short side minus 32dp, keeping the item's aspect ratio.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.widget.ImageView
import app.album.data.ContentDetail
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bumptech.glide.Glide
import com.brimemex.dls.marble.R

class ContentCellAdapter : PreloadingRecyclerAdapter<ContentDetail.MediaInfo2>(R.layout.cell_content_lightspot_content) {

    override fun viewBindData(holder: RecyclerViewHolder?, t: ContentDetail.MediaInfo2, position: Int) {
        val itemView = holder?.itemView ?: return
        val view = itemView.findViewById<ImageView>(R.id.iv_content)
        val widthPx = ResUtils.getScreenShortSide() - ResUtils.dpToPx(32f).toInt()

        // A zero width or height would divide by zero, so those items get twice the width.
        // Example: width 984 px and a 1000x500 item give 984*500/1000 = 492 px, using integer
        // division.
        val heightPx = if (t.height == 0 || t.width == 0) {
            widthPx * 2
        } else {
            widthPx * t.height / t.width
        }

        Glide.with(itemView)
                .load(t.url)
                .override(widthPx, heightPx)
                .placeholder(R.drawable.icon_pillar_share_default_avatar)
                .into(view)
    }
}
