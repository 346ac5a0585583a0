package app.country.period

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator of the period list: sub periods are added, removed, moved and changed over
 * DURATION ms, the delay the list waits for a collapse before expanding another period.
 */
class PeriodAnimation : DefaultItemAnimator() {

    companion object {
        const val DURATION = 300L
    }

    init {
        addDuration = DURATION
        removeDuration = DURATION
        moveDuration = DURATION
        changeDuration = DURATION
    }
}
