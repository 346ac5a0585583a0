/*
 * Binds up to two media videos, each with an 80dp thumbnail, a title, and the first listed
 * author's 12dp avatar and name. Rows get no click handling here.
 */
package app.adapter3

import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.model.bean.ItemMediaAuthorInfoVO

/**
 * 视频列表
 */
class MediaVideoAdapter : PreloadingRecyclerAdapter<ItemMediaAuthorInfoVO>(R.layout.item_nodedetail_media_video) {
    override fun viewBindData(holder: RecyclerViewHolder?, vo: ItemMediaAuthorInfoVO?, position: Int) {
        // The thumbnail comes from the nested mediaInfo; a null anywhere in that chain passes null
        // to the holder.
        holder!!.setImageVisibleWithPlaceHolderAndSize(
            R.id.riv_node_video_cover,
            vo?.mediaVO?.mediaInfo?.thumbnailUrl,
            com.folioreader.R.color.gray,
            ResUtils.dpToPxInt(80f),
            ResUtils.dpToPxInt(80f)
        )
        holder.setImageVisibleWithPlaceHolderAndSize(
            R.id.riv_video_author,
            vo?.authorInfos?.firstOrNull()?.avatar,
            R.drawable.default_user_head,
            ResUtils.dpToPxInt(12f),
            ResUtils.dpToPxInt(12f)
        )
        holder.setText(R.id.tv_video_title, vo?.mediaVO?.title)
        holder.setTextVisible(R.id.tv_video_author, vo?.authorInfos?.firstOrNull()?.name)
    }

    //折叠数量
    private val maxShowCount: Int = 2

    /**
     * Shows at most maxShowCount rows: five videos give 2, one video gives 1, and none gives 0.
     */
    override fun getItemCount(): Int {
        return if (super.getItemCount() > maxShowCount) {
            maxShowCount
        } else {
            super.getItemCount()
        }
    }
}
