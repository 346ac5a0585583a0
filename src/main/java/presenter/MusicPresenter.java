/*
 * Connects the music screens' view to the model: each load method starts one model request,
 * subscribes a BaseObserver and turns the result into view callbacks, mostly the content, empty or
 * error states. Every load except loadMusicStyles, loadMusicalInstruments, loadMusicians and
 * loadMusicPeriods is bound to the view's lifecycle with bindUntilDestroy, and several single-item
 * loads show loading on subscription through a showLoadingFor method. The paged music list shares
 * currentPage and activeTasks between loadMusicList, which restarts at page 1 and cancels earlier
 * list requests, and loadMusicListNextPage, which asks for the page after the last one received.
 * Late callbacks of cancelled list requests are dropped by checking their CancelFlag.
 */
package presenter;

import androidx.annotation.NonNull;
import app.valtanex.CancelFlag;
import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;

import music.contract.MusicContract;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.common.mvp.BasePresenter;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicBillboardItem;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicDetailInfo;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import music.MusicAlbumItem;
import music.MusicBillboardData;
import music.MusicCategoryItem;
import music.MusicRanking;
import music.MusicianBillboardData;
import music.MusicianListItem;
import music.MusicianListQuery;


import io.reactivex.disposables.Disposable;

import com.trello.rxlifecycle3.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

public class MusicPresenter extends BasePresenter<MusicContract.Model, MusicContract.View> {

    /**
     * Next page number to request, starting at 1. loadMusicList resets it, and each accepted list
     * response adds one whether or not more pages remain, so after a refresh returns page 1 it
     * holds 2.
     */
    public int currentPage = 1;
    /**
     * Cancel flags of music list requests still in flight, first and next pages; loadMusicList and
     * loadMusicListNextPage add to this list.
     */
    public final ArrayList<CancelFlag> activeTasks = new ArrayList<>();

    /**
     * Marks every tracked flag as cancelled and then forgets them. The flags are not linked to the
     * subscriptions, so the requests keep running and only their observers stop reacting. A flag
     * is not removed when its request finishes, so this is the only place the list shrinks.
     */
    public final void cancelAllTasks() {
        for (CancelFlag uiElementCancelFlag : activeTasks) {
            uiElementCancelFlag.setCancel(true);
        }
        activeTasks.clear();
    }

    /**
     * The view passed in must also implement LifecycleProvider, because the bound load methods
     * cast it for bindUntilDestroy; a view that does not will throw ClassCastException at the
     * first such call.
     */
    public MusicPresenter(MusicContract.View view) {
        super(view);
        // The model class has the same simple name as this presenter, so it must be written fully
        // qualified here to avoid resolving to this class.
        model = new music.presenter.MusicPresenter();
    }

    /**
     * On success the billboard items go to onHeaderLoaded as they are, even when empty, and the
     * loading, content and empty states are left unchanged; only an error changes the state.
     */
    public void loadBillboard(String itemId) {
        model.getBillboard(itemId).compose(RxViewUtils.<List<MusicBillboardItem>>bindUntilDestroy((LifecycleProvider) view))
                .subscribe(new BaseObserver<List<MusicBillboardItem>>() {
                    @Override
                    public void onNext(@NonNull List<MusicBillboardItem> musicBillboardItems) {
                        view.onHeaderLoaded(musicBillboardItems);
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        view.showError();
                    }
                });
    }

    /**
     * This list request is not bound to the view's lifecycle and shows no loading state. A null or
     * empty list shows the empty state; otherwise the items go to onItemsLoaded and then the
     * content is shown.
     */
    public void loadMusicStyles(String cursor) {
        model.getMusicStylesList(cursor)
                .subscribe(new BaseObserver<List<MusicCategoryItem>>() {
                    @Override
                    public void onNext(@NonNull List<MusicCategoryItem> musicStyleBeans) {
                        if (musicStyleBeans == null || musicStyleBeans.isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.onItemsLoaded(musicStyleBeans);
                            view.showContent();
                        }
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        view.showError();
                    }
                });
    }

    /**
     * Shows loading on subscription, then converts the returned style with convert2UIElement and
     * hands it to onTopicLoaded before showing content; a null result shows the empty state
     * instead.
     */
    public void loadMusicStyle(String styleId) {
        model.getMusicStyle(styleId)
                .compose(RxViewUtils.<MusicCategoryItem>bindUntilDestroy((LifecycleProvider) view))
                .doOnSubscribe(disposable -> showLoadingForStyle(disposable))
                .subscribe(new BaseObserver<MusicCategoryItem>() {
                    @Override
                    public void onNext(@NonNull MusicCategoryItem p) {
                        if (p == null) {
                            view.showEmpty();
                        } else {
                            view.onTopicLoaded(p.convert2UIElement());
                            view.showContent();
                        }
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        view.showError();
                    }
                });
    }

