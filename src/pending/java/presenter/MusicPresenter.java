package presenter;

import nullness.NonNull;
import app.valtanex.CancelFlag;
import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;

import contract.MusicContract;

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

import musicmodel.MusicModel;

import event.LifecycleEvent;

import lifecycle.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Each load method turns one model request into view calls: data goes to a show method, a null or
 * empty result to showEmpty, and a NetworkException to showError.
 */
public class MusicPresenter extends BasePresenter<MusicContract.Model, MusicContract.View> {

    /**
     * Next page of the music list to request, counted from 1; loadMusicList resets it and each
     * successful page advances it by one.
     */
    public int currentPage = 1;
    /**
     * Cancel flags of first-page music list requests still in flight; only loadMusicList adds to
     * this list.
     */
    public final ArrayList<CancelFlag> activeTasks = new ArrayList<>();

    /**
     * Flags are set before the list is cleared, so callbacks still holding a flag see it
     * cancelled, and the list starts empty for the next request.
     */
    public final void cancelAllTasks() {
        for (CancelFlag uiElementCancelFlag : activeTasks) {
            uiElementCancelFlag.setCancel(true);
        }
        activeTasks.clear();
    }

    public MusicPresenter(MusicContract.View view) {
        super(view);
        // Every load method reads model, so it must be set before any of them runs.
        model = new MusicModel();
    }

    /**
     * The list is handed on as is, with no empty check and no showContent call, unlike
     * loadMusicStyles.
     */
    public void loadBillboard(String itemId) {
        model.getBillboard(itemId).r0(RxViewUtils.<List<MusicBillboardItem>>bindUntilDestroy((LifecycleProvider) view))
                .b(new BaseObserver<List<MusicBillboardItem>>() {
                    @Override
                    public void onNext(@NonNull List<MusicBillboardItem> musicBillboardItems) {
                        view.showBillboards(musicBillboardItems);
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        view.showError();
                    }
                });
    }

    public void loadMusicStyles(String cursor) {
        model.getMusicStylesList(cursor)
                .b(new BaseObserver<List<MusicCategoryItem>>() {
                    @Override
                    public void onNext(@NonNull List<MusicCategoryItem> musicStyleBeans) {
                        // A null list and an empty list both show the empty state; content is
                        // shown only after the styles are set.
                        if (musicStyleBeans == null || musicStyleBeans.isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.showStyles(musicStyleBeans);
                            view.showContent();
                        }
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        view.showError();
                    }
                });
    }

    public void loadMusicStyle(String styleId) {
        model.getMusicStyle(styleId)
                .r0(RxViewUtils.<MusicCategoryItem>bindUntilDestroy((LifecycleProvider) view))
                .Y1(lifecycleEvent -> showLoadingForStyle(lifecycleEvent))
                .b(new BaseObserver<MusicCategoryItem>() {
                    @Override
                    public void onNext(@NonNull MusicCategoryItem p) {
                        // A null item shows the empty state instead of being converted.
                        if (p == null) {
                            view.showEmpty();
                        } else {
                            view.showDetail(p.convert2UIElement());
                            view.showContent();
                        }
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        view.showError();
                    }
                });
    }

    public void loadBillboardDetail(String billboardId) {
        model.getMusicBillboardDetail(billboardId)
                .r0(RxViewUtils.<MusicBillboardData>bindUntilDestroy((LifecycleProvider) view))
                .Y1(event -> showLoadingForBillboard(event))
                .b(new BaseObserver<MusicBillboardData>() {
                    @Override
                    public void onNext(@NonNull MusicBillboardData cultureRelicBillboardData) {
                        view.showBillboardDetail(cultureRelicBillboardData);
                        view.showContent();
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        view.showError();
                    }
                });
    }

