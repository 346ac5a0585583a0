package app.logging3

import java.io.File

/** Gives the file a logger writes to. */
interface LogFileProvider {
    /** The file [name] under [path], ready to be written; null when it can't be had. */
    fun resolveLogFile(path: String, name: String): File?
}
