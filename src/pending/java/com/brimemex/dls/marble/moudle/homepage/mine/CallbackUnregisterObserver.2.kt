package com.brimemex.dls.marble.moudle.homepage.mine

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult

/**
 * 通用回调管理器Observer
 */
internal class CallbackUnregisterObserver(private val callback: IGlobalCallback) :
    DefaultLifecycleObserver {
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

    // 销毁时移除兑换结果回调，列表为空则清除缓存
    override fun onDestroy(owner: LifecycleOwner) {
        // Only the RedeemResult entry of the shared cache is touched; callbacks cached under other
        // keys stay registered.
        val mCachedMap = CommonCallbackManager.getCachedMap()
        val cached = mCachedMap[RedeemCodeListResult.RedeemResult::class.java]
        var listeners: kotlin.collections.m_2<IGlobalCallback>? = null
        if (cached is kotlin.collections.m_2<*>) {
            listeners = cached as kotlin.collections.m_2<IGlobalCallback>?
        }
        // If nothing is cached, this does nothing. Once the last listener is removed, the key is
        // dropped, so no empty list stays in the shared map.
        listeners?.let {
            it.remove(callback)
            if (it.size == 0) {
                mCachedMap.remove(RedeemCodeListResult.RedeemResult::class.java)
            }
        }
    }
}
