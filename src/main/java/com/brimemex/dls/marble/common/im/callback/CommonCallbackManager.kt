/*
 * A shared registry maps a key type's Java class to an ArrayDeque of callbacks, and the map itself
 * is created on first access. addCallback appends under T. When an owner is given, the callback is
 * removed at that owner's onDestroy; otherwise it stays until removeCallback is called. execute
 * passes a message to T's callbacks in order, and getCallbacks returns the stored deque or null.
 */
package com.brimemex.dls.marble.common.im.callback

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ConcurrentHashMap

object CommonCallbackManager {

    // Callback queues keyed by the reified type T they were registered for
    val cachedMap by lazy { ConcurrentHashMap<Any, Any>() }

    /**
     * R is not part of the key, so callbacks of different R registered under the same T share one
     * deque.
     */
    inline fun <reified T, R> addCallback(owner: LifecycleOwner? = null, callback: IGlobalCallback<R>) {
        if (cachedMap[T::class.java] == null) {
            cachedMap.put(T::class.java, ArrayDeque<IGlobalCallback<R>>())
        }

        (cachedMap[T::class.java] as ArrayDeque<IGlobalCallback<R>>).add(callback)
        owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                val list = cachedMap[T::class.java]
                        as? ArrayDeque<IGlobalCallback<R>>
                list?.run {
                    list.remove(callback)
                    if (list.size == 0) {
                        cachedMap.remove(T::class.java)
                    }
                }
            }
        })
    }

    /**
     * Does nothing when no deque exists for T.
     */
    inline fun <reified T, R> execute(message: R) {
        val list = cachedMap[T::class.java]
                as? ArrayDeque<IGlobalCallback<R>>
        list?.forEach {
            it.executeCallback(message)
        }
    }

    inline fun <reified T, R> getCallbacks(): ArrayDeque<IGlobalCallback<R>>? {
        return cachedMap[T::class.java]
                as? ArrayDeque<IGlobalCallback<R>>
    }

    inline fun <reified T, R> removeCallback(callback: IGlobalCallback<R>) {
        val list = cachedMap[T::class.java]
                as? ArrayDeque<IGlobalCallback<R>> ?: return
        list.remove(callback)
        // Dropping the emptied deque makes getCallbacks return null rather than an empty deque.
        if (list.size == 0) {
            cachedMap.remove(T::class.java)
        }
    }

}
