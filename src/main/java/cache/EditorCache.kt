package cache

import app.util.PrefsUtils

/**
 * The rich editor's drafts: one JSON text per cache key, kept in the editor's preference file.
 */
object EditorCache {
    private const val FILE = "rich_editor_cache"

    /** The stored draft for [key], or "" when there is none. */
    @JvmStatic
    fun read(key: String): String = PrefsUtils.getString(FILE, key, "") ?: ""

    @JvmStatic
    fun write(key: String, json: String) {
        PrefsUtils.putString(FILE, key, json)
    }
}
