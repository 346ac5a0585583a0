/*
 * Loads the map's museum markers and, for a chosen marker, pages through its paintings into the
 * view. loadMapInfos fetches a list of PaintingMapInfo, turns each into an AnnotationItem through
 * toClusterItems off the main thread, shows the items and asks the view for marker icons it does
 * not yet hold. selectMapInfo and loadNextPage then drive loadPaintings through the shared fields
 * mapInfo, page and hasLoaded, which hold the selected item, the page to request and whether a
 * page has arrived for it. Every request is bound to the view's destruction, so the view must be a
 * LifecycleProvider.
 */
package app.painting.presenter;

import app.annotation.AnnotationItem;
import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;
import app.netrx.SchedulersTransformer;
import app.painting2.PaintingRemoteDataSource;
import app.util.CollectionUtils;
import app.util.ResUtils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.folioreader.R;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting;
import com.brimemex.dls.marble.moudle.allPainting.paintingMap.model.bean.PaintingMapInfo;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;

import java.util.ArrayList;
import java.util.List;

import contract.PaintingMapContract;
import com.brimemex.dls.marble.common.mvp.Presenter;

import com.trello.rxlifecycle3.LifecycleProvider;

import mapfeatures.MapFeatureFlags;

import io.reactivex.schedulers.Schedulers;

public class PaintingMapPresenter extends MapFeatureFlags<Presenter, PaintingMapContract.PaintingMapView> {
    public static final int PAGE_SIZE = 20;
    public final PaintingRemoteDataSource paintingMap = new PaintingRemoteDataSource();

    /**
     * The item whose paintings are shown; loadNextPage and reloadPaintings reuse it, so
     * selectMapInfo must have run before them.
     */
    public AnnotationItem mapInfo;
    /**
     * Page number sent with the next request; selectMapInfo sets it to 1 and loadNextPage
     * increments it before requesting.
     */
    public int page;
    /**
     * Set after any successful page and cleared when page 1 fails, so reselecting the same item
     * re-fetches only when nothing arrived.
     */
    public boolean hasLoaded;

    public PaintingMapPresenter(PaintingMapContract.PaintingMapView host) {
        super(host);
    }

    public void loadMapInfos() {
        // The conversion runs on the io scheduler, and the shared transformer then applies the
        // threading used for delivery, so onNext can update the view.
        paintingMap.getPaintingMap()
                .subscribeOn(Schedulers.io())
            .map(PaintingMapPresenter::toClusterItems)
                .compose(SchedulersTransformer.getInstance())
                .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) view))
                .subscribe(new BaseObserver<List<AnnotationItem>>() {
                    @Override
                    public void onNext(@NonNull List<AnnotationItem> infos) {
                        // An empty or missing list shows nothing and leaves the map as it was.
                        if (!CollectionUtils.isCollectionEmpty(infos)) {
                            view.showMapItems(infos);
                            // Each item's icon is requested only when the view has
                            // none for that key.
                            for (AnnotationItem info : infos) {
                                String key = info.getKey();
                                if (!view.hasFeature(key)) {
                                    // The icon arrives later through the callback and is handed
                                    // back to the view under the same key it was requested for.
                                    view.showRoute(info, bitmap -> deliverIcon(key, bitmap));
                                }
                            }
                        }
                    }

                    public final void deliverIcon(String key, Bitmap bitmap) {
                        view.encodeMarkerIcon(key, bitmap);
                    }

                    @Override
                    public void onError(NetworkException error) {
                        view.showError();
                    }
                });
    }

    public void selectMapInfo(AnnotationItem item) {
        page = 1;
        // This is an identity comparison, so only the same instance counts as a reselection. In
        // that case only the header is refreshed from the annotation. The page is already back at
        // 1 in both branches.
        if (item == mapInfo && hasLoaded) {
            PaintingMapInfo info = (PaintingMapInfo) item.getAnnotation();
            view.setMuseumInfo(info.getName(), info.getCount());
        } else {
            this.mapInfo = item;
            // Content stays hidden until the first page's onNext shows it again.
            view.setContentState(false);
            loadPaintings(item);
        }
    }

    public void loadNextPage() {
        page++;
        loadPaintings(mapInfo);
    }

    public final void loadPaintings(AnnotationItem item) {
        // The annotation must be a PaintingMapInfo, as toClusterItems builds it. The header is set
        // before the request, so it shows even if the request fails.
        PaintingMapInfo info = (PaintingMapInfo) item.getAnnotation();
        view.setMuseumInfo(info.getName(), info.getCount());
        paintingMap.getPaintingByLocation(page, PAGE_SIZE, info.getName())
                .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) view))
                .compose(SchedulersTransformer.getInstance())
                .subscribe(new BaseObserver<MultiPage<Painting>>() {
                    @Override
                    public void onNext(@NonNull MultiPage<Painting> pagePainting) {
                        // This local page, as reported by the server, shadows the field and
                        // decides between replacing and appending. For example, page 1 of 3
                        // replaces the list and enables refreshing because 1 < 3, and page 3 of 3
                        // appends and disables it.
                        int page = pagePainting.getPage();
                        List<Painting> paintings = pagePainting.getList();
                        if (page == 1) {
                            view.setContentState(true);
                            view.setPaintings(paintings);
                        } else {
                            view.appendPaintings(paintings);
                        }
                        view.setRefreshing(page < pagePainting.getTotalPages());
                        hasLoaded = true;
                    }

                    @Override
                    public void onError(NetworkException error) {
                        view.showError();
                        // Here page is the field, the page that was requested. A failed first page
                        // clears hasLoaded so that reselecting the item retries, and a failed
                        // later page keeps it.
                        if (page == 1) {
                            hasLoaded = false;
                        }
                    }
                });
    }

    public void reloadPaintings() {
        loadPaintings(mapInfo);
    }

    public static List<AnnotationItem> toClusterItems(List<PaintingMapInfo> infos) throws Exception {
        List<AnnotationItem> items = new ArrayList<>(infos.size());
        for (PaintingMapInfo info : infos) {
            // The coordinate list is read in reverse order: element 1 becomes MapPoint's first
            // argument and element 0 its second. The list needs at least two entries, or get
            // throws.
            MapPoint point = new MapPoint(info.getCoordinates().get(1), info.getCoordinates().get(0));
            AnnotationItem.Builder itemBuilder = new AnnotationItem.Builder(info, 4, point, false);
            // Both builder values are resolved from color resources each time an item is
            // converted.
            itemBuilder.setIconResId(ResUtils.getColor(R.color.cluster_normal));
            itemBuilder.setDisplayKind(ResUtils.getColor(R.color.cluster_selected));
            items.add(itemBuilder.build());
        }

        return items;
    }
}
