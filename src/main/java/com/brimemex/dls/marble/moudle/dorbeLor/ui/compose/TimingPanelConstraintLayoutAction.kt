/*
 * Action run after composition that wraps the constraints a ConstraintLayoutScope holds in a
 * RawConstraintSet. Whenever start or end is still null, it fills both shared states with that one
 * set. Once both hold a value, each later set is offered to the channel instead, so after the
 * first fill new sets reach their reader through the channel rather than through the states.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class TimingPanelConstraintLayoutAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val channel: Channel<ConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        updateConstraintSet()
    }
        fun updateConstraintSet() {
            // Built after composition has filled the scope, so the clone carries this run's
            // constraints.
            val startConstraint =
                RawConstraintSet(scope.containerObject.clone())
            if (start.value == null || end.value == null) {
                start.value = startConstraint
                // Both states now refer to the same set object.
                end.value = start.value
            } else {
                // trySend never suspends, so it can be called from this non-suspending callback;
                // its result is not inspected.
                channel.trySend(startConstraint)
            }
        }
}