    /**
     * There is no null check here: whatever the model emits goes to onBannerLoaded, and then the
     * content state is shown.
     */
    public void loadBillboardDetail(String billboardId) {
        model.getMusicBillboardDetail(billboardId)
                .compose(RxViewUtils.<MusicBillboardData>bindUntilDestroy((LifecycleProvider) view))
                .doOnSubscribe(disposable -> showLoadingForBillboard(disposable))
                .subscribe(new BaseObserver<MusicBillboardData>() {
                    @Override
                    public void onNext(@NonNull MusicBillboardData cultureRelicBillboardData) {
                        view.onBannerLoaded(cultureRelicBillboardData);
                        view.showContent();
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        view.showError();
                    }
                });
    }

    /**
     * Same loading, empty and content handling as loadMusicStyle, but the detail object goes to
     * onMusicDetailLoaded without conversion.
     */
    public void loadMusicDetail(String musicId) {
        model.getMusicDetail(musicId)
                .compose(RxViewUtils.<MusicDetailInfo>bindUntilDestroy((LifecycleProvider) view))
                .doOnSubscribe(disposable -> showLoadingForMusicDetail(disposable))
                .subscribe(new BaseObserver<MusicDetailInfo>() {
                    @Override
                    public void onNext(@NonNull MusicDetailInfo info) {
                        if (info == null) {
                            view.showEmpty();
                        } else {
                            view.onMusicDetailLoaded(info);
                            view.showContent();
                        }
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        view.showError();
                    }
                });
    }

    /**
     * Forwards all three arguments to the model unchanged. On success only onPageInfoLoaded is
     * called, with no loading or content state change.
     */
    public void loadMusicianBillboardDetail(String itemId, String type, String extra) {
        model.getMusicianBillboardDetail(itemId, type, extra)
                .compose(RxViewUtils.<MusicianBillboardData>bindUntilDestroy((LifecycleProvider) view))
                .subscribe(new BaseObserver<MusicianBillboardData>() {
                    @Override
                    public void onNext(@NonNull MusicianBillboardData musicianBillboardData) {
                        view.onPageInfoLoaded(musicianBillboardData);
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        view.showError();
                    }
                });
    }

    /**
     * The showLoadingFor methods differ only in name; each ignores the subscription and shows loading.
     */
    public final void showLoadingForStyle(Disposable event) throws Exception {
        view.showLoading();
    }

    public final void showLoadingForBillboard(Disposable event) throws Exception {
        view.showLoading();
    }

    public final void showLoadingForInstrument(Disposable event) throws Exception {
        view.showLoading();
    }

    public final void showLoadingForMusician(Disposable event) throws Exception {
        view.showLoading();
    }

    public final void showLoadingForPeriod(Disposable event) throws Exception {
        view.showLoading();
    }

    /**
     * Same unbound flow as loadMusicStyles, except that a non-empty list goes to onFooterLoaded.
     */
    public void loadMusicalInstruments(String cursor) {
        model.getMusicalInstrumentsList(cursor)
                .subscribe(new BaseObserver<List<MusicCategoryItem>>() {
                    @Override
                    public void onNext(@NonNull List<MusicCategoryItem> extMusicStyleBeans) {
                        if (extMusicStyleBeans == null || extMusicStyleBeans.isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.onFooterLoaded(extMusicStyleBeans);
                            view.showContent();
                        }
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        view.showError();
                    }
                });
    }

    public final void showLoadingForMusicDetail(Disposable event) throws Exception {
        view.showLoading();
    }

    /**
     * Same flow as loadMusicStyle with its own loading hook. The converted instrument also goes to
     * onTopicLoaded, the callback the style, musician and period loads use as well.
     */
    public void loadMusicalInstrument(String styleId) {
        model.getMusicalInstrument(styleId)
                .compose(RxViewUtils.<MusicCategoryItem>bindUntilDestroy((LifecycleProvider) view))
                .doOnSubscribe(disposable -> showLoadingForInstrument(disposable))
                .subscribe(new BaseObserver<MusicCategoryItem>() {
                    @Override
                    public void onNext(@NonNull MusicCategoryItem p) {
                        if (p == null) {
                            view.showEmpty();
                        } else {
                            view.onTopicLoaded(p.convert2UIElement());
                            view.showContent();
                        }
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        view.showError();
                    }
                });
    }

    /**
     * Same flow as loadMusicStyle, applied to one musician: loading on subscription, empty on
     * null, otherwise the converted item goes to onTopicLoaded.
     */
    public void loadMusician(String musicianId) {
        model.getMusician(musicianId)
                .compose(RxViewUtils.<MusicianListItem>bindUntilDestroy((LifecycleProvider) view))
                .doOnSubscribe(disposable -> showLoadingForMusician(disposable))
                .subscribe(new BaseObserver<MusicianListItem>() {
                    @Override
                    public void onNext(@NonNull MusicianListItem p) {
                        if (p == null) {
                            view.showEmpty();
                        } else {
                            view.onTopicLoaded(p.convert2UIElement());
                            view.showContent();
                        }
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        view.showError();
                    }
                });

    }

