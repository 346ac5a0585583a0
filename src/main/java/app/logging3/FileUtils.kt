/*
 * Makes sure a file exists, creating any missing parent directories first, and returns false when
 * mkdirs or createNewFile fails.
 */
package app.logging3

import java.io.File

internal fun createFile(logFile: File): Boolean {
    return when {
            logFile.exists() -> true
            logFile.parentFile == null -> logFile.createNewFile()
            logFile.parentFile.exists() -> logFile.createNewFile()
            else -> if (logFile.parentFile.mkdirs()) logFile.createNewFile() else false
        }
}
