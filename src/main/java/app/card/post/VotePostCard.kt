/*
 * Binds article cards that carry a vote: the card matches beans with action "content" and a
 * non-null vote, inflates the vote layout, and passes the vote data with the bean id to the
 * VoteWidget.
 */
package app.card.post

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.imagegrid.PostArticleHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.view.vote.VoteWidget
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean

class VotePostCard(lifecycleOwner: LifecycleOwner, tabName: String) :
  PostArticleHelper(lifecycleOwner, tabName) {


  /**
   * Partial rebinds do nothing here, so payload updates leave the vote widget as last bound.
   */
  override fun bindChildPayloads(
    holder: CardViewHolder,
    bean: PostArticleBean,
    position: Int,
    payloads: List<Any>?
  ) {
  }

  override fun bindExtraContent(
    lifecycleOwner: LifecycleOwner,
    holder: CardViewHolder,
    bean: PostArticleBean,
    position: Int
  ) {
    val voteLayout = holder.getView<VoteWidget>(R.id.vote)

    voteLayout.bind(
      lifecycleOwner,
      holder,
      bean.vote,
      bean.id,
      false
    )

  }

  override fun isForViewType(data: List<CardBean>, position: Int): Boolean {
    val bean = data[position].getInfoObj()
    // A post with both a vote and videos satisfies this check and the video card's check alike.
    return bean is PostArticleBean && bean.action == "content" && bean.vote != null
  }

  override fun createItemView(viewGroup: ViewGroup): PostArticleHolder {
    return PostArticleHolder(viewGroup, R.layout.card_post_article_vote_content)
  }

  override fun onCreateViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
    return createItemView(viewGroup)
  }
}
