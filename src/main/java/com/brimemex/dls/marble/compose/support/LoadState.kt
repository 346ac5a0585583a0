/*
 * Models a load as idle, in progress, failed with an optional message, or succeeded with a value.
 */
package com.brimemex.dls.marble.compose.support

sealed class LoadState {

    data object None : LoadState()

    data object Loading : LoadState()

    class ErrorState(val message: String?) : LoadState()

    class SuccessState<T>(val value: T) : LoadState()
}
