/*
 * Bridges Koin's logging into Android Logcat, tagging every message "[Koin]" and filtering by the
 * level given at construction.
 */
package app.branoro

import android.util.Log
import app.koin.log.BaseLogger
import org.koin.core.logger.Level

/**
 * Simple Koin Android Logger
 */
class AndroidKoinLogger(level: Level = Level.INFO) : BaseLogger(level) {

    override fun print(level: Level, msg: String) {
        // Levels are compared in enum order, so with the default INFO, DEBUG messages are dropped.
        if (this.level <= level) {
            printLog(msg, level)
        }
    }

    fun printLog(msg: String, level: Level) {
        when (level) {
            Level.DEBUG -> Log.d("[Koin]", msg)
            Level.INFO -> Log.i("[Koin]", msg)
            Level.ERROR -> Log.e("[Koin]", msg)
            else -> Log.e("[Koin]", msg)
        }
    }

}
