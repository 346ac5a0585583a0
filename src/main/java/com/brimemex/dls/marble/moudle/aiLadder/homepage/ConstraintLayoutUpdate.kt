/*
 * Snapshots the current constraints of a ConstraintLayoutScope into a RawConstraintSet and routes
 * it either into the start/end states or into a channel. The file-level suppressions permit use of
 * library members not otherwise visible here, such as RawConstraintSet and containerObject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.SendChannel

class ConstraintLayoutUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val channel: SendChannel<ConstraintSet>
) : Function0<Unit> {
    override fun invoke() {
        update()
    }

    // The first snapshot seeds both states; later snapshots are sent through the channel
    private fun update() {
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        // If either state is still null, both are set to the same new set, so start and end begin
        // identical; for example, end set but start null still reseeds both.
        if (start.value == null || end.value == null) {
            start.value = constraintSet
            end.value = start.value
        } else {
            // trySend does not suspend; if the channel cannot accept the set right away, the
            // result is ignored and this snapshot is not delivered.
            channel.trySend(constraintSet)
        }
    }
}
