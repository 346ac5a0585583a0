/*
 * A string-keyed LiveData is shared per key through a companion cache and backed by PrefsUtils.
 * The first createTyped for a key builds the instance and posts any stored value without writing
 * it back. Values can be set or posted with or without persisting. getValue returns the field
 * these setters write, so it also shows values from setValueAndPersist, which notifies no
 * observer. Observers wrapped by observeSkippingStale are tracked so removeObserver can take off
 * the wrapper for the caller's observer. When the last observer leaves, the instance drops out of
 * the cache and a later createTyped reloads from storage.
 */
package com.brimemex.dls.marble.common.base

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.annotation.MainThread
import app.util.PrefsUtils
import java.io.Serializable

@StabilityInferred(parameters = 0)
class PersistentLiveData<T : Serializable> private constructor(private val key: String) : LiveData<T>() {

    /**
     * Set true only by setValueInternal; posting, restoring from storage and setValueAndPersist
     * leave it as it was, so after those alone observeSkippingStale skips nothing.
     */
    private var valueSet: Boolean = false
    /**
     * getValue reads this rather than the LiveData value, so it changes at once on a post, before
     * dispatch, and on setValueAndPersist, which never dispatches.
     */
    private var currentValue: T? = null
    private val observerMapLazy: Lazy<HashMap<Observer<in T>, Observer<in T>>> =
        lazy { createObserverMap() }

    private fun getObserverMap(): HashMap<Observer<in T>, Observer<in T>> {
        return observerMapLazy.value
    }

    private fun createObserverMap(): HashMap<Observer<in T>, Observer<in T>> {
        return HashMap()
    }

    override fun getValue(): T? {
        return currentValue
    }

    //已经设置过值时，跳过第一次回调的旧值，之后换成原来的observer
    @MainThread
    fun observeSkippingStale(owner: LifecycleOwner, observer: Observer<in T>) {
        // The wrapper swallows its first onChanged, the already held value delivered on
        // activation. On the next change it takes itself off and registers the real observer,
        // which LiveData then brings up to the latest value as a newly attached observer.
        if (!valueSet) {
            observe(owner, observer)
        } else {
            val observerWrapper = object : Observer<T> {

                var count = 0

                override fun onChanged(t: T) {
                    if (count == 0) {
                        ++count
                    } else {
                        // Goes around the overridden removeObserver so its cache check cannot drop
                        // this instance in the moment before the real observer is attached.
                        removeObserverDirect(this)
                        getObserverMap().remove(observer)
                        observe(owner, observer)
                    }
                }
            }
            observe(owner, observerWrapper)
            getObserverMap()[observer] = observerWrapper
        }
    }

    fun setValueInternal(newValue: T?, persist: Boolean = false) {
        currentValue = newValue
        super.setValue(newValue)
        valueSet = true
        if (persist) {
            persistValue(newValue)
        }
    }

    fun setValueNoPersist(newValue: T?) {
        setValueInternal(newValue, false)
    }

    /**
     * Neither setValue nor postValue is called, so observers are not notified.
     */
    fun setValueAndPersist(newValue: T?) {
        currentValue = newValue
        persistValue(newValue)
    }

    private fun removeObserverDirect(observer: Observer<in T>) {
        super.removeObserver(observer)
    }

    private fun persistValue(data: T?) {
        PrefsUtils.putObjectAsHex(LOCAL_PERSISTENCE_KEY, key, data)
    }

    fun postValueNoPersist(newValue: T?) {
        postValueInternal(newValue, false)
    }

    fun postValueInternal(newValue: T?, persist: Boolean = false) {
        currentValue = newValue
        super.postValue(newValue)
        if (persist) {
            persistValue(newValue)
        }
    }

    override fun removeObserver(observer: Observer<in T>) {
        // do-while(false) is only a block that break can leave: a wrapped observer is removed
        // through its wrapper alone.
        do {
            val wrapper = getObserverMap()[observer]
            if (wrapper != null) {
                super.removeObserver(wrapper)
                if (getObserverMap().remove(observer) != null) {
                    break
                }
            }
            if (getObserverMap().containsValue(observer)) {
                getObserverMap().values.remove(observer)
            }
            super.removeObserver(observer)
        } while (false)
        // Once no observer is left, this key leaves the cache and the map itself is released when
        // empty.
        if (!hasObservers()) {
            instanceMap?.let { m ->
                m.remove(key)
                if (m.size == 0) {
                    instanceMap = null
                }
            }
        }
    }

    companion object {

        private var instanceMap: HashMap<String, PersistentLiveData<*>>? = null
        /**
         * The first argument to PrefsUtils for every stored value; the instance key is the second.
         */
        const val LOCAL_PERSISTENCE_KEY = "local_persistence_live_data"

        //定义一下字符串常量，用作key。
        const val BLOCK_POST_KEY = "block_post"
        const val BLACK_USER_KEY = "black_user"
        const val REDEEM_RESULT_KEY = "redeem_result"
        const val PICK_IMAGE_KEY = "pick_image"
        const val SHARE_CALLBACK_KEY = "share_callback"

        @JvmStatic
        fun <T : Serializable> create(localName: String): PersistentLiveData<T> {
            return createTyped(localName)
        }

        @JvmStatic
        fun <T : Serializable> createTyped(
            localName: String,
            type: Class<T>? = null
        ): PersistentLiveData<T> {
            var localInstanceMap = instanceMap
            if (localInstanceMap == null) {
                localInstanceMap = HashMap()
                instanceMap = localInstanceMap
            }
            // For example, localName "pick_image" with String::class.java gives
            // "pick_imagejava.lang.String", and with no type gives "pick_image", so these are two
            // separate instances.
            val key = localName + (type?.canonicalName ?: "")
            if (!localInstanceMap.containsKey(key)) {
                val liveData = PersistentLiveData<T>(key)
                localInstanceMap[key] = liveData
                val data = PrefsUtils.getObjectFromHex(LOCAL_PERSISTENCE_KEY, key)
                if (data != null) {
                    @Suppress("UNCHECKED_CAST")
                    liveData.postValueInternal(data as T, false)
                }
            }
            // The cast is unchecked: asking for an existing key with a different T returns the
            // same instance.
            @Suppress("UNCHECKED_CAST")
            return localInstanceMap[key] as PersistentLiveData<T>
        }
    }
}
