/*
 * Shows a splash while smart plan info loads from the activity-scoped StudyPlanViewModel, then
 * either leaves with a toast when no ladders come back or passes a SmartPlanLadderSelectFragment
 * to detachFragment.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentSmartPlanSplashBinding
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SmartPlanSplashFragment : BaseViewBindFragment<FragmentSmartPlanSplashBinding>() {
    /**
     * Scoped to the host activity, so other fragments of that activity get this same instance.
     */
    private val viewModel by activityViewModels<StudyPlanViewModel>()
    private val splashDelayMillis = 2000L

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // Fetch and delay run concurrently, so the wait is the longer of the two: a 500 ms
            // fetch still waits 2000 ms, while a 3000 ms fetch continues right away.
            val dataDeferred = async { viewModel.getSmartPlanInfo() }
            val delayJob = launch { delay(splashDelayMillis) }
            val ladders = dataDeferred.await()
            // Keep the splash visible for at least the minimum delay
            delayJob.join()
            if (ladders.isEmpty()) {
                AHToastUtils.showPlainToast("数据异常，请稍后重试！")
                // Reuses the back button's handler rather than duplicating the back navigation.
                bind.back.performClick()
            } else {
                detachFragment(SmartPlanLadderSelectFragment())
            }
        }
    }
}
