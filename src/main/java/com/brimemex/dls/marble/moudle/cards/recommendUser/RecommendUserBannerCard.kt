/*
 * Renders a feed card that recommends one user alongside a post or article by that user. The
 * adapter-delegate framework calls isForViewType to claim rows whose info object is a
 * SingleRecommendUser, onCreateViewHolder to inflate the layout, and onBindViewHolder to fill the
 * views. Binding also attaches analytics keys to the holder and installs click handlers for
 * following, opening the content and opening the profile. A pre-draw listener attached once per
 * title view keeps the content preview's line limit in step with the title's line count. All cards
 * share one follow service held in the companion object.
 */
package com.brimemex.dls.marble.moudle.cards.recommendUser

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.basesdk.common.async
import com.coorchice.library.SuperTextView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.community.ui.CommunityDetailActivity
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import app.core.UserSession
import app.follow.FollowService
import image3.ImageLoader
import app.util.ResUtils

/**
 * lifecycleOwner is passed to every analytics click event, and tabName is written into each bound
 * holder's analytics keys.
 */
class RecommendUserBannerCard(val lifecycleOwner: LifecycleOwner, val tabName: String) :
    AdapterDelegate<List<CardBean>>() {
    private fun initTextAutoExpandLines(
        titleText: TextView,
        subTitleText: TextView
    ) {
        // Holders are recycled and rebound many times, so the tag marks a title view that already
        // has its listener; without it each bind would stack one more pre-draw listener on the
        // same view.
        if (titleText.getTag(R.id.tv_title) != null) return
        titleText.setTag(R.id.tv_title, true)
        titleText.viewTreeObserver.addOnPreDrawListener(
            TextLineLimitListener(
                titleText,
                subTitleText
            )
        )
    }

    /**
     * Gives the follow button one of two looks: followed is an outlined grey button with the
     * already-followed text, and not followed is a solid main-colour button with white follow
     * text.
     */
    private fun styleFollowButton(followBtn: SuperTextView, hasFollow: Boolean) {
        if (hasFollow) {
            // A colour int of 0 is fully transparent in ARGB, so this clears the fill and only the
            // half-dp stroke shows.
            followBtn.setSolid(0)
            followBtn.setStrokeColor(ResUtils.getColor(R.color.color_999999))
            followBtn.setStrokeWidth(ResUtils.dpToPx(0.5f))
            followBtn.setTextColor(ResUtils.getColor(R.color.color_999999))
            followBtn.setText(ResUtils.getString(R.string.already_follow))
        } else {
            followBtn.setSolid(ResUtils.getColor(R.color.main_color))
            followBtn.setStrokeColor(0)
            followBtn.setStrokeWidth(0f)
            followBtn.setTextColor(Color.WHITE)
            followBtn.setText(ResUtils.getString(R.string.follow))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.history_card_simple_user_recmmond,
            parent, false
        )
        return CardViewHolder(view)
    }

    override fun isForViewType(data: List<CardBean>, position: Int): Boolean {
        // Claims a row only by the runtime type of its info object, so any CardBean carrying a
        // SingleRecommendUser is drawn by this card.
        return data[position].getInfoObj() is SingleRecommendUser
    }

    override fun onBindViewHolder(data: List<CardBean>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        val cardHolder = holder as CardViewHolder
        val titleView = cardHolder.getView(R.id.tv_title) as TextView
        val subTitleView = cardHolder.getView(R.id.tv_content) as TextView
        initTextAutoExpandLines(titleView, subTitleView)
        val singleRecommendUser = data[position].getInfoObj() as SingleRecommendUser
        // For example, a post with id 42 gives ID "42" and dataType "1". An article alone gives
        // its id and "0". With neither, both values are empty strings.
        cardHolder.setKeyValues(
            "orManMade",
            if (data[position].getOrManMade() == null) "" else data[position].getOrManMade(),
            "tabName",
            tabName,
            "cardType",
            "19",
            "ID",
            singleRecommendUser.post?.getId() ?: singleRecommendUser.article?.getId() ?: "",
            "dataType",
            if (singleRecommendUser.post != null) "1" else if (singleRecommendUser.article != null) "0" else "",
            "position",
            position.toString() + ""
        )
        // Read once at bind time to style the button; the click handler reads the flag again,
        // because a completed follow changes it after this bind.
        val hasFollow: Boolean = singleRecommendUser.user.hasFollow()
        // A post takes priority over an article; both are read through the same title, content,
        // count and image getters below.
        val post = singleRecommendUser.post ?: singleRecommendUser.article
        ImageLoader.newRequest(cardHolder.getContext())
            .setCache(true, true)
            .url(singleRecommendUser.user.getImage())
            .into(cardHolder.getView(R.id.img_user_profile) as ImageView)
            .errorRes(R.drawable.history_cover_default)
            .load()
        cardHolder.setText(R.id.tv_user_name, singleRecommendUser.user.getUserName())
        cardHolder.setText(
            R.id.tv_user_content, ResUtils.getFormattedString(
                R.string.user_recommend_nums, singleRecommendUser.user.getContentNum(),
                singleRecommendUser.user.getFollowerNum()
            )
        )
        cardHolder.setText(R.id.tv_title, post?.getTitle() ?: "")
        cardHolder.setText(R.id.tv_content, post?.getContent() ?: "")
        cardHolder.setText(R.id.tv_like_num, post?.getLikeNum()?.toString() ?: "")
        cardHolder.setText(R.id.tv_comment_num, post?.getCommentNum()?.toString() ?: "")
        // The image view is hidden when there is no content, or when the image is null or empty,
        // so a recycled holder does not keep a previous card's picture.
        if (post == null || post.getImage() == null || post.getImage().length == 0) {
            cardHolder.setVisibility(R.id.img_one, View.GONE)
        } else {
            cardHolder.setVisibility(R.id.img_one, View.VISIBLE)
            ImageLoader.newRequest(cardHolder.getContext())
                .setCache(true, true)
                .url(post.getImage())
                .placeholderRes(R.drawable.image_loading_small)
                .into(
                    cardHolder.getView(R.id.img_one) as ImageView
                )
                .load()
        }
        val followBtn = cardHolder.getView(R.id.stv_follow) as SuperTextView
        styleFollowButton(followBtn, hasFollow)

        /**
         * 关注按钮点击事件
         */
        cardHolder.setOnClickListener(
            R.id.stv_follow
        ) { v ->
            if (!UserSession.getInstance().hasUserInfo()) {
                // A logged-out user is sent to the auth screen, and the tap is logged with state
                // "0". orFollow is "1" when the tap would follow and "0" when already following.
                AuthActivity.startAuthTransparent(cardHolder.getContext())
                //埋点：未登录点击
                AnalysisApi.clickHolderItem(
                    lifecycleOwner, holder as AnalysisModInfo, "follow", "state", "0",
                    "followPosition", "1", "orFollow",
                    if (singleRecommendUser.user.hasFollow()) "0" else "1",
                    "followedUserID", singleRecommendUser.user.getUserId()
                )
                return@setOnClickListener
            }
            AnalysisApi.clickHolderItem(
                lifecycleOwner, holder as AnalysisModInfo, "follow", "state", "1",
                "followPosition", "1", "orFollow",
                if (singleRecommendUser.user.hasFollow()) "0" else "1",
                "followedUserID", singleRecommendUser.user.getUserId()
            )
            // Tapping the button of an already-followed user opens that user's profile; this
            // handler never unfollows.
            if (singleRecommendUser.user.hasFollow()) {
                PersonV2Activity.launch(v.context, singleRecommendUser.user.getUserId())
            } else {
                // After the follow call completes, the shared model is marked as followed and the
                // row is refreshed so that a rebind restyles the button.
                userFollowRepository.follow(singleRecommendUser.user.getUserId()).async {
                    singleRecommendUser.user.setHasFollow(true)
                    val cardHolder: CardViewHolder = holder
                    // By the time the async result arrives, the holder may have been recycled or
                    // removed, so the row is refreshed only if it still has a binding position.
                    val adapterPosition = cardHolder.getBindingAdapterPosition()
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        cardHolder.getBindingAdapter()?.notifyItemChanged(adapterPosition)
                    }
                }
            }
        }

        /**
         * 文章
         */
        cardHolder.setOnClickListener(
            R.id.post
        ) { v ->
            if (singleRecommendUser.post != null) {
                //点击埋点
                AnalysisApi.clickHolderItem(
                    lifecycleOwner, holder as AnalysisModInfo,
                    "allCardClick-alone",
                )
                // Posts open the native community detail screen; articles open through the H5 web
                // builder instead. A row with neither ignores the tap.
                CommunityDetailActivity.start(cardHolder.getContext(), singleRecommendUser.post.getId())
            } else if (singleRecommendUser.article != null) {
                //点击埋点
                AnalysisApi.clickHolderItem(
                    lifecycleOwner, holder as AnalysisModInfo,
                    "allCardClick-alone",
                )
                H5Builder.from(cardHolder.getContext())
                    .id(2, singleRecommendUser.article.getId())
                    .start()
            }
        }
        // The user name and the avatar below share one handler shape and log the same "userName"
        // event before opening the profile.
        cardHolder.setOnClickListener(
            R.id.tv_user_name
        ) { v ->
            AnalysisApi.clickHolderItem(
                lifecycleOwner, holder as AnalysisModInfo, "userName", "userID",
                singleRecommendUser.user.getUserId()
            )
            PersonV2Activity.launch(cardHolder.getContext(), singleRecommendUser.user.getUserId())
        }
        /**
         * 用户头像
         */
        cardHolder.setOnClickListener(
            R.id.img_user_profile
        ) { v ->
            AnalysisApi.clickHolderItem(
                lifecycleOwner, holder as AnalysisModInfo, "userName", "userID",
                singleRecommendUser.user.getUserId()
            )
            PersonV2Activity.launch(cardHolder.getContext(), singleRecommendUser.user.getUserId())
        }
    }

    companion object {
        /**
         * Created once and shared by every instance of this card, for all follow requests.
         */
        val userFollowRepository: FollowService = FollowService()

        //根据标题行数调整内容最大行数
        private class TextLineLimitListener(
            private val titleText: TextView,
            private val subTitleText: TextView
        ) : ViewTreeObserver.OnPreDrawListener {
            // Runs before every draw, after layout has set the title's line count. A 2-line title
            // leaves 1 line for the content, a 1-line title leaves 2, and any other count,
            // including 0 before the first layout, allows 3.
            override fun onPreDraw(): Boolean {
                if (titleText.getLineCount() == 2) {
                    // setMaxLines is called only when the value changes, so each pre-draw pass
                    // does not request another layout.
                    if (subTitleText.getMaxLines() != 1) {
                        subTitleText.setMaxLines(1)
                    }
                } else if (titleText.getLineCount() == 1) {
                    if (subTitleText.getMaxLines() != 2) {
                        subTitleText.setMaxLines(2)
                    }
                } else {
                    if (subTitleText.getMaxLines() != 3) {
                        subTitleText.setMaxLines(3)
                    }
                }
                // Returning true lets the current frame draw; the listener stays attached, so it
                // re-checks when a rebind changes the title.
                return true
            }

        }
    }
}
