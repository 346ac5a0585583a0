/*
 * Turns an Observable of NetBaseBean responses into a NetworkResultHandler. compute subscribes
 * synchronously, unwraps each bean's data, and keeps the Disposable so onCancel can dispose the
 * running subscription. Once the blocking call ends, compute rethrows any captured error or
 * returns the last item.
 */
package app.netrx

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.network.callback.NetworkResultHandler
import io.reactivex.Observer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class BlockingGetter<T : Any>(private val observable: Observable<NetBaseBean<T>>) : NetworkResultHandler<T>() {

    private var disposable: Disposable? = null

    override fun onCancel() {
        disposable?.dispose()
    }

    override fun compute(): T {
        var error: Throwable? = null
        var result: T? = null

        observable.map { it -> it.data }.blockingSubscribe(
            object : Observer<T> {
                override fun onError(e: Throwable) {
                    error = e
                }

                override fun onNext(t: T) {
                    result = t
                }

                override fun onComplete() = Unit

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

            }
        )

        // Cleared after the blocking call returns, so a later onCancel has nothing to dispose.
        disposable = null

        error?.let { throw it }

        // If the stream completes without emitting, result is still null and the !! throws.
        return result!!
    }
}
