/*
 * Renders community search results in two layouts chosen by item type: type 0 uses the video
 * layout and every other type uses the image layout. getItemViewType supplies the type,
 * getLayoutId maps it to a layout, and viewBindData branches on the same type to fill the title,
 * content, author and media. These mappings must stay in step, since the binder expects the video
 * layout's views whenever the type is 0.
 */
package searchresult.community

import android.widget.TextView

import app.util.ResUtils

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.TitleStickView

import image3.ImageLoader

import app.search.community.CommunityItem

/**
 * 社区搜索结果adapter
 */
class CommunityResultAdapter : SingleLayoutAdapter<CommunityItem>() {

    /**
     * A null node falls back to 1, which selects the image layout.
     */
    override fun getItemViewType(firstPosition: Int, node: CommunityItem?): Int = node?.type ?: 1

    override fun getLayoutId(viewType: Int): Int =
        if (viewType == 0)
            R.layout.item_searchresult_communty_video
        else
            R.layout.item_searchresult_community_img

    override fun viewBindData(holder: RecyclerViewHolder?, list: MutableList<CommunityItem>?, position: Int) {
        val item = list?.get(position) ?: return
        val type = item.type
        when (type) {
            0 -> {
                val tsvTitle = holder!!.itemView.findViewById<TitleStickView>(R.id.tsv_title)
                tsvTitle.setMaxLines(2)
                tsvTitle.setTitleAndCategory(item.spannedTitle, null)
                holder.setText(R.id.tv_community_content, item.spannedContent)
                holder.setImageUrlVisibleWithPlaceHolder(
                    R.id.riv_community_author_avatar,
                    item.author_avatar,
                    R.drawable.default_other_user_profile
                )
                holder.setText(R.id.tv_community_author, item.spannedAuthorName)
                // The grade badge shows only when author_grade is exactly 1.
                holder.setVisible(R.id.iv_community_author_grade, item.author_grade == 1)
                // Only the first video's front cover is loaded, centre-cropped, with a grey
                // placeholder while it loads.
                val roundImageView = holder.getView(R.id.riv_community_video_cover) as RoundImageView
                ImageLoader.newRequest(holder.context)
                    .load((item.video)[0].frontCover)
                    .into(roundImageView)
                    .centerCrop()
                    .placeholder(com.folioreader.R.color.gray)
                    .start()
            }
            else -> {
                val contentTv = holder!!.itemView.findViewById<TextView>(R.id.tv_community_content)
                val tsvTitle = holder.itemView.findViewById<TitleStickView>(R.id.tsv_title)
                // With images, the title gets two lines and the content one, leaving room for an
                // 80dp thumbnail of the first image. Without images, the title drops to one line
                // and the content grows to three.
                if (!item.image.isNullOrEmpty()) {
                    //有图片
                    tsvTitle.setMaxLines(2)
                    contentTv.maxLines = 1
                    holder.setVisible(R.id.riv_community_img, true)
                    holder.setImageUrlWithPlaceHolderAndSize(
                        R.id.riv_community_img, (item.image)[0].imageURL, com.folioreader.R.color.gray,
                        ResUtils.dpToPxInt(80f), ResUtils.dpToPxInt(80f)
                    )
                    // The counter shows the total count, not the extra ones: three images display
                    // "+3".
                    if (item.image.size > 1) {
                        holder.setVisible(R.id.tv_img_num, true)
                        holder.setText(R.id.tv_img_num, "+" + item.image.size)
                    } else {
                        holder.setVisible(R.id.tv_img_num, false)
                    }
                } else {
                    // Both image views are hidden explicitly so a recycled row shows no picture or
                    // count from a previous item.
                    tsvTitle.setMaxLines(1)
                    contentTv.maxLines = 3
                    holder.setVisible(R.id.riv_community_img, false)
                    holder.setVisible(R.id.tv_img_num, false)

                }
                // These run after the line limits above are set, so the title and content are laid
                // out with this item's limits.
                tsvTitle.setTitleAndCategory(item.spannedTitle, null)
                holder.setText(R.id.tv_community_content, item.spannedContent)
                holder.setImageUrlVisibleWithPlaceHolder(
                    R.id.riv_community_author_avatar,
                    item.author_avatar,
                    R.drawable.default_other_user_profile
                )
                holder.setText(R.id.tv_community_author, item.spannedAuthorName)
                holder.setVisible(R.id.iv_community_author_grade, item.author_grade == 1)
            }
        }
    }
}
