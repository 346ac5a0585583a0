// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the members this app calls by their names.
// Draws a pie chart in the library's steps, each one a method a subclass may replace: the slices (into a bitmap
// the size of the chart), the picked slices moved out, the hole with its translucent ring and centre text, and
// the value texts and entry labels.
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer {
    protected PieChart mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF mDrawHighlightedRectF = new RectF();
    protected Canvas mBitmapCanvas;
    private Bitmap drawBitmap;
    private final Path path = new Path();

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mValuePaint.setColor(Color.BLACK);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValueLinePaint.setStyle(Paint.Style.STROKE);
        mEntryLabelsPaint.setColor(Color.WHITE);
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint.setTextSize(Utils.convertDpToPixel(13f));
        mHolePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setAlpha(105);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public Paint getPaintEntryLabels() {
        return mEntryLabelsPaint;
    }

    /** Clears the bitmap (made anew when the chart's size changes) and draws every data set's slices into it. */
    public void drawData(Canvas c) {
        int width = mChart.getWidth();
        int height = mChart.getHeight();
        if (width <= 0 || height <= 0) return;
        if (drawBitmap == null || drawBitmap.getWidth() != width || drawBitmap.getHeight() != height) {
            drawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            mBitmapCanvas = new Canvas(drawBitmap);
        }
        drawBitmap.eraseColor(Color.TRANSPARENT);
        for (PieDataSet set : mChart.getData().getDataSets()) {
            if (set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    protected float getSliceSpace(IPieDataSet dataSet) {
        return dataSet.getSliceSpace();
    }

    /** Fills each slice that is neither empty nor picked, as a wedge from the centre. */
    protected void drawDataSet(Canvas c, IPieDataSet dataSet) {
        float angle = 0f;
        float[] drawAngles = mChart.getDrawAngles();
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            float sliceAngle = drawAngles[j];
            if (Math.abs(dataSet.getEntryForIndex(j).getY()) > Utils.FLOAT_EPSILON && !mChart.needsHighlight(j)) {
                mRenderPaint.setColor(dataSet.getColor(j));
                drawSlice(mChart.getCircleBox(), mChart.getRotationAngle() + angle * mAnimator.getPhaseY(),
                        sliceAngle * mAnimator.getPhaseY());
            }
            angle += sliceAngle * mAnimator.getPhaseX();
        }
    }

    private void drawSlice(RectF box, float startAngle, float sweepAngle) {
        path.reset();
        if (sweepAngle >= 360f) {
            path.addOval(box, Path.Direction.CW);
        } else {
            path.moveTo(box.centerX(), box.centerY());
            path.arcTo(box, startAngle, sweepAngle);
            path.close();
        }
        mBitmapCanvas.drawPath(path, mRenderPaint);
    }

    /** Draws the picked slices moved out by their data set's selection shift. */
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        for (Highlight high : indices) {
            int index = (int) high.getX();
            if (index >= drawAngles.length) continue;
            IPieDataSet set = mChart.getData().getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            float angle = index == 0 ? 0f : absoluteAngles[index - 1] * mAnimator.getPhaseX();
            mDrawHighlightedRectF.set(mChart.getCircleBox());
            mDrawHighlightedRectF.inset(-set.getSelectionShift(), -set.getSelectionShift());
            mRenderPaint.setColor(set.getColor(index));
            drawSlice(mDrawHighlightedRectF, mChart.getRotationAngle() + angle * mAnimator.getPhaseY(),
                    drawAngles[index] * mAnimator.getPhaseY());
        }
    }

    /** Draws the hole and its translucent ring into the bitmap, puts the bitmap on the canvas and writes the centre text. */
    public void drawExtras(Canvas c) {
        if (mBitmapCanvas == null) return;
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        if (mChart.isDrawHoleEnabled()) {
            mBitmapCanvas.drawCircle(center.x, center.y, radius * mChart.getTransparentCircleRadius() / 100f, mTransparentCirclePaint);
            mHolePaint.setXfermode(null);
            mBitmapCanvas.drawCircle(center.x, center.y, radius * mChart.getHoleRadius() / 100f, mHolePaint);
        }
        c.drawBitmap(drawBitmap, 0f, 0f, null);
        CharSequence text = mChart.getCenterText();
        if (mChart.isDrawHoleEnabled() && text.length() > 0) {
            mCenterTextPaint.setTypeface(mChart.getCenterTextTypeface());
            c.drawText(text.toString(), center.x, center.y - (mCenterTextPaint.ascent() + mCenterTextPaint.descent()) / 2f, mCenterTextPaint);
        }
    }

    protected void applyValueTextStyle(DataSet<?> set) {
        mValuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
    }

    /** Writes each slice's value, and its label, in the middle of the slice (of the ring, with a hole). */
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float textRadius = mChart.isDrawHoleEnabled() ? radius * (1f + mChart.getHoleRadius() / 100f) / 2f : radius * 0.64f;
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        int xIndex = 0;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            PieDataSet set = data.getDataSetByIndex(i);
            applyValueTextStyle(set);
            for (int j = 0; j < set.getEntryCount(); j++, xIndex++) {
                PieEntry entry = set.getEntryForIndex(j);
                float offset = xIndex == 0 ? 0f : absoluteAngles[xIndex - 1] * mAnimator.getPhaseX();
                double angle = Math.toRadians((offset + drawAngles[xIndex] / 2f) * mAnimator.getPhaseY() + mChart.getRotationAngle());
                float x = (float) (center.x + textRadius * Math.cos(angle));
                float y = (float) (center.y + textRadius * Math.sin(angle));
                float value = mChart.isUsePercentValuesEnabled() ? entry.getY() / data.getYValueSum() * 100f : entry.getY();
                mValuePaint.setTextAlign(Paint.Align.CENTER);
                if (set.isDrawValuesEnabled()) {
                    drawValue(c, set.getValueFormatter(), value, entry, i, x, y, set.getValueTextColor(j));
                }
                if (mChart.isDrawEntryLabelsEnabled() && entry.getLabel() != null) {
                    drawEntryLabel(c, entry.getLabel(), x, y + mValuePaint.getTextSize());
                }
            }
        }
    }

    public void drawValue(Canvas c, IValueFormatter formatter, float value, Entry entry, int dataSetIndex, float x, float y, int color) {
        mValuePaint.setColor(color);
        c.drawText(formatter.getFormattedValue(value, entry, dataSetIndex, mViewPortHandler), x, y, mValuePaint);
    }

    protected void drawEntryLabel(Canvas c, String label, float x, float y) {
        c.drawText(label, x, y, mEntryLabelsPaint);
    }

    /**
     * The distance from the centre at which a slice's two edges, each moved inward by half the slice space, meet:
     * the radius less the height of the triangle over the arc's chord and less the arc's own bulge over the chord.
     */
    protected float calculateMinimumRadiusForSpacedSlice(MPPointF center, float radius, float angle, float arcStartPointX,
                                                         float arcStartPointY, float startAngle, float sweepAngle) {
        double end = Math.toRadians(startAngle + sweepAngle);
        double middle = Math.toRadians(startAngle + sweepAngle / 2f);
        float arcEndPointX = center.x + radius * (float) Math.cos(end);
        float arcEndPointY = center.y + radius * (float) Math.sin(end);
        float arcMidPointX = center.x + radius * (float) Math.cos(middle);
        float arcMidPointY = center.y + radius * (float) Math.sin(middle);
        double chord = Math.hypot(arcEndPointX - arcStartPointX, arcEndPointY - arcStartPointY);
        float triangleHeight = (float) (chord / 2.0 * Math.tan(Math.toRadians((180.0 - angle) / 2.0)));
        double bulge = Math.hypot(arcMidPointX - (arcEndPointX + arcStartPointX) / 2f, arcMidPointY - (arcEndPointY + arcStartPointY) / 2f);
        return (float) (radius - triangleHeight - bulge);
    }
}
