package infomap;

import android.text.TextUtils;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.ahcommon.util.time.AHDatePeriod;
import com.brimemex.dls.marble.moudle.bigMap.infoMap.ui.BaseInfoFragment;
import com.brimemex.dls.marble.moudle.bigMap.infoMap.ui.BookInfoFragment;
import com.brimemex.dls.marble.moudle.bigMap.infoMap.ui.PaintingInfoFragment;
import com.brimemex.dls.marble.moudle.bigMap.infoMap.ui.TerritoryInfoFragment;
import com.brimemex.dls.marble.moudle.bigMap.infoMap.ui.TimeMapInfoFragment;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug.BigMapResultNode;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.trello.rxlifecycle3.LifecycleProvider;

import java.util.Collections;

import app.annotation.AnnotationItem;
import app.bigmap.InfoMapCallbacks;
import app.map.CameraUpdate2;
import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;
import app.timemap.feature.TimeMapFeatures;
import bigmap.MapListItem;
import mapfeatures.MapFeatureFlags;
import timemap.TerritoryRecord;
import timemap.YearArea;
import timemap2.TimeMapContract;
import timemap2.TimeMapPresenter;

/**
 * Presenter of the info map of one big map node: puts the node's info panel up and, when the node
 * has spatial data, shows it on the map (a territory by its area of the shown year).
 */
public class InfoMapPresenter extends MapFeatureFlags<TimeMapContract.TimeMapModel, InfoMapCallbacks.InfoMapListener> {
    public final BigMapResultNode node;
    public final boolean haveSpatio;
    /** The node's territory with its areas by year, once loaded. */
    public TerritoryRecord territory;
    public int year;

    public InfoMapPresenter(InfoMapCallbacks.InfoMapListener view, BigMapResultNode node, boolean haveSpatio) {
        super(view);
        model = new TimeMapPresenter();
        this.node = node;
        this.haveSpatio = haveSpatio;
    }

    public void reload() {
        int type = TimeMapPresenter.typeCodeOf(node);
        view.onInfoUpdated(createInfoFragment(type));
        view.refreshLayers();
        if (!haveSpatio) {
            return;
        }

        AHDatePeriod period = TimeMapPresenter.getPeriod(node);
        if (period != null) {
            view.onPageChanged(AHDatePeriod.getGarteRo(period));
        }
        MapPoint position = TimeMapPresenter.getRepresentPosition2(node);
        if (position != null) {
            view.setMapListener(new CameraUpdate2.CameraUpdateBuilder().center(position).build());
        }

        if (type == 1 || type == 4) {
            loadTerritory();
        } else {
            AnnotationItem item = TimeMapFeatures.toMapItem(MapListItem.makeItem(node, true));
            if (item != null) {
                showMapItems(Collections.singletonList(item));
            }
        }
    }

    /** Shows the territory's area of the chosen year. */
    public void onYearChanged(int year) {
        this.year = year;
        showTerritoryArea();
    }

    public final BaseInfoFragment<?> createInfoFragment(int type) {
        String locStr = node.getTimemapNode() == null || node.getTimemapNode().getLocation() == null
                ? null : node.getTimemapNode().getLocation().getDesc();
        switch (type) {
            case 1:
            case 4:
                return TerritoryInfoFragment.newTerritoryInstance(node.getNameTerritory(),
                        node.getTerritory().getEsGeometry().getDlsOid(),
                        node.getTerritory().getNumber(), node.getSummary());
            case 2:
                return PaintingInfoFragment.newPaintingInstance(node.getId(), node.getName(),
                        node.getAuthorList() == null ? "" : TextUtils.join("、", node.getAuthorList()),
                        locStr, node.getImageUrl(), node.getWidth(), node.getHeight());
            case 3:
                return BookInfoFragment.newInstance(node.getId(), locStr);
            default:
                return TimeMapInfoFragment.newTimeMapInstance(node.getId(), node.getTimemapNode());
        }
    }

    public final void loadTerritory() {
        model.loadEntry(node.getTerritory().getEsGeometry().getDlsOid(), node.getNameTerritory())
                .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider<?>) view))
                .subscribe(new BaseObserver<TerritoryRecord>() {
                    @Override
                    public void onNext(TerritoryRecord territoryRecord) {
                        territory = territoryRecord;
                        if (year == 0) {
                            AHDatePeriod period = TimeMapPresenter.getPeriod(node);
                            year = period == null ? territoryRecord.getStartYear() : AHDatePeriod.getGarteRo(period);
                        }
                        showTerritoryArea();
                    }

                    @Override
                    public void onError(NetworkException e) {
                        view.showEmpty3();
                    }
                });
    }

    /** Draws the area the territory had in the current year; a year without one clears it. */
    public final void showTerritoryArea() {
        if (territory == null || territory.getYearAndAreas() == null) {
            return;
        }
        view.getMapOptions().clearAll(true);
        for (YearArea area : territory.getYearAndAreas()) {
            if (area.getYear() == year) {
                view.getMapOptions().loadLayerInfo(area.getPolygonOids(), 0, 0);
                view.getMapOptions().loadLayerInfo(area.getLineOids(), 1, 0);
                break;
            }
        }
    }
}
