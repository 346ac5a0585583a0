/*
 * Builds the handler that RxJava's retryWhen calls with the stream of upstream errors. Each error
 * is paired with an attempt number from a bounded range. The pair then either becomes a timer,
 * which resubscribes the source after the delay, or is re-emitted as the final error.
 */
package app.retrofit;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

/**
 * Retry function with exponential backoff: only {@link IOException} failures are retried,
 * up to the given count, and attempt n waits 2^n seconds, e.g.:<br/>
 * 2^1 = 2 seconds, <br/>
 * 2^2 = 4 seconds, <br/>
 * 2^3 = 8 seconds , etc.<br/>
 * Any other error is passed on at once.
 */
public class RetryWithBackoff implements Function<Observable<Throwable>, ObservableSource<Long>> {

    public static final int FIRST_ATTEMPT = 1;
    public int remainingRetries;

    public RetryWithBackoff(int retryCount) {
        // The range length is retryCount + 1, so the last number means "give up". For example,
        // retryCount 3 gives attempts 1 to 4: attempts 1, 2 and 3 wait 2, 4 and 8 seconds, and
        // attempt 4 equals remainingRetries and ends the retrying.
        this.remainingRetries = retryCount + FIRST_ATTEMPT;
    }

    @Override
    public ObservableSource<Long> apply(Observable<Throwable> attempts) throws Exception {
        return attempts.zipWith(Observable.range(FIRST_ATTEMPT, remainingRetries), new BiFunction<Throwable, Integer, RetryAttempt>() {
            @Override
            public RetryAttempt apply(Throwable throwable, Integer integer) throws Exception {
                if (throwable instanceof IOException) { // only I/O errors are retried
                    return new RetryAttempt(throwable, integer);
                } else {
                    // Tagging a non-I/O error with remainingRetries makes the flatMap below treat
                    // it as the last attempt and emit it at once.
                    return new RetryAttempt(throwable, remainingRetries);
                }
            }
        }).flatMap(new Function<RetryAttempt, Observable<Long>>() {
            @Override
            public Observable<Long> apply(RetryAttempt retryAttempt) {
                final int attempt = retryAttempt.getAttempt();
                // The error passed on is the one received at that attempt, not an earlier one.
                if (remainingRetries == attempt) {
                    return Observable.error(retryAttempt.getError());
                }
                // The timer's single emission is what tells retryWhen to resubscribe, here after
                // 2^attempt seconds.
                return Observable.timer((long) Math.pow(2, attempt), TimeUnit.SECONDS);
            }
        });
    }

    public static final class RetryAttempt {
        public Throwable error;
        public Integer attempt;

        public RetryAttempt(Throwable error, Integer attempt) {
            this.error = error;
            this.attempt = attempt;
        }

        public Integer getAttempt() {
            return attempt;
        }

        public Throwable getError() {
            return error;
        }
    }
}
