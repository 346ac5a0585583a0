/*
 * Pairs a computed value with the time it took to compute, as an immutable data class with a
 * readable toString.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.time

import kotlin.time.Duration
import kotlin.time.ExperimentalTime

@WasExperimental(ExperimentalTime::class)
@SinceKotlin("1.9")
public data class TimedValue<out T>
constructor(public val value: T, public val duration: Duration) {

    override fun toString(): String = "TimedValue(value=" + (value) + ", duration=" + (duration) + ')'

}
