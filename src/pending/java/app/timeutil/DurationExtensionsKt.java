/*
 * Lets callers pass a java.time.Duration to functions in the kotlinx.coroutines packages that take
 * a millisecond count. Every wrapper first converts its Duration with toMillisClamped and then
 * forwards that count with its other arguments unchanged, so a negative count is never passed on.
 * The methods share no state and need no call order.
 */
package app.timeutil;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.a1_2;
import kotlinx.coroutines.a2_2;
import kotlinx.coroutines.flow.i_2;
import kotlinx.coroutines.u3_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DurationExtensionsKt {
    /** Converts the duration to milliseconds, rounding tiny positive values up to 1 and clamping overflow to Long.MAX_VALUE. */
    public static final long toMillisClamped(Duration $this$toMillisClamped) {
        // Zero and negative durations both map to 0.
        if ($this$toMillisClamped.compareTo(Duration.ZERO) <= 0) {
            return 0L;
        }
        // Any positive duration up to one millisecond, such as 500 microseconds, becomes 1, so a
        // tiny wait is never turned into zero.
        if ($this$toMillisClamped.compareTo(ChronoUnit.MILLIS.getDuration()) <= 0) {
            return 1L;
        }
        // Long.MAX_VALUE milliseconds is 9223372036854775 seconds plus 807 ms. Durations below
        // that bound use toMillis, which truncates sub-millisecond parts, and anything at or above
        // it is clamped.
        return ($this$toMillisClamped.getSeconds() < 9223372036854775L || ($this$toMillisClamped.getSeconds() == 9223372036854775L && $this$toMillisClamped.getNano() < 807000000)) ? $this$toMillisClamped.toMillis() : Long.MAX_VALUE;
    }

    @a2_2
    @NotNull
    public static final <T> i_2<T> sampleFlow(@NotNull i_2<? extends T> $this$sample, @NotNull Duration period) {
        return kotlinx.coroutines.flow.k_2.a0($this$sample, toMillisClamped(period));
    }

    @Nullable
    public static final Object delayFor(@NotNull Duration duration, @NotNull rl0.c_2<? super Unit> continuation) {
        // A negative duration reaches the call as 0, and a sub-millisecond one as 1.
        Object result = a1_2.b(toMillisClamped(duration), continuation);
        // A result equal to the value of l() is returned unchanged. Any other result is replaced
        // with Unit.INSTANCE.
        return result == kotlin.coroutines.intrinsics.b_2.l() ? result : Unit.INSTANCE;
    }

    public static final <R> void onTimeout(@NotNull kotlinx.coroutines.selects.c_2<? super R> $this$onTimeout, @NotNull Duration timeout, @NotNull Function1<? super rl0.c_2<? super R>, ? extends Object> block) {
        kotlinx.coroutines.selects.b_2.a($this$onTimeout, toMillisClamped(timeout), block);
    }

    @a2_2
    @NotNull
    public static final <T> i_2<T> timeoutFlow(@NotNull i_2<? extends T> $this$timeout, @NotNull Duration timeout) {
        return kotlinx.coroutines.flow.k_2.A1($this$timeout, toMillisClamped(timeout));
    }

    @Nullable
    public static final <T> Object withTimeout(@NotNull Duration timeout, @NotNull Function2<? super CoroutineScope, ? super rl0.c_2<? super T>, ? extends Object> block, @NotNull rl0.c_2<? super T> continuation) {
        return u3_2.c(toMillisClamped(timeout), block, continuation);
    }

    @Nullable
    public static final <T> Object withTimeoutOrNull(@NotNull Duration timeout, @NotNull Function2<? super CoroutineScope, ? super rl0.c_2<? super T>, ? extends Object> block, @NotNull rl0.c_2<? super T> continuation) {
        return u3_2.e(toMillisClamped(timeout), block, continuation);
    }
}
