/*
 * Shows the result screen for one earned medal. The medal id comes in through the intent and goes
 * to the view model. When the view model publishes medal data, the screen fills in the texts and
 * the horizontal medal list and reveals the medal icon with a bouncing scale. It also starts two
 * looping cloud drifts and, after a delay, flies up to three stars into their gray slots one after
 * another. The adapter and the list of running cloud animators are shared between setup, the data
 * observer and onDestroy.
 */
package com.brimemex.dls.marble.moudle.question.result.ladder

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import question.ladder.LadderMedalAdapter
import app.binding.ActivityHeavenLadderSectionMedalBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.enableHorizontalTouchIntercept
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.extensions.SimpleAnimatorListener
import com.brimemex.dls.marble.common.extensions.applyMarginInsets
import com.brimemex.dls.marble.common.im.decoration.EndItemDecoration
import com.brimemex.dls.marble.moudle.studyplan.trackPageShowWithDefaults
import imageloader.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HeavenLadderSectionMedalActivity :
    BaseVMActivity<ActivityHeavenLadderSectionMedalBinding, HeavenLadderSectionMedalViewModel>() {

    companion object {

        private const val KEY_MEDAL_ID = "medalId"

        private const val INVALID_ID = -1L

        private const val DURATION_TIME = 1000L

        /**
         * A null id starts nothing, so the screen is only opened with an id.
         */
        fun actionStart(context: Context, medalId: Long?) {
            if (medalId == null) return
            val intent = Intent(context, HeavenLadderSectionMedalActivity::class.java)
            intent.putExtra(KEY_MEDAL_ID, medalId)
            context.startActivity(intent)
        }

    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getTopbarID(): Int {
        return R.id.top
    }

    override fun createViewModel(): HeavenLadderSectionMedalViewModel {
        return HeavenLadderSectionMedalViewModel()
    }

    override fun onBindingCreated(binding: ActivityHeavenLadderSectionMedalBinding) {
        // The request is set before the observers attach. A missing extra reads as INVALID_ID
        // (-1).
        viewModel.setMedalIdRequest(intent.getLongExtra(KEY_MEDAL_ID, INVALID_ID))

        // The list is set up before observe() so that medalAdapter exists when data arrives;
        // otherwise medalAdapter?.apply would silently skip the update.
        initRv()

        bind.top.applyMarginInsets(top = true)

        bind.tvShare.setOnClickListener {
        }

        bind.tvContinue.setOnClickListener {
            // Analytics parameters come from the currently published medal: a null starNum is sent
            // as "0" and a null sectionNo as an empty string. The screen then finishes whether or
            // not data was loaded.
            anlsClick("continuechallenge", "段考结果页（满分通过）-继续挑战按钮点击", "pararesult") {
                val data = viewModel.medals.value
                if (data != null) {
                    data.medal?.also { medal ->
                        it.put("teststate", (medal.starNum ?: 0).toString())
                        it.put("sectionNo", medal.sectionNo?.toString() ?: "")
                    }
                }
            }
            finish()
        }

        observe()
    }

    private var medalAdapter: LadderMedalAdapter? = null

    private val cloudAnims = mutableListOf<ObjectAnimator>()

    private fun initRv() {
        bind.rvMedal.run {
            addItemDecoration(EndItemDecoration(8f))
            enableHorizontalTouchIntercept()
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
                this@HeavenLadderSectionMedalActivity,
                androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
                false
            )
            medalAdapter = LadderMedalAdapter()
            adapter = medalAdapter
        }
    }

    private fun observe() {
        viewModel.isError.observe(this, {
            if (it) {
                showError()
            }
        })

        viewModel.medals.observe(this, {
            // Null emissions are ignored, so the content view is shown only once real data exists.
            if (it == null) return@observe
            try {
                showContent()
                // Runs in a coroutine so that delay can keep the icon hidden for 300 ms while the
                // image loads, before revealing and scaling it.
                lifecycleScope.launch(Dispatchers.Main) {
                    bind.ivMedal.isInvisible = true
                    ImageLoader.withView(bind.ivMedal).load(it.medal?.let { medal ->
                        if (medal.isActive == true) {
                            medal.activeIcon
                        } else {
                            medal.grayIcon
                        }
                    })
                        .into(bind.ivMedal)

                    delay(300)
                    bind.ivMedal.isVisible = true

                    // The seven scale keyframes are spread evenly over the 2000 ms set below and
                    // run 0 → 1.6 → 0.7 → 1.2 → 0.8 → 1.1 → 1. Together with the decelerating
                    // interpolator, the swings settle toward full size.
                    val animX = ObjectAnimator.ofFloat(
                        bind.ivMedal,
                        View.SCALE_X,
                        0f, 1.6f, 0.7f, 1.2f, 0.8f, 1.1f, 1f
                    )
                    val animY = ObjectAnimator.ofFloat(
                        bind.ivMedal,
                        View.SCALE_Y,
                        0f, 1.6f, 0.7f, 1.2f, 0.8f, 1.1f, 1f
                    )
                    AnimatorSet().apply {
                        play(animX).with(animY)
                        interpolator = DecelerateInterpolator()
                        duration = 2000L
                        start()
                    }
                }
                // Each new emission cancels and drops the earlier cloud animators. Otherwise every
                // update would stack another endless animator on the same views.
                cloudAnims.forEach { anim -> anim.cancel() }
                cloudAnims.clear()
                // 35 dp is converted with the system display metrics and truncated to whole
                // pixels; at density 3 that is 105 px. With a repeat count of -1 (endless) and
                // REVERSE mode, the cloud swings 0 → 105 → 0 px, each leg lasting 1000 ms.
                val bottomCloudAnim = ObjectAnimator.ofFloat(
                    bind.ivCloudBottom,
                    View.TRANSLATION_X,
                    0f,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        35f,
                        Resources.getSystem().displayMetrics
                    ).toInt().toFloat()
                ).apply {
                    repeatCount = -1
                    duration = DURATION_TIME
                    interpolator = AccelerateDecelerateInterpolator()
                    repeatMode = ObjectAnimator.REVERSE
                }
                bottomCloudAnim.start()
                cloudAnims.add(bottomCloudAnim)

                // Mirrors the bottom cloud with a negative offset, so the two clouds drift in
                // opposite directions.
                val topCloudAnim = ObjectAnimator.ofFloat(
                    bind.ivCloudTop,
                    View.TRANSLATION_X,
                    0f,
                    -TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        35f,
                        Resources.getSystem().displayMetrics
                    ).toInt().toFloat()
                ).apply {
                    repeatCount = -1
                    duration = DURATION_TIME
                    interpolator = AccelerateDecelerateInterpolator()
                    repeatMode = ObjectAnimator.REVERSE
                }
                topCloudAnim.start()
                cloudAnims.add(topCloudAnim)

                bind.tvMedalDesc.paint.isFakeBoldText = true
                bind.tvMedalDesc.text = it.medal?.title
                bind.tvMedalValue.text = it.medal?.intra
                bind.tvNextMedalDesc.text = it.nextTips

                // map returns the same medal objects and sets currentMedal on the one whose id
                // matches the earned medal. A null medal list gives an empty adapter.
                medalAdapter?.apply {
                    updateAll(it.medals?.map { medal ->
                        if (medal.id == it.medal?.id) {
                            medal.currentMedal = true
                        }
                        medal
                    }.orEmpty())
                }

                medalAdapter?.getData()?.also {
                    // When no medal is marked, indexOfFirst returns -1; coercing it to 0 scrolls
                    // to the first item instead.
                    val index = it.indexOfFirst { m -> m.currentMedal }.coerceAtLeast(0)
                    bind.rvMedal.smoothScrollToPosition(index)
                }
                // When there is no active time, the template is filled with an empty string.
                bind.tvMedalGotTime.text = String.format(
                    getString(R.string.ladder_medal_got_time),
                    it.medal?.activeTime?.getFormatGotTime().orEmpty()
                )

                lifecycleScope.launch(Dispatchers.Main) {
                    // The stars wait 1000 * 1300 / 1000 = 1300 ms, which starts them after the
                    // 1000 ms first leg of the cloud drift.
                    delay(DURATION_TIME * 1300 / 1000)

                    val current = it.medal ?: return@launch
                    // starNum picks how many stars fly. Each later star starts from the end
                    // callback of the previous one, so they arrive one after another. A count of 0
                    // only hides star1, and counts above 3 match no branch, so no stars animate.
                    when (current.starNum ?: 0) {
                        0 -> bind.star1.isInvisible = true
                        1 -> applyAnimator(
                            bind.star1,
                            bind.starGray1
                        )
                        2 -> applyAnimator(
                            bind.star1,
                            bind.starGray1
                        ) {
                            applyAnimator(
                                bind.star2,
                                bind.starGray2
                            )
                        }

                        3 -> applyAnimator(
                            bind.star1,
                            bind.starGray1
                        ) {
                            applyAnimator(
                                bind.star2,
                                bind.starGray2
                            ) {
                                applyAnimator(
                                    bind.star3,
                                    bind.starGray3
                                )
                            }
                        }
                    }

                    // Page parameters are added once the star animations have been started, not
                    // when they finish. The same null defaults apply as for the click event.
                    anlsPageAddParams("sectionNo", current.sectionNo?.toString() ?: "", "teststate", (current.starNum ?: 0).toString())
                }

            } catch (t: Throwable) {
            }
        })
    }

    // Shrinks the star and moves it from its large position onto its gray slot.
    private fun applyAnimator(
        target: View,
        fly: View,
        endAction: (() -> Unit)? = null
    ) {
        // The star is made visible first so that its flight can be seen.
        target.setVisibility(View.VISIBLE)
        val startLocation = IntArray(2)
        val endLocation = IntArray(2)
        fly.getLocationOnScreen(startLocation)
        target.getLocationOnScreen(endLocation)

        // Both axes use the same offsets. The start is the target's layout position plus 140 dp
        // and the end is the gray slot's position plus 8 dp. At density 2, with target.left 100
        // and fly.left 50, translationX = (50 + 16) - (100 + 280) = -314 px.
        val startOffsetX =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                140f,
                Resources.getSystem().displayMetrics
            )

        val endOffsetX =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                Resources.getSystem().displayMetrics
            )

        val startX = target.getLeft() + startOffsetX
        val endX = fly.getLeft() + endOffsetX

        val startOffsetY =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                140f,
                Resources.getSystem().displayMetrics
            )

        val endOffsetY =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                Resources.getSystem().displayMetrics
            )


        val startY = target.getTop() + startOffsetY
        val endY = fly.getTop() + endOffsetY

        // Alpha ends at 1 and both scales at 0.05714. The flight takes 300 ms, and the listener
        // runs endAction afterwards so the next star can start.
        ObjectAnimator.ofPropertyValuesHolder(
            target,
            PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f),
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0.05714f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.05714f),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, endX - startX),
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y,
                endY - startY
            )
        ).apply {
            interpolator = DecelerateInterpolator()
            duration = 300
            addListener(AnimationEndListener(endAction))
            start()
        }
    }

    /**
     * Adapts an optional callback to an animator listener; a null callback means the end of the
     * animation does nothing.
     */
    class AnimationEndListener(private val onEnd: (() -> Unit)?) : SimpleAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            onEnd?.invoke()
        }
    }

    override fun onDestroy() {
        // The cloud animators repeat forever, so they are cancelled here to stop them from driving
        // the views after the screen is destroyed.
        cloudAnims.forEach { anim -> anim.cancel() }
        cloudAnims.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning to this screen records another page show.
        trackPageShowWithDefaults(this, "laddertestPage", "段考结果页（满分通过）曝光")
    }

}
