/*
 * Lifecycle observer that, on destroy, removes one callback from the shared callback queue keyed
 * by List.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback

class ListCallbackRemover(
    private val callback: IGlobalCallback<*>
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        (CommonCallbackManager.cachedMap[List::class.java] as? ArrayDeque<Any?>)?.apply {
            remove(callback)
            // The queue is dropped once empty, so the map keeps no entry for List.
            if (size == 0) {
                CommonCallbackManager.cachedMap.remove(List::class.java)
            }
        }
    }
}
