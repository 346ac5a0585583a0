package app.netrx;

import android.view.View;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.concurrent.TimeUnit;

import jk0.b0_2;
import jk0.c0_2;
import jk0.g0_2;
import io.reactivex.Observable;
import annotations.e_2;

public class RxViewUtils {

    /**
     * Activities end at DESTROY, yg0.c_2 providers at FragmentEvent.DESTROY_VIEW; any other
     * provider throws IllegalArgumentException.
     */
    public static <T> vg0.c_2<T> bindUntilDestroy(@e_2 vg0.b_2 provider) {
        if (provider instanceof RxAppCompatActivity) {
            return ((RxAppCompatActivity) provider).bindUntilEvent(ActivityEvent.DESTROY);
        } else if (provider instanceof yg0.c_2) {
            return ((yg0.c_2) provider).bindUntilEvent(FragmentEvent.DESTROY_VIEW);
        } else {
            throw new IllegalArgumentException("Lifecycleable not match");
        }
    }

    /**
     * millis is passed to q6 before clicks reach clickListener.
     */
    public static void throttleClick(View view, int millis, View.OnClickListener clickListener) {


        Observable.create(new ClickSource(view))
                .q6(millis, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .b(new g0_2<Object>() {
                    @Override
                    public void onSubscribe(ok0.c_2 disposable) {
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
    public static class ClickSource implements c0_2 {

        public View view;

        public ClickSource(View view) {
            this.view = view;
        }

        @Override
        public void a(final b0_2 emitter) throws Exception {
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
