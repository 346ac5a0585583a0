// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the members this app calls by their names.
// Draws a radar chart in the library's steps, each one a method a subclass may replace: the web (spokes and
// the polygons at the axis' label values) and each data set's outline, filled with its drawable or colour.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class RadarChartRenderer {
    protected RadarChart mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Path mDrawDataSetSurfacePathBuffer = new Path();

    public RadarChartRenderer(RadarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mWebPaint.setStyle(Paint.Style.STROKE);
    }

    /** Draws every data set, each against the entry count of the largest. */
    public void drawData(Canvas c) {
        RadarData data = mChart.getData();
        int mostEntries = data.getMaxEntryCountSet().getEntryCount();
        for (RadarDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) drawDataSet(c, set, mostEntries);
        }
    }

    /** The outline through each value (its distance from the centre by the value), filled when the set asks. */
    protected void drawDataSet(Canvas c, IRadarDataSet dataSet, int mostEntries) {
        MPPointF center = mChart.getCenterOffsets();
        MPPointF out = MPPointF.getInstance(0f, 0f);
        Path surface = mDrawDataSetSurfacePathBuffer;
        surface.reset();
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            mRenderPaint.setColor(dataSet.getColor(j));
            Utils.getPosition(center, (dataSet.getEntryForIndex(j).getY() - mChart.getYChartMin()) * mChart.getFactor() * mAnimator.getPhaseY(),
                    mChart.getRotationAngle() + j * mChart.getSliceAngle() * mAnimator.getPhaseX(), out);
            if (j == 0) surface.moveTo(out.x, out.y);
            else surface.lineTo(out.x, out.y);
        }
        surface.close();
        if (dataSet.isDrawFilledEnabled()) {
            if (dataSet.getFillDrawable() != null) drawFilledPath(c, surface, dataSet.getFillDrawable());
            else drawFilledPath(c, surface, dataSet.getFillColor(), dataSet.getFillAlpha());
        }
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        if (!dataSet.isDrawFilledEnabled() || dataSet.getFillAlpha() < 255) c.drawPath(surface, mRenderPaint);
    }

    protected void drawFilledPath(Canvas c, Path filledPath, Drawable drawable) {
        int save = c.save();
        c.clipPath(filledPath);
        drawable.setBounds(0, 0, mChart.getWidth(), mChart.getHeight());
        drawable.draw(c);
        c.restoreToCount(save);
    }

    protected void drawFilledPath(Canvas c, Path filledPath, int fillColor, int fillAlpha) {
        Paint.Style style = mRenderPaint.getStyle();
        int color = mRenderPaint.getColor();
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor((fillAlpha << 24) | (fillColor & 0xFFFFFF));
        c.drawPath(filledPath, mRenderPaint);
        mRenderPaint.setColor(color);
        mRenderPaint.setStyle(style);
    }

    /** The spokes from the centre to each entry's direction, then a polygon at each of the axis' label values. */
    public void drawWeb(Canvas c) {
        float sliceAngle = mChart.getSliceAngle();
        float factor = mChart.getFactor();
        MPPointF center = mChart.getCenterOffsets();
        MPPointF p = MPPointF.getInstance(0f, 0f);
        mWebPaint.setStrokeWidth(mChart.getWebLineWidth());
        mWebPaint.setColor(mChart.getWebColor());
        mWebPaint.setAlpha(mChart.getWebAlpha());
        int count = mChart.getData().getMaxEntryCountSet().getEntryCount();
        for (int i = 0; i < count; i += mChart.getSkipWebLineCount() + 1) {
            Utils.getPosition(center, mChart.getYRange() * factor, mChart.getRotationAngle() + i * sliceAngle, p);
            c.drawLine(center.x, center.y, p.x, p.y, mWebPaint);
        }
        mWebPaint.setStrokeWidth(mChart.getWebLineWidthInner());
        mWebPaint.setColor(mChart.getWebColorInner());
        mWebPaint.setAlpha(mChart.getWebAlpha());
        MPPointF p2 = MPPointF.getInstance(0f, 0f);
        for (int label = 0; label < mChart.getYAxis().mEntryCount; label++) {
            float r = (mChart.getYAxis().mEntries[label] - mChart.getYChartMin()) * factor;
            for (int i = 0; i < count; i++) {
                Utils.getPosition(center, r, mChart.getRotationAngle() + i * sliceAngle, p);
                Utils.getPosition(center, r, mChart.getRotationAngle() + (i + 1) * sliceAngle, p2);
                c.drawLine(p.x, p.y, p2.x, p2.y, mWebPaint);
            }
        }
    }
}
