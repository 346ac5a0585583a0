/*
 * Binds a single-image article card from the home feed. bind loads the card's image into the
 * background view with a light placeholder and fills the description, author, like count and
 * comment count, and onClick passes the card's url to SchemeHandler.handleLink.
 */
package app.home.viewholder

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.homepage.list.HomepageViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.homepage.homepage.model.bean.HomeCard
import image3.ImageRequestBuilder

/**
 * 首页文章（单图）
 */
class AbNetViewHolder constructor(parent: ViewGroup) :
    HomepageViewHolder(parent, R.layout.item_home_page_ab_net) {
    private var bgImage: ImageView = itemView.findViewById(R.id.img_bg)
    private var desc: TextView = itemView.findViewById(R.id.tv_desc)
    private var author: TextView = itemView.findViewById(R.id.tv_author)
    private val likeNum: TextView = itemView.findViewById(R.id.tv_like_num)
    private val commentNum: TextView = itemView.findViewById(R.id.tv_comment_num)

    /**
     * The image is requested as a 670 by 334 thumbnail. The like and comment counts are numbers,
     * so they go through toString before display.
     */
    override fun bind(item: HomeCard) {
        ImageRequestBuilder(itemView.context)
            .url(item.imgUrl)
            .placeholderRes(R.drawable.shape_solid_f6f7f9)
            .thumbnailSize(670, 334)
            .into(bgImage)
            .load()
        desc.text = item.desc
        author.text = item.authorName
        likeNum.text = item.likeNum.toString()
        commentNum.text = item.commentNum.toString()
    }

    override fun onClick() {
        SchemeHandler.getInstance().handleLink(item.url, true, 23)
    }
}
