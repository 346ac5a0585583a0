/*
 * Shows post cards that are plain text, inflating the text-content layout and adding nothing
 * beyond what PostArticleHelper binds. It is the no-media counterpart of PostPictureAdapter.
 */
package app.card.post

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.imagegrid.PostArticleHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean

class PostTextAdapter(
    lifecycleOwner: LifecycleOwner,
    tabName: String
) : PostArticleHelper(lifecycleOwner, tabName) {

    override fun createItemView(parent: ViewGroup): PostArticleHolder {
        return PostArticleHolder(parent, R.layout.card_post_article_text_content)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return createItemView(parent)
    }


    /**
     * Matches only when there is no video, no image and no vote. A content post with a vote
     * therefore fails this test even when it has no media.
     */
    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        val data = items[position].infoObj
        if (data is PostArticleBean && data.action == "content"
            && data.video.isNullOrEmpty()
            && data.images.isNullOrEmpty()
            && data.vote==null
        ) {
            return true
        }
        return false
    }

    /**
     * Text cards have no extra views, so nothing is bound here.
     */
    override fun bindExtraContent(
        lifecycleOwner: LifecycleOwner,
        holder: CardViewHolder,
        data: PostArticleBean,
        position: Int
    ) {

    }

    /**
     * Payload-only updates change nothing in this card.
     */
    override fun bindChildPayloads(
        holder: CardViewHolder,
        bean: PostArticleBean,
        position: Int,
        payloads: List<Any>?
    ) {
    }
}
