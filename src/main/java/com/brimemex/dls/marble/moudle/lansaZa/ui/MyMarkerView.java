package com.brimemex.dls.marble.moudle.lansaZa.ui;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

/**
 * The chart's marker over the selected point, inflated from its layout. The person count and year
 * range of the point are shown by the page's own marker window, not here.
 */
public class MyMarkerView extends MarkerView {
    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
