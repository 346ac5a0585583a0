package settings

import app.util.PrefsUtils

/**
 * Posting options kept in preferences. A post with a blank partition is sent as "ORIGINAL" unless
 * empty partitions are allowed.
 */
object PostSettings {
    private const val FILE = "post_settings"
    private const val KEY_ALLOW_EMPTY_PARTITION = "allow_empty_partition"

    @JvmStatic
    fun allowsEmptyPartition(): Boolean = PrefsUtils.getBoolean(FILE, KEY_ALLOW_EMPTY_PARTITION, false)

    @JvmStatic
    fun setAllowsEmptyPartition(allow: Boolean) = PrefsUtils.putBoolean(FILE, KEY_ALLOW_EMPTY_PARTITION, allow)
}
