/*
 * Converts AppBarLayout offset callbacks into a 0–1 expansion progress, reported on every
 * callback, and an EXPANDED/COLLAPSED/IDLE state, reported only when it changes; state starts as
 * IDLE.
 */
package com.brimemex.dls.marble.moudle.historyContinue.column.detail.ui

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    var state: State = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        // With totalScrollRange 300 and offset -150, progress is 1 - 150/300 = 0.5; offset 0 gives
        // 1, and -300 gives 0.
        onScrollProgress(1f - abs(i).toFloat() / appBarLayout.totalScrollRange)

        val new = when {
            i == 0 -> State.EXPANDED
            abs(i) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }

        if (state != new) onStateChanged(appBarLayout, new)

        state = new
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?)

    abstract fun onScrollProgress(progress: Float)
}
