/*
 * Shared Function0 that does nothing when invoked.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

public object NoOpAction : Function0<Unit> {
    public override operator fun invoke() {
    }
}
