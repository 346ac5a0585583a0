/*
 * Shows "interaction" posts that carry no video, no images and no vote as a plain text card using
 * the text layout. It adds nothing beyond what PostArticleAdapter binds, and payload binds are
 * empty.
 */
package app.postcard

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.imagegrid.PostArticleHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean

class PostTextCard constructor(lifecycleOwner: LifecycleOwner, tabName: String) : PostArticleAdapter(lifecycleOwner, tabName) {

    override fun matchesCard(items: List<CardBean>, position: Int): Boolean {
        val infoObj = items[position].infoObj
        if (infoObj is PostArticleBean) {
            // Video and images must each be null or empty and vote must be null, so a post with
            // any of them is never shown as a text card.
            return infoObj.action == "interaction" && (infoObj.video == null || infoObj.video!!.isEmpty()) && (infoObj.images == null || infoObj.images!!.isEmpty()) && infoObj.vote == null
        }
        return false
    }

    override fun createHolder(parent: ViewGroup): PostArticleHolder {
        return PostArticleHolder(parent, R.layout.card_post_article_text)
    }

    override fun onCreateViewHolder(
        group: ViewGroup
    ): RecyclerView.ViewHolder = createHolder(group)

    override fun bindChildPayloads(
        holder: CardViewHolder,
        bean: PostArticleBean,
        position: Int,
        data: MutableList<Any>?
    ) {
    }

    override fun bindExtras(lifecycleOwner: LifecycleOwner, holder: CardViewHolder, data: PostArticleBean, position: Int) {

    }
}
