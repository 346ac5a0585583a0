package com.bratelor.dls.marble.basesdk.common

/*
 * Short forms for running a CoroutineCall: the work runs off the main thread and one of the two
 * callbacks runs on the main thread with the result or the error. Different parts of the app name
 * the two callbacks differently (onError/error/onFailure/..., onSuccess/complete/success/...);
 * each form takes any of those names. With no error callback given, the call's own handler (set
 * by setOnException) is used.
 */

internal fun <T, E : Throwable, THIS : CoroutineCall<T, E, THIS>> CoroutineCall<T, E, THIS>.start(
    error: ((E) -> Unit)?,
    success: ((T) -> Unit)?,
): THIS {
    val onSuccess: (T) -> Unit = success ?: {}
    return if (error == null) async(onSuccess = onSuccess) else async(onException = error, onSuccess = onSuccess)
}

internal fun <E> firstOf(vararg handlers: ((E) -> Unit)?): ((E) -> Unit)? = handlers.firstOrNull { it != null }

fun <T, E : Throwable, THIS : CoroutineCall<T, E, THIS>> CoroutineCall<T, E, THIS>.async(
    onError: ((E) -> Unit)? = null,
    error: ((E) -> Unit)? = null,
    err: ((E) -> Unit)? = null,
    errorBlock: ((E) -> Unit)? = null,
    failed: ((E) -> Unit)? = null,
    onFailed: ((E) -> Unit)? = null,
    onFailure: ((E) -> Unit)? = null,
    onReceiveError: ((E) -> Unit)? = null,
    complete: ((T) -> Unit)? = null,
    succeeded: ((T) -> Unit)? = null,
    successBlock: ((T) -> Unit)? = null,
    onNext: ((T) -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
): THIS = start(
    firstOf(onError, error, err, errorBlock, failed, onFailed, onFailure, onReceiveError),
    firstOf(complete, succeeded, successBlock, onNext, onSuccess),
)

fun <T, E : Throwable, THIS : CoroutineCall<T, E, THIS>> CoroutineCall<T, E, THIS>.request(
    onError: ((E) -> Unit)? = null,
    onException: ((E) -> Unit)? = null,
    error: ((E) -> Unit)? = null,
    success: ((T) -> Unit)? = null,
    onCallback: ((T) -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
): THIS = start(firstOf(onError, onException, error), firstOf(success, onCallback, onSuccess))

fun <T, E : Throwable, THIS : CoroutineCall<T, E, THIS>> CoroutineCall<T, E, THIS>.launch(
    onError: ((E) -> Unit)? = null,
    onException: ((E) -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
): THIS = start(firstOf(onError, onException), onSuccess)

fun <T, E : Throwable, THIS : CoroutineCall<T, E, THIS>> CoroutineCall<T, E, THIS>.subscribe(
    onError: ((E) -> Unit)? = null,
    error: ((E) -> Unit)? = null,
    block: ((T) -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
): THIS = start(firstOf(onError, error), firstOf(block, onSuccess))

/** The same as call.subscribe(...), with the call as the first argument. */
fun <T, E : Throwable, THIS : CoroutineCall<T, E, THIS>> subscribe(
    call: CoroutineCall<T, E, THIS>,
    error: ((E) -> Unit)? = null,
    next: ((T) -> Unit)? = null,
): THIS = call.start(error, next)

fun <T, E : Throwable, THIS : CoroutineCall<T, E, THIS>> CoroutineCall<T, E, THIS>.execute(
    error: ((E) -> Unit)? = null,
    success: ((T) -> Unit)? = null,
): THIS = start(error, success)

fun <T, E : Throwable, THIS : CoroutineCall<T, E, THIS>> CoroutineCall<T, E, THIS>.subscribeResult(
    onError: ((E) -> Unit)? = null,
    onFailure: ((E) -> Unit)? = null,
    onResult: ((T) -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
): THIS = start(firstOf(onError, onFailure), firstOf(onResult, onSuccess))

fun <T, E : Throwable, THIS : CoroutineCall<T, E, THIS>> CoroutineCall<T, E, THIS>.call(
    onError: ((E) -> Unit)? = null,
    onNext: ((T) -> Unit)? = null,
): THIS = start(onError, onNext)

fun <T, E : Throwable, THIS : CoroutineCall<T, E, THIS>> CoroutineCall<T, E, THIS>.coroutineCall(
    onError: ((E) -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
): THIS = start(onError, onSuccess)

fun <T, E : Throwable, THIS : CoroutineCall<T, E, THIS>> CoroutineCall<T, E, THIS>.easyRequest(
    onError: ((E) -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
): THIS = start(onError, onSuccess)

fun <T, E : Throwable, THIS : CoroutineCall<T, E, THIS>> CoroutineCall<T, E, THIS>.sub(
    onError: ((E) -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
): THIS = start(onError, onSuccess)

fun <T, E : Throwable, THIS : CoroutineCall<T, E, THIS>> CoroutineCall<T, E, THIS>.subscribeNext(
    onError: ((E) -> Unit)? = null,
    onNext: ((T) -> Unit)? = null,
): THIS = start(onError, onNext)

/** The same as call.async(...), with the call as the first argument. */
fun <T, E : Throwable, THIS : CoroutineCall<T, E, THIS>> asCall(
    call: CoroutineCall<T, E, THIS>,
    onError: ((E) -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
): THIS = call.start(onError, onSuccess)

/** Runs the call for its effect only; its result is dropped. */
fun <T, E : Throwable, THIS : CoroutineCall<T, E, THIS>> launchCall(call: CoroutineCall<T, E, THIS>): THIS =
    call.start(null, null)

/** Runs the call on the calling thread; null when it fails. */
fun <T, E : Throwable, THIS : CoroutineCall<T, E, THIS>> CoroutineCall<T, E, THIS>.computeSync(): T? =
    try {
        execute()
    } catch (e: Exception) {
        null
    }
