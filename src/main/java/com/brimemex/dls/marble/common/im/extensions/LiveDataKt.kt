/*
 * Merges two LiveData sources into one that recomputes from the latest value of each.
 */
package com.brimemex.dls.marble.common.im.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <A, B, Result> LiveData<A>.combine(
    other: LiveData<B>,
    combiner: (A, B) -> Result,
): LiveData<Result> {
    // The result emits only once both sources hold non-null values. A change on either side is
    // paired with the other side's current value. postValue delivers the result on the main thread
    // later, not at once.
    return MediatorLiveData<Result>().apply {
        addSource(this@combine) {
            other.value?.let { otherValue ->
                postValue(combiner(it, otherValue))
            }
        }
        addSource(other) {
            this@combine.value?.let { otherValue ->
                postValue(combiner(otherValue, it))
            }
        }
    }
}
