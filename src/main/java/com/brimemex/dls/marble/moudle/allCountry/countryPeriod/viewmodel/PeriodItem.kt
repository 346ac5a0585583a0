/*
 * One timeline column: its time, its measured width in position, and the periods there, which are
 * null when the column is empty.
 */
package com.brimemex.dls.marble.moudle.allCountry.countryPeriod.viewmodel

import android.text.Spannable

class PeriodItem(
    val periodIds: ArrayList<String>?,
    val periodNames: ArrayList<String>?,
    val time: Int,
    val position: Int,
    val hasPrevious: Boolean = true,
    val hasNext: Boolean = true,
    var label: Spannable? = null
) {
    var selected = false
}
