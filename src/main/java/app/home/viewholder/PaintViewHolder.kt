/*
 * Shows a painting card with a large background image, the author's avatar and name, and a
 * description. A tap forwards the card's url to SchemeHandler.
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

class PaintViewHolder constructor(parent: ViewGroup) : HomepageViewHolder(parent, R.layout.item_home_page_paint) {
    private val descText: TextView
    private val authorImage: RoundImageView
    private val bgImage: RoundImageView
    private val authorText: TextView

    init {
        descText = itemView.findViewById(R.id.tv_desc)
        authorImage = itemView.findViewById(R.id.img_author)
        bgImage = itemView.findViewById(R.id.img_bg)
        authorText = itemView.findViewById(R.id.tv_author)
    }

    override fun bind(item: HomeCard) {
        // The background is requested at 670x334 with the flat placeholder. The avatar is
        // requested at 32x32 with the default profile drawable, so each image has its own size and
        // fallback.
        ImageRequestBuilder(itemView.context).url(item.imgUrl)
                .placeholderRes(R.drawable.shape_solid_f6f7f9)
                .thumbnailSize(670, 334)
                .into(bgImage)
                .load()
        ImageRequestBuilder(itemView.context).url(item.authorAvatar)
                .placeholderRes(R.drawable.default_other_user_profile)
                .thumbnailSize(32, 32)
                .into(authorImage)
                .load()
        descText.text = item.desc
        authorText.text = item.authorName
    }

    override fun onClick() {
        // Same link call as the article cards: url, true and 23.
        SchemeHandler.getInstance().handleLink(item.url, true, 23)
    }

}
