/*
 * Indexed timeline phase whose title joins phaseType with timeDesc, passed through ifNotEmpty
 * behind a colon.
 */
package app.timeline.model

import com.brimemex.dls.marble.ahcommon.ifNotEmpty

data class PeriodPhase(
        val phaseType: String?,
        val timeDesc: String?,
) : IndexedItem {
    override var index: Long = 0

    val title get() = phaseType + timeDesc.ifNotEmpty { "：$it" }
}
