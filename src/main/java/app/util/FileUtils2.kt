package app.util

import app.core2.AppHolder
import java.io.File

/**
 * Paths for files the app writes itself (camera output, temporary crops): under the app's external
 * files directory, or its internal files directory when there is no external storage, in a
 * sub-directory per use. The FileProvider shares both roots.
 */
object FileUtils2 {

    private fun dirOf(dirName: String): File {
        val context = AppHolder.getContext()
        val root = context.getExternalFilesDir(null) ?: context.filesDir
        return File(root, dirName).apply { mkdirs() }
    }

    /** The path of fileName in dirName; the directory is made, the file is not. */
    @JvmStatic
    fun buildPath(fileName: String, dirName: String): String = File(dirOf(dirName), fileName).absolutePath

    /** As [buildPath], and the empty file is created so it can be handed out at once. */
    @JvmStatic
    fun createFilePath(fileName: String, dirName: String): String {
        val file = File(dirOf(dirName), fileName)
        if (!file.exists()) file.createNewFile()
        return file.absolutePath
    }
}
