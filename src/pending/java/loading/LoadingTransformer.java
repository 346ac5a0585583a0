package loading;

import app.loading.LoadingDialogManager;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Shows the loading dialog over the top activity while the request runs and closes it when the
 * request ends, fails or is disposed. The dialog is shown and closed on the main thread.
 */
public class LoadingTransformer<T> implements ObservableTransformer<T, T> {

    public static <T> LoadingTransformer<T> create() {
        return new LoadingTransformer<>();
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream
                .doFinally(() -> AndroidSchedulers.mainThread().scheduleDirect(LoadingDialogManager::dismiss))
                .doOnSubscribe(d -> AndroidSchedulers.mainThread().scheduleDirect(LoadingDialogManager::show));
    }
}
