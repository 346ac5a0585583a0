/*
 * Shows an article with a single cover image. bindData loads the first cover into the large
 * picture, then fills the title, author, counts and avatar the same way as the no-picture row. A
 * click opens the article page through H5Builder with the stored item's id.
 */
package com.brimemex.dls.marble.moudle.allPainting.paintingHome.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import article.ArticleItem
import image3.ImageRequestBuilder

class ArticleOnePicViewHolder(parent: ViewGroup) : ArticleViewHolder(parent, R.layout.item_home_page_article_one_pic) {
    private val descView = itemView.findViewById<TextView>(R.id.tv_desc)
    private val picView = itemView.findViewById<RoundImageView>(R.id.img_pic)
    private val authorView = itemView.findViewById<TextView>(R.id.tv_author)
    private val likeNumView = itemView.findViewById<TextView>(R.id.tv_like_num)
    private val authorAvatarView = itemView.findViewById<RoundImageView>(R.id.img_author)
    private val commentNumView = itemView.findViewById<TextView>(R.id.tv_comment_num)

    override fun bindData(item: ArticleItem) {
        // PaintingHomeAdapter sends articles with one or two covers here, so covers[0] exists.
        // With two covers, the second one is not shown.
        ImageRequestBuilder(itemView.context).url(item.covers[0])
            .placeholderRes(R.drawable.shape_solid_f6f7f9)
            .thumbnailSize(216, 162)
            .into(picView).load()

        descView.text = item.title
        authorView.text = item.author
        likeNumView.text = item.likeNum.toString()
        commentNumView.text = item.commentNum.toString()
        // The avatar is set visible on each bind in case this recycled view had it hidden.
        authorAvatarView.visibility = View.VISIBLE
        ImageRequestBuilder(itemView.context).url(item.authorAvatar)
            .placeholderRes(R.drawable.default_other_user_profile)
            .thumbnailSize(32, 32)
            .into(authorAvatarView).load()
    }

    override fun onItemClick() {
        H5Builder(itemView.context).id(2, item.itemId).start()
    }
}
