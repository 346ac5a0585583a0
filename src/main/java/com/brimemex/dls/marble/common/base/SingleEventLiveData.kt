/*
 * Wraps each registered observer so a value set through setValue reaches observers at most once.
 * The wrapper sets the shared pending flag on first delivery and ignores later calls until the
 * next setValue clears it. The map ties caller observers to their wrappers so that removal still
 * works.
 */
package com.brimemex.dls.marble.common.base

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import androidx.annotation.MainThread

/**
 * 解决LiveData多次消费问题
 */
@StabilityInferred(parameters = 0)
class SingleEventLiveData<T> : MutableLiveData<T>() {

    /**
     * Every wrapper shares this flag, so once any observer consumes a value, the others on this
     * instance skip it too.
     */
    private var pending = false
    private val observerWrappers = HashMap<Observer<in T>, Observer<in T>>()

    @MainThread
    fun clearValue() {
        this.value = null
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrappedObserver = Observer<T> {
            if (!pending) {
                pending = true
                observer.onChanged(it)
            }
        }
        observerWrappers[observer] = wrappedObserver
        super.observe(owner, wrappedObserver)
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrappedObserver = Observer<T> {
            if (!pending) {
                pending = true
                observer.onChanged(it)
            }
        }
        observerWrappers[observer] = wrappedObserver
        super.observeForever(wrappedObserver)
    }

    /**
     * Observers that were never wrapped here go straight to the parent.
     */
    override fun removeObserver(observer: Observer<in T>) {
        val wrappedObserver = observerWrappers[observer]
        if (wrappedObserver == null) {
            super.removeObserver(observer)
        } else {
            observerWrappers.remove(observer)
            super.removeObserver(wrappedObserver)
        }
    }

    override fun setValue(value: T?) {
        pending = false
        super.setValue(value)
    }
}
