/*
 * Renders one step of a ladder timeline and picks a layout by step type: 0 is a level with a
 * reward box, 1 is a section marker (a start dot or a certificate medal), and 2 is the entrance to
 * the next grade. bindStep inflates a fresh layout only when the type differs from mLastType.
 * Otherwise it rebinds the existing single child, so the branches reset animations, visibility and
 * listeners that a previous step may have left. playBoxOpenAnimation later works on that same
 * child, and BoxOpenAnimationListener writes the opened status back into the step's data.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator

import androidx.core.view.children
import androidx.core.view.isVisible

import app.binding.LadderStepViewBinding
import app.binding.LadderStepViewEntranceBinding
import app.binding.LayoutWsLadderStepViewSectionBinding
import app.timeline7.TimelineStep
import app.util.ResUtils
import com.airbnb.lottie.LottieDrawable
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.loadImageWithPlaceholder
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.LadderStepView
import popupwindow.CourseItemAdapter

class WSLadderStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LadderStepView(context, attrs) {

    /**
     * Clicks are routed to the adapter. With a null adapter the listeners are still set but do
     * nothing.
     */
    override fun bindStep(step: TimelineStep, adapter: CourseItemAdapter?) {
        mLadderStep = step
        var levelStepBinding: LadderStepViewBinding? = null
        var sectionStepBinding: LayoutWsLadderStepViewSectionBinding? = null
        var nextGradeBinding: LadderStepViewEntranceBinding? = null
        // The type changed, so the old layout is dropped and the layout for this type is inflated
        // with attachToRoot false, then added, leaving exactly one child. An unknown type leaves
        // the view empty.
        if (mLastType != step.type) {
            removeAllViews()
            when (step.type) {
                0 -> {
                    levelStepBinding =
                        LadderStepViewBinding.inflate(LayoutInflater.from(context), this, false)
                    addView(levelStepBinding.root)
                }
                1 -> {
                    sectionStepBinding =
                        LayoutWsLadderStepViewSectionBinding.inflate(
                            LayoutInflater.from(context),
                            this,
                            false
                        )
                    addView(sectionStepBinding.root)
                }
                2 -> {
                    nextGradeBinding = LadderStepViewEntranceBinding.inflate(
                        LayoutInflater.from(context),
                        this,
                        false
                    )
                    addView(nextGradeBinding.root)
                }
            }
        } else {
            // The type is the same as last time, so the existing child is wrapped instead of
            // inflated. This assumes that child was inflated for this type.
            when (step.type) {
                0 -> {
                    levelStepBinding = LadderStepViewBinding.bind(children.first())
                }
                1 -> {
                    sectionStepBinding =
                        LayoutWsLadderStepViewSectionBinding.bind(children.first())
                }
                2 -> {
                    nextGradeBinding = LadderStepViewEntranceBinding.bind(children.first())
                }
            }
        }
        // Elevation follows the step's logical z position, so overlapping steps draw in that
        // order.
        elevation = step.mLogicPositionZ.toFloat()
        when (step.type) {
            0 -> {
                val info = step.attachedData as TimelineStep.LevelStatusInfo
                // Views are reused across steps, so each static branch first cancels any looping
                // animation. For example, a step with status 2 plays the looping status2 asset;
                // once it is opened the status becomes 3, and a rebind shows the static status3
                // image. Statuses -1 and 0 share the same image. Any value not listed leaves the
                // box as the last bind left it.
                when (info.boxStatus) {
                    -1 -> {
                        levelStepBinding?.apply {
                            lottieBox.cancelAnimation()
                            lottieBox.setImageResource(R.drawable.ws_ladder_box_status0)
                        }
                    }
                    0 -> {
                        levelStepBinding?.apply {
                            lottieBox.cancelAnimation()
                            lottieBox.setImageResource(R.drawable.ws_ladder_box_status0)
                        }
                    }
                    3 -> {
                        levelStepBinding?.apply {
                            lottieBox.cancelAnimation()
                            lottieBox.setImageResource(R.drawable.ws_ladder_box_status3)
                        }
                    }
                    2 -> {
                        levelStepBinding?.apply {
                            // Clears any static image left from a previous bind before switching
                            // to the looping asset.
                            lottieBox.setImageDrawable(null)
                            lottieBox.cancelAnimation()
                            lottieBox.setAnimation("ws_ladder_box_status2.json")
                            lottieBox.repeatCount = LottieDrawable.INFINITE
                            lottieBox.playAnimation()
                        }
                    }
                    1 -> {
                        levelStepBinding?.apply {
                            lottieBox.setImageDrawable(null)
                            lottieBox.cancelAnimation()
                            lottieBox.setAnimation("ws_ladder_box_status1.json")
                            lottieBox.repeatCount = LottieDrawable.INFINITE
                            lottieBox.playAnimation()
                        }
                    }
                    4 -> {
                        levelStepBinding?.apply {
                            lottieBox.cancelAnimation()
                            lottieBox.setImageResource(R.drawable.ws_ladder_box_status4)
                        }
                    }
                }
                // The updated badge is shown with a 350 ms translation from 0 to dp_6 through the
                // parent's showTranslationYAnim. Otherwise it is hidden so that a reused view does
                // not keep it.
                if (info.update) {
                    levelStepBinding?.ivUpdated?.isVisible = true
                    showTranslationYAnim(
                        levelStepBinding?.ivUpdated!!,
                        0f,
                        R.dimen.dp_6.getDimen(),
                        350
                    )
                } else {
                    levelStepBinding?.ivUpdated?.isVisible = false
                }
                // Level clicks go through ClickTrackingListener with the click sound, then to
                // adapter.onStepClick with this view and the level info.
                levelStepBinding?.root?.setOnClickListener(
                    ClickTrackingListener(
                        "WS_LADDER_SOUND_POOL_NAME",
                        R.raw.sound_click,
                        { _ ->
                            adapter?.onStepClick(this@WSLadderStepView, info)
                        }
                    )
                )
            }
            1 -> {
                val info = step.attachedData
                // The start dot shows only the arrow. Its no-op listener still replaces any medal
                // click handler left on a reused section view.
                if (info is TimelineStep.StartStepData) {
                    sectionStepBinding?.apply {
                        lottieArrow.isVisible = true
                        imgMedal.isVisible = false
                        tagChallenge.isVisible = false
                    }
                    sectionStepBinding?.root?.setOnClickListener {
                        // start dot no click event
                    }
                } else {
                    // Any data that is not start data must be CertificateMedalInfo, or this cast
                    // throws.
                    info as TimelineStep.CertificateMedalInfo
                    sectionStepBinding?.apply {
                        lottieArrow.isVisible = false
                        imgMedal.isVisible = true
                        imgMedal.loadImageWithPlaceholder(
                            info.medalImage,
                            ResUtils.getDrawable(R.drawable.icon_ws_ladder_medal_empty)
                        )
                        // The challenge tag appears only for the exact status WAITING_CHALLENGE.
                        tagChallenge.isVisible =
                            "WAITING_CHALLENGE" == info.medalStatus
                    }
                    sectionStepBinding?.root?.setOnClickListener(
                        ClickTrackingListener(
                            "WS_LADDER_SOUND_POOL_NAME",
                            R.raw.sound_click,
                            { _ ->
                                adapter?.onMedalClick(this@WSLadderStepView, info)
                            }
                        )
                    )
                }
            }
            2 -> {
                val info = step.attachedData as TimelineStep.NextStepInfo
                nextGradeBinding?.txt?.text = info.nextTitle
                // The null check on the local binding lets it be smart-cast for the animator. With
                // privilege, viewPassThrough spins from 0 to 360 degrees every 1500 ms at constant
                // speed, forever.
                if (nextGradeBinding != null && info.nextHasPrivilege) {
                    val animator = ObjectAnimator.ofFloat(
                        nextGradeBinding.viewPassThrough,
                        "rotation",
                        0f, 360f
                    ).apply {
                        interpolator = LinearInterpolator()
                        duration = 1_500
                        repeatMode = ObjectAnimator.RESTART
                        repeatCount = ObjectAnimator.INFINITE
                    }
                    animator.start()
                    // The animator is stored by view in the parent's mAnimators, replacing any
                    // earlier entry for that view.
                    mAnimators[nextGradeBinding.viewPassThrough] = animator
                }
                // Next-grade clicks use a plain listener rather than ClickTrackingListener.
                nextGradeBinding?.root?.setOnClickListener {
                    adapter?.onNextGradeClick(this@WSLadderStepView, info)
                }
            }
        }
    }

    /**
     * Replaces the box state with the one-shot opening animation. blockWhenOpened runs from the
     * listener once the animation ends.
     */
    override fun playBoxOpenAnimation(blockWhenOpened: () -> Unit) {
        // A null step also fails this check, so only level steps go on.
        if (mLadderStep?.type != 0) return
        val step = mLadderStep ?: return
        // Assumes bindStep has already put the level layout in as the only child.
        val binding = LadderStepViewBinding.bind(children.first())
        binding.lottieBox.apply {
            // Stops the looping status animation, then plays the opening asset once. At the end,
            // the listener sets status 3 and the opened image.
            cancelAnimation()
            setAnimation("ws_ladder_box_open.json")
            repeatCount = 0
            playAnimation()
            addAnimatorListener(BoxOpenAnimationListener(this, step, blockWhenOpened))
        }
    }
}
