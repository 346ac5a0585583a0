// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the members this app calls by their names.
// What a radar renderer reads of a radar chart's data set.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

public interface IRadarDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor(int index);

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    int getFillColor();

    int getFillAlpha();

    float getLineWidth();

    DashPathEffect getDashPathEffectHighlight();
}
