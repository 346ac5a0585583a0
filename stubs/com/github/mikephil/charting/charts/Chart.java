// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the members this app calls by their names.
// The base of the charts: a view holding the data, description, legend, animator, touch listener, the picked
// values with their listener and marker, and the content area; it shows its "no data" text while it has nothing
// to show.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected Legend mLegend = new Legend();
    protected Description mDescription = new Description();
    protected ChartTouchListener<?> mChartTouchListener;
    protected OnChartGestureListener mGestureListener;
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected MarkerView mMarker;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private boolean highlightPerTapEnabled = true;
    private String noDataText = "No chart data available.";
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        noDataPaint.setColor(Color.rgb(247, 189, 51));
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataPaint.setColor(color);
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    /** Extra space, in dp, kept around the content on each side. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
        invalidate();
    }

    /** The least space, in dp, kept between the content and the view's edges besides the extra offsets. */
    protected float getMinOffsetDp() {
        return 0f;
    }

    /** Lays the content area out inside the view, less the offsets. */
    protected void calculateOffsets() {
        float min = getMinOffsetDp();
        mViewPortHandler.setContentRect(Utils.convertDpToPixel(extraLeft + min), Utils.convertDpToPixel(extraTop + min),
                getWidth() - Utils.convertDpToPixel(extraRight + min), getHeight() - Utils.convertDpToPixel(extraBottom + min));
    }

    /** The centre of the content area. */
    public MPPointF getCenter() {
        return MPPointF.getInstance(mViewPortHandler.getContentRect().centerX(), mViewPortHandler.getContentRect().centerY());
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight == null ? new Highlight[0] : mIndicesToHighlight;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0;
    }

    /** Picks the given values, or none for null; the selection listener is not told. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    /** Picks the value at x of the given data set (none for a NaN x or a negative index) and tells the selection listener. */
    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(dataSetIndex < 0 || Float.isNaN(x) ? null : new Highlight(x, dataSetIndex), true);
    }

    /** Picks the value of the highlight (none for null) and tells the selection listener when asked to. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry entry = high == null ? null : getEntryForHighlight(high);
        if (entry == null) high = null;
        highlightValues(high == null ? null : new Highlight[]{high});
        if (callListener && mSelectionListener != null) {
            if (high == null) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(entry, high);
        }
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    /** The value under the touch point, or null; charts that let values be picked by touch say which. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        return null;
    }

    /** The entry a highlight points at: the one at its x in its data set, or the x-th one where x is an index. */
    protected Entry getEntryForHighlight(Highlight high) {
        if (mData == null || high.getDataSetIndex() >= mData.getDataSetCount()) return null;
        com.github.mikephil.charting.data.DataSet<?> set = mData.getDataSetByIndex(high.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == high.getX()) return set.getEntryForIndex(i);
        }
        int index = (int) high.getX();
        return index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mChartTouchListener == null || mData == null) return super.onTouchEvent(event);
        return mChartTouchListener.onTouch(this, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() == 0) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noDataPaint);
        }
    }
}
