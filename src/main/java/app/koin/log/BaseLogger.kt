/*
 * Base logger that filters by level: every helper goes through log, which calls the abstract print
 * only when the message's level is at or above the configured one. logLazy builds its message only
 * in that case.
 */
package app.koin.log

import org.koin.core.logger.Level

abstract class BaseLogger(var level: Level = Level.INFO) {


    /**
     * Uses the enum order, so with the level at INFO, INFO and ERROR pass and DEBUG is dropped.
     */
    fun isEnabledFor(level: Level): Boolean = this.level <= level

    abstract fun print(level: Level, msg: String)

    fun debug(msg: String) {
        log(Level.DEBUG, msg)
    }

    fun log(level: Level, msg: String) {
        if (isEnabledFor(level)) print(level, msg)
    }

    fun error(msg: String) {
        log(Level.ERROR, msg)
    }

    fun info(msg: String) {
        log(Level.INFO, msg)
    }

    fun isEnabled(lvl: Level) = this.level <= lvl

    fun logLazy(lvl: Level, msg: () -> String) {
        // The lambda runs only when the level is enabled, and log then checks the level again.
        if (isEnabled(lvl)) log(lvl, msg())
    }

}
