/*
 * Keeps one redeem-result callback registered only while its lifecycle owner is alive. Once this
 * observer is added to a lifecycle, it unregisters that callback from CommonCallbackManager when
 * the owner reaches destroy.
 */
package com.brimemex.dls.marble.moudle.chronology.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult

/**
 * 回调生命周期观察者
 * 在生命周期销毁时，从 CommonCallbackManager 中移除对应的 Callback
 */
class CallbackLifecycleObserver(
    private val callback: IGlobalCallback<RedeemCodeListResult.RedeemResult>
) : DefaultLifecycleObserver {

    /**
     * The create, start, resume, pause and stop overrides only call the default implementations,
     * so destroy is the only event that does any work.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * RedeemCodeListResult.RedeemResult is given as both type arguments of removeCallback,
     * matching the callback's own type.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // 从 CommonCallbackManager 中移除 Callback
        CommonCallbackManager.removeCallback<RedeemCodeListResult.RedeemResult, RedeemCodeListResult.RedeemResult>(callback)
    }
}
