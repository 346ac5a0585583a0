package editor.provider

import android.content.Context
import java.io.File

/**
 * Copies of the log for sending are written to the "alogger" folder of the app's files dir (shared through the
 * alogger file provider).
 */
object LogFileHelper {

    private fun dir(context: Context) = File(context.filesDir, "alogger")

    /** Writes the config's lines, one a line, to fileName in the alogger folder; returns the file. */
    fun save(config: FileConfig, context: Context, fileName: String): File {
        val out = File(dir(context), fileName)
        out.parentFile?.mkdirs()
        out.writeText(config.entries().joinToString("\n") { it.message() })
        return out
    }

    /** Deletes the file the config was read from and every saved copy. */
    fun clear(config: FileConfig, context: Context) {
        config.file?.delete()
        dir(context).listFiles()?.forEach { it.delete() }
    }
}
