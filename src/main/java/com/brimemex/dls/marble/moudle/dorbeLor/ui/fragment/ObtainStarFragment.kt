/*
 * Plays a reward animation in which up to ten star views fly from near the screen centre to a
 * rectangle the caller gives, while a text banner describes the finished step. The factory packs
 * every option into arguments. initViews reads them back, fills the texts from either a JSON
 * action tag or a plain tip, builds one AnimatorSet of staggered per-star sets, starts it and
 * plays a sound. When the whole set ends, the tag is posted to the activity-scoped view model and
 * openHome is called. onDestroyView tears the set down so that end step cannot run after the view
 * is gone.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import app.binding.ObtainStarBinding
import app.timeline7.ActionBean
import app.util.ResUtils
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.router.routes.YoungLadderProcessRoute.VLadderEnum
import com.brimemex.dls.marble.moudle.dorbeLor.vm.StringViewModel
import sound.SoundManager
import teen.fragment.BaseTeenFragment

class ObtainStarFragment : BaseTeenFragment<ObtainStarBinding>() {

    companion object {

        /**
         * Delay before the whole star set starts, applied once to the outer AnimatorSet rather
         * than to each star.
         */
        const val startDelayMs = 200L

        /**
         * Length of every per-star property animation, and also the base for the per-star stagger
         * computed in initViews.
         */
        const val flyDurationMs = 1000L

        @JvmStatic
        fun newInstance(
            starNum: Int,
            targetX: Int,
            targetY: Int,
            targetWidth: Int,
            targetHeight: Int,
            fadeOut: Boolean,
            tag: String? = "",
            tip: String? = null,
            soundGroupName: String? = "dorbeLor"
        ): ObtainStarFragment {
            val tmpFragment = ObtainStarFragment()
            // The Bundle keys written here must match the keys read in initViews and by the
            // typedPropertyKeyWithValue delegates; tag is parsed as ActionBean JSON unless empty.
            val bundle = Bundle().apply {
                putInt("starNum", starNum)
                putInt("targetX", targetX)
                putInt("targetY", targetY)
                putInt("targetWidth", targetWidth)
                putInt("targetHeight", targetHeight)
                putBoolean("fadeOut", fadeOut)
                putString("tag", tag)
                putString("tip", tip)
                putString("soundGroupName", soundGroupName)
            }
            tmpFragment.arguments = bundle
            return tmpFragment
        }

        /** Same as [newInstance]: the star flies to the given target, [dialog] fading it out. */
        @JvmStatic
        fun create(
            starNum: Int,
            locationX: Int,
            locationY: Int,
            width: Int,
            height: Int,
            dialog: Boolean,
            actionBean: String? = "",
            tip: String? = null,
            soundGroupName: String? = "dorbeLor"
        ): ObtainStarFragment =
            newInstance(starNum, locationX, locationY, width, height, dialog, actionBean, tip, soundGroupName)

    }


    /**
     * Scoped to the host activity, so anything observing liveData there receives the tag after the
     * animation.
     */
    private val viewModel: StringViewModel by activityViewModels()

    /**
     * Kept only so onDestroyView can stop the running set.
     */
    private var starAnimator: AnimatorSet? = null

    /**
     * Falls back to an empty string when the argument is absent, whereas both factories default it
     * to "dorbeLor".
     */
    private val soundGroupName: String by typedPropertyKeyWithValue("soundGroupName", "")

    val tip: String by typedPropertyKeyWithValue("tip", "")

    override fun loadData(savedInstanceState: Bundle?) {

    }

    override fun onDestroyView() {
        // Listeners are removed before cancel because Animator.cancel also delivers
        // onAnimationEnd, which would otherwise post the tag and call openHome after the view is
        // gone.
        starAnimator?.removeAllListeners()
        starAnimator?.cancel()
        starAnimator = null
        super.onDestroyView()
    }

    override fun initViews(v: View?, savedInstanceState: Bundle?) {
        // Missing arguments read as 0, false or an empty string.
        val starNum = arguments?.getInt("starNum") ?: 0
        val targetX = arguments?.getInt("targetX") ?: 0
        val targetY = arguments?.getInt("targetY") ?: 0
        val targetWidth = arguments?.getInt("targetWidth") ?: 0
        val targetHeight = arguments?.getInt("targetHeight") ?: 0
        val fadeOut = arguments?.getBoolean("fadeOut") ?: false
        val tag = (arguments?.getString("tag") ?: "")
        // With zero or negative stars nothing is shown, animated, played or posted.
        if (starNum > 0) {
            bind.txtStarNum.text = "+$starNum"
            if (tag.isNotEmpty()) {
                bind.tvCompleteTips.visibility = View.VISIBLE
                // Action names are matched against the VLadderEnum toString values; an unmatched
                // action hides the banner.
                val actionBean = Gson().fromJson(tag, ActionBean::class.java)
                when {
                    actionBean.action == VLadderEnum.LEARN.toString() -> {
                        bind.tvCompleteTips.text = ResUtils.getFormattedString(R.string.teen_ladder_learn_finish_tips, actionBean.sortNo)
                    }
                    actionBean.action == VLadderEnum.TEST.toString() -> {
                        // Exam-provided texts take over all three labels; otherwise only the
                        // banner gets the formatted test message with sortNo.
                        if (actionBean.pointExam?.text1?.isNotEmpty() == true) {
                            bind.tvCompleteTips.text = actionBean.pointExam?.text1 ?: ""
                            bind.tvTips.text = actionBean.pointExam?.text2 ?: ""
                            bind.tvStarTips.text = actionBean.pointExam?.text3 ?: ""
                        } else {
                            bind.tvCompleteTips.text = ResUtils.getFormattedString(R.string.teen_ladder_test_finish_tips, actionBean.sortNo)
                        }
                    }
                    actionBean.action == VLadderEnum.MEM.toString() -> {
                        bind.tvCompleteTips.text = ResUtils.getFormattedString(R.string.teen_ladder_note_finish_tips, actionBean.sortNo)
                    }
                    actionBean.action == VLadderEnum.ANSWER.toString() -> {
                        bind.tvCompleteTips.text =  ResUtils.getFormattedString(R.string.teen_ladder_answer_finish_tips, actionBean.sortNo)
                    }
                    actionBean.action == VLadderEnum.ASK.toString() -> {
                        bind.tvCompleteTips.text = ResUtils.getFormattedString(R.string.teen_ladder_level_ask_finish_tips, actionBean.sortNo)
                    }
                    else -> {
                        bind.tvCompleteTips.visibility = View.GONE
                    }
                }
            } else {
                bind.tvCompleteTips.visibility = View.GONE
            }

            // A non-empty tip overrides whatever the tag branch set, including making a hidden
            // banner visible again.
            if (tip.isNotEmpty()) {
                bind.tvCompleteTips.visibility = View.VISIBLE
                bind.tvCompleteTips.text = tip
            }

            val animatorSet = AnimatorSet()
            // Zero-length anchor animator: every star set is attached to it with builder.with, so
            // all of them start together and differ only by their own startDelay.
            val valueAnimator: Animator = ValueAnimator.ofFloat(0f, 1f)
            valueAnimator.duration = 0L
            val builder: AnimatorSet.Builder = animatorSet.play(valueAnimator)
            // At most ten views are created; for example, starNum 25 still flies 10 stars while
            // the label shows +25.
            for (i in 0 until starNum.coerceAtMost(10)) {
                val starView = View(requireContext())
                starView.layoutParams = FrameLayout.LayoutParams(
                    R.dimen.dp_27.getDimen().toInt(),
                    R.dimen.dp_26.getDimen().toInt()
                )
                starView.background = ResUtils.getDrawable(R.drawable.icon_teen_ladder_fly_star)
                // Pivot at the top-left corner so scaling keeps that corner at the translated
                // position, letting the star land on targetX/targetY and cover targetWidth by
                // targetHeight.
                starView.pivotX = 0f
                starView.pivotY = 0f
                // avoid the first frame flashing
                starView.visibility = View.INVISIBLE
                bind.flContainer.addView(starView)

                val nowSet = AnimatorSet()
                val translationX = ObjectAnimator.ofFloat(
                    starView,
                    "translationX",
                    ResUtils.getScreenWidth() / 2f - R.dimen.dp_13.getDimen(),
                    targetX.toFloat()
                )
                translationX.duration = flyDurationMs
                // The listener reveals this star only when its own delayed translation actually
                // starts.
                translationX.addListener(ViewShowListener(starView))
                val innerBuilder =
                    nowSet.play(translationX)

                val translationY = ObjectAnimator.ofFloat(
                    starView,
                    "translationY",
                    ResUtils.getScreenHeight() / 2f - R.dimen.dp_13.getDimen(),
                    targetY.toFloat()
                )
                // Y accelerates while X keeps the default easing, so the star follows a curve
                // rather than a straight line.
                translationY.interpolator = AccelerateInterpolator()
                translationY.duration = flyDurationMs
                innerBuilder.with(translationY)

                // Scale factor is the target size over the star's own pixel size; for example, a
                // 40 px target for an 80 px star gives 0.5.
                val xScale = ObjectAnimator.ofFloat(
                    starView,
                    "scaleX",
                    1f,
                    targetWidth.toFloat() / starView.layoutParams.width
                )
                xScale.duration = flyDurationMs
                innerBuilder.with(xScale)

                val yScale = ObjectAnimator.ofFloat(
                    starView,
                    "scaleY",
                    1f,
                    targetHeight.toFloat() / starView.layoutParams.height
                )
                yScale.duration = flyDurationMs
                innerBuilder.with(yScale)

                if (fadeOut) {
                    // Keyframes 1, 1, 0.5 hold full opacity for the first half, then fade to half
                    // opacity by the end.
                    val alpha = ObjectAnimator.ofFloat(starView, "alpha", 1f, 1f, 0.5f)
                    alpha.duration = flyDurationMs
                    innerBuilder.with(alpha)

                    val alphaZero = ObjectAnimator.ofFloat(starView, "alpha", 0f)
                    alphaZero.duration = 0L
                    // Runs after translationX ends, snapping the star invisible at the target.
                    innerBuilder.before(alphaZero)
                }

                // Long integer stagger: with starNum 3 the delays are 0, 125 and 250 ms; with
                // starNum 20 only ten stars run, spaced 40 ms apart.
                nowSet.startDelay = i * flyDurationMs / (starNum + 5)
                builder.with(nowSet)
            }
            animatorSet.startDelay = startDelayMs
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // Fires once after every star set has finished; the tag string is posted even when
                // it is empty.
                override fun onAnimationEnd(animation: Animator) {
                    // 动画结束后回传tag
                    viewModel.liveData.value = tag
                    openHome()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            animatorSet.start()
            starAnimator = animatorSet
            // The multi-star sound is used for more than one star; if no config exists for the
            // group, no sound plays.
            if (starNum > 1) {
                SoundManager.getConfig(soundGroupName)?.play(soundGroupName, R.raw.sound_get_starts)
            } else {
                SoundManager.getConfig(soundGroupName)?.play(soundGroupName, R.raw.sound_get_single_star)
            }
        }

    }
}
