package appinfo

import android.content.Context

/** Facts about the installed app. */
object AppInfoUtils {
    /** The app's label as the launcher shows it. */
    @JvmStatic
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()
}
