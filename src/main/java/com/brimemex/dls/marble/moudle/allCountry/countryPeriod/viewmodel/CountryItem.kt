/*
 * One country's timeline row; firstIndex and lastIndex mark its first and last filled columns and
 * get mirrored when the column order flips.
 */
package com.brimemex.dls.marble.moudle.allCountry.countryPeriod.viewmodel

import com.brimemex.dls.marble.moudle.allCountry.countryPeriod.model.bean.Continent

class CountryItem(
    val countryId: String,
    val name: String,
    var firstIndex: Int,
    var lastIndex: Int,
    val periods: ArrayList<PeriodItem>,
    val countryContinent: Continent
)
