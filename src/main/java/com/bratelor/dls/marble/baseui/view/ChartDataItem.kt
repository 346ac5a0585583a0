/*
 * Describes one chart axis: its title, value range, step, optional subtitle and a mutable
 * progress.
 */
package com.bratelor.dls.marble.baseui.view

class ChartDataItem(

    val title : String,
    val minValue : Int,
    val maxValue : Int,
    val step : Int,
    val subtitle : String?

) {

    var progress = 0F

}
