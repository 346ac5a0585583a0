/*
 * Slides a feed card panel in from the right edge and back out. showCard binds a FeedCard's video,
 * title, summary and social bar, starts playback, shows the fragment capped at RESUMED and
 * animates it to translationX 0. hideCard animates it off-screen, then detaches the presenter,
 * calls dismissCallback, hides the fragment capped at STARTED, restores light status bar icons and
 * mutes the player. cardId marks whether a card is showing: showCard sets it, hideCard clears it
 * and onResume reads it. showCard relies on bind and requireView, so it works only once the view
 * exists.
 */
package com.brimemex.dls.marble.moudle.cards.postArticle.fragment

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import app.binding.HomeVideoBinding
import app.share.ShareUrls
import app.util.BarUtils
import app.util.ResUtils
import app.video.state.PlayerManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.moudle.comment.model.bean.net.CommentBean
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.HomeVideoFragment.FeedCard
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.CommentListSecondActivity
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import social.SocialCallbackAdapter
import social.SocialPresenter

class PostArticleCardFragment :
    BaseViewBindFragment<HomeVideoBinding>() {

    /**
     * Runs when the slide-out animation ends, before the fragment is hidden.
     */
    var dismissCallback: (() -> Unit)? = null
    /**
     * A new presenter is made for each card; it is detached before replacement and when the card
     * hides.
     */
    private var socialPresenter: SocialPresenter? = null
    /**
     * showCard assigns this together with cardId, so onResume only reads it after it is set.
     */
    private lateinit var mType: String
    /**
     * Starts disabled. It is enabled while a card is showing, so back closes the card instead of
     * the screen.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            hideCard()
        }
    }

    /**
     * A null value makes hideCard return at once, so repeated close or back presses run the exit
     * only once.
     */
    private var cardId: String? = null

    /**
     * Fits the cover to the screen's short side at the video's aspect ratio, e.g. 1920x1080 with a
     * 1080 short side gives 1080*1080/1920 = 607. A zero dimension falls back to 16x16, which
     * gives a square cover.
     */
    fun updateCoverHeight(w: Int, h: Int) {
        var w = w
        var h = h
        if (w == 0 || h == 0) {
            w = 16
            h = 16
        }
        val coverHeight = h * ResUtils.getScreenShortSide() / w
        // Lay the view out once so the title's position is known before it is first drawn
        if (bind.titleMeasureText.top == 0 && view != null) {
            val parentView = view!!.parent as View
            view!!.measure(
                View.MeasureSpec.makeMeasureSpec(parentView.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(parentView.height, View.MeasureSpec.EXACTLY)
            )
            view!!.layout(0, 0, view!!.measuredWidth, view!!.measuredHeight)
        }
        // Caps the cover so it never reaches below the title's top edge.
        val finalHeight =
            coverHeight.coerceAtMost(bind.titleMeasureText.top - bind.videoContainer.top)
        bind.videoContainer.layoutParams.height = finalHeight
        bind.videoContainer.requestLayout()
    }

    fun hideCard() {
        if (cardId == null) {
            return
        }
        cardId = null
        backCallback.isEnabled = false
        // Stops a slide-in still running so the two animations do not fight over translationX.
        requireView().animate().cancel()
        // One pixel past the short side leaves the panel fully off-screen.
        requireView().animate().translationX(ResUtils.getScreenShortSide() + 1f).setDuration(300)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Teardown waits for the slide-out so the panel stays visible while it moves.
                override fun onAnimationEnd(animation: Animator) {
                    if (socialPresenter != null) {
                        socialPresenter!!.detach()
                        socialPresenter = null
                    }
                    dismissCallback?.invoke()
                    val transaction =
                        parentFragmentManager.beginTransaction()
                    transaction.hide(this@PostArticleCardFragment)
                    // Capping at STARTED pauses the fragment, so the next showCard brings it back
                    // to RESUMED and onResume runs again.
                    transaction.setMaxLifecycle(this@PostArticleCardFragment, Lifecycle.State.STARTED)
                    transaction.commitNowAllowingStateLoss()

                    BarUtils.setStatusBarLightIcons(requireActivity().window)
                    PlayerManager.getInstance().refreshViews(true)
                    PlayerManager.getInstance().setMuted(true)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        bind.closeIcon.setOnClickListener { hideCard() }

        // When content is laid out under the status bar, pads the top so the panel starts below
        // it.
        if (requireActivity().window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) {
            rootView.setPadding(0, BarUtils.getStatusBarHeight(requireContext()), 0, 0)
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
        bind.videoControlView.setVideoPlayView(bind.videoPlayView)
        // An empty listener takes taps so they do not reach views behind the panel.
        rootView.setOnClickListener { }
        // Starts off-screen; showCard slides it in.
        rootView.translationX = ResUtils.getScreenShortSide() + 1f
    }

    /**
     * Logs a view event when a card is showing. "post" logs "videoPage-community" with
     * "invitationID", "video" logs nothing, and any other type logs "videoPage-article" with
     * "articleID". The player is unmuted on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (cardId != null) {
            var action: String?
            if (mType == "post") {
                action = "community"
            } else if (mType == "video") {
                action = null
            } else {
                action = "article"
            }

            var idName = "article"
            if (mType == "post") {
                idName = "invitation"
            }
            if (action != null) {
                AnalysisApi.showItem(this, "videoPage-$action", "${idName}ID", action)
            }
        }
        PlayerManager.getInstance().setMuted(false)
    }

    fun showCard(card: FeedCard, startToArticle: () -> Unit) {
        backCallback.isEnabled = true
        bind.videoControlView.setVideoModel(card.videoModel)
        // Starts playback of the new card in this panel's control view.
        PlayerManager.getInstance().onPlayClick(bind.videoControlView)
        updateCoverHeight(card.videoModel.width, card.videoModel.height)
        BarUtils.clearStatusBarLightIcons(requireActivity().window)
        cardId = card.id
        mType = card.socialType

        bind.titleText.maxLines = if (mType == "video") 2 else 1
        bind.descText.visibility = if (mType == "video") View.GONE else View.VISIBLE
        bind.socialBar.setShowAllSocialBtn(mType != "video")
        // Detaches the previous card's presenter so it stops driving the shared social bar.
        socialPresenter?.detach()
        socialPresenter = SocialPresenter(
            this,
            bind.socialBar,
            card.socialType,
            card.id,
            object : SocialCallbackAdapter() {
                override fun onCommentSucceeded(commentResult: CommentBean) {
                    // After a comment is posted, opens the comment list for this card id with type
                    // "article".
                    CommentListSecondActivity.actionStart(this@PostArticleCardFragment, card.id, "article", commentType = 0)
                }
            },
            0
        )
        socialPresenter?.attach()
        bind.descText.text = card.summary
        socialPresenter?.refreshSocialAll()
        val media = ShareMedia.builder(ShareMedia.TYPE.WEB)
            .title(getString(R.string.share_title_article) + "|" + card.title)
            .description(card.summary)
            .webUrl(ShareUrls.getArticleUrl(card.id))
            .image(card.videoModel.coverUrl)
            .build()
        socialPresenter?.setShareMedia(media)

        // Share is offered only for articles.
        bind.socialBar.setShowShare(card.socialType == "article")
        bind.titleText.text = card.title

        val transaction =
            parentFragmentManager.beginTransaction()
        bind.socialBar.bindCard(card, mType == "video")
        transaction.show(this)
        // RESUMED lets onResume run for the new card, logging the view and unmuting.
        transaction.setMaxLifecycle(this, Lifecycle.State.RESUMED)
        transaction.commitNowAllowingStateLoss()
        // Clears the hide listener first, so cancelling a pending slide-out does not run its end
        // handler and hide the newly shown card.
        requireView().animate().setListener(null)
        requireView().animate().cancel()
        requireView().animate().translationX(0f).setDuration(300).start()

        // Title and "more" both release player focus before opening the article through the
        // caller's callback.
        bind.titleText.setOnClickListener {
            PlayerManager.getInstance().onFocusLost()
            startToArticle.invoke()
        }

        bind.moreText.setOnClickListener {
            PlayerManager.getInstance().onFocusLost()
            startToArticle.invoke()
        }

        // Articles get the "go to article" label; other types get "view details".
        if (card.socialType == "article") {
            bind.moreText.text = ResUtils.getString(R.string.step_to_article)
        } else {
            bind.moreText.text = ResUtils.getString(R.string.view_details)
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {}

}
