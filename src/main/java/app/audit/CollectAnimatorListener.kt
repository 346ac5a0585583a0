/*
 * Swaps the collect button's Lottie animation for a static icon once playback ends;
 * updateCollectState in LikedVideoAdapter adds one instance for each play, and only the end
 * callback does anything.
 */
package app.audit

import android.animation.Animator
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R

class CollectAnimatorListener(
    private val view: LottieAnimationView,
    private val holder: RecyclerViewHolder
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        // 动画开始时不做任何处理
    }

    override fun onAnimationEnd(animation: Animator) {
        // 动画完成后设置为完成状态
        view.removeAnimatorListener(this)
        // Removing itself first means each instance fires once. The CENTER_INSIDE set for playback
        // is then undone before the static collected drawable goes in through the holder.
        view.scaleType = ImageView.ScaleType.CENTER
        holder.setImageResource(
            R.id.im_collect,
            R.drawable.icon_collected_small
        )
    }

    override fun onAnimationCancel(animation: Animator) {
        // 动画取消时不做任何处理
    }

    override fun onAnimationRepeat(animation: Animator) {
        // 动画重复时不做任何处理
    }
}
