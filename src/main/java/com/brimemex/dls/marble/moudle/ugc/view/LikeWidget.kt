/*
 * Shows a horizontal like/dislike pill: a like icon and count, a divider, then a dislike icon and
 * count, styled from XML attributes with drawable and color defaults. Taps go through two click
 * handlers. Guests are sent to the auth screen. Otherwise the handler moves likeState among
 * "null", "like" and "unlike", adjusts both counts locally through updateState, then tells
 * likeListener. updateState keeps the status it replaced in previousStatus, so updateCounts can
 * undo that one step. refreshViews derives every icon, color, visibility and text from likeState
 * alone.
 */
package com.brimemex.dls.marble.moudle.ugc.view

import likes.LikeListener
import likes.LikeState
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.UserSession
import app.util.ResUtils
import app.view.setRelativePadding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.SpanTextUtils
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import kotlin.jvm.JvmOverloads

class LikeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Notified only after the local state and views have changed. With no listener set, the widget
     * still toggles and recounts on its own.
     */
    var likeListener: LikeListener? = null
    /**
     * Status is one of the strings "null", "like" or "unlike"; "null" here is a literal status,
     * not a Kotlin null. It starts with no vote and both counts at 0.
     */
    private val likeState =
        LikeState("null", 0, 0)
    /**
     * Holds the status that was current before the last updateState call, and updateCounts reverts
     * to it.
     */
    private var previousStatus = "null"
    private var normalLikeIcon = 0
    private var activeLikeIcon = 0
    private var normalUnlikeIcon = 0
    private var activeUnlikeViolet = 0
    private var activeTextColor = 0
    private var normalTextColor = 0
    /**
     * Read only in init to paint the divider, so a later change to this field is not applied.
     */
    private var dividerColor = 0
    private val likeIcon = ImageView(context)
    private val likeCount = TextView(context)
    private val unlikeIcon = ImageView(context)
    private val unlikeCount = TextView(context)

    /**
     * Each handler computes the new counts from the current likeState before calling updateState,
     * so one tap makes one transition and fires one listener call. A status outside the three
     * known strings matches no branch, and the tap does nothing.
     */
    fun bindClickListeners() {
        val likeClick = View.OnClickListener {
            // Guests get the transparent auth screen, and no state changes.
            if (!UserSession.instance.hasUserInfo()) {
                AuthActivity.Companion.startAuthTransparent(context)
                return@OnClickListener
            }
            when (likeState.status) {
                "null" -> {
                    updateState("like", likeState.likeCount + 1, likeState.unlikeCount)
                    likeListener?.onLike()
                }
                "like" -> {
                    updateState("null", likeState.likeCount - 1, likeState.unlikeCount)
                    likeListener?.onCancelLike()
                }
                "unlike" -> {
                    // Switching from dislike to like moves one vote: like +1 and dislike -1, so
                    // 5/2 becomes 6/1.
                    updateState(
                        "like",
                        likeState.likeCount + 1,
                        likeState.unlikeCount - 1
                    )
                    likeListener?.onLike()
                }
            }
        }
        val unlikeClick = View.OnClickListener {
            if (!UserSession.instance.hasUserInfo()) {
                AuthActivity.Companion.startAuthTransparent(context)
                return@OnClickListener
            }
            when (likeState.status) {
                "null" -> {
                    updateState(
                        "unlike",
                        likeState.likeCount,
                        likeState.unlikeCount + 1
                    )
                    likeListener?.onDislike()
                }
                "like" -> {
                    // Switching from like to dislike moves the vote back: 6/1 becomes 5/2.
                    updateState(
                        "unlike",
                        likeState.likeCount - 1,
                        likeState.unlikeCount + 1
                    )
                    likeListener?.onDislike()
                }
                "unlike" -> {
                    updateState(
                        "null",
                        likeState.likeCount,
                        likeState.unlikeCount - 1
                    )
                    likeListener?.onCancelDislike()
                }
            }
        }
        // Icon and count share a handler, so tapping either one does the same.
        likeIcon.setOnClickListener(likeClick)
        likeCount.setOnClickListener(likeClick)
        unlikeIcon.setOnClickListener(unlikeClick)
        unlikeCount.setOnClickListener(unlikeClick)
    }

    /**
     * Undoes the last updateState. It applies the reverse count change from previousStatus to the
     * current status, then restores previousStatus. Example: previous "null" and current "like"
     * with 6 likes gives 5 likes and status "null". previousStatus is left unchanged, so the
     * status then equals it and further calls return at once until the next updateState.
     */
    fun updateCounts() {
        // Nothing to revert when the last update kept the same status.
        if (likeState.status == previousStatus) return
        if (likeState.status == "like") {
            if (previousStatus != "like") {
                if (previousStatus == "unlike") {
                    likeState.likeCount--
                    likeState.unlikeCount++
                } else {
                    likeState.likeCount--
                }
            }
        } else if (likeState.status == "unlike") {
            if (previousStatus == "like") {
                likeState.likeCount++
                likeState.unlikeCount--
            } else if (previousStatus != "unlike") {
                likeState.unlikeCount--
            }
        } else {
            if (previousStatus == "like") {
                likeState.likeCount++
            } else if (previousStatus == "unlike") {
                likeState.unlikeCount++
            }
        }
        likeState.status = previousStatus
        refreshViews()
    }

    /**
     * Also used for values set from outside the click handlers. Because it records previousStatus,
     * a later updateCounts undoes this call rather than the last tap.
     */
    fun updateState(status: String, likeCount: Int, unlikeCount: Int) {
        previousStatus = likeState.status
        likeState.status = status
        likeState.likeCount = likeCount
        likeState.unlikeCount = unlikeCount
        refreshViews()
    }

    fun refreshViews() {
        likeIcon.setImageResource(
            if (likeState.status == "like") activeLikeIcon else normalLikeIcon
        )
        unlikeIcon.setImageResource(
            if (likeState.status == "unlike") activeUnlikeViolet else normalUnlikeIcon
        )
        likeCount.setTextColor(
            if (likeState.status == "like") activeTextColor else normalTextColor
        )
        unlikeCount.setTextColor(
            if (likeState.status == "unlike") activeTextColor else normalTextColor
        )
        likeCount.visibility = View.VISIBLE
        // The dislike count is hidden at 0 or below, while the like count always stays visible.
        unlikeCount.visibility = if (likeState.unlikeCount > 0) View.VISIBLE else View.GONE
        // At 0 or below, the like count shows a fixed string resource instead of a number;
        // otherwise SpanTextUtils formats it.
        likeCount.text =
            if (likeState.likeCount <= 0) ResUtils.getString(R.string.index_zan_text) else SpanTextUtils.formatCount(
                likeState.likeCount
            )
        unlikeCount.text = SpanTextUtils.formatCount(likeState.unlikeCount)
    }

    /**
     * Runs after all the property initializers above it, so the child views and likeState already
     * exist when they are added here.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setRelativePadding(
            ResUtils.dpToPxInt(12f),
            ResUtils.dpToPxInt(7f),
            ResUtils.dpToPxInt(12f),
            ResUtils.dpToPxInt(7f)
        )
        // Each attribute falls back to a default drawable or color when it is not set.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LikeWidget)
        // Attribute indices within R.styleable.LikeWidget
        setBackgroundResource(
            typedArray.getResourceId(
                1,
                R.drawable.background_roundcorners_15dp_white_30
            )
        )
        normalLikeIcon =
            typedArray.getResourceId(4, R.drawable.icon_like_white)
        activeLikeIcon =
            typedArray.getResourceId(3, R.drawable.icon_like_red)
        normalUnlikeIcon =
            typedArray.getResourceId(7, R.drawable.icon_not_like_white)
        activeUnlikeViolet =
            typedArray.getResourceId(6, R.drawable.icon_not_like_red)
        activeTextColor =
            typedArray.getColor(0, ResUtils.getColor(R.color.color_f75252))
        normalTextColor =
            typedArray.getColor(5, ResUtils.getColor(R.color.white))
        dividerColor =
            typedArray.getColor(2, ResUtils.getColor(R.color.white_translucent_30))
        // Recycled only after every value has been copied into a field.
        typedArray.recycle()
        likeIcon.setImageResource(normalLikeIcon)
        addView(likeIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        likeCount.textSize = 12f
        likeCount.setTextColor(normalTextColor)
        // Child order is like icon, like count, divider, dislike icon, dislike count. marginStart
        // needs MarginLayoutParams.
        addView(likeCount, MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = ResUtils.dpToPxInt(5f)
        })
        val divider = View(context)
        addView(divider, MarginLayoutParams(ResUtils.dpToPxInt(1f), ResUtils.dpToPxInt(13f)).apply {
            marginStart = ResUtils.dpToPxInt(8f)
            marginEnd = ResUtils.dpToPxInt(8f)
        })
        divider.setBackgroundColor(dividerColor)
        unlikeIcon.setImageResource(normalUnlikeIcon)
        addView(unlikeIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        unlikeCount.textSize = 12f
        unlikeCount.setTextColor(normalTextColor)
        addView(unlikeCount, MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = ResUtils.dpToPxInt(5f)
        })
        // Listeners are bound once here, so callers need no separate setup call.
        bindClickListeners()
    }
}
