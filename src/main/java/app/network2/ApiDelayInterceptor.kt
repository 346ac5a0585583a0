/*
 * Times each request in the chain and, for the feed-recommend, video-detail and search endpoints,
 * reports the delay, URL and any JSON POST body to analytics. The response is passed on untouched,
 * and the body text is read through a per-thread buffer.
 */
package app.network2

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.nio.charset.StandardCharsets

class ApiDelayInterceptor : Interceptor {
    /**
     * 为 application/json的post接口，获取body变成字符串
     */
    var bodyBuffer = ThreadLocal<Buffer>()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val totalUrl: String = oldRequest.url.toString()
        val startTime = System.currentTimeMillis()
        // Only the time spent in proceed is measured. The response body is not read here, so its
        // download time is not counted.
        val response: Response = chain.proceed(oldRequest)
        if (totalUrl.contains("api/m/homeservice/v6/n/feed/recommend") || totalUrl.contains("api/m/video/n/detail") || totalUrl.contains(
                "api/m/search/v4/all"
            )
        ) {
            val endTime = System.currentTimeMillis()
            val duration = endTime - startTime
            val method = oldRequest.method
            var s1 = "noBody"
            if (method.equals("post", ignoreCase = true)) {
                val body = oldRequest.body!!
                val contentType = body.contentType()
                // The subtype is matched, so application/json; charset=utf-8 is captured while GET
                // and form posts stay noBody.
                if (contentType != null && "json".equals(contentType.subtype, ignoreCase = true)) {
                    var buffer = bodyBuffer.get()
                    if (buffer == null) {
                        buffer = Buffer()
                        bodyBuffer.set(buffer)
                    }
                    // The buffer is cleared before each use so bytes left from an earlier request
                    // are not mixed in.
                    buffer!!.clear()
                    // If the write fails, s1 stays noBody and the error is swallowed, so the
                    // response is still returned.
                    try {
                        body.writeTo(buffer)
                        s1 = buffer.readString(StandardCharsets.UTF_8)
                    } catch (ignored: IOException) {
                    }
                }
            }
            // The delay is sent in seconds: 1500 ms becomes 1.5.
            AnalysisApi.trackCustom("delay","allPage","","apiDelay",
                "url", totalUrl, "requestParam", s1, "delayTime", (duration/1000f).toString())
        }
        return response
    }
}
