/*
 * Removes one AskDetail callback from CommonCallbackManager.cachedMap when its lifecycle is
 * destroyed, and drops the map entry once its deque is empty.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.stairs.AskDetail
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback

class CallbackUnregisterObserver(private val callback: IGlobalCallback<AskDetail>): DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        // The as? cast gives null when there is no entry, and then nothing is done.
        val callbacks = CommonCallbackManager.cachedMap[AskDetail::class.java] as? ArrayDeque<IGlobalCallback<AskDetail>>
        if (callbacks != null) {
            callbacks.remove(callback)
            if (callbacks.size == 0) {
                CommonCallbackManager.cachedMap.remove(AskDetail::class.java)
            }
        }
    }
}
