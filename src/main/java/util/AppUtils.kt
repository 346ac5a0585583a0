package util

import android.content.Context
import app.util.ResUtils

/** Facts about the app itself. */
object AppUtils {
    /** The app's label, as the launcher shows it. */
    @JvmStatic
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()
}

/** This string resource id's text. */
fun Int.res2String(): String = ResUtils.getString(this)
