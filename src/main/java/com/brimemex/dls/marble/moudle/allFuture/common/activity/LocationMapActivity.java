/*
 * Hosts a map view from this screen's layout and passes the activity's lifecycle events on to it.
 * initViews hands the saved-state bundle to the map's onCreate. onResume, onPause,
 * onSaveInstanceState, onDestroy and onLowMemory each call the map method of the same name after
 * the superclass call. Every lookup goes through _$_findCachedViewById, which shares one
 * SparseArray cache across these callbacks. Any Throwable from a map call is caught and printed,
 * so a map failure does not propagate out of the lifecycle method.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.activity;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.bratelor.dls.marble.R;
import com.amap.api.maps.MapView;
import com.brimemex.dls.marble.common.base.BaseActivity;

public final class LocationMapActivity extends BaseActivity {
    /**
     * Views keyed by resource id; it stays null until the first lookup creates it.
     */
    public SparseArray _$_findViewCache;

    @Override
    public int getContentViewID() {
        return R.layout.future_activity_location_map;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void initDatas(Bundle bundle) {

    }

    @Override
    public void initViews(Bundle bundle) {
        MapView mapView = (MapView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.mapView);
        if (mapView == null) {
            throw null;
        }
        try {
            // 地图必须执行，初始化函数
            mapView.onCreate(bundle);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MapView mapView = (MapView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.mapView);
        if (mapView == null) {
            throw null;
        }
        try {
            mapView.onResume();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MapView mapView = (MapView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.mapView);
        if (mapView == null) {
            throw null;
        }
        try {
            mapView.onPause();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The superclass writes its state first, then the map adds its own to the same outState
        // bundle; that bundle is what initViews later receives and passes to the map's onCreate.
        super.onSaveInstanceState(outState);
        MapView mapView = (MapView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.mapView);
        if (mapView == null) {
            throw null;
        }
        try {
            mapView.onSaveInstanceState(outState);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The map is torn down after super.onDestroy, and its cached reference stays in
        // _$_findViewCache.
        super.onDestroy();
        MapView mapView = (MapView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.mapView);
        if (mapView == null) {
            throw null;
        }
        try {
            mapView.onDestroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        MapView mapView = (MapView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.mapView);
        if (mapView == null) {
            throw null;
        }
        try {
            mapView.onLowMemory();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls findViewById only on a cache miss and stores whatever it returns. A stored null reads
     * back as null from get, so an id with no view is looked up again on every call rather than
     * being remembered as absent.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new SparseArray();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

}
