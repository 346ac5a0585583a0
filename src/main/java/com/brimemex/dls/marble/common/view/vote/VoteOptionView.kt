/*
 * One vote option row: an icon, a description, a vote count, and a VoteProgressBar drawn behind
 * them. setData must be called first, because it sets the lateinit voteItemBean that every other
 * method reads. After that, animateProgress (animated) or updateProgress (immediate) shows the
 * result state: the bar fills, the count becomes visible, and the text and icon shift by a
 * computed offset. When showProgress is false or the item is the all-option, both methods snap
 * back to the plain look. That offset is handed out through afterEnd so the caller can pass it to
 * animateOut, which reverses the shift.
 */
package com.brimemex.dls.marble.common.view.vote

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import bean.VoteItemBean
import app.binding.VoteOptionViewBinding
import com.brimemex.dls.marble.R
import app.util.ResUtils

class VoteOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Shared by every animator this view starts, including the progress bar's.
     */
    var duration: Long = 1000L
    val interpolator = AccelerateDecelerateInterpolator()
    var showProgress: Boolean = false
    val bind: VoteOptionViewBinding
    lateinit var voteItemBean: VoteItemBean
    init {
        // Inflated with this view as the parent, so the layout's children become this view's
        // children.
        bind = VoteOptionViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setData(duration: Long, showProgress: Boolean, bean: VoteItemBean, icon: Int? = null): VoteOptionView {
        this.duration = duration
        this.showProgress = showProgress
        this.voteItemBean = bean
        bind.voteText.text = bean.desc

        // The count is followed by the "票" (votes) suffix.
        bind.voteSum.text = bean.num.toString() + "票"
        if (icon != null) {
            bind.icon.setImageResource(icon)
        } else {
            // Passing 0 clears any icon left from an earlier bind.
            bind.icon.setImageResource(0)
        }
        // In result mode the given icon is always replaced: selected options get the selected
        // drawable and blue text, the others get no icon and content-coloured text.
        if (showProgress && !this.voteItemBean.isAllOption) {
            if (this.voteItemBean.isSelected) {
                bind.icon.setImageResource(R.drawable.vote_option_selected)
                bind.voteText.setTextColor(ResUtils.getColor(R.color.text_color_blue))
                bind.voteSum.setTextColor(ResUtils.getColor(R.color.text_color_blue))
            } else {
                bind.icon.setImageResource(0)
                bind.voteText.setTextColor(ResUtils.getColor(R.color.text_color_content))
                bind.voteSum.setTextColor(ResUtils.getColor(R.color.text_color_content))
            }
        } else {
            reset()
        }
        return this
    }

    fun animateProgress(progress: Int, afterEnd: ((Float) -> Unit)? = null) {
        if (showProgress && !voteItemBean.isAllOption) {
            // Posted so that the left positions read below come from a finished layout pass.
            bind.voteText.post {
                // applyStyle returns the bar itself after setting its background and fill colour
                // for the selected state.
                val animator = bind.voteProgress.applyStyle(voteItemBean.isSelected)
                if (progress != bind.voteProgress.progress) {
                    animator.animateShow(progress, duration, interpolator)
                }
                if (bind.voteSum.alpha != 1f) {
                    ObjectAnimator.ofFloat(bind.voteSum, "alpha", 0f, 1f).setDuration(duration).apply {
                        this.interpolator = this@VoteOptionView.interpolator
                        start()
                    }
                }
                // Worked example: if 12dp is 36px, voteText.left is 100 and left is 20, then off =
                // 36 − 80 = −44, and the text and icon slide 44px to the left.
                val off = ResUtils.dpToPx(12f) - (bind.voteText.left - left)
                if (bind.voteText.translationX != off) {
                    animateTranslation(bind.voteText, 0f, off)
                    animateTranslation(bind.icon, 0f, off)
                }
                // Invoked right after the animations start, not when they finish.
                afterEnd?.invoke(off)
            }
        } else {
            // Outside result mode everything is set at once, without animation.
            bind.voteText.translationX = 0f
            bind.voteSum.alpha = 0f
            bind.voteProgress.setProgressInvalidate(0)
            bind.voteProgress.setSelectedBackground(voteItemBean.isSelected)
        }
    }

    /**
     * Reaches the same end state as animateProgress without animating, so a re-bound view shows
     * results instantly.
     */
    fun updateProgress(progress: Int, afterEnd: ((Float) -> Unit)? = null) {
        if (showProgress && !voteItemBean.isAllOption) {
            val animator = bind.voteProgress.applyStyle(voteItemBean.isSelected)
            if (progress != bind.voteProgress.progress) {
                animator.setProgressInvalidate(progress)
            }
            if (bind.voteSum.alpha != 1f) {
                bind.voteSum.alpha = 1f
            }
            bind.voteText.post {
                val offset = ResUtils.dpToPx(12f) - (bind.voteText.left - left)
                if (bind.voteText.translationX != offset) {
                    bind.voteText.translationX = offset
                    bind.icon.translationX = offset
                }
                afterEnd?.invoke(offset)
            }
        } else {
            bind.voteText.translationX = 0f
            bind.icon.translationX = bind.voteText.translationX
            bind.voteSum.alpha = 0f
            bind.voteProgress.setProgressInvalidate(0)
            bind.voteProgress.setSelectedBackground(voteItemBean.isSelected)
        }
    }

    fun reset() {
        bind.voteText .setTextColor(ResUtils.getColor(R.color.text_color_blue))
        bind.voteSum.setTextColor(ResUtils.getColor(R.color.text_color_content))
    }

    /**
     * The float progress is cut down to an int; the count fades out and the text and icon slide
     * from offset back to 0.
     */
    fun animateOut(progress: Float, offset: Float) {
        bind.voteProgress.applyStyle(voteItemBean.isSelected).animateHide(duration, progress.toInt(), interpolator)

        ObjectAnimator.ofFloat(bind.voteSum, "alpha", 1f, 0f).setDuration(duration).apply {
            this.interpolator = this@VoteOptionView.interpolator
            start()
        }
        animateTranslation(bind.voteText, offset, 0f)
        animateTranslation(bind.icon, offset, 0f)
    }

    /**
     * Each call starts a new animator and does not cancel any earlier one on the same view.
     */
    fun animateTranslation(view: View?, fromX: Float, toX: Float) {
        val animator = ObjectAnimator.ofFloat(view, "translationX", fromX, toX)
            .setDuration(duration)
        animator.interpolator = interpolator
        animator.start()
    }

}
