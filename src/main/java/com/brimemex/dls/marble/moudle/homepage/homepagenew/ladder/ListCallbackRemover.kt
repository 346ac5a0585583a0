/*
 * On lifecycle destroy, detaches one callback from the shared list that CommonCallbackManager
 * keeps under the MutableList class key.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback

internal class ListCallbackRemover(private val callback: IGlobalCallback<*>) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        // A missing entry, or one that is not a mutable list, means there is nothing to detach.
        val callbackList = CommonCallbackManager.cachedMap[MutableList::class.java] as? MutableList<Any>
            ?: return
        callbackList.remove(callback)
        // Once the list is emptied, the key itself is dropped.
        if (callbackList.size == 0) {
            CommonCallbackManager.cachedMap.remove(MutableList::class.java)
        }
    }
}
