/*
 * Draws an article row with three cover pictures, the title, author, like and comment counts and
 * the author's avatar. A tap opens the article's web page. The adapter picks this holder only for
 * articles whose cover list has exactly three entries. That is why bind reads indexes 0 to 2
 * without any size check.
 */
package com.brimemex.dls.marble.moudle.allPainting.landeZa.ui.paintingStory

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.util.NumberFormatter
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import article.ArticleItem
import image3.ImageRequestBuilder

@StabilityInferred(parameters = 0)
class ThreePicViewHolder(parent: ViewGroup) : BaseArticleViewHolder(parent, R.layout.item_home_page_article_three_pic) {
    val descView: TextView = itemView.findViewById(R.id.tv_desc)
    val pic1View: RoundImageView = itemView.findViewById(R.id.img_pic1)
    val pic2View: RoundImageView = itemView.findViewById(R.id.img_pic2)
    val pic3View: RoundImageView = itemView.findViewById(R.id.img_pic3)
    val authorView: TextView = itemView.findViewById(R.id.tv_author)
    val likeNumView: TextView = itemView.findViewById(R.id.tv_like_num)
    val commentNumView: TextView = itemView.findViewById(R.id.tv_comment_num)
    val avatarView: RoundImageView = itemView.findViewById(R.id.img_author)

    override fun bind(item: ArticleItem) {
        // Each cover is requested at 216 by 162, passed as plain numbers with no dp conversion,
        // and uses the same placeholder.
        ImageRequestBuilder(itemView.context)
            .url(item.covers[0])
            .placeholderRes(R.drawable.shape_solid_f6f7f9)
            .thumbnailSize(216, 162)
            .into(pic1View)
            .load()
        ImageRequestBuilder(itemView.context)
            .url(item.covers[1])
            .placeholderRes(R.drawable.shape_solid_f6f7f9)
            .thumbnailSize(216, 162)
            .into(pic2View)
            .load()
        ImageRequestBuilder(itemView.context)
            .url(item.covers[2])
            .placeholderRes(R.drawable.shape_solid_f6f7f9)
            .thumbnailSize(216, 162)
            .into(pic3View)
            .load()

        descView.text = item.title
        authorView.text = item.author
        likeNumView.text = NumberFormatter.formatCountOrZero(item.likeNum)
        commentNumView.text = NumberFormatter.formatCountOrZero(item.commentNum)

            // Visibility is set on every bind, so a reused holder always shows the avatar.
            avatarView.visibility = View.VISIBLE
            ImageRequestBuilder(itemView.context)
                .url(item.authorAvatar)
                .placeholderRes(R.drawable.default_other_user_profile)
                .thumbnailSize(32, 32)
                .into(avatarView)
                .load()
    }

    override fun onItemClick(position: Int) {
        // Opens the same target as the single-cover row: the stored item's itemId is passed to
        // H5Builder together with 2.
        H5Builder.from(itemView.context).id(2, item.itemId).start()
    }
}
