package com.brimemex.dls.marble.common.extensions

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun MutableLiveData<Int>.increment() {
    // This may be called from any thread, but the new value is applied later, on the main
    // thread.
    Handler(Looper.getMainLooper()).post { this.value = (this.value ?: 0) + 1 }
}

fun MutableLiveData<Int>.incrementUpTo(
    limit: Int,
    maxCondition: Int = 1,
    increment: Int = 1
) {
    // The limit is checked before adding. Value 4, limit 5, increment 2 gives 6. A null value
    // becomes maxCondition.
    setValue(value?.let { if (it < limit) (it + increment) else it } ?: maxCondition)
}

fun MutableLiveData<Int>.decrementDownTo(
    limit: Int,
    minCondition: Int = limit,
    step: Int = 1
) {
    // A null value becomes minCondition. setValue requires the main thread.
    setValue(value?.let { if (it > limit) (it - step) else it } ?: minCondition)
}

/**
 * Null emissions are dropped and onChanged never sees them.
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, onChanged: (T) -> Unit) =
    observe(owner, FunctionObserver { if (it != null) onChanged(it) })

fun <T> createLiveData(value: T): MutableLiveData<T> {
    return MutableLiveData<T>().setValueAndReturn(value)
}

fun <T> MutableLiveData<T>.setValueAndReturn(value: T): MutableLiveData<T> {
    this.value = value
    return this
}
