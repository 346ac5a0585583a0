/*
 * Declares two j1_2-annotated functions. Each registers an observer or listener with a Compose
 * runtime object and returns the resulting Disposer.
 */
package compose.recompose

import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.j1_2
import androidx.compose.runtime.t3_2

/**
 * Returns null when e0_2.j gives null, so no observer is attached in that case.
 */
@j1_2
public fun currentScope(
    calendarMonth: a0_2,
    observer: SnapshotObserver
): Disposer? = e0_2.j(calendarMonth, e0_2.i())?.Z(observer)

/**
 * A scope that is not a RecomposeScopeImpl makes the cast throw a ClassCastException.
 */
@j1_2
public fun scopeOf(
    scope: t3_2,
    listener: RecordListener
): Disposer = (scope as RecomposeScopeImpl).y(listener)
