package adapter

import app.netcode.NetworkProcessor
import app.network.callback.NetworkResultHandler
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
 * adapter.
 */
class CallAdapterFactory : CallAdapter.Factory() {
    private val rxFactory: CallAdapter.Factory = RxJava2CallAdapterFactory.create()

    companion object {
        @JvmStatic
        fun create() = CallAdapterFactory()
    }

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != NetworkResultHandler::class.java) {
            return rxFactory.get(returnType, annotations, retrofit)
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
}
