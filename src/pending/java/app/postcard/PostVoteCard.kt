/*
 * Shows "interaction" posts that carry a vote in the vote layout, and hands the vote, the post id
 * and the lifecycle owner to that layout's VoteWidget. Payload binds do nothing on this card.
 */
package app.postcard

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.imagegrid.PostArticleHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.view.vote.VoteWidget
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean

class PostVoteCard constructor(lifecycleOwner: LifecycleOwner, tabName: String) : PostArticleAdapter(lifecycleOwner, tabName) {

    override fun matchesCard(items: List<CardBean>, position: Int): Boolean {
        val infoObj = items[position].infoObj
        if (infoObj is PostArticleBean) {
            // Only the vote is checked, not images or video, so a post with both a video and a
            // vote matches this card and the video card.
            return infoObj.action == "interaction" && (infoObj.vote != null)
        }
        return false
    }

    override fun createHolder(parent: ViewGroup): PostArticleHolder {
        return PostArticleHolder(parent, R.layout.card_post_article_vote)
    }

    override fun onCreateViewHolder(group: ViewGroup): RecyclerView.ViewHolder = createHolder(group)

    override fun bindChildPayloads(holder: CardViewHolder, bean: PostArticleBean, position: Int, data: MutableList<Any>?) {

    }

    override fun bindExtras(lifecycleOwner: LifecycleOwner, holder: CardViewHolder, data: PostArticleBean, position: Int) {
        val voteWidget = holder.getView<VoteWidget>(R.id.vote)
        // The widget is bound on every full bind, so a recycled holder shows the current post's
        // vote.
        voteWidget.bind(lifecycleOwner, holder, data.vote, data.id, false)
    }
}
