/*
 * Binds each media item to an image cell and loads its URL with Glide at a size fitted to the
 * screen.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.ui.fragment

import android.widget.ImageView
import app.album.data.ContentDetail
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bumptech.glide.Glide
import com.brimemex.dls.marble.R

class ContentImageAdapter : PreloadingRecyclerAdapter<ContentDetail.MediaInfo2>(R.layout.cell_content_lightspot_content) {

    override fun viewBindData(holder: RecyclerViewHolder?, item: ContentDetail.MediaInfo2, position: Int) {
        holder?.itemView?.let { itemView ->

            val ivContent = itemView.findViewById<ImageView>(R.id.iv_content)

            // Width is the screen's short side minus 32dp, so it stays the same whatever the
            // orientation.
            val imgWidth = ResUtils.getScreenShortSide() - ResUtils.dpToPx(32f).toInt()

            // Height keeps the item's aspect ratio: a 1000x500 item at width 1000 gives 500, and
            // integer division drops any remainder. If either dimension is zero, twice the width
            // is used, which also avoids dividing by zero.
            val imgHeight = when {
                item.height != 0 && item.width != 0 -> {
                    item.height * imgWidth / item.width
                }
                else -> {
                    imgWidth * 2
                }
            }

            Glide.with(itemView)
                    .load(item.url)
                    .override(imgWidth, imgHeight)
                    .placeholder(R.drawable.icon_pillar_share_default_avatar)
                    .into(ivContent)
        }
    }

}
