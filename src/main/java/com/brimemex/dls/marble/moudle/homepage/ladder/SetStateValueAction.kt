/*
 * Callback that replaces the held DayTask state with one fixed task, so Compose readers of that
 * state see the new selection.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.runtime.MutableState
import app.ladder.DayTask

private class SetStateValueAction(
        private val state: MutableState<DayTask>,
        private val task: DayTask
    ) : () -> Unit {
        override fun invoke() {
            state.value = task
        }
    }
