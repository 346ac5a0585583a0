package com.brimemex.dls.marble.moudle.dataPack

import android.content.Context
import android.content.SharedPreferences
import app.core2.AppHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * What is known on the device about the downloadable data packs (chronology and time-space
 * pillar): the versions and file names of the packs queued for download, and the pillar screen's
 * first-run, upgrade-note and auto-refresh marks. Kept in the "data_pack" preferences file, one
 * key per property.
 */
object DataPackPreferences {
    private val prefs: SharedPreferences by lazy {
        AppHolder.getContext().getSharedPreferences("data_pack", Context.MODE_PRIVATE)
    }

    var chronologyCapitalVersion by long()
    var chronologyCapitalFileName by string()
    var chronologyCountriesVersion by long()
    var chronologyCountriesFileName by string()
    var chronologyEventsVersion by long()
    var chronologyEventsFileName by string()

    var pillarVersion by long()
    var pillarFileName by string()
    var pillarDownloadedVersion by long()
    var pillarStatisticsVersion by long()
    var pillarUpgradeNotes by string()
    var pillarUpgradeNoteShownVersion by long()
    var pillarTuitionShown by boolean()
    var pillarAutoRefreshTimestamp by long()

    private fun long() = object : ReadWriteProperty<Any, Long> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = prefs.getLong(property.name, 0L)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) =
            prefs.edit().putLong(property.name, value).apply()
    }

    private fun string() = object : ReadWriteProperty<Any, String?> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = prefs.getString(property.name, null)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) =
            prefs.edit().putString(property.name, value).apply()
    }

    private fun boolean() = object : ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = prefs.getBoolean(property.name, false)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
            prefs.edit().putBoolean(property.name, value).apply()
    }
}
