/*
 * Copies the scope's container into a RawConstraintSet after composition. If start or end is still
 * null, both are set to that one snapshot. Otherwise the snapshot goes to the channel through
 * trySend, which never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.SendChannel

class QuestionPageLayout6Effect(private val scope: ConstraintLayoutScope,private val start: MutableState<Any?>, private val end: MutableState<Any?>, private val channel: SendChannel<Any>):()->Unit {
    override fun invoke(){
        val snapshot = RawConstraintSet(scope.containerObject.clone())

        if (start.value == null || end.value == null) {
            start.value = snapshot
            end.value = start.value
        } else {
            channel.trySend(snapshot)
        }
    }
}
