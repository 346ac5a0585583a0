@file:JvmName("Tips")

package tip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.util.PrefsUtils
import app.util.ResUtils
import com.brimemex.dls.marble.moudle.community.circle.Tip

/** Prefs file of the one-time tips already shown. */
private const val TIPS_FILE = "circle_tips"

/** Whether this tip has not been shown yet. */
@JvmName("shouldShowTipOf")
fun shouldShowTip(tip: Tip): Boolean = !PrefsUtils.getBoolean(TIPS_FILE, tip.name, false)

val Tip.shouldShowTip: Boolean get() = shouldShowTip(this)

fun markTipShown(tip: Tip) = PrefsUtils.putBoolean(TIPS_FILE, tip.name, true)

/**
 * Builds (does not start) a tip bubble's animation: the view pops in, scaling up from
 * ([pivotX], [pivotY]), then floats up and back [repeat] more times (none when negative);
 * [endAction] runs when it ends.
 */
fun View.startTipAnimation(pivotX: Float, pivotY: Float, repeat: Int = -1, endAction: (() -> Unit)? = null): Animator {
    val view = this
    view.pivotX = pivotX
    view.pivotY = pivotY
    val popIn = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f)
        )
        duration = 300
    }
    val float = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -ResUtils.dpToPx(4f), 0f).apply {
        duration = 800
        repeatCount = if (repeat > 0) repeat else 0
    }
    return AnimatorSet().apply {
        playSequentially(popIn, float)
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                endAction?.invoke()
            }
        })
    }
}

@JvmName("startTipAnimationOf")
fun startTipAnimation(view: View, pivotX: Float, pivotY: Float, repeat: Int = -1, endAction: (() -> Unit)? = null): Animator =
    view.startTipAnimation(pivotX, pivotY, repeat, endAction)
