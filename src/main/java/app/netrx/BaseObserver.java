/*
 * Base RxJava observer that can register its subscription under a tag with DisposableManager and
 * routes errors by type. A NetworkException goes to the overridable onError(NetworkException), and
 * a NullPointerException is only logged as a warning. Subclasses supply onNext and may override
 * onComplete and the typed onError.
 */
package app.netrx;


import io.reactivex.disposables.Disposable;
import com.bratelor.dls.marble.basesdk.common.net.NetworkException;

import org.jetbrains.annotations.NotNull;

import disposable.DisposableManager;
import io.reactivex.Observer;
import log.Logger2;

public abstract class BaseObserver<T> implements Observer<T> {
    /**
     * Key for DisposableManager; it stays null with the no-arg constructor, and then subscriptions
     * are not registered.
     */
    private Object mTag;

    public BaseObserver() {
    }

    public BaseObserver(Object tag) {
        this.mTag = tag;
    }

    /**
     * Subclasses that override this must call super, or a tagged subscription is never registered.
     */
    @Override
    public void onSubscribe(@NotNull Disposable d) {
        // 有 tag 时登记订阅，便于按 tag 统一取消
        if (mTag != null) {
            DisposableManager.getInstance().add(mTag,d);
        }
    }

    /**
     * Final so subclasses cannot bypass the routing; a throwable of any other type reaches neither
     * the log nor the typed callback.
     */
    @Override
    public final void onError(@NotNull Throwable e) {
        if (e instanceof NullPointerException) {
            Logger2.warn("BaseObserver","接口正常返回，但本身数据为空的情况 发 生 了 ！");
        }else if (e instanceof NetworkException) {
            onError((NetworkException) e);
        }
    }


    @Override
    public void onComplete() {
    }

    /**
     * Empty default; override it to react to network failures passed on by onError(Throwable).
     */
    public void onError(NetworkException errorException) {
    }

}
