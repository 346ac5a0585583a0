/*
 * Groups two map interfaces: one adds mode switching and display callbacks to a time-map view, the
 * other adds Observable-returning data queries to a cluster contract.
 */
package app.map2;

import com.brimemex.dls.marble.ahcommon.util.time.AHDatePeriod;
import com.brimemex.dls.marble.moudle.preMap.pub.bean.MapObject;

import app.timemap.contract.TimeMapContract;

import selector.MarkerInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import io.reactivex.Observable;

import app.layer.LayerInfo2;

public class MapContract {

    public interface MapPresenter extends TimeMapContract.TimeMapView {

        /**
         * Mode values run 1 to 3; the interface itself does not restrict setCurrentMode to them.
         */
        int MODE_FIRST = 1;
        int MODE_SECOND = 2;
        int MODE_THIRD = 3;

        void setCurrentMode(int mode);

        int getCurrentMode();

        void onResume2();

        void showEmpty3();

        void showContent2();

        void refreshLayers();

        /**
         * SOURCE retention keeps this annotation out of runtime reflection; it declares no
         * members.
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface SourceAnnotation {}
    }

    public interface MapDataView extends TimeMapContract.ClusterPresenter {

        Observable<MarkerInfo> getTerritoryYear(AHDatePeriod datePeriod);
        Observable<String[]> getRiverLayerInfo();

        Observable<List<MapObject>> getMapObjectListByOids(List<String> oids);
        Observable<Integer> getClosestTerritoryYear(int year);
        /**
         * The time bounds are plain ints; no unit or order between them is stated here.
         */
        Observable<LayerInfo2> getLayerInfoByOids(List<String> oids, int startTime, int endTime);
    }

}
