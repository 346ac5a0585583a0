/*
 * Shows a one-off tip bubble and records in preferences which tips have been shown. It also
 * formats large counts and shows follow and unfollow toasts. The animation builder sets up and
 * returns an AnimatorSet but does not start it, so the caller must call start(). Within one tip,
 * the caller checks shouldShowTip first, then shows the tip and calls markTipShown, and both use
 * the same preferences file key and the tip's name.
 */
package app.community.tip

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.util.PrefsUtils
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.moudle.community.circle.Tip

const val SHOWN_TIP_FILE_KEY = "AHHasShownTipFile"

/**
 * Pivot (x, y) is the point the tip grows from and shrinks toward. amplitude scales the 5dp
 * vertical swing, and a negative value makes it swing up instead of down.
 */
fun View.startTipAnimation(x: Float, y: Float, amplitude: Int, endAction: (() -> Unit)? = null): AnimatorSet {
    this.run {
        pivotX = x
        pivotY = y
    }
    val animatorSet = AnimatorSet();
    // The first listener makes the view visible once the set starts. The view can therefore stay
    // hidden in layout until the animation runs.
    animatorSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {}

        override fun onAnimationEnd(animator: Animator) {}

        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationStart(animator: Animator) {
            this@startTipAnimation.visibility = View.VISIBLE
        }
    })

    animatorSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {}

        // Hides the view only after the shrink step finishes, then runs the optional callback.
        override fun onAnimationEnd(animator: Animator) {
            this@startTipAnimation.visibility = View.GONE
            endAction?.invoke()
        }

        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationStart(animator: Animator) {}
    })

    // 动画开始状态
    val startAnim = AnimatorSet()
    val scaleInX = ObjectAnimator.ofFloat(this, View.SCALE_X, 0f, 1f);
    val scaleInY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0f, 1f);
    startAnim.setDuration(300)
    startAnim.playTogether(scaleInX, scaleInY)

    // 提示来回晃动动画
    val persistAnim = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, ResUtils.dpToPx(5f) * amplitude, 0f)
    persistAnim.setDuration(1200)
    // Four repeats mean five 1200ms runs, so the swing lasts 6000ms. With the two 300ms scale
    // steps the whole tip lasts 6600ms.
    persistAnim.setRepeatCount(3 + 1);

    // 动画结束状态
    val endAnim = AnimatorSet()
    val scaleOutX = ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 0f);
    val scaleOutY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 0f);
    endAnim.setDuration(300)
    endAnim.playTogether(scaleOutX, scaleOutY)

    // Runs in strict order: grow in, swing, then shrink out.
    animatorSet.playSequentially(startAnim, persistAnim, endAnim)
    return animatorSet
}

fun markTipShown(tip: Tip) {
    // The flag is stored under tip.name inside the shared file key.
    PrefsUtils.putBoolean(SHOWN_TIP_FILE_KEY, tip.name, true)
}

/**
 * Defaults to false, so a tip that was never marked is shown.
 */
fun shouldShowTip(tip: Tip) =
        PrefsUtils.getBoolean(SHOWN_TIP_FILE_KEY, tip.name, false).not()

/**
 * Counts below 10000 are shown as they are. Larger counts are divided by 10000 and shown with one
 * decimal and a "w" suffix, so 12345 becomes "1.2w".
 */
fun formatCount(count: Int): String {
    return if (count < 10000)
        count.toString()
    else
        "%.1fw".format(count / 10000f)
}

// 193/194: follow failed/succeeded, 195/196: unfollow failed/succeeded
fun showFollowToast(mode: Int) {
    // Any other mode shows no toast.
    when(mode) {
        194 ->  AHToastUtils.showPlainToast(ResUtils.getString(R.string.circle_follow_success))
        196 -> AHToastUtils.showPlainToast(ResUtils.getString(R.string.circle_unfollow_success))
        193 -> AHToastUtils.showPlainToast(ResUtils.getString(R.string.circle_follow_fail))
        195 -> AHToastUtils.showPlainToast(ResUtils.getString(R.string.circle_unfollow_fail))
    }
}
