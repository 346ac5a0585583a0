/*
 * Shows an article card with one picture, a description, the author name and like and comment
 * counts. A tap opens the card's url through SchemeHandler. The views are found once in the
 * constructor and filled again on each bind.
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

class ArticleOnePicViewHolder(parent: ViewGroup) : HomepageViewHolder(parent, R.layout.item_home_page_article_one_pic) {
    private val descText: TextView
    private val picImage: RoundImageView
    private val authorText: TextView
    private val likeNumText: TextView
    private val commentNumText: TextView

    init {
        descText = itemView.findViewById(R.id.tv_desc)
        picImage = itemView.findViewById(com.folioreader.R.id.img_pic)
        authorText = itemView.findViewById(R.id.tv_author)
        likeNumText = itemView.findViewById(R.id.tv_like_num)
        commentNumText = itemView.findViewById(R.id.tv_comment_num)
    }

    override fun bind(item: HomeCard) {
        // Only the first entry of articleThumbs is used. It is requested at 216x162 with the same
        // flat placeholder drawable that the list card uses.
        ImageRequestBuilder(itemView.context).url(item.articleThumbs[0])
                .placeholderRes(R.drawable.shape_solid_f6f7f9)
                .thumbnailSize(216, 162)
                .into(picImage)
                .load()
        descText.text = item.desc
        authorText.text = item.authorName
        // Counts appear exactly as toString renders them; for example, 35 becomes "35".
        likeNumText.text = item.likeNum.toString()
        commentNumText.text = item.commentNum.toString()
    }

    override fun onClick() {
        SchemeHandler.getInstance()
            .handleLink(item.url, true, 23)
    }
}
