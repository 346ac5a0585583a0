package com.tortatix.edu.logger.shake

import com.tortatix.edu.logger.Priority

/** The log sheet's default colours: one "#RRGGBB" a priority. */
class BitmapPool : LogAdapter.ColorProvider {

    override fun colorFor(priority: Priority): String = when (priority) {
        Priority.VERBOSE -> "#9E9E9E"
        Priority.DEBUG -> "#2196F3"
        Priority.INFO -> "#4CAF50"
        Priority.WARN -> "#FF9800"
        Priority.ERROR -> "#F44336"
        Priority.WTF -> "#9C27B0"
        Priority.JSON -> "#009688"
    }
}