    /**
     * The query is passed to the model unchanged. The flow is the same unbound list flow as
     * loadMusicStyles, with non-empty rankings going to onRankLoaded.
     */
    public void loadMusicians(MusicianListQuery query) {
        model.getMusiciansList(query).subscribe(new BaseObserver<List<MusicRanking.MusicRankItem>>() {
            @Override
            public void onNext(@NonNull List<MusicRanking.MusicRankItem> extMusicianBeans) {
                if (extMusicianBeans == null || extMusicianBeans.isEmpty()) {
                    view.showEmpty();
                } else {
                    view.onRankLoaded(extMusicianBeans);
                    view.showContent();
                }
            }

            @Override
            public void onError(@NonNull NetworkException e) {
                view.showError();
            }
        });
    }

    /**
     * Same unbound list flow as loadMusicStyles, with non-empty results going to
     * onErrorItemsLoaded.
     */
    public void loadMusicPeriods(String period) {
        model.getMusicPeriodsList(period)
                .subscribe(new BaseObserver<List<MusicAlbumItem>>() {
                    @Override
                    public void onNext(@NonNull List<MusicAlbumItem> musicPeriodBeans) {
                        if (musicPeriodBeans == null || musicPeriodBeans.isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.onErrorItemsLoaded(musicPeriodBeans);
                            view.showContent();
                        }
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        view.showError();
                    }
                });
    }

    /**
     * Same flow as loadMusicStyle for one period item, converted and handed to onTopicLoaded.
     */
    public void loadMusicPeriod(String styleId) {
        model.getMusicPeriod(styleId)
                .compose(RxViewUtils.<MusicAlbumItem>bindUntilDestroy((LifecycleProvider) view))
                .doOnSubscribe(disposable -> showLoadingForPeriod(disposable))
                .subscribe(new BaseObserver<MusicAlbumItem>() {
                    @Override
                    public void onNext(@NonNull MusicAlbumItem p) {
                        if (p == null) {
                            view.showEmpty();
                        } else {
                            view.onTopicLoaded(p.convert2UIElement());
                            view.showContent();
                        }
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        view.showError();
                    }
                });
    }

    /**
     * Restarts the list. Earlier list requests, including a pending next page, are cancelled
     * first, so their late responses cannot reach the view. The page size is fixed at 30, and the
     * "REGION" argument is passed to the model as is.
     */
    public void loadMusicList(String defaultTarget, List<Integer> filterBeans) {
        cancelAllTasks();
        final CancelFlag task = new CancelFlag(false);
        activeTasks.add(task);
        // Reset before the request, so a refresh made after paging asks for page 1 again.
        currentPage = 1;
        model.getMusicList(defaultTarget, filterBeans, "REGION", currentPage, 30)
                .compose(RxViewUtils.<MultiPage<MusicItem>>bindUntilDestroy((LifecycleProvider) view))
                .subscribe(new BaseObserver<MultiPage<MusicItem>>() {
                    @Override
                    public void onNext(@NonNull MultiPage<MusicItem> springOrAutumnBeanMultiPage) {
                        // Checked before currentPage++ so that a cancelled response does not move
                        // the page forward.
                        if (task.getCancel()) {
                            return;
                        }
                        currentPage++;
                        // The second argument tells whether more pages remain: page 1 of 3 gives
                        // true, while page 3 of 3 gives false.
                        view.onRefreshed(springOrAutumnBeanMultiPage.getList(), springOrAutumnBeanMultiPage.getPage() < springOrAutumnBeanMultiPage.getTotalPages());
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        // A cancelled request's error is ignored too, so a stale failure cannot
                        // replace the new list with the error state.
                        if (task.getCancel()) {
                            return;
                        }
                        view.showError();
                    }
                });
    }

    /**
     * Requests currentPage without cancelling anything; a later loadMusicList cancels it.
     * currentPage only advances when the response arrives, so a second call made before then asks
     * for the same page.
     */
    public void loadMusicListNextPage(String defaultTarget, List<Integer> filterBeans) {
        final CancelFlag task = new CancelFlag(false);
        activeTasks.add(task);
        model.getMusicList(defaultTarget, filterBeans, "REGION", currentPage, 30)
                .compose(RxViewUtils.<MultiPage<MusicItem>>bindUntilDestroy((LifecycleProvider) view))
                .subscribe(new BaseObserver<MultiPage<MusicItem>>() {
                    @Override
                    public void onNext(@NonNull MultiPage<MusicItem> springOrAutumnBeanMultiPage) {
                        if (task.getCancel()) {
                            return;
                        }
                        // Advanced only on success, so after a failed page the next call asks for
                        // that same page again.
                        currentPage++;
                        // hasMore is computed as in loadMusicList; for example, page 2 of 2 gives
                        // false.
                        view.onMoreItemsLoaded(springOrAutumnBeanMultiPage.getList(), springOrAutumnBeanMultiPage.getPage() < springOrAutumnBeanMultiPage.getTotalPages());
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        if (task.getCancel()) {
                            return;
                        }
                        // On failure the view gets a null list with hasMore set to true, rather
                        // than the error state that loadMusicList shows.
                        view.onMoreItemsLoaded(null, true);
                    }
                });
    }
}
