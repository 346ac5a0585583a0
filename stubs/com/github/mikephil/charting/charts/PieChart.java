// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the members this app calls by their names.
// A pie chart view: its hole, centre text and switches, the slices' angles and the circle they are drawn in; its
// renderer draws it, and a tap picks the slice under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.PieRadarChartTouchListener;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;

public class PieChart extends Chart<PieData> {
    private boolean rotationEnabled = true;
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private CharSequence centerText = "";
    private Typeface centerTextTypeface;
    private float rotationAngle = 270f;
    private boolean usePercentValues;
    private boolean drawSlicesUnderHole;
    private float[] drawAngles = new float[0];
    private float[] absoluteAngles = new float[0];
    private final RectF circleBox = new RectF();
    private PieChartRenderer renderer;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mChartTouchListener = new PieRadarChartTouchListener(this);
        renderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public PieChartRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(PieChartRenderer renderer) {
        this.renderer = renderer;
    }

    /** Where the first slice starts, in degrees clockwise from the right. */
    public float getRotationAngle() {
        return rotationAngle;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public boolean isDrawSlicesUnderHoleEnabled() {
        return drawSlicesUnderHole;
    }

    /** Each slice's angle in degrees. */
    public float[] getDrawAngles() {
        return drawAngles;
    }

    /** The angle each slice ends at, from the first slice's start. */
    public float[] getAbsoluteAngles() {
        return absoluteAngles;
    }

    /** The square the pie is drawn in, inside the content area, leaving room for a picked slice to move out. */
    public RectF getCircleBox() {
        return circleBox;
    }

    public MPPointF getCenterCircleBox() {
        return MPPointF.getInstance(circleBox.centerX(), circleBox.centerY());
    }

    public float getRadius() {
        return Math.min(circleBox.width(), circleBox.height()) / 2f;
    }

    public Typeface getCenterTextTypeface() {
        return centerTextTypeface;
    }

    /** Whether the slice at index is picked. */
    public boolean needsHighlight(int index) {
        for (Highlight high : getHighlighted()) {
            if ((int) high.getX() == index) return true;
        }
        return false;
    }

    /** Lays out the circle and works out each slice's share of the 360 degrees. */
    private void calculateGeometry() {
        calculateOffsets();
        RectF content = mViewPortHandler.getContentRect();
        PieDataSet set = mData.getDataSet();
        float shift = set.isHighlightEnabled() ? set.getSelectionShift() : 0f;
        float radius = Math.min(content.width(), content.height()) / 2f - shift;
        circleBox.set(content.centerX() - radius, content.centerY() - radius, content.centerX() + radius, content.centerY() + radius);
        int count = mData.getEntryCount();
        drawAngles = new float[count];
        absoluteAngles = new float[count];
        float sum = 0f;
        for (PieDataSet dataSet : mData.getDataSets()) {
            for (int j = 0; j < dataSet.getEntryCount(); j++) sum += Math.abs(dataSet.getEntryForIndex(j).getY());
        }
        int index = 0;
        for (PieDataSet dataSet : mData.getDataSets()) {
            for (int j = 0; j < dataSet.getEntryCount(); j++, index++) {
                drawAngles[index] = sum == 0f ? 0f : Math.abs(dataSet.getEntryForIndex(j).getY()) / sum * 360f;
                absoluteAngles[index] = (index == 0 ? 0f : absoluteAngles[index - 1]) + drawAngles[index];
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0 || getWidth() == 0 || getHeight() == 0) return;
        calculateGeometry();
        renderer.drawData(canvas);
        if (valuesToHighlight()) renderer.drawHighlighted(canvas, getHighlighted());
        renderer.drawExtras(canvas);
        renderer.drawValues(canvas);
    }

    /** A pie's highlight names its slice by index. */
    @Override
    protected Entry getEntryForHighlight(Highlight high) {
        int index = (int) high.getX();
        return mData == null || index < 0 || index >= mData.getDataSet().getEntryCount() ? null : mData.getDataSet().getEntryForIndex(index);
    }

    /** The slice under the touch point. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getEntryCount() == 0) return null;
        float dx = x - circleBox.centerX();
        float dy = y - circleBox.centerY();
        if (Math.hypot(dx, dy) > getRadius()) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle;
        angle = ((angle % 360f) + 360f) % 360f;
        for (int i = 0; i < absoluteAngles.length; i++) {
            if (absoluteAngles[i] > angle) return new Highlight(i, 0);
        }
        return null;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return drawEntryLabels;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** The hole's radius in percent of the pie's radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }
}
