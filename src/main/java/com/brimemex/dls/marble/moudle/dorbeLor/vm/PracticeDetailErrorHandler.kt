package com.brimemex.dls.marble.moudle.dorbeLor.vm

/**
 * Nothing is shown or logged, so a failed load leaves practiceDetail as it was.
 */
class PracticeDetailErrorHandler {
    // Errors while loading the practice detail are ignored.
    fun handle(err: Throwable) {
    }
}
