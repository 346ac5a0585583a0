/*
 * Keeps the current input mode in Compose state, so composables reading getMode recompose when
 * setMode changes it. matches delegates to the supplied predicate.
 */
package app.input

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.k_2

class InputModeHolder(
    initialMode: InputMode,
    val predicate: (InputMode) -> Boolean
) : InputModeStore {

    private val state = mutableStateOf(initialMode)

    @k_2
    override fun matches(mode: Int): Boolean = predicate(InputMode(mode))
    override fun getMode(): Int = state.value.value

    fun setMode(mode: Int) {
        state.value = InputMode(mode)
    }
}
