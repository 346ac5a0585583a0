package app.coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlin.SinceKotlin;

import app.annotation2.NonNull;

/**
 * Interface representing a continuation after a suspension point that returns a value of type `T`.
 *
 * @param <T> the type of the final result returned after the coroutine is complete.
 */
@SinceKotlin(version = "1.3")
public interface Continuation<T> {

    /**
     * The context of the coroutine that corresponds to this continuation.
     */
    @NonNull
    CoroutineContext getContext();

    /**
     * Resumes the execution of the corresponding coroutine passing a successful or failed [result] as the
     * return value of the last suspension point.
     */
    void resumeWith(@NonNull Object result);
}
