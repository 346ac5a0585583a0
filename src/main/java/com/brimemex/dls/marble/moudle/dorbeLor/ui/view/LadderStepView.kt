/*
 * Shows one TimelineStep as either a level box (type 0) or a section platform (any other type),
 * reusing its single child view when the type matches the one recorded at the last reset. bindStep
 * sets drawables, Lottie animations, bobbing tags and click handlers that forward to
 * CourseItemAdapter. Animators started through showTranslationYAnim and playMedalBounce are kept
 * in mAnimators so that reset can cancel them. reset should run before the view is bound to
 * another step, because it records the type that decides reuse and clears the step that
 * playBoxOpenAnimation reads.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.timeline7.TimelineStep
import app.binding.LadderStepViewSectionBinding
import app.binding.LayoutLadderStepViewLevelBinding
import com.airbnb.lottie.LottieDrawable
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.loadImageWithPlaceholder
import popupwindow.CourseItemAdapter
import app.util.ResUtils

open class LadderStepView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : FrameLayout(context, attr) {

    /**
     * Running animators, keyed by the animated view; starting a second one on the same view
     * replaces that view's entry.
     */
    val mAnimators by lazy {
        HashMap<View, Animator>()
    }

    /**
     * The step currently shown; it is null after reset, which makes playBoxOpenAnimation do
     * nothing.
     */
    var mLadderStep: TimelineStep? = null


    /**
     * The type of the step bound before the last reset. It is -1 until then, so the first bind
     * inflates a child; bindStep itself never updates it.
     */
    var mLastType = -1


    /**
     * A new child is inflated only when the type differs from mLastType; otherwise the existing
     * first child is re-bound as the binding for that type, which relies on it having been
     * inflated for the same type.
     */
    open fun bindStep(ladderStep: TimelineStep, adapter: CourseItemAdapter?) {
        this.mLadderStep = ladderStep
        var levelBinding: LayoutLadderStepViewLevelBinding? = null
        var sectionBinding: LadderStepViewSectionBinding? = null

        if (mLastType != ladderStep.type) {
            removeAllViews()
            when (ladderStep.type) {
                0 -> {
                    levelBinding = LayoutLadderStepViewLevelBinding.inflate(
                        LayoutInflater.from(context), this, false
                    )
                    addView(levelBinding.root)
                }

                else -> {
                    sectionBinding = LadderStepViewSectionBinding.inflate(
                        LayoutInflater.from(context), this, false
                    )
                    addView(sectionBinding.root)
                }
            }
        } else {
            when (ladderStep.type) {
                0 -> {
                    levelBinding = LayoutLadderStepViewLevelBinding.bind(children.first())
                }

                else -> {
                    sectionBinding = LadderStepViewSectionBinding.bind(children.first())
                }
            }
        }

        // This is null for level steps, so playMedalBounce then has nothing to animate.
        medalImage = sectionBinding?.imgMedal
        // Elevation comes from the step's mLogicPositionZ, which decides which overlapping views
        // draw on top.
        elevation = ladderStep.mLogicPositionZ.toFloat()
        when (ladderStep.type) {
            0 -> {
                // The box is mirrored horizontally for steps that are not forward.
                levelBinding?.lottieBox?.scaleX = if (ladderStep.forward) {
                    1f
                } else {
                    -1f
                }
                val levelStatusInfo =
                    ladderStep.attachedData as TimelineStep.LevelStatusInfo
                // Statuses -1, 0 and 3 show static drawables, while 1 and 2 loop a Lottie file;
                // any other value leaves the box as it was last shown. Clearing the drawable first
                // drops a static image left over from an earlier status.
                when (levelStatusInfo.boxStatus) {
                    -1, 0 -> {
                        levelBinding?.lottieBox?.apply {
                            cancelAnimation()
                            setImageResource(R.drawable.teen_ladder_box_status0)
                        }
                    }

                    1 -> {
                        levelBinding?.lottieBox?.apply {
                            setImageDrawable(null)
                            cancelAnimation()
                            setAnimation("teen_ladder_box_status1.json")
                            repeatCount = LottieDrawable.INFINITE
                            playAnimation()
                        }
                    }

                    2 -> {
                        levelBinding?.lottieBox?.apply {
                            setImageDrawable(null)
                            cancelAnimation()
                            setAnimation("teen_ladder_box_status2.json")
                            repeatCount = LottieDrawable.INFINITE
                            playAnimation()
                        }
                    }

                    // 3 is the state BoxOpenListener stores after the open animation, so rebinding
                    // keeps the opened look.
                    3 -> {
                        levelBinding?.lottieBox?.apply {
                            cancelAnimation()
                            setImageResource(R.drawable.teen_ladder_box_status3)
                        }
                    }
                }


                // A flagged marker bobs between 0 and the dp_6 dimension on translationY in 350 ms
                // legs until reset cancels it.
                if (levelStatusInfo.update) {
                    levelBinding?.ivUpdated?.visibility = View.VISIBLE
                    showTranslationYAnim(
                        levelBinding?.ivUpdated!!,
                        0f, R.dimen.dp_6.getDimen(), 350
                    )
                } else {
                    levelBinding?.ivUpdated?.visibility = View.GONE
                }

                if (levelStatusInfo.latestLearn) {
                    levelBinding?.viewLatestLearn?.visibility = View.VISIBLE
                    showTranslationYAnim(
                        levelBinding?.viewLatestLearn!!,
                        0f, R.dimen.dp_6.getDimen(), 350
                    )
                } else {
                    levelBinding?.viewLatestLearn?.visibility = View.GONE
                }
                // Box taps call adapter.onBoxClick with this view and its status info; with a null
                // adapter the lambda does nothing.
                levelBinding?.root?.setOnClickListener(
                    ClickTrackingListener(
                        "dorbeLor",
                        R.raw.sound_click,
                        { adapter?.onBoxClick(this, levelStatusInfo) }
                    )
                )
            }

            else -> {
                // The start step shows only the arrow and returns early, so its root gets a
                // do-nothing listener instead of the platform listener set at the end.
                if (ladderStep.attachedData is TimelineStep.StartStepData) {
                    sectionBinding?.apply {
                        lottieArrow.visibility = View.VISIBLE
                        imgMedal.visibility = View.GONE
                        tagChallenge.visibility = View.GONE
                        imgCertification.visibility = View.GONE
                    }
                    sectionBinding?.root?.setOnClickListener { this.ignoreClick(it) }
                    return
                }
                // Every other section step must carry CertificateMedalInfo, or this cast throws
                // ClassCastException.
                val medal = ladderStep.attachedData as TimelineStep.CertificateMedalInfo
                sectionBinding?.apply {
                    lottieArrow.visibility = View.GONE
                    val view = imgMedal
                    view.visibility = View.VISIBLE
                    view.loadImageWithPlaceholder(
                        medal.medalImage,
                        ResUtils.getDrawable(R.drawable.icon_teen_ladder_medal_empty)
                    )
                    // Only a WAITING_CHALLENGE medal shows the bobbing challenge tag.
                    when (medal.medalStatus) {
                        "WAITING_CHALLENGE" -> {
                            tagChallenge.visibility = View.VISIBLE
                            showTranslationYAnim(
                                tagChallenge, 0f,
                                R.dimen.dp_6.getDimen(), 350
                            )
                        }

                        else -> {
                            tagChallenge.visibility = View.GONE
                        }
                    }

                    val certificationView = imgCertification
                    certificationView.visibility =
                        if (medal.hasCertificate) View.VISIBLE else View.GONE

                    // Status 1, and statuses 3 and 4, show static drawables, and 2 loops the
                    // unclaimed Lottie file; any other value keeps the current image.
                    when (medal.certificateStatus) {
                        1 -> {
                            certificationView.cancelAnimation()
                            certificationView.setImageResource(R.drawable.teen_ladder_certification_status1)
                        }

                        2 -> {
                            certificationView.setImageDrawable(null)
                            certificationView.cancelAnimation()
                            certificationView.setAnimation("teen_ladder_certification_unclaimed.json")
                            certificationView.repeatCount = LottieDrawable.INFINITE
                            certificationView.playAnimation()
                        }

                        3, 4 -> {
                            certificationView.cancelAnimation()
                            certificationView.setImageResource(R.drawable.teen_ladder_certification_status3)
                        }
                    }
                    (certificationView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // For forward steps the certificate sits at the right end of its
                        // constraints, and at the left end otherwise; assigning layoutParams back
                        // requests a layout, so the new bias takes effect.
                        horizontalBias = if (ladderStep.forward) {
                            1f
                        } else {
                            0f
                        }
                        certificationView.layoutParams = this
                    }
                    val clickListener = ClickTrackingListener(
                        "dorbeLor",
                        R.raw.sound_click,
                        { adapter?.onCertificationClick(this@LadderStepView, medal) }
                    )
                    // Because the certificate has its own listener, taps on it go to
                    // onCertificationClick and not to the platform listener on the root.
                    certificationView.setOnClickListener(clickListener)
                }
                val clickListener = ClickTrackingListener(
                    "dorbeLor",
                    R.raw.sound_click,
                    { adapter?.onPlatformClick(this@LadderStepView, medal) }
                )
                sectionBinding?.root?.setOnClickListener(clickListener)
            }
        }
    }

    /**
     * Calling reset twice keeps mLastType, because the step is already null by the second call.
     */
    open fun reset() {
        for (entry in mAnimators.entries) {
            entry.value.cancel()
        }
        mAnimators.clear()
        mLadderStep?.apply {
            mLastType = type
        }

        mLadderStep = null
    }

    /**
     * Runs endlessly from startY to endY and back (REVERSE), each leg lasting duration ms; a null
     * interpolator gives linear motion. The animator is stored so that reset stops it.
     */
    fun showTranslationYAnim(
        targetView: View,
        startY: Float,
        endY: Float,
        duration: Long,
        interpolator: Interpolator? = null
    ) {
        val anim = ObjectAnimator.ofFloat(targetView, "translationY", startY, endY).apply {
            this.duration = duration
            this.interpolator = interpolator
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        anim.start()
        mAnimators[targetView] = anim
    }


    /**
     * Plays the opening file once, and only for a bound level step. When it ends, BoxOpenListener
     * shows the opened image, sets boxStatus to 3 and calls blockWhenOpened.
     */
    open fun playBoxOpenAnimation(blockWhenOpened: () -> Unit) {
        val step = mLadderStep
        if (step != null && step.type == 0) {
            val levelBinding =
                LayoutLadderStepViewLevelBinding.bind(children.first())
            val lottieAnimationView = levelBinding.lottieBox
            // Cancelling first stops the looping status animation, so the open file starts fresh
            // with repeatCount 0.
            lottieAnimationView.cancelAnimation()
            lottieAnimationView.setAnimation("teen_ladder_box_open.json")
            lottieAnimationView.repeatCount = 0
            lottieAnimationView.playAnimation()
            lottieAnimationView.addAnimatorListener(
                BoxOpenListener(lottieAnimationView, step, blockWhenOpened)
            )
        }
    }

    private var medalImage: ImageView? = null

    /**
     * Scales the medal from 1.0 to 1.4, then 0.9, then back to 1.0 over 800 ms, speeding up as it
     * goes. Clipping is turned off here, on the parent and on the medal's parent, so the enlarged
     * medal is not cut off.
     */
    open fun playMedalBounce() {
        (parent as? ViewGroup)?.clipChildren = false
        clipChildren = false
        medalImage?.apply {
            val parent = this.parent
            (parent as? ViewGroup)?.clipChildren = false
            val animX = ObjectAnimator.ofFloat(
                this, "scaleX", 1.0f, 1.4f, 0.9f, 1.0f
            )
            val animY = ObjectAnimator.ofFloat(
                this, "scaleY", 1.0f, 1.4f, 0.9f, 1.0f
            )
            val set = AnimatorSet().apply {
                interpolator = AccelerateInterpolator()
                duration = 800
                playTogether(animX, animY)
            }
            set.start()
            mAnimators[this] = set
        }

    }

    // Consumes clicks on the start step without doing anything.
    private fun ignoreClick(view: View) {
    }

}
