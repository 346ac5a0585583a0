package com.brimemex.dls.marble.common.base

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A process-wide channel of events, one per key. Every way of asking for a key (get, create,
 * createTyped, with) returns the same channel, so a value set through one is seen through the
 * others. Like any LiveData it keeps its last value, so observe() also gets the value set before
 * it registered. (Values that must outlive the process go through PersistentLiveData.)
 */
class LiveEventBus<T> : MutableLiveData<T>() {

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
