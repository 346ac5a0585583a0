/*
 * Writes a debug line before passing each request down the chain and another with the response and
 * the elapsed time, then returns the response unchanged.
 */
package cos.upload;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import bj.DebugLogger;
import yi.AppIdChecker;

import java.io.IOException;

public final class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.D();

        // request headers carry the authorization and security token, so they are not logged
        DebugLogger.debug("NET-REQUEST：" + AppIdChecker.format("Sending request %s on %s",
                request.k(), chain.c()));

        // The nanoTime difference divided by 1e6 gives milliseconds shown to one decimal; for
        // example, 2,500,000 ns appears as 2.5ms.
        long t1 = System.nanoTime();
        Response response = chain.proceed(request);

        long t2 = System.nanoTime();
        DebugLogger.debug("NET-RESPONSE：" + response + "\n" + AppIdChecker.format("Received response for %s in %.1fms%n%s",
                response.G().k(), (t2 - t1) / 1e6d, response.m()));

        return response;
    }
}
