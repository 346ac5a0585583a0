/*
 * Draws one article row with its title, author, like and comment counts, a small avatar and an
 * optional first cover. A tap opens the article's web page through H5Builder. Both images are
 * requested through ImageRequestBuilder with a placeholder shown while they load.
 */
package com.brimemex.dls.marble.moudle.allPainting.landeZa.ui.paintingStory

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.util.NumberFormatter
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import article.ArticleItem
import image3.ImageRequestBuilder

@StabilityInferred(parameters = 0)
class FavoriteArticleViewHolder(parent: ViewGroup) :
    BaseArticleViewHolder(parent, R.layout.item_favorite_article) {

    val summaryView = itemView.findViewById<TextView>(R.id.tv_summary)
    val avatarView = itemView.findViewById<RoundImageView>(R.id.iv_avatar)
    val authorView = itemView.findViewById<TextView>(R.id.tv_author)
    val likeNumView = itemView.findViewById<TextView>(R.id.tv_like_num)
    val commentNumView = itemView.findViewById<TextView>(R.id.tv_comment_num)
    val coverView = itemView.findViewById<RoundImageView>(R.id.iv_cover)

    override fun onItemClick(position: Int) {
        // The page opened is for the article stored in item during binding; the position argument
        // is not used.
        H5Builder.from(itemView.context).id(2, item.itemId).start()
    }

    override fun bind(item: ArticleItem) {
        summaryView.text = item.title
        authorView.text = item.author
        likeNumView.text = NumberFormatter.formatCountOrZero(item.likeNum)
        commentNumView.text = NumberFormatter.formatCountOrZero(item.commentNum)

        // The avatar is requested at 16 dp square, converted to pixels for the thumbnail size.
        ImageRequestBuilder(itemView.context)
            .url(item.authorAvatar)
            .placeholderRes(R.drawable.default_other_user_profile)
            .thumbnailSize(ResUtils.dpToPx(16f).toInt(), ResUtils.dpToPx(16f).toInt())
            .into(avatarView)
            .load()

        // Only the first cover is shown, with rounded corners, at 108 by 92 dp.
        if (item.covers.size > 0) {
            coverView.visibility = View.VISIBLE
            ImageRequestBuilder(itemView.context)
                .url(item.covers[0])
                .placeholderRes(R.drawable.shape_solid_f6f7f9)
                .roundCorners()
                .thumbnailSize(ResUtils.dpToPx(108f).toInt(), ResUtils.dpToPx(92f).toInt())
                .into(coverView)
                .load()
        } else {
            // Hiding the view here matters because holders are reused; without it a row with no
            // covers would keep the previous article's image.
            coverView.visibility = View.GONE
        }
    }
}
