/*
 * Shows one feed card (a video player with a title, a summary and a social bar) in a fragment that
 * slides in from the right edge and back out. While no card is shown it stays hidden with its
 * lifecycle capped at STARTED; showCard fills the views, swaps in a new SocialPresenter and
 * resumes the fragment. dismissCard reverses this and then calls onClosed. cardId is non-null
 * exactly while a card is on screen, and the shared PlayerManager is muted on dismiss and unmuted
 * in onResume.
 */
package com.brimemex.dls.marble.moudle.homepage.homepage.ui

import android.animation.Animator
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.View.MeasureSpec
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import app.binding.HomeVideoBinding
import app.share.ShareUrls
import app.util.BarUtils
import app.util.ResUtils
import app.video.state.PlayerManager
import app.video.state.VideoModel
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.moudle.comment.model.bean.net.CommentBean
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.CommentListSecondActivity
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import social.SocialCallbackAdapter
import social.SocialPresenter

class HomeVideoFragment(val handleBackKey: Boolean = false) : BaseViewBindFragment<HomeVideoBinding>() {
    /**
     * Immutable input to showCard: socialType picks the layout variant and analytics keys, and id
     * keys the presenter, the comment screen and the share URL.
     */
    class FeedCard constructor(
        val id: String,
        val socialType: String,
        val authorName: String,
        val authorAvatar: String,
        val title: String,
        val videoModel: VideoModel,
        val summary: String? = null,
        val timestamp: Long? = null,
        val sourceTag: String? = null,
    )

    /**
     * Replaced on every showCard and released after the dismiss slide ends, so no more than one
     * presenter is attached at a time.
     */
    private var interactionPresenter: SocialPresenter? = null
    private var cardId: String? = null
    lateinit var mType: String
    var onClosed: (() -> Unit)? = null

