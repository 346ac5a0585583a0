/*
 * Extension helpers register callbacks in CommonCallbackManager.cachedMap under the Java class of
 * a reified key type T, and unregister them when an Activity or Fragment lifecycle reaches
 * onDestroy. Registration creates the key's ArrayDeque on first use, appends the callback, and
 * attaches an observer. That observer removes the same callback and deletes the map entry once its
 * deque is empty. executeCommonCallback passes a non-null receiver to every callback stored under
 * T, in registration order.
 */
package com.brimemex.dls.marble.common.im.callback

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

inline fun <reified T, R> AppCompatActivity.addCommonCallback(callback: IGlobalCallback<R>) {
    if (CommonCallbackManager.cachedMap[T::class.java] == null) {
        CommonCallbackManager.cachedMap.put(T::class.java, ArrayDeque<IGlobalCallback<R>>())
    }
    val callbackActions = CommonCallbackManager.cachedMap[T::class.java]
            as ArrayDeque<IGlobalCallback<R>>
    callbackActions.add(callback)
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            val list = CommonCallbackManager.cachedMap[T::class.java]
                    as? ArrayDeque<IGlobalCallback<R>>
            list?.run {
                list.remove(callback)
                // Removing the emptied deque means the next registration for T creates a new one.
                if (list.size == 0) {
                    CommonCallbackManager.cachedMap.remove(T::class.java)
                }
            }
        }
    })
}

inline fun <reified T, R> R?.executeCommonCallback(): Unit? {
    // A null receiver dispatches nothing and yields null; otherwise Unit is returned even when T
    // has no callbacks.
    if (this == null) return null
    val list = CommonCallbackManager.cachedMap[T::class.java]
            as? ArrayDeque<IGlobalCallback<R>>
    list?.forEach {
        it.executeCallback(this)
    }
    return Unit
}

/**
 * Same as the Activity variant, but bound to the Fragment's own lifecycle.
 */
inline fun <reified T, R> Fragment.addCommonCallback(callback: IGlobalCallback<R>) {
    if (CommonCallbackManager.cachedMap[T::class.java] == null) {
        CommonCallbackManager.cachedMap.put(T::class.java, ArrayDeque<IGlobalCallback<R>>())
    }
    val callbackActions = CommonCallbackManager.cachedMap[T::class.java]
            as ArrayDeque<IGlobalCallback<R>>
    callbackActions.add(callback)
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            val list = CommonCallbackManager.cachedMap[T::class.java]
                    as? ArrayDeque<IGlobalCallback<R>>
            list?.run {
                list.remove(callback)
                if (list.size == 0) {
                    CommonCallbackManager.cachedMap.remove(T::class.java)
                }
            }
        }
    })
}
