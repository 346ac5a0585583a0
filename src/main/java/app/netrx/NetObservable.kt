/*
 * Adds two Observable extensions. The subscribe overload wraps lambdas in a BaseObserver and
 * passes each NetworkException to the optional callback after BaseObserver's own handling. awai
 * wraps a response stream in a BlockingGetter.
 */
package app.netrx

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import app.network.callback.NetworkResultHandler
import io.reactivex.Observable

/**
 * 网络回对象调扩展方法
 */
fun <T : Any> Observable<T>.subscribe(
    onErrorAction: ((Throwable) -> Unit)? = null,
    onNext: (T) -> Unit
) {
    subscribe(object : BaseObserver<T>() {

        override fun onNext(value: T) {
            onNext.invoke(value)
        }

        override fun onError(bean: NetworkException) {
            super.onError(bean)
            onErrorAction?.invoke(bean)
        }
    })
}


/**
 * 网络回对象调扩展方法
 */
fun <T : Any> Observable<NetBaseBean<T>>.awai(): NetworkResultHandler<T> {
    return BlockingGetter<T>(this)
}
