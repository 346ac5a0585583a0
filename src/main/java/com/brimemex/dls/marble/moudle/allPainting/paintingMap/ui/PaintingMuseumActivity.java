package com.brimemex.dls.marble.moudle.allPainting.paintingMap.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.allPainting.paintingMap.model.bean.PaintingMapInfo;

import java.util.List;

import app.annotation.AnnotationItem;

/**
 * The painting map opened on one museum: the camera starts at the museum's point, and once the
 * map's collection points arrive, the point with the museum's name is selected and its paintings
 * are shown in the panel.
 */
public class PaintingMuseumActivity extends PaintingMapActivity {

    public String museumName;
    public double museumLat;
    public double museumLng;

    public static void actionStart(Context context, String id, String name, double lat, double lng) {
        Intent intent = new Intent(context, PaintingMuseumActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        super.initDatas(savedInstanceState);
        Intent intent = getIntent();
        museumName = intent.getStringExtra("name");
        museumLat = intent.getDoubleExtra("lat", 0);
        museumLng = intent.getDoubleExtra("lng", 0);
    }

    @Override
    public void initMapLayers(MapboxMap mapboxMap) {
        super.initMapLayers(mapboxMap);
        mapboxMap.easeCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(museumLat, museumLng), 16));
    }

    @Override
    public void showMapItems(List<AnnotationItem> items) {
        super.showMapItems(items);
        for (AnnotationItem item : items) {
            if (item.getAnnotation() instanceof PaintingMapInfo
                    && TextUtils.equals(museumName, ((PaintingMapInfo) item.getAnnotation()).getName())) {
                slidingPanel2.setVisibility(View.VISIBLE);
                showInfoPanel();
                expandPanel();
                onMapItemSelected(null, 0, item);
                return;
            }
        }
    }
}
