/*
 * Writes the task's type into shared Compose state when invoked, so composables that read that
 * state recompose with the new selection.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.runtime.MutableState
import app.ladder.DayTask



class SetTaskTypeAction (
    private val task: DayTask,
    private val taskType: MutableState<String?>
): () -> Unit {
    override fun invoke() {
        setTaskType()
    }

    fun setTaskType(){
        taskType.value = task.type
    }
}
