package com.brimemex.dls.marble.common.base

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A process-wide channel of events, one per key. Every way of asking for a key (get, create,
 * createTyped, with) returns the same channel, so a value set through one is seen through the
 * others. Like any LiveData it keeps its last value: observe() also gets the value set before it
 * registered, observeSkippingStale() only the values set afterwards.
 */
class LiveEventBus<T> : MutableLiveData<T>() {

    /** Counts the values set so far; a skipping observer only takes values past its start. */
    private var version = 0
    private val skippingObservers = HashMap<Observer<in T>, Observer<in T>>()

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    fun post(value: T?) {
        postValue(value)
    }

    /** Sets the value at once on the main thread, else posts it there. */
    fun setValueInternal(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            postValue(value)
        }
    }

    fun setValueDefault(value: T?) {
        setValueInternal(value)
    }

    fun observeSkippingStale(owner: LifecycleOwner, observer: Observer<in T>) {
        val start = version
        val wrapper = Observer<T> {
            if (version > start) {
                observer.onChanged(it)
            }
        }
        skippingObservers[observer] = wrapper
        observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = skippingObservers.remove(observer)
        if (wrapper == null) {
            super.removeObserver(observer)
        } else {
            super.removeObserver(wrapper)
        }
    }

    companion object {
        private val channels = HashMap<String, LiveEventBus<*>>()

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> with(key: String): LiveEventBus<T> = synchronized(channels) {
            channels.getOrPut(key) { LiveEventBus<T>() } as LiveEventBus<T>
        }

        @JvmStatic
        fun <T> get(key: String, type: Class<T>): LiveEventBus<T> = with(key)

        @JvmStatic
        fun <T> create(key: String, type: Class<T>): LiveEventBus<T> = with(key)

        @JvmStatic
        fun <T> createTyped(key: String, type: Class<T>): LiveEventBus<T> = with(key)
    }
}
