/*
 * Forwards each invocation to the wrapped callback unchanged.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

public class InvokeCallbackAction(
    private final val callback: Function0<Unit>
) : Function0<Unit> {
    public override operator fun invoke() {
        callback.invoke()
    }
}
