/*
 * UI state variants, where the Error case carries a message string.
 */
package state

sealed class UiState {
    class Error(val message: String) : UiState()
}
