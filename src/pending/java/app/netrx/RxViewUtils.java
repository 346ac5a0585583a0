package app.netrx;

import android.view.View;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.concurrent.TimeUnit;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class RxViewUtils {

    /**
     * Activities end at DESTROY, RxFragment providers at FragmentEvent.DESTROY_VIEW; any other
     * provider throws IllegalArgumentException.
     */
    public static <T> LifecycleTransformer<T> bindUntilDestroy(@NonNull LifecycleProvider<?> provider) {
        if (provider instanceof RxAppCompatActivity) {
            return ((RxAppCompatActivity) provider).bindUntilEvent(ActivityEvent.DESTROY);
        } else if (provider instanceof RxFragment) {
            return ((RxFragment) provider).bindUntilEvent(FragmentEvent.DESTROY_VIEW);
        } else {
            throw new IllegalArgumentException("Lifecycleable not match");
        }
    }

    /**
     * millis is passed to throttleFirst before clicks reach clickListener.
     */
    public static void throttleClick(View view, int millis, View.OnClickListener clickListener) {


        Observable.create(new ClickSource(view))
                .throttleFirst(millis, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // The listener always receives the original view, not the emitted object.
                        if (clickListener != null && view != null && view.getContext() != null) {
                            clickListener.onClick(view);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Emits the clicked view once per click; it never completes or fails on its own.
     */
    public static class ClickSource implements ObservableOnSubscribe<Object> {

        public View view;

        public ClickSource(View view) {
            this.view = view;
        }

        @Override
        public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
            // Replaces any OnClickListener set earlier on view.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    // After disposal, clicks are ignored, but this listener stays on the view.
                    if (!emitter.isDisposed()) {
                        emitter.onNext(clickedView);
                    }
                }
            });

        }
    }

}
