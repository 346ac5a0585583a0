/*
 * Lets a FileLogger write through only when ContextColorUtils.checkSelfPermission reports
 * WRITE_EXTERNAL_STORAGE as granted; otherwise the message is dropped without notice, and getDao
 * reads are not checked.
 */
package app.logging3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import com.tortatix.edu.logger.Priority
import styledattrs.ContextColorUtils

class PermissionFileLogger(
    val context: Context,
    fileConfig: FileLogger.LogFileConfig
) : FileLogger(fileConfig) {
    override fun write(priority: Priority, tag: String, message: String) {
        if (ContextColorUtils.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED) {
            super.write(priority, tag, message)
        }
    }
}
