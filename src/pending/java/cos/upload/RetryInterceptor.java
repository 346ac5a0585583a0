/*
 * Repeats a request through the chain while the response fails the a2() check, for at most
 * maxRetries extra attempts, and returns the last response.
 */
package cos.upload;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import bj.DebugLogger;

import java.io.IOException;

public final class RetryInterceptor implements Interceptor {


    public int maxRetries;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.D();

        Response response = chain.proceed(request);
        int retries = 0;

        // try the request
        while (!response.a2() && retries < maxRetries) {
            DebugLogger.debug("APP-RETRY：" + request + "#" + response);
            retries++;
            // retry the request
            response.close();
            response = chain.proceed(request);
        }

        return response;
    }
}
