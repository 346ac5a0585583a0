/*
 * Builds a File from the path and name, creates it and any missing parent directories, and returns
 * null if creating it fails or throws IOException.
 */
package app.logging3

import java.io.File
import java.io.IOException

class DefaultLogFileProvider : LogFileProvider {
    override fun resolveLogFile(path: String, name: String): File? {
        val logFile = File(path, name)

        val isCreated: Boolean = try {
            createFile(logFile);
        } catch (ioe: IOException) {
            false;
        }
        if (!isCreated) {
            return null;
        }
        return logFile;
    }
}
