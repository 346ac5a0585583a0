/*
 * Builds ready-made Intents for a package's settings details page, viewing a named component,
 * installing an APK, launching or uninstalling a package and sharing plain text. No method starts
 * an activity; callers pass the result to startActivity themselves. Most builders add
 * FLAG_ACTIVITY_NEW_TASK so the Intent can be started from a non-Activity Context, but
 * appDetailsIntentWithUri and shareTextIntent do not.
 */
package app.util5

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import java.io.File

import kotlin.jvm.JvmStatic

object IntentUtils {
    @JvmStatic
    fun appDetailsIntent(mContext: Context): Intent {
        val i = Intent()
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // fromParts yields a URI of the form package:<name>, which the settings screen reads to
        // pick the app.
        val packageUri = Uri.fromParts("package", mContext.packageName, null)
        i.data = packageUri
        return i
    }

    @JvmStatic
    fun appDetailsIntentByPackage(log: String?): Intent {
        val i = Intent()
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val packageUri = Uri.fromParts("package", log, null)
        i.data = packageUri
        return i
    }

    @JvmStatic
    fun appDetailsIntentWithUri(packageName: String): Intent {
        return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.parse("package:$packageName"))
    }

    @JvmStatic
    fun activityViewIntent(packageName: String?, className: String?): Intent {
        return activityViewIntentWithExtras(packageName, className, null)
    }

    @JvmStatic
    fun activityViewIntentWithExtras(packageName: String?, className: String?, extras: Bundle?): Intent {
        val intent = Intent("android.intent.action.VIEW")
        if (extras != null) {
            intent.putExtras(extras)
        }
        // Null packageName or className throws NullPointerException through !! before any flag is
        // added.
        intent.component = ComponentName(packageName!!, className!!)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    @JvmStatic
    fun apkInstallIntent(context: Context?, filePath: String?): Intent? {
        // A null filePath makes the File constructor throw NullPointerException; a path that does
        // not exist returns null instead.
        val apkFile = File(filePath)
        if (!apkFile.exists()) {
            return null
        }
        val install = Intent("android.intent.action.VIEW")
        val uri = FileUtils.getUriForFile(context!!, apkFile)
        // Assigning flags replaces any earlier flags, so it must come before the addFlags grants
        // below or they would be wiped.
        install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            install.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        install.setDataAndType(uri,
            "application/vnd.android.package-archive")
        return install
    }

    @JvmStatic
    fun launchIntent(context: Context, packageName: String): Intent? {
        // PackageManager returns null when the package is not installed or has no launcher entry,
        // so callers must check.
        return context.packageManager.getLaunchIntentForPackage(packageName)
    }

    @JvmStatic
    fun shareTextIntent(info: String?): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, info)
        return intent
    }

    @JvmStatic
    fun uninstallIntent(packageName: String): Intent {
        val intent = Intent(Intent.ACTION_DELETE)
        intent.data = Uri.parse("package:$packageName")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

}
