/*
 * Loads one book's details by id and tag and publishes the outcome through detailLiveData. Loading
 * and success reuse the single detailState object, while an error publishes a fresh state holding
 * only the exception with loading false, so earlier book info is not carried into it.
 */
package app.book;

import app.annotation.NonNullParam;
import app.book.bean.BookDetailState;
import app.book.presenter.BookPresenter;
import app.netrx.BaseObserver;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.moudle.book.model.bean.list.BookInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BookDetailViewModel extends ViewModel {
    public final MutableLiveData<BookDetailState> detailLiveData = new MutableLiveData<>();
    public final BookDetailState detailState = new BookDetailState();
    public final BookPresenter bookService = new BookPresenter();

    public void loadBookDetail(int id, String tag) {
        bookService.getBookDetail(id, tag)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Published on subscribe, before any response arrives, so observers can
                        // show progress.
                        detailState.setLoading(true);
                        detailLiveData.setValue(detailState);
                    }
                })
                .subscribe(new BaseObserver<BookInfo>() {
                    @Override
                    public void onNext(@NonNullParam BookInfo bookInfo) {
                        detailState.setBookInfo(bookInfo);
                        detailState.setLoading(false);
                        detailLiveData.setValue(detailState);
                    }

                    @Override
                    public void onError(NetworkException e) {
                        // The shared detailState is not touched here, so a later successful load
                        // still reuses it.
                        BookDetailState state = new BookDetailState();
                        state.setThrowable(e);
                        state.setLoading(false);
                        detailLiveData.setValue(state);
                    }
                });
    }

    public MutableLiveData<BookDetailState> getDetailLiveData() {
        return detailLiveData;
    }
}
