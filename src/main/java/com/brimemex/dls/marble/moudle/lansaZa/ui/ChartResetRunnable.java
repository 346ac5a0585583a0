/*
 * Runs after a gesture ends. Unless the activity is finishing, it turns highlighting off, hides
 * the marker and shows the best-man row again. If a range with at least one person was selected
 * during the gesture, it loads that range's people.
 */
package com.brimemex.dls.marble.moudle.lansaZa.ui;

import android.view.View;

public class ChartResetRunnable implements Runnable {
    public final ChartGestureListener listener;

    public ChartResetRunnable(ChartGestureListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.activity.isFinishing()) {
            return;
        }
        if (listener.activity.bind.lineChart != null) {
            listener.set.setHighlightEnabled(false);
            listener.activity.bind.lineChart.highlightValues(null);
            listener.activity.bind.markerWindow.setVisibility(View.GONE);
            listener.activity.bind.bestMen.setVisibility(View.VISIBLE);
        }

        if (listener.activity.presenter != null && listener.activity.selectedPerson != null && listener.activity.selectedPerson.getPersonNum() > 0) {
            listener.activity.presenter.loadPeopleByTimeRange(listener.activity.selectedPerson.getStartYear(), listener.activity.selectedPerson.getEndYear());
        }
    }
}
