/*
 * Starts a suspend block on the current thread without going through a dispatcher.
 * startUndispatched wraps the completion in probes and installs the coroutine context's thread
 * context only while the block starts. It resumes the completion at once when the block returns or
 * throws without suspending. The two OrReturn variants run the block with the LiveEventBus scope
 * as its continuation and pass the outcome to undispatchedResult; they differ only in whether a
 * timeout of this same scope is thrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutine

import coroutinescope.LiveEventBus
import coroutinescope.ThreadContext
import coroutines.CoroutineProbe
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.unboxState

internal fun <R, T> (suspend R.() -> T).startUndispatched(receiver: R, completion: Continuation<T>) {
    val complete = CoroutineProbe.probeCoroutineCreated(completion)
    val result = try {
        val context = complete.context
        val oldValue = ThreadContext.updateThreadContext(context, null)
        try {
            CoroutineProbe.probeCoroutineResumed(complete)
            startCoroutineUninterceptedOrReturn(receiver, complete)
        } finally {
            ThreadContext.restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A failure thrown while the block starts goes to the completion, not to the caller.
        complete.resumeWithException(e)
        return
    }
    // A suspended block resumes the completion itself later, so only an immediate result is
    // delivered here.
    if (result !== COROUTINE_SUSPENDED) {
        complete.resume(result as T)
    }
}

internal fun <T, R> LiveEventBus<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? =
    undispatchedResult({ true }) {
        // The shouldThrow lambda accepts every cause, so any exceptional completion of the scope
        // is rethrown.
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    }

internal fun <T, R> LiveEventBus<T>.startUndispatchedOrReturnIgnoreTimeout(
    receiver: R,
    block: suspend R.() -> T
): Any? =
    undispatchedResult({ e -> !(e is TimeoutCancellationException && e.coroutine === this) }) {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    }

// Completes this scope with the started block's result; a failure is rethrown when shouldThrow accepts
// its cause, otherwise the block's own failure is rethrown or its result returned
internal inline fun <T> LiveEventBus<T>.undispatchedResult(
    shouldThrow: (Throwable) -> Boolean,
    startBlock: () -> Any?
): Any? {
    val result = try {
        startBlock()
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompleting(result)
    // makeCompleting returns this marker while child jobs are still running, so the caller
    // suspends until they finish.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    return if (state is CompletedExceptionally) {
        when {
            shouldThrow(state.cause) -> throw state.cause
            result is CompletedExceptionally -> throw result.cause
            else -> result
        }
    } else {
        state.unboxState()
    }
}
