/*
 * Bundles the title, axis and optional data views of one chart axis with its item, anchor and
 * mutable offsets.
 */
package com.bratelor.dls.marble.baseui.view

import android.view.View

class ChartAxisHolder (
    val title: View,
    val axis : View,
    val data : View?,
    val dataItem : ChartDataItem,
    val anchor : Int
){

    var offsetX = 0F
    var offsetY = 0F

}
