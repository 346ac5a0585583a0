// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the members this app calls by their names.
// A line chart view: its axes, offsets and switches; it draws its lines, their fill and circles, the left axis'
// limit lines and the picked value (its highlight line and marker), and a tap or a drag picks the nearest point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean scaleEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean drawBorders;
    private float minOffset = 15f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mChartTouchListener = new ChartTouchListener<LineChart>(this) {
            /** A drag along the chart picks the point under the finger as it moves. */
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mLastGesture = ChartGesture.DRAG;
                Highlight high = getHighlightByTouchPoint(e2.getX(), e2.getY());
                if (high != null) highlightValue(high, true);
                return true;
            }
        };
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** The least space, in dp, kept between the chart's content and its edges. */
    public void setMinOffset(float minOffset) {
        this.minOffset = minOffset;
    }

    public float getMinOffset() {
        return minOffset;
    }

    @Override
    protected float getMinOffsetDp() {
        return minOffset;
    }

    /** The pixel place of the value (x, y) against the given axis. */
    public MPPointD getPixelForValues(float x, float y, YAxis.AxisDependency axis) {
        calculateOffsets();
        YAxis yAxis = axis == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
        RectF content = mViewPortHandler.getContentRect();
        float xMin = mData == null ? 0f : mData.getXMin();
        float xMax = mData == null ? 1f : mData.getXMax();
        float yMin = yAxis.getAxisMinimum(mData == null ? 0f : mData.getYMin());
        float yMax = yAxis.getAxisMaximum(mData == null ? 1f : mData.getYMax());
        double px = content.left + (xMax == xMin ? 0.5 : (x - xMin) / (double) (xMax - xMin)) * content.width();
        double py = content.bottom - (yMax == yMin ? 0.5 : (y - yMin) / (double) (yMax - yMin)) * content.height();
        return new MPPointD(px, py);
    }

    /** The point nearest the touch, left to right, among the data sets that let their values be picked. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        Highlight nearest = null;
        double best = Double.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                MPPointD p = getPixelForValues(e.getX(), e.getY(), YAxis.AxisDependency.LEFT);
                if (Math.abs(p.x - x) < best) {
                    best = Math.abs(p.x - x);
                    nearest = new Highlight(e.getX(), e.getY(), s);
                    nearest.setDraw((float) p.x, (float) p.y);
                }
            }
        }
        return nearest;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) return;
        calculateOffsets();
        RectF content = mViewPortHandler.getContentRect();
        for (LimitLine line : axisLeft.getLimitLines()) {
            float y = (float) getPixelForValues(mData.getXMin(), line.getLimit(), YAxis.AxisDependency.LEFT).y;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(Utils.convertDpToPixel(line.getLineWidth()));
            paint.setPathEffect(line.getDashPathEffect());
            canvas.drawLine(content.left, y, content.right, y, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(line.getTextColor());
            paint.setTextSize(Utils.convertDpToPixel(line.getTextSize()));
            boolean left = line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP
                    || line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_BOTTOM;
            boolean top = line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP
                    || line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
            paint.setTextAlign(left ? Paint.Align.LEFT : Paint.Align.RIGHT);
            canvas.drawText(line.getLabel(), left ? content.left : content.right, top ? y - 4 : y + paint.getTextSize(), paint);
        }
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            drawDataSet(canvas, mData.getDataSetByIndex(s), content);
        }
        for (Highlight high : getHighlighted()) {
            Entry e = getEntryForHighlight(high);
            if (e == null) continue;
            LineDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
            MPPointD p = getPixelForValues(e.getX(), e.getY(), YAxis.AxisDependency.LEFT);
            high.setDraw((float) p.x, (float) p.y);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
            paint.setPathEffect(set.getDashPathEffectHighlight());
            canvas.drawLine((float) p.x, content.top, (float) p.x, content.bottom, paint);
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(content.left, (float) p.y, content.right, (float) p.y, paint);
            }
            paint.setPathEffect(null);
            if (mMarker != null) mMarker.draw(canvas, (float) p.x, (float) p.y);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, RectF content) {
        Path line = new Path();
        float[] xs = new float[set.getEntryCount()];
        float[] ys = new float[set.getEntryCount()];
        for (int i = 0; i < xs.length; i++) {
            MPPointD p = getPixelForValues(set.getEntryForIndex(i).getX(), set.getEntryForIndex(i).getY(), YAxis.AxisDependency.LEFT);
            xs[i] = (float) p.x;
            ys[i] = (float) p.y;
            if (i == 0) {
                line.moveTo(xs[i], ys[i]);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float dx = (xs[i] - xs[i - 1]) * set.getCubicIntensity();
                line.cubicTo(xs[i - 1] + dx, ys[i - 1], xs[i] - dx, ys[i], xs[i], ys[i]);
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                line.lineTo(xs[i], ys[i - 1]);
                line.lineTo(xs[i], ys[i]);
            } else {
                line.lineTo(xs[i], ys[i]);
            }
        }
        if (xs.length == 0) return;
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(xs[xs.length - 1], content.bottom);
            fill.lineTo(xs[0], content.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            int save = canvas.save();
            canvas.clipPath(fill);
            if (drawable != null) {
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
            } else {
                canvas.drawColor(set.getColor() & 0x40FFFFFF);
            }
            canvas.restoreToCount(save);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        float radius = Utils.convertDpToPixel(set.getCircleRadius());
        for (int i = 0; i < xs.length; i++) {
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(xs[i], ys[i], radius, paint);
            if (set.isDrawCircleHoleEnabled()) {
                paint.setColor(0xFFFFFFFF);
                canvas.drawCircle(xs[i], ys[i], radius / 2f, paint);
            }
            if (set.isDrawValuesEnabled()) {
                Entry e = set.getEntryForIndex(i);
                paint.setColor(set.getValueTextColor(i));
                paint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, 0, mViewPortHandler), xs[i], ys[i] - radius - 4, paint);
            }
        }
    }
}
