/*
 * Accepts failures from the audio card list request and takes no action.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

class GetAudioCardListErrorHandler {
    fun handle(e: Throwable) {
    }
}
