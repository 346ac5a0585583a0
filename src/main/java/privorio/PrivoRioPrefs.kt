/*
 * Wraps one private SharedPreferences file named VIDEO_DRAFT, opened from the application context,
 * with a single shared Editor. Reads go straight to prefs. putBoolean and putString only stage
 * changes on the editor until commitEdits() or any of the AndCommit calls, which write all staged
 * changes synchronously with commit().
 */
package privorio

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.core2.AppHolder

/**
 * app保存数据的工具类
 */
@SuppressLint("StaticFieldLeak")
object PrivoRioPrefs {
    private val context: Context = AppHolder.getContext()
    const val PREFS_NAME = "VIDEO_DRAFT"
    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * The editor is created once and shared by every caller, so the next commit from anywhere
     * writes everyone's staged changes together.
     */
    private val editor: SharedPreferences.Editor = prefs.edit()

    val context2:Context
    get() = context

    fun putBoolean(key: String?, value: Boolean) {
        editor.putBoolean(key, value)
    }

    fun putString(key: String?, value: String?) {
        editor.putString(key, value)
    }

    fun clearAll() {
        editor.clear()
        editor.commit()
    }

    fun commitEdits() {
        editor.commit()
    }

    fun getString(key: String?, defaultValue: String?): String? {
        return prefs.getString(key, defaultValue)
    }

    fun getInt(key: String?, defaultValue: Int): Int {
        return prefs.getInt(key, defaultValue)
    }

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    /**
     * 直接提交到磁盘中
     */
    fun putStringAndCommit(key: String?, value: String?) {
        editor.putString(key, value)
        editor.commit()
    }

    /**
     * Ints have no staged-only setter; they can only be written through this committing call.
     */
    fun putIntAndCommit(key: String?, value: Int) {
        editor.putInt(key, value)
        editor.commit()

    }

    fun putBooleanAndCommit(key: String?, value: Boolean) {
        editor.putBoolean(key, value)
        editor.commit()
    }

}
