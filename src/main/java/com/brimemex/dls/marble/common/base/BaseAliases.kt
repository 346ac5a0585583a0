package com.brimemex.dls.marble.common.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

// Base classes and helpers of this package under the other names some screens use for them.

typealias BaseViewModelFragment<Binding, VM> = BaseVMFragment<Binding, VM>

typealias AppEventBus<T> = LiveEventBus<T>

fun <T : Any> LiveData<T>.observeInLifecycleX(owner: LifecycleOwner, block: (T) -> Unit) =
    observeInLifecycle(owner, block)

fun <T : Any> LiveData<T>.observeData(owner: LifecycleOwner, block: (T) -> Unit) =
    observeInLifecycle(owner, block)

object LiveDataUtils {
    /** Calls block with each value the live data takes while owner is active. */
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) {
        liveData.observe(owner) { block(it) }
    }
}
