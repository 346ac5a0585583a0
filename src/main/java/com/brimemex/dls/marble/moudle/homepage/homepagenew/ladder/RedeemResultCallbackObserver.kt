/*
 * On lifecycle destruction, takes one global callback out of the shared map entry keyed by the
 * redeem result class, tying that registration to the observed owner's lifetime.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult

class RedeemResultCallbackObserver(
    private val callback: IGlobalCallback<*>
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        (CommonCallbackManager.cachedMap[RedeemCodeListResult.RedeemResult::class.java] as? MutableList<IGlobalCallback<*>>)?.let {
            it.remove(callback)
            // Once the list is empty, the key itself is cleared from the map.
            if (it.size == 0) {
                CommonCallbackManager.cachedMap.remove(RedeemCodeListResult.RedeemResult::class.java)
            }
        }
    }
}
