/*
 * Shows one article with no cover image in the painting home list. bindData fills the title,
 * author, like and comment counts and loads the author avatar. A click on the row opens the
 * article page through H5Builder, using the item the adapter stored on the holder.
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

class ArticleNoPicViewHolder(parent: ViewGroup) : ArticleViewHolder(parent, R.layout.item_home_page_article_no_pic) {
    private val descView = itemView.findViewById<TextView>(R.id.tv_desc)
    private val authorView = itemView.findViewById<TextView>(R.id.tv_author)
    private val likeNumView = itemView.findViewById<TextView>(R.id.tv_like_num)
    private val authorAvatarView = itemView.findViewById<RoundImageView>(R.id.img_author)
    private val commentNumView = itemView.findViewById<TextView>(R.id.tv_comment_num)

    override fun bindData(item: ArticleItem) {
        descView.text = item.title
        authorView.text = item.author
        likeNumView.text = item.likeNum.toString()
        commentNumView.text = item.commentNum.toString()
        // The avatar is made visible on each bind, so it shows even if this recycled view had it
        // hidden before.
        authorAvatarView.visibility = View.VISIBLE
        ImageRequestBuilder(itemView.context).url(item.authorAvatar)
            .placeholderRes(R.drawable.default_other_user_profile)
            .thumbnailSize(32, 32)
            .into(authorAvatarView).load()
    }

    override fun onItemClick() {
        // Reads the holder's item field, which PaintingHomeAdapter assigns before bindData, not
        // the bindData parameter.
        H5Builder(itemView.context).id(2, item.itemId).start()
    }
}
