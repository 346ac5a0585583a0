/*
 * Ties the line chart's touch gestures to the activity's selection state. A gesture start enables
 * highlighting on the data set, so the activity's value-selected listener can pick points while
 * the finger moves. A gesture end posts a ChartResetRunnable that undoes this one second later.
 * The other callbacks are empty, so taps, long presses, flings, scaling and translation add
 * nothing of their own.
 */
package com.brimemex.dls.marble.moudle.lansaZa.ui;

import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

public class ChartGestureListener implements OnChartGestureListener {

    public final LansaZaActivity activity;
    public final LineDataSet set;

    public ChartGestureListener(LansaZaActivity activity, LineDataSet set) {
        this.activity = activity;
        this.set = set;
    }

    // Cancels the pending reset, clears the selection and hides the best-man row
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        // Clears every pending callback on the chart's handler, including a reset posted by an
        // earlier gesture end, so touching again within that second stops the reset.
        activity.bind.lineChart.getHandler().removeCallbacksAndMessages(null);
        activity.selectedPerson = null;
        set.setHighlightEnabled(true);
        activity.bind.bestMen.setVisibility(View.GONE);
    }

    // Schedules the chart reset one second later
    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        activity.bind.lineChart.postDelayed(new ChartResetRunnable(this), 1000L);
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
    }

    @Override
    public void onChartScale(MotionEvent me, float valueX, float valueY) {
    }

    @Override
    public void onChartTranslate(MotionEvent me, float valueX, float valueY) {
    }
}
