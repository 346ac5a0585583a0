/*
 * Turns any failure of the request into a call that clears the stored result.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

class CompleteAiLadderNewsErrorHandler(
    private val clearResult: () -> Unit
) {
    fun handle(e: Throwable) {
        clearResult()
    }
}
