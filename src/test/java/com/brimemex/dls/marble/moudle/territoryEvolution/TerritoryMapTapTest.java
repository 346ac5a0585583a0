package com.brimemex.dls.marble.moudle.territoryEvolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.territoryEvolution.bean.PeriodEventInfoBean;
import com.brimemex.dls.marble.moudle.territoryEvolution.bean.PeriodTerritoryBean;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The territory map opens past its map set-up, and a tap on one of its event markers reaches its click handler. */
@RunWith(RobolectricTestRunner.class)
public class TerritoryMapTapTest {

    @Test
    public void tapOnEventMarkerOpensItsEvent() throws InterruptedException {
        TerritoryEvolutionActivity screen = Robolectric.buildActivity(TerritoryEvolutionActivity.class).setup().get();
        // The style is read on a worker thread (the tile host answers nothing here) and loads empty.
        for (int i = 0; i < 500 && screen.mapController.getStyle() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(screen.mapController.getStyle().getLayer(screen.markerLayer.getLayerId()));

        // One event marker, as the screen's AnnotationManager hands them over: the event by feature id, then the features.
        PeriodEventInfoBean.EventListBean event = new PeriodEventInfoBean.EventListBean();
        event.setId("e1");
        PeriodTerritoryBean marker = new PeriodTerritoryBean();
        marker.setEventListBean(event);
        screen.geoJsonParser.getAnnotationsById().put("m1", marker);
        screen.onFeaturesLoaded(FeatureCollection.fromFeature(
                Feature.fromGeometry(Point.fromLngLat(116.4, 39.9), null, "m1")));

        PointF at = screen.mapController.getMapboxMap().getProjection().toScreenLocation(new LatLng(39.9, 116.4));
        long now = SystemClock.uptimeMillis();
        screen.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        screen.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));

        // An event without a description is not opened: the handler says it is coming.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        assertEquals(screen.getString(R.string.commingSoon), text.getText().toString());
    }
}
