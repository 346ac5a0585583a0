/*
 * Shows a text-only article card with its description, author name and like and comment counts. A
 * tap opens the card's url through SchemeHandler.
 */
package app.home.viewholder

import android.view.ViewGroup
import android.widget.TextView
import app.homepage.list.HomepageViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.homepage.homepage.model.bean.HomeCard

class ArticleNoPicViewHolder(parent: ViewGroup) : HomepageViewHolder(parent, R.layout.item_home_page_article_no_pic) {
    private val descText: TextView
    private val authorText: TextView
    private val likeNumText: TextView
    private val commentNumText: TextView

    init {
        descText = itemView.findViewById(R.id.tv_desc)
        authorText = itemView.findViewById(R.id.tv_author)
        likeNumText = itemView.findViewById(R.id.tv_like_num)
        commentNumText = itemView.findViewById(R.id.tv_comment_num)
    }

    override fun bind(item: HomeCard) {
        descText.text = item.desc
        authorText.text = item.authorName
        // The counts go through toString, so the raw number shows with no grouping or
        // abbreviation; for example, 1200 appears as "1200".
        likeNumText.text = item.likeNum.toString()
        commentNumText.text = item.commentNum.toString()
    }

    override fun onClick() {
        SchemeHandler.getInstance()
            .handleLink(item.url, true, 23)
    }
}
