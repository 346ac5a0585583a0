/*
 * Takes a snapshot of the scope's constraint state after composition: the first snapshot seeds
 * both start and end, and each later one is sent to the channel. Because it implements Function0,
 * an instance can be passed straight to SideEffect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

class ErrorTipEffect(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : Function0<Unit> {

    override fun invoke() {
        update()
    }

    // 首次记录为起止约束，之后的约束交给通道
    fun update() {
        val currentConstraint = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = currentConstraint
            end.value = start.value
        } else {
            // trySend does not suspend; if the channel cannot take the value, this snapshot is
            // dropped.
            channel.trySend(currentConstraint)
        }
    }
}
