/*
 * Renders a circle recommendation card with a title, member count, cover image, recent member
 * avatars, and an optional post preview with like and comment counts. It can be filled from two
 * data shapes: an invitation bean through bindInvitation, or a CircleInfo2 through bindHomeCircle.
 * Both write the same views, and both record circleId for the click handler set up in the
 * constructor. The cover view's tag holds the avatar URL that is currently wanted, so image loads
 * that finish after a later bind are ignored. Tapping the card opens the circle and reports a
 * click to analytics.
 */
package com.brimemex.dls.marble.moudle.homepage.homepage.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.binding.RecommendCircleBinding
import com.brimemex.dls.marble.moudle.videoDisplay.ui.formatCount
import app.util.ResUtils
import app.view.setVisibleOrGone
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.moudle.cards.circle.CircleRecommendInvitationBean
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleMainActivity
import com.brimemex.dls.marble.moudle.homepage.homepage.model.bean.CircleInfo2
import listener.ImageLoadListener
import image3.ImageLoader
import java.lang.ref.WeakReference

class CardCircleRecommend : ConstraintLayout {

    val bind: RecommendCircleBinding

    private var circleId: String = ""

    /**
     * Set only by bindInvitation; bindHomeCircle leaves it untouched.
     */
    private lateinit var modHolder: AnalysisModInfo

    /**
     * Weak, so the card does not keep the owner alive; once the owner has been collected, or was
     * never set, the click skips analytics.
     */
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        bind = RecommendCircleBinding.inflate(LayoutInflater.from(context), this)
        setOnClickListener {
            // Analytics is sent only when bindInvitation stored an owner that is still reachable.
            CircleMainActivity.start(context, circleId)

            lifecycleOwnerRef?.get()?.let { lifecycleOwner ->
                AnalysisApi.clickHolderItem(lifecycleOwner, modHolder, "allCardClick-alone")
            }
        }
    }

    fun bindInvitation(
        it: CircleRecommendInvitationBean,
        lifecycleOwner: LifecycleOwner,
        modHolder: AnalysisModInfo
    ) {
        // A missing circle returns before anything is written, leaving the previous binding,
        // including circleId, in place.
        val circle = it.circle ?: return
        lifecycleOwnerRef = WeakReference(lifecycleOwner)
        circleId = circle.id.toString()
        this.modHolder = modHolder
        bind.circleTitle.text = circle.name
        bind.circleMembers.text =
            ResUtils.getString(R.string.circle_members).format(circle.memberCount.formatCount())

        // Clears a cover left from an earlier, different URL so it does not show while the new
        // image loads; rebinding the same URL keeps the current image.
        if (bind.cover.tag != null && bind.cover.tag != circle.avatar) {
            bind.cover.setImageDrawable(null)
        }
        bind.cover.tag = circle.avatar
        ImageLoader.newRequest(context)
            .url(circle.avatar)
            .callback(object : ImageLoadListener {
                override fun onLoadFail(errDrawable: Drawable?) {
                }

                override fun onLoadSuccess(drawable: Drawable) {
                    // Example: binding URL A, then URL B before A finishes, leaves the tag at B,
                    // so A's late success is dropped and only B's image is shown.
                    if (bind.cover.tag == circle.avatar) {
                        bind.cover.setImageDrawable(drawable)
                    }
                }
            }).load()

        bind.avatars.setUrls(circle.recentHeadImages)

        val post = it.post
        bind.postTitle.text = post?.title
        bind.postTitle.setVisibleOrGone(!post?.title.isNullOrEmpty())

        bind.postSummary.text = post?.content ?: ""
        // Without a title the summary gets three lines, otherwise two, so the preview keeps
        // roughly the same height.
        bind.postSummary.maxLines =
            if (post?.title.isNullOrEmpty()) 3 else 2

        // A missing post shows 0 for both counts, but the whole content block is hidden below
        // anyway.
        bind.likeNum.text = (post?.likeNum ?: 0).toString()
        bind.commentNum.text = (post?.commentNum ?: 0).toString()
        bind.layoutContent.setVisibleOrGone(it.post != null)
    }


    /**
     * Unlike bindInvitation, this also hides an empty summary. It does not set the lifecycle owner
     * or modHolder, so a click bound only here opens the circle without sending analytics.
     */
    fun bindHomeCircle(it: CircleInfo2) {
        circleId = it.circleId.toString()
        bind.circleTitle.text = it.circleName
        bind.circleMembers.text = "${ResUtils.getString(R.string.circle_members)
            .format(it.circeMemberCount.formatCount())}"

        if (bind.cover.tag != null && bind.cover.tag != it.circleAvatar) {
            bind.cover.setImageDrawable(null)
        }
        bind.cover.tag = it.circleAvatar
        ImageLoader.newRequest(context)
            .url(it.circleAvatar)
            .callback(object : ImageLoadListener {
                override fun onLoadFail(errDrawable: Drawable?) {
                }

                override fun onLoadSuccess(drawable: Drawable) {
                    if (bind.cover.tag == it.circleAvatar) {
                        bind.cover.setImageDrawable(drawable)
                    }
                }
            }).load()

        bind.avatars.setUrls(it.recentJoinerAvatar)

        bind.postTitle.text = it.circePost?.title
        bind.postTitle.setVisibleOrGone(!it.circePost?.title.isNullOrEmpty())

        bind.postSummary.text = it.circePost?.summary ?: ""
        bind.postSummary.setVisibleOrGone(!it.circePost?.summary.isNullOrEmpty())
        bind.postSummary.maxLines =
            if (it.circePost?.title.isNullOrEmpty()) 3 else 2

        bind.likeNum.text = (it.circePost?.likeNum ?: 0).toString()
        bind.commentNum.text = (it.circePost?.commentNum ?: 0).toString()
        // Same rule as setVisibleOrGone in bindInvitation: the post block is GONE when there is no
        // post.
        bind.layoutContent.visibility = if (it.circePost == null) View.GONE else View.VISIBLE
    }

    /**
     * Rewrites only the two count labels and leaves the rest of the bound card unchanged.
     */
    fun updateCounts(like: Int, comment: Int) {
        bind.likeNum.text = like.toString()
        bind.commentNum.text = comment.toString()
    }
}
