/*
 * Unregisters one global callback from the shared callback map entry keyed by the List class when
 * the observed lifecycle is destroyed.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback

class ListCallbackObserver(
    private val callback: IGlobalCallback<*>
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        (CommonCallbackManager.cachedMap[List::class.java] as? MutableList<IGlobalCallback<*>>)?.let {
            it.remove(callback)
            // Drops the map entry once its last callback is gone, so no empty list stays behind.
            if (it.size == 0) {
                CommonCallbackManager.cachedMap.remove(List::class.java)
            }
        }
    }
}