    /**
     * Sets the container height to the screen short side times h divided by w, where w is the
     * first argument. For w=1920, h=1080 on a 1080-pixel short side that gives 1080*1080/1920 =
     * 607. If either value is 0, both become 16, which gives a square.
     */
    private fun adjustPlayerHeight(indexWidth: Int, indexHeight: Int) {
        var w = indexWidth
        var h = indexHeight
        var indexHeight = w
        if (w == 0 || h == 0) {
            indexHeight = 16
            h = 16
        }

        val expectedHeight = ResUtils.getScreenShortSide() * h / indexHeight
        // Force a layout pass when the title has not been measured yet
        if (bind.titleMeasureText.top == 0) {
            view?.let {
                val parent: View = it.parent as View
                it.measure(
                    MeasureSpec.makeMeasureSpec(parent.width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(parent.height, MeasureSpec.EXACTLY)
                )
                it.layout(0, 0, it.measuredWidth, it.measuredHeight)
            }
        }
        // Caps the video so it never reaches down into the title area.
        val maxHeight = bind.titleMeasureText.top - bind.videoContainer.top

        bind.videoContainer.layoutParams.let {
            it.height = expectedHeight.coerceAtMost(maxHeight)
            bind.videoContainer.requestLayout()
        }
    }

    fun onCloseClicked(view: View) {
        dismissCard()
    }

    private fun consumeClick(view: View) {
    }


    /**
     * Tells the player it has lost focus before running the card's action, which may leave this
     * screen.
     */
    private fun onTitleClick(action: () -> Unit, view: View) {
        PlayerManager.getInstance().onFocusLost()
        action.invoke()
    }

    fun onButtonClick(action: () -> Unit, view: View) {
        PlayerManager.getInstance().onFocusLost()
        action.invoke()
    }

    fun dismissCard() {
        // Makes repeat calls do nothing while a dismiss is already running or no card is shown.
        if (cardId == null) return
        cardId = null

        requireView().animate().cancel()
        // One pixel past the short side, so the view is fully off screen.
        requireView().animate().translationX(ResUtils.getScreenShortSide().toFloat() + 1).setDuration(300)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Cleanup waits until the view is off screen. Hiding and capping at STARTED undoes
                // the RESUMED state that showCard set.
                override fun onAnimationEnd(animation: Animator) {
                    interactionPresenter?.detach()
                    interactionPresenter = null
                    onClosed?.invoke()

                    parentFragmentManager.beginTransaction().hide(this@HomeVideoFragment)
                        .setMaxLifecycle(this@HomeVideoFragment, Lifecycle.State.STARTED).commitNowAllowingStateLoss()

                    PlayerManager.getInstance().refreshViews(true)
                    PlayerManager.getInstance().muted = true
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.closeIcon.setOnClickListener { onCloseClicked(it) }

        bind.videoControlView.setVideoPlayView(bind.videoPlayView)
        // The fragment starts hidden and not resumed, so onResume and its analytics run only once
        // showCard makes it visible.
        this.parentFragmentManager.beginTransaction().hide(this).setMaxLifecycle(this, Lifecycle.State.STARTED).commit()

        // An empty listener on the root takes taps so they do not fall through to the views
        // beneath the card.
        view?.setOnClickListener { consumeClick(it) }
        view?.translationX = ResUtils.getScreenShortSide().toFloat() + 1
        view?.let {
            ViewCompat.addOnUnhandledKeyEventListener(it, object : ViewCompat.OnUnhandledKeyEventListenerCompat {
                override fun onUnhandledKeyEvent(v: View, event: KeyEvent): Boolean {
                    // Back is handled only when the constructor flag is set and the card is
                    // visible. The player gets the first chance to consume it, and otherwise the
                    // card is dismissed; either way the event is consumed.
                    if (handleBackKey && event.keyCode == KeyEvent.KEYCODE_BACK && !isHidden) {
                        if (PlayerManager.getInstance().handleBackPress()) {
                            return true
                        }
                        dismissCard()
                        return true
                    }
                    return false
                }
            })
        }


    }

    fun showCard(card: FeedCard, action: (() -> Unit)? = null) {
        bind.videoControlView.setVideoModel(card.videoModel)
        PlayerManager.getInstance().onPlayClick(bind.videoControlView)
        adjustPlayerHeight(card.videoModel.index, card.videoModel.width)
        BarUtils.clearStatusBarLightIcons(requireActivity().window)
        // cardId and mType are set before the show transaction below, because committing it runs
        // onResume, which reads both.
        cardId = card.id
        mType = card.socialType

        bind.titleText.setMaxLines(if (mType == "video") 2 else 1)
        bind.descText.setVisibility(if (mType == "video") View.GONE else View.VISIBLE)
        bind.socialBar.setShowAllSocialBtn(mType != "video")
        // Detaches the previous card's presenter so it stops driving the same socialBar.
        interactionPresenter?.detach()
        interactionPresenter = SocialPresenter(
            this, bind.socialBar  /* socialBar */, card.socialType,
            card.id,
            object : SocialCallbackAdapter() {
                override fun onCommentSucceeded(commentResult: CommentBean) {
                    CommentListSecondActivity.actionStart(this@HomeVideoFragment, card.id, "article", false, false, 0)
                }
            },
            0
        )
        interactionPresenter?.attach()
        bind.descText.setText(card.summary)
        interactionPresenter?.refreshSocialAll()
        val shareMedia = ShareMedia.builder(ShareMedia.TYPE.WEB)
            .title(
                getString(R.string.share_title_article) + "|" + card.title
            )
            .description(card.summary)
            .webUrl(ShareUrls.getArticleUrl(card.id))
            .image(card.videoModel.coverUrl)
            .build()
        interactionPresenter?.setShareMedia(shareMedia)
        bind.socialBar.setShowShare(card.socialType == "article")

        bind.titleText.setText(card.title)
        val transaction = parentFragmentManager.beginTransaction()
        val showComment = mType == "video"
        bind.socialBar.bindCard(card, showComment)
        // commitNow raises the fragment to RESUMED at once, which triggers onResume's page event
        // and unmutes the player.
        transaction.show(this).setMaxLifecycle(this, Lifecycle.State.RESUMED).commitNowAllowingStateLoss()

        // The ViewPropertyAnimator keeps its listener across animations, so the dismiss listener
        // is cleared here. Otherwise it would hide the card again when this slide-in ends.
        requireView().animate().setListener(null)
        requireView().animate().cancel()
        requireView().animate().translationX(0f).setDuration(300).start()

        if (action != null) {
            bind.titleText.setOnClickListener { v -> onTitleClick(action, v) }
            bind.moreText.setOnClickListener { v -> onButtonClick(action, v) }
            bind.moreText.setVisibility(View.VISIBLE)
        } else {
            bind.moreText.setVisibility(View.GONE)
        }

        if (card.socialType == "article") {
            bind.moreText.setText(ResUtils.getString(com.brimemex.dls.marble.R.string.step_to_article))
        } else {
            bind.moreText.setText(ResUtils.getString(com.brimemex.dls.marble.R.string.view_details))
        }
    }

    override fun onResume() {
        super.onResume()
        // mType is only read when cardId is non-null, and showCard assigns both together.
        cardId?.also {
            // "video" cards send no page event; for example, "post" reports "videoPage-community"
            // with key "invitationID".
            val typePageKey = when (mType) {
                "post" -> {
                    "community"
                }
                "video" -> {
                    null
                }
                else -> {
                    "article"
                }
            }
            val typeIdKey = if (mType == "post") "invitation" else "article"
            typePageKey?.also { AnalysisApi.showPage(this, "videoPage-$it", typeIdKey + "ID", it) }
        }
        // Undoes the mute that dismissCard applies.
        PlayerManager.getInstance().muted = false
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }
}
