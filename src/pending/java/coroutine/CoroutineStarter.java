/*
 * Starts and resumes Kotlin coroutines from Java, and sends any failure both to a continuation and
 * back up to the caller. startCoroutine and startCoroutineWithReceiver build an unintercepted
 * coroutine, wrap it with the context's interceptor and resume it with Unit to begin it.
 * resumeWithUnit does the same for an existing continuation. Each of their catch blocks passes the
 * error to resumeWithError, which fails the continuation and then rethrows.
 */
package coroutine;

import kotlin.Unit;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.f2_2;

import org.jetbrains.annotations.NotNull;

import app.coroutines.Continuation;

import app.dispatch.DispatchedContinuations;

public final class CoroutineStarter {

    public static final void resumeWithError(Continuation<?> continuation, Throwable e) {
        try {
            Result.Companion companion = Result.Companion;
            // The continuation is failed before the throw, so it receives the error even though
            // the caller gets it too.
            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(e)));
            throw e;
        } catch (Throwable thrown) {
            // This catch also takes the throw just above. e, or any error from resumeWith itself,
            // leaves through sneakyThrow unwrapped, so the method needs no throws clause.
            throw CoroutineStarter.sneakyThrow(thrown);
        }
    }

    public static final void invokeAndResume(Continuation<?> continuation, Function0<Unit> block) {
        try {
            block.invoke();
        } catch (Throwable e) {
            CoroutineStarter.resumeWithError(continuation, e);
        }
    }

    @f2_2
    public static final <T> void startCoroutine(@NotNull Function1<? super Continuation<? super T>, ? extends Object> block,
    @NotNull Continuation<? super T> completion) {
        try {
            Continuation intercepted = IntrinsicsKt__IntrinsicsJvmKt.intercepted(IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(block, completion));
            Result.Companion companion = Result.Companion;
            // Resuming with Unit is what begins the body. This catch covers errors thrown while
            // creating, intercepting or resuming it.
            DispatchedContinuations.resumeCancellableWith(intercepted, Result.constructor_impl(Unit.INSTANCE));
        } catch (Throwable e) {
            CoroutineStarter.resumeWithError(completion, e);
        }
    }

    public static final <R, T> void startCoroutineWithReceiver(@NotNull Function2<? super R, ? super Continuation<? super T>, ? extends Object> block,
                                                                 R receiver, @NotNull Continuation<? super T> completion) {
        try {
            Continuation intercepted = IntrinsicsKt__IntrinsicsJvmKt.intercepted(IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(block, receiver, completion));
            Result.Companion companion = Result.Companion;
            DispatchedContinuations.resumeCancellableWith(intercepted, Result.constructor_impl(Unit.INSTANCE));
        } catch (Throwable e) {
            CoroutineStarter.resumeWithError(completion, e);
        }
    }

    public static final void resumeWithUnit(@NotNull Continuation<? super Unit> continuation, @NotNull Continuation<?> completion) {
        try {
            Continuation intercepted = IntrinsicsKt__IntrinsicsJvmKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            DispatchedContinuations.resumeCancellableWith(intercepted, Result.constructor_impl(Unit.INSTANCE));
        } catch (Throwable e) {
            CoroutineStarter.resumeWithError(completion, e);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged. The RuntimeException
     * return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable)
            throws T {
        throw (T) throwable;
    }
}
