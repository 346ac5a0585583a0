package app.logging3

import com.tortatix.edu.logger.Priority

/** Where a logger puts one line: its priority, tag and text. */
interface LogWriter {
    fun write(priority: Priority, tag: String, message: String)
}
