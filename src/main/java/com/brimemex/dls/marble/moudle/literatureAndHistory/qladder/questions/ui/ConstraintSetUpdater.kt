/*
 * Captures the ConstraintLayoutScope's current constraints as a RawConstraintSet on each call. The
 * first capture, made while either state is null, seeds both start and end with the same set, and
 * each later capture goes to the channel for a consumer to apply.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetUpdater(
	private val scope: ConstraintLayoutScope,
	private val start: MutableState<ConstraintSet?>,
	private val end: MutableState<ConstraintSet?>,
	private val channel: Channel<ConstraintSet>
) : () -> Unit {
	/**
	 * trySend never suspends, so invoke can run outside a coroutine, and its result is not
	 * checked.
	 */
	override fun invoke() {
		// Snapshot of the scope's current constraints
		RawConstraintSet(scope.containerObject.clone()).let { temp ->
			if (start.value == null || end.value == null) {
				start.value = temp
				// end takes the very set that start holds, so both states match until the channel
				// delivers a newer one.
				end.value = start.value
			} else channel.trySend(temp)
		}
	}
}
