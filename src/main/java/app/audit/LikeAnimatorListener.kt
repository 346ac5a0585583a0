/*
 * Does for the like button what CollectAnimatorListener does for collect: when the like animation
 * ends it detaches itself, restores CENTER scaling and shows the static liked icon. The other
 * three callbacks are empty.
 */
package app.audit

import android.animation.Animator
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R

class LikeAnimatorListener(
    private val view: LottieAnimationView,
    private val holder: RecyclerViewHolder
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        // 动画开始时不做任何处理
    }

    override fun onAnimationEnd(animation: Animator) {
        // 动画完成后设置为完成状态
        view.removeAnimatorListener(this)
        // Undoes the CENTER_INSIDE that updateLikeState sets before playback.
        view.scaleType = ImageView.ScaleType.CENTER
        holder.setImageResource(R.id.im_zan, R.drawable.icon_liked_small)
    }

    override fun onAnimationCancel(animation: Animator) {
        // 动画取消时不做任何处理
    }

    override fun onAnimationRepeat(animation: Animator) {
        // 动画重复时不做任何处理
    }
}
