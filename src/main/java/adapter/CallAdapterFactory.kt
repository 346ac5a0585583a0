package adapter

import app.netcode.NetworkProcessor
import app.network.callback.NetworkResultHandler
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import okhttp3.Request
import retrofit2.HttpException
import com.alibaba.fastjson.util.ParameterizedTypeImpl
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Retrofit call adapters of the app's services. A NetworkResultHandler<T> method reads a
 * NetBaseBean<T> and runs it through NetworkProcessor, which hands failures to the registered
 * handlers; the handler's result is the bean's data. RxJava 2 return types go to Retrofit's RxJava 2
 * adapter, and an Observable's failure goes through NetworkProcessor too, so observers get the
 * NetworkException that BaseObserver and ErrorToResult pass on.
 */
class CallAdapterFactory : CallAdapter.Factory() {
    private val rxFactory: CallAdapter.Factory = RxJava2CallAdapterFactory.create()

    companion object {
        @JvmStatic
        fun create() = CallAdapterFactory()
    }

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != NetworkResultHandler::class.java) {
            val rxAdapter = rxFactory.get(returnType, annotations, retrofit)
            if (rxAdapter == null || getRawType(returnType) != Observable::class.java) return rxAdapter
            @Suppress("UNCHECKED_CAST")
            val observableAdapter = rxAdapter as CallAdapter<Any, Observable<Any>>
            return object : CallAdapter<Any, Observable<Any>> {
                override fun responseType(): Type = observableAdapter.responseType()

                override fun adapt(call: Call<Any>): Observable<Any> =
                    observableAdapter.adapt(call).onErrorResumeNext(Function<Throwable, ObservableSource<Any>> {
                        Observable.error(toNetworkException(it, call.request()))
                    })
            }
        }
        val dataType = getParameterUpperBound(0, returnType as ParameterizedType)
        val responseType = ParameterizedTypeImpl(arrayOf(dataType), null, NetBaseBean::class.java)
        return object : CallAdapter<NetBaseBean<Any>, NetworkResultHandler<Any>> {
            override fun responseType(): Type = responseType

            override fun adapt(call: Call<NetBaseBean<Any>>): NetworkResultHandler<Any> = object : NetworkResultHandler<Any>() {
                override fun compute(): Any {
                    var data: Any? = null
                    NetworkProcessor.execute(call) { data = it.body()?.data }
                    return data as Any
                }

                override fun onCancel() {
                    call.cancel()
                }
            }
        }
    }

    /**
     * The NetworkException that NetworkProcessor builds for a failed call; a failure that a handler
     * took stays as it was.
     */
    private fun toNetworkException(t: Throwable, request: Request): Throwable = try {
        if (t is HttpException) {
            NetworkProcessor.processNetworkException(NetworkException(t.code(), t.message(), null, request))
        } else {
            NetworkProcessor.handleThrowable(t, request)
        }
        t
    } catch (e: NetworkException) {
        e
    }
}
