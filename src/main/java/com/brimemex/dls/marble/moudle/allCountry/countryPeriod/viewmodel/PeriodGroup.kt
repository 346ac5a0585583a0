/*
 * Periods of one country that share a time, with their names joined by newlines.
 */
package com.brimemex.dls.marble.moudle.allCountry.countryPeriod.viewmodel

class PeriodGroup(
    var periodNames: String,
    val time: Int
)
