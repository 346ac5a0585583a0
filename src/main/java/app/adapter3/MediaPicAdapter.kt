/*
 * Binds up to four media pictures, each with its image, title, and the first listed author's
 * avatar and name. Taps are reported through the constructor callback with the bound position.
 */
package app.adapter3

import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.model.bean.ItemMediaAuthorInfoVO

/**
 * 图片列表
 */
class MediaPicAdapter(private val onViewImageBlock: (position: Int) -> Unit) :
    PreloadingRecyclerAdapter<ItemMediaAuthorInfoVO>(R.layout.item_nodedetail_media_pic) {
    override fun viewBindData(holder: RecyclerViewHolder?, vo: ItemMediaAuthorInfoVO?, position: Int) {
        holder!!.setImageUrlWithPlaceHolder(R.id.riv_media_pic, vo?.mediaVO?.url, com.folioreader.R.color.gray)
        // Only the first entry of authorInfos is used; the avatar is requested at 10dp by 12dp
        // with the default head as placeholder.
        holder.setImageVisibleWithPlaceHolderAndSize(
            R.id.riv_pic_author,
            vo?.authorInfos?.firstOrNull()?.avatar,
            R.drawable.default_user_head,
            ResUtils.dpToPxInt(10f),
            ResUtils.dpToPxInt(12f)
        )
        holder.setText(R.id.tv_pic_title, vo?.mediaVO?.title)
        holder.setTextVisible(R.id.tv_pic_author, vo?.authorInfos?.firstOrNull()?.name)
        // The position is captured when the row is bound and is handed to onViewImageBlock on
        // click.
        holder.setOnClickListener {
            onViewImageBlock.invoke(position)
        }
    }

    //折叠数量
    private val maxShowCount: Int = 4

    /**
     * Caps the list at maxShowCount, so eight pictures show as four and three pictures show as
     * three.
     */
    override fun getItemCount(): Int {
        return if (super.getItemCount() > maxShowCount) {
            maxShowCount
        } else {
            super.getItemCount()
        }
    }
}
