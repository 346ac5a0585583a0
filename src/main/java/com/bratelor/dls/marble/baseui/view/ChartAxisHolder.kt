package com.bratelor.dls.marble.baseui.view

import android.view.View

class ChartAxisHolder (
    val title: View,
    val axis : View,
    val anchor : View?,
    val data : ChartDataItem,
    val index : Int
){

    /**
     * Shift for this axis, starting at zero.
     */
    var offsetX = 0F
    var offsetY = 0F

}
