/*
 * Extension helpers attach a block to LiveData under a lifecycle owner, either one passed in or a
 * fragment's view lifecycle owner, so observation ends with the view rather than the fragment.
 * Every variant catches and drops anything the block throws. The NonNull and Wrapped variants also
 * skip null values, the latter through ObserverWrapper.
 */
package com.brimemex.dls.marble.common.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/**
 * viewLifecycleOwner is only available while the fragment has a view, so these must be called from
 * onViewCreated or later.
 */
fun <T: Any> LiveData<T>.observeInView(fragment: Fragment, block: (T) -> Unit) =
    observeInLifecycle(fragment.viewLifecycleOwner, block)
/**
 * This has the same JVM signature as the extension above, so JvmName gives it a distinct name.
 */
@JvmName("observeLiveDataInView") fun <T: Any> observeInView(liveData: LiveData<T>, fragment: Fragment, block: (T) -> Unit) = liveData.observeInView(fragment, block)

fun <T: Any> LiveData<T>.observeInLifecycle(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner) { try {
        block(it)
    } catch (_: Throwable) {
        // Errors thrown by the block are ignored.
    }}
}

fun <T: Any> LiveData<T>.observeInViewWrapped(fragment: Fragment, block: (T) -> Unit) =
    observeInLifecycleWrapped(fragment.viewLifecycleOwner, block)

fun <T: Any> LiveData<T>.observeInLifecycleWrapped(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner, ObserverWrapper(block))
}

fun <T: Any> LiveData<T?>.observeInViewNonNull(fragment: Fragment, block: (T) -> Unit) =
    observeInLifecycleNonNull(fragment.viewLifecycleOwner, block)

fun <T: Any> LiveData<T?>.observeInLifecycleNonNull(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner) { try {
        if (it != null) {
            block(it)
        }
    } catch (_: Throwable) {
        // Errors thrown by the block are ignored.
    }}
}
