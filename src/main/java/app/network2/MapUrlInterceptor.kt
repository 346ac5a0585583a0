/*
 * Rewrites map request URLs through Verify.mapUrlConvert before sending; other requests keep their
 * URL.
 */
package app.network2

import com.bratelor.verifylib.Verify
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 转换地图请求的url
 */
class MapUrlInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val old = chain.request()
        var realUrl: String
        val oldUrl: HttpUrl = old.url
        realUrl = oldUrl.toString()
        // The host must match exactly, so subdomains of the map host are not converted.
        if ("geo.example" == oldUrl.host) {
            realUrl = Verify.mapUrlConvert(realUrl)
        }
        // The request is rebuilt even when the URL is unchanged.
        val request = old.newBuilder().url(realUrl).build()
        return chain.proceed(request)
    }
}
