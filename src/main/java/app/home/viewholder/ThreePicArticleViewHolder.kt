/*
 * Binds a three-image article card. bind loads the first three entries of articleThumbs into three
 * rounded image views, each as a 216 by 162 thumbnail with the same light placeholder. It then
 * fills the description, author, like count and comment count, and onClick hands the card's url to
 * SchemeHandler.handleLink.
 */
package app.home.viewholder

import android.view.ViewGroup
import android.widget.TextView
import app.homepage.list.HomepageViewHolder
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.homepage.homepage.model.bean.HomeCard
import image3.ImageRequestBuilder

/**
 * 首页文章（_3张图）
 */
class ThreePicArticleViewHolder constructor(parent: ViewGroup) :
    HomepageViewHolder(parent, R.layout.item_home_page_article_three_pic) {
    private val desc: TextView = itemView.findViewById(R.id.tv_desc)
    private val image1: RoundImageView = itemView.findViewById(R.id.img_pic1)
    private val image2: RoundImageView = itemView.findViewById(R.id.img_pic2)
    private val image3: RoundImageView = itemView.findViewById(R.id.img_pic3)
    private val author: TextView = itemView.findViewById(R.id.tv_author)
    private val likeNum: TextView = itemView.findViewById(R.id.tv_like_num)
    private val commentNum: TextView = itemView.findViewById(R.id.tv_comment_num)

    override fun bind(item: HomeCard) {
        // Indexes 0, 1 and 2 are read directly, so articleThumbs must hold at least three urls.
        // Any urls after the third are not shown.
        ImageRequestBuilder(itemView.context)
            .url(item.articleThumbs[0])
            .placeholderRes(R.drawable.shape_solid_f6f7f9)
            .thumbnailSize(216, 162)
            .into(image1)
            .load()

        ImageRequestBuilder(itemView.context)
            .url(item.articleThumbs[1])
            .placeholderRes(R.drawable.shape_solid_f6f7f9)
            .thumbnailSize(216, 162)
            .into(image2)
            .load()

        ImageRequestBuilder(itemView.context)
            .url(item.articleThumbs[2])
            .placeholderRes(R.drawable.shape_solid_f6f7f9)
            .thumbnailSize(216, 162)
            .into(image3)
            .load()

        desc.text = item.desc
        author.text = item.authorName
        // The counts are numbers shown through toString, so 12 likes display as "12".
        likeNum.text = item.likeNum.toString()
        commentNum.text = item.commentNum.toString()
    }

    override fun onClick() {
        // This routing is the same as the single-image article card: the url, true and 23 are
        // passed as they are.
        SchemeHandler.getInstance().handleLink(item.url, true, 23)
    }
}
