/*
 * Plays a reward animation in which up to ten star views fly from the screen centre to a target
 * rectangle, then counts the star total up and moves on. newInstance packs the star count, target
 * bounds, a fade flag and an optional JSON ladder record into arguments. initViews reads them
 * back, parses the record into ladderData, fills in the counter and tips, plays a sound and posts
 * playStarFlyAnimation. When the whole animator set ends, the counter animates up. A second later
 * the fragment opens a medal screen or sends a next_level result, pushes the raw JSON to the
 * activity-scoped view model and calls openHome.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.binding.ObtainStarBinding
import app.learning.PointDetail
import app.util.ResUtils
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.moudle.dorbeLor.vm.StringViewModel
import sound.SoundManager
import teen.fragment.BaseTeenFragment

class ObtainStarFragment: BaseTeenFragment<ObtainStarBinding>() {

    companion object {

        /**
         * Length of the counter count-up, and also the delay before the flights begin.
         */
        const val TEXT_ANIM_DURATION = 200L
        /**
         * Flight time of each star, and the base for the stagger between stars.
         */
        const val FLY_ANIM_DURATION = 1000L

        @JvmStatic
        fun newInstance(
            starNum: Int,
            targetX: Int, targetY: Int, targetW: Int, targetH: Int,
            strikePic: Boolean,
            ladderInfo: String? = ""): ObtainStarFragment {
            return ObtainStarFragment().also {
                it.arguments = Bundle().apply {
                    putInt("starNum", starNum)
                    putInt("targetX", targetX)
                    putInt("targetY", targetY)
                    putInt("targetWidth", targetW)
                    putInt("targetHeight", targetH)
                    // strikePic is stored under fadeOut and ladderInfo under tag, and initViews
                    // reads these same keys, so renaming one side alone breaks the hand-off.
                    putBoolean("fadeOut", strikePic)
                    putString("tag", ladderInfo)
                }
            }
        }
    }

    /**
     * Scoped to the activity, so the JSON set on liveData when the animation ends reaches other
     * fragments of that activity.
     */
    private val viewModel by activityViewModels<StringViewModel>()

    /**
     * Parsed from the tag argument; stays null when no tag was given.
     */
    private var ladderData: PointDetail? = null

    override fun initViews(view: View?, bundle: Bundle?) {
        val starNum = arguments?.getInt("starNum") ?:0
        var targetX = arguments?.getInt("targetX") ?: 0
        var targetY = arguments?.getInt("targetY") ?: 0
        var targetWidth = arguments?.getInt("targetWidth") ?: 0
        var targetHeight = arguments?.getInt("targetHeight") ?: 0
        val fadeOut = arguments?.getBoolean("fadeOut") ?: false
        val ladderTag = arguments?.getString("tag") ?: ""
        if (ladderTag.isNotEmpty()) {
            ladderData = Gson().fromJson(ladderTag, PointDetail::class.java)
        }
        // Nothing is shown, played or animated when the count is zero or negative.
        if (starNum > 0) {
            if (ladderTag.isNotEmpty()) {
                bind.txtStarNum.visibility = View.VISIBLE
                // Runs after layout, so the counter's window position and measured size are known.
                // It is posted before the flight lambda on the same view, so the recomputed target
                // is already in the captured vars when the flight starts.
                bind.txtStarNum.post {
                    // Without a given target, the stars fly to the star counter
                    if (targetX == 0 && targetY == 0 && targetWidth == 0 && targetHeight == 0) {
                        val starNumLocation = IntArray(2)
                        bind.txtStarNum.getLocationInWindow(starNumLocation)
                        // Centres a 13dp box on the counter: with the counter at x=100, 60px wide,
                        // and 13dp=39px, targetX = 100 + 30 - 19 = 111.
                        targetX = starNumLocation[0] + bind.txtStarNum.measuredWidth / 2 - ResUtils.dpToPx(13f).toInt() / 2
                        targetY = starNumLocation[1] + bind.txtStarNum.measuredHeight / 2 - ResUtils.dpToPx(13f).toInt() / 2
                        targetWidth = R.dimen.dp_14.getDimen().toInt()
                        targetHeight = R.dimen.dp_13.getDimen().toInt()
                    }
                }

                bind.tvCompleteTips.visibility = View.VISIBLE
                bind.tvCompleteTips.text = ResUtils.getFormattedString(R.string.ws_ladder_very_good, starNum)
                // The counter starts at the stars held before this reward; the count-up adds
                // starNum later.
                bind.txtStarNum.text = (ladderData?.beforeStarNum ?: 0).toString()

                if (!ladderData?.pointExam?.text2.isNullOrEmpty()) {
                    bind.tvTips.visibility = View.VISIBLE
                    bind.tvTips.text = ladderData?.pointExam?.text2
                }
            } else {
                bind.txtStarNum.visibility = View.GONE
                bind.tvCompleteTips.visibility = View.GONE
            }
            bind.txtStarNum.post {
                playStarFlyAnimation(starNum, targetX, targetY, targetWidth, targetHeight, fadeOut, ladderTag)
            }
            // Two or more stars get the multi-star sound, exactly one gets the single-star sound.
            if(starNum > 1){
                SoundManager.getConfig("WS_LADDER_SOUND_POOL_NAME")?.play(
                    "WS_LADDER_SOUND_POOL_NAME", R.raw.sound_get_starts
                )
            }else{
                SoundManager.getConfig("WS_LADDER_SOUND_POOL_NAME")?.play(
                    "WS_LADDER_SOUND_POOL_NAME", R.raw.sound_get_single_star
                )
            }
        }
    }

    private fun animateTextNumber(textView: TextView, num: Int) {
        // Parsing the current text throws for non-numeric text; runCatching swallows that, and
        // then no animation runs.
        kotlin.runCatching {
            val valueAnimator = ValueAnimator.ofInt(textView.text.toString().toInt(), num)
            valueAnimator.addUpdateListener {
                textView.text = (it.animatedValue as Int).toString()
            }
            valueAnimator.duration = TEXT_ANIM_DURATION
            valueAnimator.start()
        }
    }

    override fun loadData(bundle: Bundle?) {

    }

    @SuppressLint("SetTextI18n")
    fun playStarFlyAnimation(num: Int,
                             targetX: Int, targetY: Int,
                             targetWidth: Int, targetHeight: Int,
                             strikeOut: Boolean,
                             ladderTag: String?) {
        val set = AnimatorSet()
        // Zero-length anchor: every star set is attached with `with`, so all of them start
        // together with the outer set, each then waiting out its own startDelay.
        val mStartAnim1: Animator = ValueAnimator.ofFloat(0f, 1f)
        mStartAnim1.duration = 0
        val startAnim = set.play(mStartAnim1)

        // At most ten star views are made, but the counter still grows by the full num.
        val count = num.coerceAtMost(10)

        for (i in 0 until count) {
            val starView = View(requireContext())
            val layoutParams = FrameLayout.LayoutParams(R.dimen.dp_27.getDimen().toInt(),
                R.dimen.dp_26.getDimen().toInt())
            starView.layoutParams = layoutParams
            starView.background = ResUtils.getDrawable(R.drawable.icon_teen_ladder_fly_star)
            // Pivot at the top-left, so scaling keeps the star's corner on its translation point,
            // which ends on targetX, targetY.
            starView.pivotX = 0f
            starView.pivotY = 0f
            // Hidden until its own x animation starts, so stars still waiting on a delay don't
            // show at their layout spot.
            starView.visibility = View.INVISIBLE

            bind.flContainer.addView(starView)

            val xAniSet = AnimatorSet()
            // Starts from half the screen width and height, so each flight begins at the screen
            // centre.
            val xAni = ObjectAnimator.ofFloat(
                starView,
                "translationX",
                ResUtils.getScreenWidth() / 2f,
                targetX.toFloat()
            )

            xAni.duration = FLY_ANIM_DURATION
            xAni.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    starView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    //blank method
                }

                override fun onAnimationCancel(animation: Animator) {
                    //blank method
                }

                override fun onAnimationRepeat(animation: Animator) {
                    //blank method
                }
            })
            val xAniBuilder = xAniSet.play(xAni)
            val yAni = ObjectAnimator.ofFloat(
                starView,
                "translationY",
                ResUtils.getScreenHeight() / 2f,
                targetY.toFloat()
            )
            // Only y accelerates, so the path curves instead of running straight.
            yAni.interpolator = AccelerateInterpolator()

            yAni.duration = FLY_ANIM_DURATION
            xAniBuilder.with(yAni)

            // Ends at the target's size: with dp_27 at 81px and a 42px target, scaleX goes from 1
            // to 42/81, about 0.52.
            val wAni = ObjectAnimator.ofFloat(
                starView,
                "scaleX",
                1f,
                targetWidth.toFloat() / starView.layoutParams.width
            )
            wAni.duration = FLY_ANIM_DURATION
            xAniBuilder.with(wAni)

            val hAni = ObjectAnimator.ofFloat(
                starView,
                "scaleY",
                1f,
                targetHeight.toFloat() / starView.layoutParams.height
            )
            hAni.duration = FLY_ANIM_DURATION
            xAniBuilder.with(hAni)

            if (strikeOut) {
                // Holds full alpha over the first part of the flight, then fades to half.
                val setRed = ObjectAnimator.ofFloat(starView, "alpha", 1f, 1f, 0.5f)
                setRed.duration = FLY_ANIM_DURATION
                xAniBuilder.with(setRed)

                val mStartAnim3: Animator = ObjectAnimator.ofFloat(starView, "alpha", 0f)
                mStartAnim3.duration = 0
                // before() runs this zero-length alpha change after the flight, so faded stars
                // vanish on arrival.
                xAniBuilder.before(mStartAnim3)
            }

            // Staggers launches: with num=5 each star waits i*1000/10, giving 0, 100, 200, 300 and
            // 400 ms; with num=20 only ten fly, 40 ms apart.
            xAniSet.startDelay = i * FLY_ANIM_DURATION / (num + 5)
            startAnim.with(xAniSet)
        }
        set.startDelay = TEXT_ANIM_DURATION

        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                //blank method
            }

            override fun onAnimationEnd(animation: Animator) {
                // The set can end after the fragment is removed, and touching bind then would
                // fail, so it returns early.
                if (!isAdded || view == null) return
                kotlin.runCatching {
                    // Adds num, not the capped count, so 20 stars show +20 even though only ten
                    // fly.
                    animateTextNumber(bind.txtStarNum, bind.txtStarNum.text.toString().toInt() + num)
                }
                bind.txtStarNum.postDelayed({
                    if (!isAdded || view == null) return@postDelayed
                    // Only a section test leads on: a positive medalId opens the medal screen, and
                    // otherwise the parent gets a next_level result.
                    if (null != ladderData && ladderData?.sectionTest == true) {
                        val medalId = ladderData?.medalId ?: 0L
                        if (medalId > 0) {
                            val medalUrl = ladderData?.medalActiveIcon ?: ""
                            val medalName = ladderData?.medalName
                            showFragment(MedalFragment.newInstance(medalId, medalUrl, "太棒了!你已获得${medalName ?: ""}卡", sectionTest = true), true)
                        } else {
                            parentFragmentManager.setFragmentResult("next_level", Bundle())
                        }
                    }
                    // Runs in every case, including right after showFragment, and passes whatever
                    // tag string initViews handed in.
                    viewModel.liveData.value = ladderTag
                    openHome()
                }, 1000)

            }

            override fun onAnimationCancel(animation: Animator) {
                //blank method
            }

            override fun onAnimationRepeat(animation: Animator) {
                //blank method
            }
        })
        set.start()
    }
}
