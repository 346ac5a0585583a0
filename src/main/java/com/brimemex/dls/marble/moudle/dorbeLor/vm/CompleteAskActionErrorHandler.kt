/*
 * Swallows any error from the ask-action request, so it shows no toast and changes no state.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

@Suppress("UNUSED_PARAMETER")
private suspend fun CompleteAskActionErrorHandler(e: Throwable) {
}
