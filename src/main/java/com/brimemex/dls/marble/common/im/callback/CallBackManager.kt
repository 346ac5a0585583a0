/*
 * Keeps one shared, insertion-ordered queue of MXMessage callbacks that callers append to, read
 * through callBacks, or remove from; duplicates are allowed.
 */
package com.brimemex.dls.marble.common.im.callback

import com.sdk.mxsdk.bean.MXMessage

object CallBackManager {
    private val callbacks = ArrayDeque<IGlobalCallback<MXMessage>>()

    /**
     * apply returns this object, so registrations can be chained.
     */
    fun addCallBack(callback: IGlobalCallback<MXMessage>) = apply {
        callbacks.add(callback)
    }

    val callBacks: ArrayDeque<IGlobalCallback<MXMessage>>
        get() = callbacks

    fun removeCallback(callback: IGlobalCallback<MXMessage>) {
        callbacks.remove(callback)
    }
}
