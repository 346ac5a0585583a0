/*
 * Turns failed Retrofit calls into NetworkException values and offers each one to the registered
 * NetworkErrorHandler instances in registration order. The first handler that returns true stops
 * the chain; if none does, the exception is thrown to the caller. execute runs a call
 * synchronously and sends two kinds of failure down this path: a thrown Throwable goes through
 * handleThrowable, and a bad status, null body or failed body goes through checkResponse. The
 * callback runs only for an uncanceled, successful response. The handlers list lives on the
 * singleton and is shared by every caller.
 */
package app.netcode

import log.Logger2
import com.alibaba.fastjson.JSONException
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import okhttp3.Request
import retrofit2.Call
import retrofit2.Response

/**
 * 网络请求回调的处理
 * 统一处理网络错误，通过processor与业务模块的逻辑交互
 */
object NetworkProcessor {
    const val TAG = "NetworkProcessor"

    /**
     * The order in which handlers were added is the order in which they are asked.
     */
    val handlers = arrayListOf<NetworkErrorHandler>()

    fun addHandler(handler: NetworkErrorHandler) {
        // contains uses equals, so a handler equal to one already present is rejected with a
        // warning instead of being called twice per error.
        if (!handlers.contains(handler)) {
            handlers.add(handler)
        } else {
            Logger2.warn(TAG, "The networkExceptionHandler has been added.")
        }
    }

    // 依次交给处理器，都未拦截时抛出该异常
    fun processNetworkException(networkException: NetworkException) {
        for (h in handlers) {
            val handled = h.handleNetworkError(networkException)
            if (handled) return
        }
        throw networkException
    }

    /**
     * 检查http响应：
     * 1、状态码不在200..299时，主动构造NetworkException的错误
     * 2、body为空或业务失败时，同样构造NetworkException的错误
     * 错误交给处理器，dispatchNetworkException 返回true 表示被拦截，否则抛出该异常
     */
    private fun checkResponse(response: Response<NetBaseBean<Any>>, request: Request): Boolean {
        val statusCode = response.code()
        // Example: a 2xx reply with no body becomes code -3. A 500 reply skips the body checks and
        // carries the HTTP status and reason phrase.
        return if (statusCode in 200..299) {
            val body = response.body()
            if (body == null) {
                // body为空当作异常
                val networkException = NetworkException(
                        -3,
                        ErrorMessages.instance.messages[-3],
                        request = request)
                dispatchNetworkException(networkException)
                // false is reached only when a handler intercepted the error; otherwise
                // dispatchNetworkException throws and this line never runs.
                false
            } else if (body.isOk()) {
                true
            } else {
                // 逻辑处理失败
                val networkException = NetworkException(
                        body.code,
                        body.message ?: ErrorMessages.instance.messages[body.code],
                        request = request)
                dispatchNetworkException(networkException)
                false
            }
        } else {
            // 状态码异常
            val networkException = NetworkException(
                    statusCode,
                    response.message(),
                    request = request)
            dispatchNetworkException(networkException)
            false
        }
    }

    /**
     * Same chain as processNetworkException, used privately by checkResponse and handleThrowable.
     */
    private fun dispatchNetworkException(networkException: NetworkException) {
        for (h in handlers) {
            val handled = h.handleNetworkError(networkException)
            if (handled) return
        }
        throw networkException
    }

    @Throws(NetworkException::class)
    fun handleThrowable(t: Throwable, request: Request? = null) {
        // Connect, interrupted/timeout and unknown-host errors map to -1, SSL handshake to -6, and
        // other IOExceptions to -2. JSONException maps to -4, other RuntimeExceptions to -5, and
        // anything else to 0. The original Throwable is passed along with each code.
        val networkException = when (t) {
            is IOException -> {
                when (t) {
                    is ConnectException, is InterruptedIOException, is UnknownHostException -> {
                        NetworkException(
                                -1,
                                ErrorMessages.instance.messages[-1],
                                t,
                                request = request)
                    }
                    is SSLHandshakeException -> {
                        NetworkException(
                                -6,
                                ErrorMessages.instance.messages[-6],
                                t,
                                request = request)
                    }
                    else -> {
                        NetworkException(
                                -2,
                                ErrorMessages.instance.messages[-2],
                                t,
                                request = request)
                    }
                }
            }
            is RuntimeException -> {
                when (t) {
                    is JSONException -> {
                        NetworkException(
                                -4,
                                ErrorMessages.instance.messages[-4],
                                t,
                                request = request)
                    }
                    else -> {
                        NetworkException(
                                -5,
                                ErrorMessages.instance.messages[-5],
                                t,
                                request = request)
                    }
                }
            }
            else -> {
                NetworkException(
                        0,
                        ErrorMessages.instance.messages[0],
                        t, request = request)
            }
        }
        // Throws unless a handler intercepts, so this method returns normally only for handled
        // errors.
        dispatchNetworkException(networkException)
    }

    /**
     * 同步方法
     */
    @Throws(NetworkException::class)
    fun execute(call: Call<NetBaseBean<Any>>,
                onGetResponse: (Response<NetBaseBean<Any>>) -> Unit) {
        // When handleThrowable returns, the error was intercepted, so the try expression yields
        // null and the next line ends the call quietly.
        val response = try {
            call.execute()
        } catch (t: Throwable) {
            handleThrowable(t, call.request())
            null
        }
        response ?: return
        // A call canceled while executing is dropped without being checked or delivered.
        if (call.isCanceled) return
        // checkResponse throws for unhandled failures and returns false for intercepted ones, so
        // onGetResponse sees only successful bodies.
        if (!checkResponse(response, call.request())) return
        onGetResponse.invoke(response)
    }
}
