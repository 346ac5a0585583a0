/*
 * Accepts failures from the video-completion request and changes no state.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

class CompleteVideoErrorHandler {
    fun handle(e: Throwable) {
    }
}
