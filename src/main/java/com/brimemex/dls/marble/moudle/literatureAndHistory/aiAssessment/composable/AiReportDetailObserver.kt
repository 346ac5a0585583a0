/*
 * Stops whatever voice player the shared state holds once the observed lifecycle reaches the
 * stopped state.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.moudle.dorbeLor.vm.SimpleVoicePlayer

class AiReportDetailObserver(
    private val state: MutableState<SimpleVoicePlayer?>,
) : DefaultLifecycleObserver {

    override fun onStop(owner: LifecycleOwner) {
        // A null state means there is no player, so nothing is stopped.
        state.value?.stop()
    }
}
