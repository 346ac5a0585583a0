/*
 * When its lifecycle owner is destroyed, removes the given callback from the list
 * CommonCallbackManager keeps under the RedeemResult key, and clears that key when the list ends
 * up empty.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult

internal class RedeemResultCallbackRemover(private val callback: IGlobalCallback<*>) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        val callbackList = CommonCallbackManager.cachedMap[RedeemCodeListResult.RedeemResult::class.java] as? MutableList<Any>
            ?: return
        // Removal matches by equals and takes out only the first matching entry.
        callbackList.remove(callback)
        // For example, removing the only registered callback leaves size 0, so the whole entry
        // goes.
        if (callbackList.size == 0) {
            CommonCallbackManager.cachedMap.remove(RedeemCodeListResult.RedeemResult::class.java)
        }
    }
}
