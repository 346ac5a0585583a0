/*
 * Sends each message to Android logcat under its tag, at the priority's level.
 */
package app.logging3

import android.util.Log
import com.tortatix.edu.logger.Priority

class LogcatLogger : LogWriter {
    override fun write(priority: Priority, tag: String, message: String) {
        Log.println(priority.level, tag, message)
    }
}
