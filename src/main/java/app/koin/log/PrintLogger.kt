/*
 * Writes enabled messages to standard output, sending ERROR and above to standard error, each
 * prefixed with its level and "[Koin]".
 */
package app.koin.log

import org.koin.core.logger.Level

class PrintLogger(level: Level = Level.INFO) : BaseLogger(level) {

    override fun print(level: Level, msg: String) {
        // The level check is repeated here so that calls to print that bypass log are filtered
        // too.
        if (this.level <= level)
            (if (level >= Level.ERROR) System.err else System.out).println("[$level] [Koin] $msg")
    }
}
