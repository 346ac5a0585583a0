/*
 * Plays an entry transition that fades in the background while a home page refresh runs at the
 * same time, then waits for both to finish. A non-null refresh result is posted to the shared view
 * model's toastEvent and the animation view is played, which hides the background when it starts
 * and calls openHome when it ends. A null result skips the animation and calls openHome at once.
 * Both jobs run in the fragment's lifecycleScope, so they are cancelled when that lifecycle is
 * destroyed.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.PassThroughAnimationBinding
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.CustomHomePageViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import teen.fragment.BaseTeenFragment

class PassThroughAnimationFragment :
    BaseTeenFragment<PassThroughAnimationBinding>() {

    /**
     * Scoped to the host activity, so other screens of that activity see the same instance and its
     * toastEvent.
     */
    private val viewModel by activityViewModels<CustomHomePageViewModel>()

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        // Kept hidden during the fade, because whether it plays at all depends on the refresh
        // result.
        bind.animation.visibility = View.GONE

        // Fades the background in; completes when the fade has finished.
        val alphaDeferred = lifecycleScope.async {
            suspendCoroutine<Unit> { continution ->
                bind.background.animate().alpha(1f).setDuration(500)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            continution.resume(Unit)
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    }).start()
            }
        }

        // Starts right away, alongside the fade, so the total wait is the longer of the two rather
        // than their sum.
        val ladderInfoDeferred = lifecycleScope.async {
            viewModel.refreshHomePage()
        }

        lifecycleScope.launch {
            // The fade is awaited first so the animation never starts before the background is
            // fully shown.
            alphaDeferred.await()
            val ladderPlanInfo = ladderInfoDeferred.await()

            if (ladderPlanInfo != null) {
                bind.animation.visibility = View.VISIBLE

                viewModel.toastEvent.setValue(ladderPlanInfo)

                bind.animation.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // The background is removed as the animation begins, so the animation
                        // replaces it on screen.
                        bind.background.visibility = View.GONE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        openHome()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })

                bind.animation.playAnimation()
            } else {
                // No result means there is nothing to announce, so the transition goes straight
                // home.
                openHome()
            }

        }

    }

    /**
     * Left empty because the refresh is already started in initViews.
     */
    override fun loadData(savedInstanceState: Bundle?) {

    }
}
