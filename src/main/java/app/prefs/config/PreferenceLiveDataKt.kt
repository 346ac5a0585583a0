package app.prefs.config

import android.content.SharedPreferences

/**
 * Creates a [BooleanPreferenceLiveData] to get/listen to the [Boolean] value in these shared
 * preferences associated with the [key], defaulting to [defValue] if none has been set.
 */
fun SharedPreferences.booleanPreferenceLiveData(
    key: String,
    defValue: Boolean,
): PreferenceLiveData<Boolean> = BooleanPreferenceLiveData(this, key, defValue)

/**
 * Creates a [FloatPreferenceLiveData] to get/listen to the [Float] value in these shared
 * preferences associated with the [key], defaulting to [defValue] if none has been set.
 */
fun SharedPreferences.floatPreferenceLiveData(
    key: String,
    defValue: Float,
): PreferenceLiveData<Float> = FloatPreferenceLiveData(this, key, defValue)

/**
 * Creates a [IntPreferenceLiveData] to get/listen to the [Int] value in these shared
 * preferences associated with the [key], defaulting to [defValue] if none has been set.
 */
fun SharedPreferences.intPreferenceLiveData(
    key: String,
    defValue: Int,
): PreferenceLiveData<Int> = IntPreferenceLiveData(this, key, defValue)

/**
 * Creates a [LongPreferenceLiveData] to get/listen to the [Long] value in these shared
 * preferences associated with the [key], defaulting to [defValue] if none has been set.
 */
fun SharedPreferences.longPreferenceLiveData(
    key: String,
    defValue: Long,
): PreferenceLiveData<Long> = LongPreferenceLiveData(this, key, defValue)

/**
 * Creates a [StringPreferenceLiveData] to get/listen to the [String] value in these shared
 * preferences associated with the [key], defaulting to [defValue] if none has been set.
 */
fun SharedPreferences.stringPreferenceLiveData(
    key: String,
    defValue: String,
): PreferenceLiveData<String> = StringPreferenceLiveData(this, key, defValue)

/**
 * Creates a [StringSetPreferenceLiveData] to get/listen to the [Set] of Strings value in these
 * shared preferences associated with the [key], defaulting to [defValue] if none has been
 * set.
 */
fun SharedPreferences.stringSetPreferenceLiveData(
    key: String,
    defValue: Set<String>,
): PreferenceLiveData<Set<String>> = StringSetPreferenceLiveData(this, key, defValue)
