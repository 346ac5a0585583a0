// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the members this app calls by their names.
// A radar chart view: its web's look and its value axis; its renderer draws the web and the data sets' shapes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.renderer.RadarChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class RadarChart extends Chart<RadarData> {
    private static final int LABEL_COUNT = 6;

    private final YAxis yAxis = new YAxis(YAxis.AxisDependency.LEFT);
    private final float webLineWidth = Utils.convertDpToPixel(2.5f);
    private final float webLineWidthInner = Utils.convertDpToPixel(1.5f);
    private final int webColor = Color.rgb(122, 122, 122);
    private final int webColorInner = Color.rgb(122, 122, 122);
    private final int webAlpha = 150;
    private final int skipWebLineCount = 0;
    private final float rotationAngle = 270f;
    private float yChartMin;
    private RadarChartRenderer renderer;

    public RadarChart(Context context) {
        this(context, null);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        renderer = new RadarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public RadarChartRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(RadarChartRenderer renderer) {
        this.renderer = renderer;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    /** The angle between two entries' spokes. */
    public float getSliceAngle() {
        int count = mData == null || mData.getMaxEntryCountSet() == null ? 0 : mData.getMaxEntryCountSet().getEntryCount();
        return count == 0 ? 360f : 360f / count;
    }

    /** Pixels per value unit from the centre out. */
    public float getFactor() {
        RectF content = mViewPortHandler.getContentRect();
        return yAxis.mAxisRange == 0f ? 0f : Math.min(content.width() / 2f, content.height() / 2f) / yAxis.mAxisRange;
    }

    public MPPointF getCenterOffsets() {
        return getCenter();
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public float getYChartMin() {
        return yChartMin;
    }

    public float getYRange() {
        return yAxis.mAxisRange;
    }

    public float getWebLineWidth() {
        return webLineWidth;
    }

    public float getWebLineWidthInner() {
        return webLineWidthInner;
    }

    public int getWebColor() {
        return webColor;
    }

    public int getWebColorInner() {
        return webColorInner;
    }

    public int getWebAlpha() {
        return webAlpha;
    }

    public int getSkipWebLineCount() {
        return skipWebLineCount;
    }

    /** Lays the axis out from the data's (or the set) range into evenly spaced label values. */
    private void calculateAxis() {
        yChartMin = yAxis.getAxisMinimum(Math.min(0f, mData.getYMin()));
        float max = yAxis.getAxisMaximum(mData.getYMax());
        yAxis.mAxisRange = Math.abs(max - yChartMin);
        yAxis.mEntryCount = LABEL_COUNT;
        yAxis.mEntries = new float[LABEL_COUNT];
        for (int i = 0; i < LABEL_COUNT; i++) {
            yAxis.mEntries[i] = yChartMin + yAxis.mAxisRange * i / (LABEL_COUNT - 1);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) return;
        calculateOffsets();
        calculateAxis();
        renderer.drawWeb(canvas);
        renderer.drawData(canvas);
    }
}
