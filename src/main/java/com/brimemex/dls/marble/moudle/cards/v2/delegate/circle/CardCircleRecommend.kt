/*
 * Fills a circle recommendation card with a title, member count, cover, recent avatars and an
 * optional post preview with like and comment counts. Callers use bindInvitation or
 * bindHomepageCircle. Both set circleId, which the click listener added in init passes to
 * CircleMainActivity.start. Only bindInvitation stores the lifecycle owner and analysis holder, so
 * a card bound only from homepage data sends no click analytics. The cover view's tag holds the
 * last requested avatar, so image callbacks that arrive late on a reused card are dropped.
 */
package com.brimemex.dls.marble.moudle.cards.v2.delegate.circle

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.moudle.cards.circle.CircleRecommendInvitationBean
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleMainActivity
import com.brimemex.dls.marble.moudle.homepage.homepage.model.bean.CircleInfo2
import app.binding.CardRecommendCircle2Binding
import com.brimemex.dls.marble.ahcommon.util.formatCount
import listener.ImageLoadListener
import image3.ImageLoader
import app.util.ResUtils
import app.view.setVisibleOrGone
import java.lang.ref.WeakReference

class CardCircleRecommend @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Opens the circle first, then reports the click only if a lifecycle owner was stored and has
     * not been collected yet.
     */
    fun onCardClick(context: Context, recommend: CardCircleRecommend, view: View) {
        CircleMainActivity.start(
            context,
            recommend.circleId
        )
        recommend.lifecycleOwner?.get()?.let {
            AnalysisApi.clickHolderItem(
                it,
                recommend.modHolder,
                "allCardClick-alone"
            )
        }
    }

    /**
     * Held weakly so the card does not keep its owner alive. It stays null until bindInvitation
     * gets past its early return.
     */
    private var lifecycleOwner: WeakReference<LifecycleOwner>? = null

    /**
     * Read in onCardClick only after lifecycleOwner proves non-null, and both are set in the same
     * bindInvitation call.
     */
    lateinit var modHolder: AnalysisModInfo
    /**
     * Stays empty until a bind runs. A click before that passes the empty id to
     * CircleMainActivity.start.
     */
    var circleId: String = ""


    /**
     * Passing this as parent inflates the layout's views directly into the card.
     */
    val bind = CardRecommendCircle2Binding.inflate(LayoutInflater.from(context), this)

    init {
        setOnClickListener {
            onCardClick(context, this, it)
        }
    }

    /**
     * Overwrites only the two count labels and leaves the rest of the card as bound.
     */
    fun setCounts(likes: Int, comments: Int) {
        bind.tvLikeNum.text = likes.toString()
        bind.tvCommentNum.text = comments.toString()
    }

    fun bindInvitation(
        b: CircleRecommendInvitationBean,
        lifecycleOwner: LifecycleOwner,
        modHolder: AnalysisModInfo,
    ) {

        // Without a circle nothing is rebound, so the card keeps what the previous bind left.
        val circle = b.circle ?: return

        this.lifecycleOwner = WeakReference(lifecycleOwner)

        this.circleId = circle.id.toString()

        this.modHolder = modHolder

        bind.tvCircleTitle.text = circle.name
        bind.tvCircleMembers.text =
            String.format(
                ResUtils.getString(R.string.circle_members),
                formatCount(
                    circle.memberCount
                )
            )

        // Drop the previous image when the view is reused for another avatar
        if (bind.rivCover.tag?.takeIf { it != circle.avatar } != null) {
            bind.rivCover.setImageDrawable(null)
        }
        // Set before the request starts so the callback can compare it with the avatar this card
        // now shows.
        bind.rivCover.tag = circle.avatar
        ImageLoader
            .newRequest(context)
            .load(circle.avatar)
            .listener(object : ImageLoadListener {
                override fun onLoadSuccess(drawable: Drawable) {
                    // If the card was rebound from avatar A to B before A's load finished, the tag
                    // is B and A's drawable is discarded.
                    if (bind.rivCover.tag == circle.avatar) {
                        bind.rivCover.setImageDrawable(drawable)
                    }
                }

                // On failure the view keeps its current drawable, which was cleared if the avatar
                // changed.
                override fun onLoadFail(drawable: Drawable?) {
                }

            })
            .start()

        bind.avatars.setUrls(circle.recentHeadImages)

        val postTitle = b.post?.title
        bind.tvPostTitle.text = postTitle
        bind.tvPostTitle.setVisibleOrGone(!postTitle.isNullOrEmpty())


        val postSummaryText = b.post?.content ?: ""
        // Summary visibility is left as it was here, unlike in bindHomepageCircle, which hides an
        // empty summary.
        bind.tvPostSummary.text = postSummaryText

        // Without a title, the summary gets three lines to fill the space; otherwise it gets two.
        bind.tvPostSummary.maxLines = if (postTitle.isNullOrEmpty()) 3 else 2

        // A missing post or count shows 0.
        bind.tvLikeNum.text = (b.post?.likeNum ?: 0).toString()
        bind.tvCommentNum.text = (b.post?.commentNum ?: 0).toString()

        // The whole post block is hidden when there is no post.
        bind.layoutContent.setVisibleOrGone(b.post != null)
    }
    /**
     * Fills the same views from homepage data but stores neither lifecycle owner nor modHolder.
     */
    fun bindHomepageCircle(b: CircleInfo2) {

        this.circleId = b.circleId.toString()

        bind.tvCircleTitle.text = b.circleName
        bind.tvCircleMembers.text = String.format(
            ResUtils.getString(R.string.circle_members),
            formatCount(
                b.circeMemberCount
            )
        )

        // Drop the previous image when the view is reused for another avatar
        if(bind.rivCover.tag?.takeIf { it != b.circleAvatar } != null) {
            bind.rivCover.setImageDrawable(null)
        }
        bind.rivCover.tag = b.circleAvatar
        ImageLoader
            .newRequest(context)
            .load(b.circleAvatar)
            .listener(object : ImageLoadListener {
                override fun onLoadSuccess(drawable: Drawable) {
                    if (bind.rivCover.tag == b.circleAvatar) {
                        bind.rivCover.setImageDrawable(drawable)
                    }
                }

                override fun onLoadFail(drawable: Drawable?) {
                }

            })
            .start()

        bind.avatars.setUrls(b.recentJoinerAvatar)

        val postTitle = b.circePost?.title
        bind.tvPostTitle.text = postTitle
        bind.tvPostTitle.setVisibleOrGone(!postTitle.isNullOrEmpty())

        val postSummaryText = b.circePost?.summary ?: ""
        bind.tvPostSummary.text = postSummaryText
        // Unlike bindInvitation, an empty summary is hidden here.
        bind.tvPostSummary.setVisibleOrGone(!postSummaryText.isNullOrEmpty())

        // Uses the same three-or-two line rule as bindInvitation.
        bind.tvPostSummary.maxLines = if(postTitle.isNullOrEmpty()) 3 else 2

        bind.tvLikeNum.text = (b.circePost?.likeNum ?: 0).toString()
        bind.tvCommentNum.text = (b.circePost?.commentNum ?: 0).toString()

        bind.layoutContent.setVisibleOrGone(b.circePost != null)

    }
}
