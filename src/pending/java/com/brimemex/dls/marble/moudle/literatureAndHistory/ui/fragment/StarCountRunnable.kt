/*
 * Runs ObtainStarFragment.resolveTargetPosition with four shared mutable Ref.IntRef counters and
 * the fragment, so changes made through the refs carry over between runs.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import kotlin.jvm.internal.Ref

class StarCountRunnable(
    private val index: Ref.IntRef,
    private val total: Ref.IntRef,
    private val score: Ref.IntRef,
    private val time: Ref.IntRef,
    private val fragment: ObtainStarFragment
) : Runnable {

    override fun run() {
        ObtainStarFragment.resolveTargetPosition(index, total, score, time, fragment)
    }
}
