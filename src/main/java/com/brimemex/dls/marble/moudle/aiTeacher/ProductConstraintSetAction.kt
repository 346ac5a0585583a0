/*
 * Captures the container's constraints as a raw set on each call. While either start or end is
 * null, the capture becomes the value of both, so the two begin identical. After that, each
 * capture is offered to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ProductConstraintSetAction(
    private val scope : ConstraintLayoutScope,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val channel: Channel<ConstraintSet>,
) : () -> Unit{
    override fun invoke() {
        val next = RawConstraintSet(scope.containerObject.clone())
        when {
            start.value == null || end.value == null -> {
                start.value = next
                end.value = start.value
            }
            else -> {
                // trySend does not suspend, and its result is ignored, so a set the channel cannot
                // take is dropped.
                channel.trySend(next)
            }
        }
    }

}
