/*
 * Loads each highlight image at a fixed width: the screen's short side minus 32dp. The row height
 * follows the image's aspect ratio, and Glide fetches the image at exactly that size. This is the
 * same sizing SpeakerIntroCell.computeHighlightHeight sums to size the list that holds these rows.
 */
package app.audiobook.adapter

import android.widget.ImageView
import app.album.data.ContentDetail
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bumptech.glide.Glide
import com.brimemex.dls.marble.R

class LightspotContentAdapter :
  PreloadingRecyclerAdapter<ContentDetail.MediaInfo2>(R.layout.cell_content_lightspot_content) {

  override fun viewBindData(
    holder: RecyclerViewHolder?,
    mediaInfo: ContentDetail.MediaInfo2?,
    position: Int
  ) {

    holder?.itemView?.let {
      val contentIV = it.findViewById<ImageView>(R.id.iv_content)
      // 内容的宽度，单位px
      val imgWidth = ResUtils.getScreenShortSide() - ResUtils.dpToPx(32f).toInt()
      // 内容的高度，单位px
      val imgHeight = if (mediaInfo?.height == 0 || mediaInfo?.width == 0) {
        // A zero width or height gives a height of twice the width. Otherwise, for example, a
        // 1000px row and an 800x400 image give 1000*400/800 = 500px, with integer division
        // truncating.
        imgWidth * 2
      } else {
        imgWidth * mediaInfo!!.height / mediaInfo.width
      }

      // Setting the height before the load makes the row take its final size while the placeholder
      // is shown.
      contentIV.layoutParams.height = imgHeight

      Glide.with(it)
        .load(mediaInfo?.url)
        .override(imgWidth, imgHeight)
        .placeholder(R.drawable.icon_pillar_share_default_avatar)
        .into(contentIV)
    }
  }
}
