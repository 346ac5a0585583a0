/*
 * Renders a recommended-users card as one adapter delegate in a RecyclerView list of CardBean
 * items. isForViewType claims items whose infoObj is RecommendUsersV, and onCreateViewHolder
 * inflates the layout and wraps its three child layouts as nested slot holders. onBindViewHolder
 * sets the header text and the analytics key-values, then calls bindRecommendUser for each of up
 * to three users. Each slot's follow button either sends a signed-out user to sign in, opens the
 * profile of a user already followed, or sends a follow request. That request's callback marks the
 * user followed and asks the adapter to rebind the row, so setFollowStyle redraws the button.
 */
package com.brimemex.dls.marble.moudle.cards.recommendUser

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.bratelor.dls.marble.basesdk.common.request
import com.coorchice.library.SuperTextView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisImpl
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.community.ui.CommunityDetailActivity
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import app.follow.FollowService
import image3.ImageLoader
import app.core.UserSession
import app.util.ResUtils

/**
 * lifecycleOwner is passed to every analytics click call, and tabName is written into each row's
 * keyValues so click events carry the tab they came from.
 */
class RecommendUserCard(
    val lifecycleOwner: LifecycleOwner,
    val tabName: String
) : AdapterDelegate<List<CardBean>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.history_card_users_recmmond_v, parent, false)
        return RecommendUserViewHolder(itemView).apply {
            // Title and content in each slot are capped at one line once, at creation, so binding
            // never has to reset them.
            limitTitleLines(firstUser)
            limitTitleLines(secondUser)
            limitTitleLines(thirdUser)
        }
    }

    fun limitTitleLines(cardHolder: CardViewHolder) {
        val title = cardHolder.getView(R.id.tv_title) as TextView
        val content = cardHolder.getView(R.id.tv_content) as TextView
        title.maxLines = 1
        content.maxLines = 1
    }

    /**
     * Only items whose infoObj is a RecommendUsersV are claimed. Items of any other type are left
     * for other delegates.
     */
    override fun isForViewType(items: List<CardBean>, position: Int): Boolean
            = items[position].infoObj is RecommendUsersV

    override fun onBindViewHolder(items: List<CardBean>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val vHolder = holder as RecommendUserViewHolder
        val infoObj = items[position].infoObj
        val v = infoObj as RecommendUsersV
        val orManMade = items[position].orManMade
        // keyValues holds alternating key and value strings, and a null orManMade is written as an
        // empty string. For example, the row at position 4 gets "position","4".
        vHolder.keyValues = arrayOf("dataType","14","orManMade", orManMade?: "","tabName", tabName,"cardType","20","position",position.toString())
        // Each slot's own itemPosition, 0 to 2, is spread into its click events through
        // holder.keyValues.
        vHolder.firstUser.keyValues = arrayOf("itemPosition","0")
        vHolder.secondUser.keyValues = arrayOf("itemPosition","1")
        vHolder.thirdUser.keyValues = arrayOf("itemPosition","2")
        val recommend = v.recommend
        // A null or blank recommend, such as "  ", falls back to the you_may_interest string.
        if (recommend == null || recommend.isBlank()) {
            holder.setText(R.id.tv_recommend, ResUtils.getString(R.string.you_may_interest))
        } else {
            holder.setText(R.id.tv_recommend, v.recommend)
        }
        // Only the first three entries are shown, one per slot. Slots past the list's size are
        // hidden rather than bound, and entries after the third are ignored.
        vHolder.firstUser.itemView.visibility = if (v.list.size > 0) View.VISIBLE else View.GONE
        vHolder.secondUser.itemView.visibility = if (v.list.size > 1) View.VISIBLE else View.GONE
        vHolder.thirdUser.itemView.visibility = if (v.list.size > 2) View.VISIBLE else View.GONE
        v.list.getOrNull(0)?.let { bindRecommendUser(it, vHolder.firstUser, vHolder) }
        v.list.getOrNull(1)?.let { bindRecommendUser(it, vHolder.secondUser, vHolder) }
        v.list.getOrNull(2)?.let { bindRecommendUser(it, vHolder.thirdUser, vHolder) }
    }

    fun bindRecommendUser(singleRecommendUser: SingleRecommendUser, holder: CardViewHolder, vHolder: RecommendUserViewHolder) {
        val isFollow = singleRecommendUser.user.hasFollow()
        // A post, when present, is shown in place of the article.
        val article = singleRecommendUser.post ?: singleRecommendUser.article
        // If the avatar fails to load, history_cover_default is shown instead.
        ImageLoader.newRequest(holder.context)
            .setCache(true, true)
            .url(singleRecommendUser.user.image)
            .into(holder.getView(R.id.img_user_profile) as ImageView)
            .errorRes(R.drawable.history_cover_default)
            .load()

        holder.setText(R.id.tv_user_name, singleRecommendUser.user.userName)
        val followerNum = singleRecommendUser.user.followerNum
        val contentNum = singleRecommendUser.user.contentNum
        // The format string receives the content count first and the follower count second.
        holder.setText(R.id.tv_user_content, ResUtils.getFormattedString(R.string.user_recommend_nums, contentNum, followerNum))
        holder.setText(R.id.tv_title, article.title)
        holder.setText(R.id.tv_content, article.content)

        holder.setVisibility(R.id.img_one, View.GONE)
        val followView = holder.getView<View>(R.id.stv_follow)
        setFollowStyle(followView as SuperTextView, isFollow)
        holder.setOnClickListener(R.id.stv_follow) {
            // The follow state is read again from the user at click time, not taken from isFollow
            // as captured at bind, so a follow made after binding is seen. orFollow is "1" when
            // the click would follow and "0" when the user is already followed, and state is "0"
            // when signed out.
            if (!UserSession.getInstance().hasUserInfo()) { //登陆

                AuthActivity.startAuthTransparent(holder.context)
                AnalysisImpl.clickHolderItem(lifecycleOwner, vHolder,"follow","state","0", "followPosition", "1","orFollow",if (singleRecommendUser.user.hasFollow()) "0" else "1","followedUserID",singleRecommendUser.user.userId, *holder.keyValues)
            } else {
                AnalysisImpl.clickHolderItem(lifecycleOwner, vHolder,"follow","state","1", "followPosition", "1","orFollow",if (singleRecommendUser.user.hasFollow()) "0" else "1", "followedUserID",singleRecommendUser.user.userId, *holder.keyValues)
                if (singleRecommendUser.user.hasFollow()) {
                    PersonV2Activity.launch(it.context, singleRecommendUser.user.userId)
                } else {
                    // On success the model is flipped to followed, and notifyItemChanged reruns
                    // onBindViewHolder for this row. That rebind restyles the button as followed,
                    // so a second click opens the profile instead of following again.
                    userFollowRepository.follow(singleRecommendUser.user.userId).request {
                        singleRecommendUser.user.setHasFollow(true)
                        vHolder.bindingAdapter?.notifyItemChanged(vHolder.bindingAdapterPosition)
                    }
                }
            }

        }



        // A post opens its community detail page, and otherwise an article opens as an H5 page. If
        // both are null, the click does nothing.
        holder.setOnClickListener(R.id.post){
            val post = singleRecommendUser.post
            val postArticle = singleRecommendUser.article
            if (post != null) {
                CommunityDetailActivity.start(holder.context, post.id)
            } else if (postArticle != null) {
                H5Builder.from(holder.context).id(2, postArticle.id).start()
            }
        }

        // The name and the avatar log the same allCardClick-alone event with the slot's keyValues
        // and open the same profile.
        holder.setOnClickListener(R.id.tv_user_name) {
            AnalysisImpl.clickHolderItem(lifecycleOwner, vHolder,"allCardClick-alone", *holder.keyValues)
            PersonV2Activity.launch(holder.context, singleRecommendUser.user.userId)
        }

        holder.setOnClickListener(R.id.img_user_profile) {
            AnalysisImpl.clickHolderItem(lifecycleOwner, vHolder,"allCardClick-alone", *holder.keyValues)
            PersonV2Activity.launch(holder.context, singleRecommendUser.user.userId)
        }

    }

    // Followed: outlined grey button; not followed: filled main-color button
    private fun setFollowStyle(followView: SuperTextView, isFollow: Boolean) {
        // Both branches set solid, stroke, text color and text, so a recycled button keeps nothing
        // from its previous state.
        followView.apply {
            if (isFollow) {
                setSolid(Color.TRANSPARENT)
                setStrokeColor(ResUtils.getColor(R.color.color_999999))
                setStrokeWidth(ResUtils.dpToPx(0.5f))
                setTextColor(ResUtils.getColor(R.color.color_999999))
                text = ResUtils.getString(R.string.already_follow)
            } else {
                setSolid(ResUtils.getColor(R.color.main_color))
                setStrokeColor(Color.TRANSPARENT)
                setStrokeWidth(0f)
                setTextColor(Color.WHITE)
                text = ResUtils.getString(R.string.follow)
            }
        }
    }

    /**
     * Wrapping ll1 to ll3 in their own CardViewHolder lets each slot look up views by id inside
     * its own subtree only, even though all three slots share the same child ids.
     */
    class RecommendUserViewHolder(itemView: View) : CardViewHolder(itemView) {
        val firstUser: CardViewHolder
        val secondUser: CardViewHolder
        val thirdUser: CardViewHolder
        init {
            val ll1 = itemView.findViewById<ViewGroup>(R.id.ll1)
            val ll2 = itemView.findViewById<ViewGroup>(R.id.ll2)
            val ll3 = itemView.findViewById<ViewGroup>(R.id.ll3)
             firstUser = CardViewHolder(ll1)
             secondUser = CardViewHolder(ll2)
             thirdUser = CardViewHolder(ll3)
            // The like/comment group is hidden once, at construction, because binding never shows
            // it.
            firstUser.setVisibility(R.id.group_like_comment, View.GONE)
            secondUser.setVisibility(R.id.group_like_comment, View.GONE)
            thirdUser.setVisibility(R.id.group_like_comment, View.GONE)
        }

    }

    companion object {
        /**
         * Created once with the class and shared by every card instance and every slot.
         */
        private val userFollowRepository = FollowService()
    }
}
