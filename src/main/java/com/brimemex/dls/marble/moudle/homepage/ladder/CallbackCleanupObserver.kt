/*
 * Removes one global callback from the shared CommonCallbackManager cache when its lifecycle owner
 * is destroyed, so the cache stops holding it after that owner is gone.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult

class CallbackCleanupObserver(
    private val callback: IGlobalCallback<*>
) : DefaultLifecycleObserver {
    /**
     * Nothing happens when no entry exists under RedeemResult or the entry is not a MutableList.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        (CommonCallbackManager.cachedMap[RedeemCodeListResult.RedeemResult::class.java] as? MutableList<IGlobalCallback<*>>)
            ?.let {
                it.remove(callback)
                // An emptied list is removed with its key, so no empty list stays cached.
                if (it.size == 0) CommonCallbackManager.cachedMap.remove(RedeemCodeListResult.RedeemResult::class.java)
            }
    }
}
