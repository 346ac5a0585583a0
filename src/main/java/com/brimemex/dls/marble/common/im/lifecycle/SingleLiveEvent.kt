/*
 * A one-shot LiveData: send raises a pending flag before setting the value, and an observer
 * wrapper clears it on delivery.
 */
package com.brimemex.dls.marble.common.im.lifecycle

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData that ignores null values passed to setValue() and forwards the rest through send().
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending: AtomicBoolean = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        hasActiveObservers()
        // compareAndSet lets only the first wrapped observer deliver each sent value. Other
        // observers, and redeliveries after a lifecycle restart, find the flag false and skip.
        super.observe(owner, Observer { t -> if (pending.compareAndSet(true, false)) observer.onChanged(t) })
    }


    @MainThread
    fun send(t: T) {
        pending.set(true)
        super.setValue(t)
    }

    override fun setValue(t: T?) {
        if (t != null) {
            send(t)
        }
    }
}
