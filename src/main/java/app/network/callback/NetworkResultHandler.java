/*
 * Runs the subclass's execute() synchronously inside computeSync and turns every failure into a
 * null result. Failures are sorted by type: a NetworkException passes through as is, while
 * cancellation and other errors are wrapped in a new NetworkException with a fixed code. The
 * optional onError callback receives the result.
 */
package app.network.callback;

import com.bratelor.dls.marble.basesdk.common.CoroutineCall;
import com.bratelor.dls.marble.basesdk.common.net.NetworkException;

import app.annotation2.Nullable;
import app.netcode.ErrorMessages;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Subclasses supply execute(), and T is the type of its successful result.
 */
public abstract class NetworkResultHandler<T> extends CoroutineCall<T, NetworkException, NetworkResultHandler<T>> {
    @Override
    @Nullable
    public T computeSync(@Nullable Function1<? super NetworkException, Unit> onError) {
        // Every Throwable is caught and null is returned. A NullPointerException is ignored; every
        // other failure goes to onError.
        try{
            return execute();
        }catch (Throwable throwable){
            if (throwable instanceof NetworkException) {
                if (onError != null) {
                    onError.invoke((NetworkException) throwable);
                }
            } else if (throwable instanceof CancellationException) {
                if (onError != null) {
                    // Cancellation gets code -7 and the message stored under that code in
                    // ErrorMessages; the original throwable is kept as the cause.
                    onError.invoke(
                            new NetworkException(-7,
                                    ErrorMessages.instance.getMessages().get(-7),
                                    throwable, null)
                    );
                }
            } else if (throwable instanceof NullPointerException) {
                // 空指针异常直接忽略，返回null
            } else if (onError != null) {
                // Any other failure is reported as a NetworkException with code 0 and that code's
                // message.
                onError.invoke(
                        new NetworkException(0,
                                ErrorMessages.instance.getMessages().get(0),
                                throwable, null)
                );
            }
        }
        // A null result comes from any failure and also from execute itself returning null, so
        // onError is the only way to tell them apart, and a NullPointerException leaves no sign at
        // all.
        return null;
    }
}
