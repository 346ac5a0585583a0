/*
 * No-argument adapter that always passes index 0 to the wrapped callback.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

class ZeroIndexCallback constructor(val callback: Function1<Int, Unit>) : Function0<Unit> {
    override operator fun invoke() {
        callback.invoke(0)
    }
}
