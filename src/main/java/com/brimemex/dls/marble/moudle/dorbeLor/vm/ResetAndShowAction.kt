/*
 * Finish callback for button-bound sessions. It clears both the button's session reference and the
 * view model's session, so the next click fetches again. It then restores the button's static icon
 * through the view's message queue.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.airbnb.lottie.LottieAnimationView
import kotlin.jvm.internal.Ref

internal class ResetAndShowAction(
    private val ref: Ref.ObjectRef<TtsViewModel.TtsSession>,
    private val model: TtsViewModel,
    private val view: LottieAnimationView,
    private val iconRes: Int,
) : () -> Unit {
    override fun invoke() {
        ref.element = null
        model.ttsSession = null
        view.post {
            playAnimation(view, iconRes)
        }
    }

    companion object {
        private fun playAnimation(audioImageView: LottieAnimationView, resId: Int) {
            audioImageView.cancelAnimation()
            audioImageView.setImageResource(resId)
        }
    }
}
