package com.brimemex.dls.marble.common.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logger.Logger2

/** A check that takes nothing and answers yes or no. */
typealias UnitReturnBoolean = () -> Boolean

/**
 * Runs [action] every [interval] ms while [isExecute] holds, checking again after each wait,
 * until the scope is cancelled or [isForcedClose] returns true.
 */
fun CoroutineScope.launchAtInterval(
    isExecute: () -> Boolean,
    interval: Long = 5000,
    action: () -> Unit,
    isForcedClose: UnitReturnBoolean = { false }
) {

    // Checked before anything is launched, so a bad interval throws to the caller.
    if (interval <= 0) throw IllegalStateException("interval must be positive")

    // Each round launches a new coroutine in the previous one's scope and returns at once, so the
    // stack never grows and cancelling the outer scope stops the whole chain.
    launch {
        if (!isActive) return@launch

        // Checked before isExecute every round; once true, no further round is scheduled.
        if (isForcedClose()) return@launch

        if (!isExecute()) {
            Logger2.debug("isExecute = false, action won't be executed", "launchAtInterval")
            delay(interval)
            launchAtInterval(isExecute, interval, action, isForcedClose)
        } else {
            Logger2.debug("isExecute returns true, action will be executed ", "launchAtInterval")

            action()

            delay(interval)

            launchAtInterval(isExecute, interval, action, isForcedClose)
        }
    }
}


fun CoroutineScope.launchAtIntervalSuspend(
    interval: Long = 5000,
    isForcedClose: UnitReturnBoolean = { false },
    isExecute: suspend () -> Boolean,
    action: suspend () -> Unit,
) {

    if (interval <= 0) throw IllegalStateException("interval must be positive")

    launch {
        if (!this.isActive) return@launch

        if (isForcedClose()) return@launch

        if (!isExecute()) {
            delay(interval)
            launchAtIntervalSuspend(interval, isForcedClose, isExecute, action)
        } else {

            action()

            delay(interval)
            launchAtIntervalSuspend(interval, isForcedClose, isExecute, action)
        }
    }

}

/**
 * Without [preCondition] the action runs at once; otherwise it waits, polling [isExecute]
 * every [interval] ms, and runs the action once that returns true.
 */
fun CoroutineScope.launchIfTrue(
    preCondition: Boolean,
    isExecute: () -> Boolean,
    interval: Long = 2000,
    action: () -> Unit
) {

    if (interval <= 0) throw IllegalStateException("interval must be positive")

    // With no precondition, the action runs synchronously on the caller's thread, not in the
    // scope.
    if (!preCondition) {
        return action()
    }

    launch {
        if (!isActive) {
            return@launch
        }

        if (isExecute()) {
            action()
        } else {
            delay(interval)
            launchIfTrue(preCondition, isExecute, interval, action)
        }
    }

}

/**
 * Waits while [isRepeat] returns true, then runs [action]; gives up after [tryMostTimes]
 * extra checks when a limit is given.
 */
fun CoroutineScope.repeatWhen(
    isRepeat: () -> Boolean,
    interval: Long = 2000,
    tryMostTimes: Int? = null,
    action: suspend () -> Unit
) {
    if (interval <= 0) throw IllegalStateException("interval must be positive")

    launch {
        if (!isActive) return@launch

        // The action runs once, when isRepeat first returns false.
        if (!isRepeat()) return@launch action()

        delay(interval)
        when {
            tryMostTimes == null -> repeatWhen(isRepeat, interval, null, action)
            // With tryMostTimes = 2, isRepeat is checked up to 3 times; if every check is true,
            // the action never runs and only a warning is logged.
            tryMostTimes > 0 -> repeatWhen(isRepeat, interval, tryMostTimes - 1, action)
            else -> Logger2.warn(
                "failed after most times try",
                "REPEAT-FAILED==="
            )
        }
    }

}

/**
 * The block's value is dropped; callers get Unit.
 */
suspend inline fun <T> workOnDefault(crossinline block: suspend CoroutineScope.() -> T) {
    withContext(Dispatchers.Default) {
        block()
    }
}

suspend inline fun <T> workOnIO(crossinline block: suspend CoroutineScope.() -> T) {
    withContext(Dispatchers.IO) {
        block()
    }
}

suspend inline fun <T> workOnMain(crossinline block: suspend CoroutineScope.() -> T) {
    return withContext(Dispatchers.Main) {
        block()
    }
}

/**
 * Runs [block] on the main thread and returns its value.
 */
suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

/**
 * Runs [action] once [isTrue] returns true, checking every [interval] ms; gives up after
 * [tryMostTimes] extra checks when a limit is given.
 */
fun CoroutineScope.launchWhenTrue(
    isTrue: () -> Boolean,
    interval: Long = 2000,
    tryMostTimes: Int? = null,
    action: suspend () -> Unit
) = repeatWhen({ !isTrue() }, interval, tryMostTimes, action)

/**
 * Runs [block] every [interval] ms for as long as [condition] holds and the scope is active.
 */
fun CoroutineScope.launchRepeating(
    interval: Long = 5000,
    condition: () -> Boolean,
    block: suspend () -> Unit
) = launch {
    while (isActive) {
        delay(interval)
        if (!condition()) break
        block()
    }
}

/**
 * Launches [onTrue] when [condition] holds, otherwise [onFalse].
 */
fun CoroutineScope.launchIfElse(
    condition: Boolean,
    onTrue: suspend CoroutineScope.() -> Unit,
    onFalse: suspend CoroutineScope.() -> Unit
) = launch {
    if (condition) onTrue() else onFalse()
}

/**
 * [repeatWhen] in [scope]: runs [block] once [isRepeat] stops returning true.
 */
@JvmName("repeatWhenIn")
fun repeatWhen(
    scope: CoroutineScope,
    isRepeat: () -> Boolean,
    interval: Long = 2000,
    tryMostTimes: Int? = null,
    block: suspend () -> Unit
) = scope.repeatWhen(isRepeat, interval, tryMostTimes, block)