    public void loadMusicDetail(String musicId) {
        model.getMusicDetail(musicId)
                .r0(RxViewUtils.<MusicDetailInfo>bindUntilDestroy((LifecycleProvider) view))
                .Y1(lifecycleEvent -> showLoadingForMusicDetail(lifecycleEvent))
                .b(new BaseObserver<MusicDetailInfo>() {
                    @Override
                    public void onNext(@NonNull MusicDetailInfo info) {
                        if (info == null) {
                            view.showEmpty();
                        } else {
                            view.showMusicDetail(info);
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
     * The three arguments go to the model unchanged; the result is shown without a null check and
     * without showContent.
     */
    public void loadMusicianBillboardDetail(String itemId, String type, String extra) {
        model.getMusicianBillboardDetail(itemId, type, extra)
                .r0(RxViewUtils.<MusicianBillboardData>bindUntilDestroy((LifecycleProvider) view))
                .b(new BaseObserver<MusicianBillboardData>() {
                    @Override
                    public void onNext(@NonNull MusicianBillboardData musicianBillboardData) {
                        view.showMusicianBillboard(musicianBillboardData);
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        view.showError();
                    }
                });
    }

    /**
     * The showLoadingFor methods differ only in name; each ignores the event and shows loading.
     */
    public final void showLoadingForStyle(LifecycleEvent event) throws Exception {
        view.showLoading();
    }

    public final void showLoadingForBillboard(LifecycleEvent event) throws Exception {
        view.showLoading();
    }

    public final void showLoadingForInstrument(LifecycleEvent event) throws Exception {
        view.showLoading();
    }

    public final void showLoadingForMusician(LifecycleEvent event) throws Exception {
        view.showLoading();
    }

    public final void showLoadingForPeriod(LifecycleEvent event) throws Exception {
        view.showLoading();
    }

    public void loadMusicalInstruments(String cursor) {
        model.getMusicalInstrumentsList(cursor)
                .b(new BaseObserver<List<MusicCategoryItem>>() {
                    @Override
                    public void onNext(@NonNull List<MusicCategoryItem> extMusicStyleBeans) {
                        if (extMusicStyleBeans == null || extMusicStyleBeans.isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.showInstruments(extMusicStyleBeans);
                            view.showContent();
                        }
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        view.showError();
                    }
                });
    }

    public final void showLoadingForMusicDetail(LifecycleEvent event) throws Exception {
        view.showLoading();
    }

    public void loadMusicalInstrument(String styleId) {
        model.getMusicalInstrument(styleId)
                .r0(RxViewUtils.<MusicCategoryItem>bindUntilDestroy((LifecycleProvider) view))
                .Y1(lifecycleEvent -> showLoadingForInstrument(lifecycleEvent))
                .b(new BaseObserver<MusicCategoryItem>() {
                    @Override
                    public void onNext(@NonNull MusicCategoryItem p) {
                        if (p == null) {
                            view.showEmpty();
                        } else {
                            view.showDetail(p.convert2UIElement());
                            view.showContent();
                        }
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        view.showError();
                    }
                });
    }

    public void loadMusician(String musicianId) {
        model.getMusician(musicianId)
                .r0(RxViewUtils.<MusicianListItem>bindUntilDestroy((LifecycleProvider) view))
                .Y1(lifecycleEvent -> showLoadingForMusician(lifecycleEvent))
                .b(new BaseObserver<MusicianListItem>() {
                    @Override
                    public void onNext(@NonNull MusicianListItem p) {
                        if (p == null) {
                            view.showEmpty();
                        } else {
                            view.showDetail(p.convert2UIElement());
                            view.showContent();
                        }
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        view.showError();
                    }
                });

    }

    public void loadMusicians(MusicianListQuery query) {
        model.getMusiciansList(query).b(new BaseObserver<List<MusicRanking.MusicRankItem>>() {
            @Override
            public void onNext(@NonNull List<MusicRanking.MusicRankItem> extMusicianBeans) {
                if (extMusicianBeans == null || extMusicianBeans.isEmpty()) {
                    view.showEmpty();
                } else {
                    view.showMusicians(extMusicianBeans);
                    view.showContent();
                }
            }

            @Override
            public void onError(@NonNull NetworkException e) {
                view.showError();
            }
        });
    }

    public void loadMusicPeriods(String period) {
        model.getMusicPeriodsList(period)
                .b(new BaseObserver<List<MusicAlbumItem>>() {
                    @Override
                    public void onNext(@NonNull List<MusicAlbumItem> musicPeriodBeans) {
                        if (musicPeriodBeans == null || musicPeriodBeans.isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.showPeriods(musicPeriodBeans);
                            view.showContent();
                        }
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        view.showError();
                    }
                });
    }

    public void loadMusicPeriod(String styleId) {
        model.getMusicPeriod(styleId)
                .r0(RxViewUtils.<MusicAlbumItem>bindUntilDestroy((LifecycleProvider) view))
                .Y1(lifecycleEvent -> showLoadingForPeriod(lifecycleEvent))
                .b(new BaseObserver<MusicAlbumItem>() {
                    @Override
                    public void onNext(@NonNull MusicAlbumItem p) {
                        if (p == null) {
                            view.showEmpty();
                        } else {
                            view.showDetail(p.convert2UIElement());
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
     * Starts a fresh list: earlier first-page requests are cancelled so a late reply cannot
     * overwrite the new result.
     */
    public void loadMusicList(String defaultTarget, List<Integer> filterBeans) {
        cancelAllTasks();
        // This request's own flag; its callbacks check it before touching the view or the page
        // counter.
        final CancelFlag task = new CancelFlag(false);
        activeTasks.add(task);
        // Reset before the request so page 1 is fetched; after it succeeds currentPage is 2 for
        // the next-page call.
        currentPage = 1;
        // The "REGION" argument and page size 30 must match loadMusicListNextPage, or later pages
        // would not follow on from this one.
        model.getMusicList(defaultTarget, filterBeans, "REGION", currentPage, 30)
                .r0(RxViewUtils.<MultiPage<MusicItem>>bindUntilDestroy((LifecycleProvider) view))
                .b(new BaseObserver<MultiPage<MusicItem>>() {
                    @Override
                    public void onNext(@NonNull MultiPage<MusicItem> springOrAutumnBeanMultiPage) {
                        // A cancelled request returns before currentPage++, so a stale reply never
                        // moves the counter.
                        if (task.getCancel()) {
                            return;
                        }
                        currentPage++;
                        // The second argument says more pages remain: page 2 of 5 gives true, page
                        // 5 of 5 gives false.
                        view.showMusicList(springOrAutumnBeanMultiPage.getList(), springOrAutumnBeanMultiPage.getPage() < springOrAutumnBeanMultiPage.getTotalPages());
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        // Errors from a cancelled request are dropped so they don't replace a
                        // newer list with the error state.
                        if (task.getCancel()) {
                            return;
                        }
                        view.showError();
                    }
                });
    }

    /**
     * Requests currentPage as left by earlier successes; call it only after loadMusicList has
     * succeeded, so the counter is at least 2 and page 1 is not appended twice.
     */
    public void loadMusicListNextPage(String defaultTarget, List<Integer> filterBeans) {
        model.getMusicList(defaultTarget, filterBeans, "REGION", currentPage, 30)
                .r0(RxViewUtils.<MultiPage<MusicItem>>bindUntilDestroy((LifecycleProvider) view))
                .b(new BaseObserver<MultiPage<MusicItem>>() {
                    @Override
                    public void onNext(@NonNull MultiPage<MusicItem> springOrAutumnBeanMultiPage) {
                        // The counter moves only on success, so after a failure the same page is
                        // requested again.
                        currentPage++;
                        view.appendMusicList(springOrAutumnBeanMultiPage.getList(), springOrAutumnBeanMultiPage.getPage() < springOrAutumnBeanMultiPage.getTotalPages());
                    }

                    @Override
                    public void onError(@NonNull NetworkException e) {
                        // A failed page appends nothing and keeps the more-pages flag true,
                        // leaving room for a retry.
                        view.appendMusicList(null, true);
                    }
                });
    }
}
