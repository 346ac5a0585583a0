/*
 * Subclasses the chart library's PieChart to add public setters for its legend and touch listener
 * fields, so callers can swap either one after the chart is built.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.piechart

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.listener.ChartTouchListener

@StabilityInferred(parameters = 1)
class MyPieChart @JvmOverloads constructor(context:Context, attrs:AttributeSet? = null, defStyle:Int = 0) :
    PieChart(context, attrs, defStyle){


    fun setLegend(legend: Legend?) {
        // A null legend is stored as given.
        this.mLegend = legend
    }

    fun setTouchListener(chartTouchListener: ChartTouchListener<*>) {
        mChartTouchListener = chartTouchListener
    }
}
