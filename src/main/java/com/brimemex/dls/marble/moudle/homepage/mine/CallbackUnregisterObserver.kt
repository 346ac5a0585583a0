/*
 * Lifecycle observer that runs when its owner is destroyed. It takes its callback out of the list
 * that CommonCallbackManager.cachedMap holds under the RedeemResult class, and returns early when
 * no such list exists.
 */
package com.brimemex.dls.marble.moudle.homepage.mine

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult

private class CallbackUnregisterObserver(private val callback: IGlobalCallback<*>) :
    DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        val callbackList = (CommonCallbackManager.cachedMap[RedeemCodeListResult.RedeemResult::class.java]
                as? MutableList<IGlobalCallback<*>>) ?: return
        callbackList.remove(callback)

        // Drops the key once its last callback is gone, so the map keeps no empty list.
        if (callbackList.isEmpty()) {
            CommonCallbackManager.cachedMap.remove(RedeemCodeListResult.RedeemResult::class.java)
        }
    }
}
