package app.netrx

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.network.callback.NetworkResultHandler
import jk0.g0_2
import jk0.z_2
import ok0.c_2

class BlockingGetter<T : Any>(private val observable: z_2<NetBaseBean<T>>) : NetworkResultHandler<T>() {

    private var disposable: c_2? = null

    override fun onCancel() {
        disposable?.dispose()
    }

    override fun compute(): T {
        var error: Throwable? = null
        var result: T? = null

        // Result and error are read as soon as w returns, so only values delivered by then count.
        observable.z3 { it -> it.data }.w(
            object : g0_2<T> {
                override fun onError(e: Throwable) {
                    error = e
                }

                override fun onNext(t: T) {
                    result = t
                }

                override fun onComplete() = Unit

                override fun onSubscribe(d: c_2) {
                    disposable = d
                }

            }
        )

        // Cleared so that a later onCancel has nothing to dispose.
        disposable = null

        // An error wins over any received value; if neither arrived, result!! throws.
        error?.let { throw it }

        return result!!
    }
}
