/*
 * Declares the presenter callback for the time-map screen, which extends MapContract.MapPresenter,
 * and a separate single-method index callback that a lambda can implement.
 */
package app.premap.contract;

import app.map2.MapContract;

import com.brimemex.dls.marble.moudle.preMap.single.bean.TimeMap;

import java.util.ArrayList;

public class TimeMapContracts {

    /**
     * MapPresenter层接口
     */
    public interface TimeMapCallback extends MapContract.MapPresenter {

        void onTimeMapsLoaded(ArrayList<TimeMap> result);

        void onFinish();

        void onItemSelected(int position);
    }


    public interface IndexCallback {
        void onIndexSelected(int index);
    }
}
