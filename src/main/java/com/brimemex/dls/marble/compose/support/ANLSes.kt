/*
 * Reports page views from Compose. PageShow keeps a lifecycle owner for its place in the
 * composition, mirrors the host's lifecycle into it while composed, and calls showPage each time
 * that owner resumes. createLifecycleEffect sets this up and LifecycleDisposable undoes it.
 */
package com.brimemex.dls.marble.compose.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import lifecycle.CompositionLifecycleOwner

@Composable
fun AnalysisApi.Companion.PageShow(
    pageName: String, vararg paramPair: String?
) {
    val compositionLifecycleOwner = obtainCompositionLifecycleOwner()
    // The observer is added once, so it reads the latest name and params on each resume.
    val currentPageName = rememberUpdatedState(pageName)
    val currentParams = rememberUpdatedState(paramPair)
    // Keyed on the owner, so the resume observer is registered once per owner rather than on every
    // recomposition.
    remember(compositionLifecycleOwner) {
        compositionLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                this@PageShow.showPage(compositionLifecycleOwner, currentPageName.value, *currentParams.value)
            }
        })
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(compositionLifecycleOwner) {
        // Keyed only on the composition owner, so the host is observed once for that owner's
        // lifetime in the composition.
        createLifecycleEffect(lifecycleOwner, compositionLifecycleOwner, this)
    }
}

private fun createLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    compositionLifecycleOwner: CompositionLifecycleOwner,
    disposableEffectScope: DisposableEffectScope
): DisposableEffectResult {
    // 将宿主的生命周期状态同步到组合内的 LifecycleOwner
    val lifecycleStateObserver = LifecycleStateObserver(compositionLifecycleOwner)
    // Adding the observer replays the host's earlier events to it, so the composition owner
    // catches up to the host's current state at once.
    lifecycleOwner.lifecycle.addObserver(lifecycleStateObserver)
    compositionLifecycleOwner.attach()
    compositionLifecycleOwner.activate()
    return LifecycleDisposable(
        compositionLifecycleOwner = compositionLifecycleOwner,
        lifecycleOwner = lifecycleOwner,
        lifecycleStateObserver = lifecycleStateObserver
    )
}

@Composable
fun obtainCompositionLifecycleOwner(): CompositionLifecycleOwner {
    // With no keys, the same owner is kept until this call leaves the composition; re-entering
    // creates a new one.
    return remember { CompositionLifecycleOwner() }
}
