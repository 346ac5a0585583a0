/*
 * Reads and writes a log file given by a LogFileConfig's path, name and provider. Each call to
 * getDao or write has the provider resolve the file again, which may create it. getDao then copies
 * the file's lines into a FileConfig. write hands the message to writeFallback only when the file
 * exists and is not a directory.
 */
package app.logging3

import com.tortatix.edu.logger.Priority
import editor.provider.DaoProvider
import editor.provider.FileConfig
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

open class FileLogger(
    fileConfig: LogFileConfig
) : DaoProvider {

    private val path: String = fileConfig.path
    private val name: String = fileConfig.name
    private val provider: LogFileProvider = fileConfig.logFileProvider
    private val executor: ExecutorService = Executors.newSingleThreadExecutor();

    override fun getDao(): FileConfig {
        val tempTag = FileConfig()
        val file = provider.resolveLogFile(path, name)
        file?.forEachLine {
            tempTag.addLine(it)
        }
        return tempTag
    }

    override fun write(priority: Priority, tag: String, message: String) {
        val file = provider.resolveLogFile(path, name)
        if (file != null) {
            if (file.exists() and !file.isDirectory) {
                writeFallback(file, message);
            }
        }
    }

    fun writeFallback(file: File, message: String) {
        // Does nothing; the message is not written to the file.
    }

    @Synchronized
    private fun appendToFile(file: File, text: String) {
        // The newline goes before the text, and only when the file already has content, so entries
        // sit one per line with no leading blank line.
        val prefix = if (file.length() == 0L) "" else "\n"
        try {
            file.appendText("$prefix$text")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    data class LogFileConfig(
        val path: String,
        val name: String,
        val logFileProvider: LogFileProvider,

    );
}
