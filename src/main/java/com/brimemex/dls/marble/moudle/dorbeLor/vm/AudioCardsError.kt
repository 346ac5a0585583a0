package com.brimemex.dls.marble.moudle.dorbeLor.vm

/**
 * After a failure, any card list loaded earlier stays as it was.
 */
class AudioCardsError {

    // Errors while loading the cards are ignored.
    suspend operator fun invoke(e: Throwable) {
    }
}
