package app.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView

/** Runs [action] once, when the current play of the animation ends (or is cancelled). */
fun LottieAnimationView.onAnimationEnd(action: (Animator) -> Unit) {
    addAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            removeAnimatorListener(this)
            action(animation)
        }
    })
}
