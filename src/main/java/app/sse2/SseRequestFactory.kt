/*
 * Builds OkHttp requests for server-sent event streams from SseNetRequest subclasses. The HTTP
 * method and path come from a PostRequest or GetRequest annotation on the subclass. The object
 * also holds the client that SseStreamRepository uses to open streams. The client, base URL and
 * media type are set up once, when the object is first used.
 */
package app.sse2

import app.core.ServerUrls
import app.http.ApiClient
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.SerializerFeature
import com.brimemex.dls.marble.common.im.net.interceptors.LoggerInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor

object SseRequestFactory {

    /**
     * Starting from the default client's builder keeps its other settings for stream requests.
     */
    val client = ApiClient.getInstance().defaultClient
        .newBuilder()
        .apply {
            // Strip the logging interceptors from the copied client
            val iterator = interceptors().iterator()

            // Removing through the iterator lets entries be dropped while the list is being
            // walked.
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next is HttpLoggingInterceptor || next is LoggerInterceptor) {
                    iterator.remove()
                }
            }
        }.build()

    /**
     * Read once, so later changes to ServerUrls do not reach requests built here.
     */
    val baseUrl: String = ServerUrls.instance.normalBaseUrl2

    val jsonType = "application/json; charset=UTF-8".toMediaType()

    fun buildRequest(sseNetRequest: SseNetRequest): Request {
        val requestBuilder = Request.Builder()
        // PostRequest is checked first, so a class carrying both annotations is sent as POST.
        if (sseNetRequest.javaClass.isAnnotationPresent(PostRequest::class.java)) {
            val annotation = sseNetRequest.javaClass.getAnnotation(PostRequest::class.java)
            // urlPath is joined to the base by plain concatenation, so any separator must already
            // be in one of them. A null path leaves the base URL alone.
            requestBuilder.url(baseUrl + if (annotation?.urlPath != null) annotation.urlPath else "")
            //body
            val content = JSON.toJSONString(
                sseNetRequest.paramMap,
                SerializerFeature.WriteMapNullValue,  //保留空的字段
                SerializerFeature.WriteNullStringAsEmpty
            )
            requestBuilder.post(content.toRequestBody(jsonType))
        } else if (sseNetRequest.javaClass.isAnnotationPresent(GetRequest::class.java)) {
            val annotation = sseNetRequest.javaClass.getAnnotation(GetRequest::class.java)
            // toHttpUrl throws IllegalArgumentException if the joined string is not a valid http
            // or https URL.
            val url = (baseUrl + if (annotation?.urlPath != null) annotation.urlPath else "")
                .toHttpUrl()
                .newBuilder()
            // Each map entry becomes one query parameter, encoded by HttpUrl.
            for (entry in sseNetRequest.paramMap.entries) {
                url.addQueryParameter(entry.key, entry.value)
            }
            //get
            requestBuilder.url(url.build())
            requestBuilder.get()
        }
        // With neither annotation no URL is set, and OkHttp's build throws IllegalStateException.
        return requestBuilder.build()
    }
}
