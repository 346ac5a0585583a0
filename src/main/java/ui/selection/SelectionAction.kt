/*
 * Wraps an Android haptic feedback constant in an inline value class.
 */
package ui.selection

import android.view.HapticFeedbackConstants
import kotlin.jvm.JvmInline

@JvmInline
internal value class SelectionAction private constructor(private val value: Int) {

    override fun toString(): String {
        // Matches the wrapped int against each companion constant, and any other value gives
        // "Invalid".
        return when (value) {
            longPress.value -> "LongPress"
            textHandleMove.value -> "TextHandleMove"
            else -> "Invalid"
        }
    }

    companion object {
        /**
         * Each get builds a new wrapper, but equality compares only the wrapped int.
         */
        val longPress: SelectionAction
            get() = SelectionAction(HapticFeedbackConstants.LONG_PRESS)
        val textHandleMove: SelectionAction
            get() = SelectionAction(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
        val all: List<SelectionAction>
            get() = listOf(longPress, textHandleMove)
    }
}
