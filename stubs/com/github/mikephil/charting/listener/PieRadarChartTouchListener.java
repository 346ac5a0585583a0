// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the members this app calls by their names.
// The touch listener of pie charts.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.charts.PieChart;

public class PieRadarChartTouchListener extends ChartTouchListener<PieChart> {
    public PieRadarChartTouchListener(PieChart chart) {
        super(chart);
    }
}
