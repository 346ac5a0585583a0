/*
 * For each request, adds the cookies that the WebView cookie store holds for the URL and an "ax"
 * header from Verify.verify, forwards the request, then saves every Set-Cookie of the response
 * back into the store and flushes it. GET signs the URL, POST with a JSON body signs the URL plus
 * the body text, and any other POST is signed only when its body is empty. Other methods get no ax
 * header.
 */
package app.http;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.bratelor.verifylib.Verify;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class CookieInterceptor implements Interceptor{
    /**
     * matchesPath uses a substring test, so ".../sms/send?x=1" also matches.
     */
    public static final String[] MATCH_PATHS = {"/api/m/auth/v1/n/sms/send"};

    public CookieManager cookieManager = CookieManager.getInstance();

    /**
     * Each thread reuses its own buffer, so concurrent calls never share one.
     */
    public ThreadLocal<Buffer> bufferHolder = new ThreadLocal<>();

    // 判断 url 是否包含 MATCH_PATHS 中的任一路径
    public final boolean matchesPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        for (String path : MATCH_PATHS) {
            if (url.contains(path)) {
                return true;
            }
        }
        return false;
    }

    @Override public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String url = request.url().toString();
        String cookie = cookieManager.getCookie(url);

        Request.Builder builder = request.newBuilder();
        if (!TextUtils.isEmpty(cookie)) {
            builder.header("Cookie", cookie);
        }
        String method = request.method();
        if("get".equalsIgnoreCase(method)){
            builder.header("ax", Verify.verify(request.url().toString()));
        }else if("post".equalsIgnoreCase(method)){
            RequestBody body = request.body();
            MediaType contentType = body.contentType();
            // "application/json; charset=utf-8" has subtype "json" and matches;
            // "application/vnd.api+json" does not.
            if(contentType != null && "json".equalsIgnoreCase(contentType.subtype())) {
                Buffer buffer = bufferHolder.get();
                if(buffer == null){
                    buffer = new Buffer();
                    bufferHolder.set(buffer);
                }else {
                    buffer.clear();
                }
                body.writeTo(buffer);
                // Reading consumes the buffer. The body is decoded as UTF-8 whatever charset is
                // declared.
                String bodyString = buffer.readString(StandardCharsets.UTF_8);
                builder.header("ax", Verify.verify(request.url().toString() + bodyString));
            } else{
                // An unknown length (-1) or a non-empty form body gets no ax header.
                if(body.contentLength() == 0L){
                    builder.header("ax", Verify.verify(request.url().toString()));
                }
            }
        }

        Response response = chain.proceed(builder.build());
        List<String> values = response.headers("Set-Cookie");
        for (String value: values) {
            // response.request() is the last request in the chain, so after redirects cookies are
            // stored under the final URL.
            cookieManager.setCookie(response.request().url().toString(), value);
        }
        // 保持 Cookie 持久化
        cookieManager.flush();
        return response;
    }
}
