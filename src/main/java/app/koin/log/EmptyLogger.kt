/*
 * Discards every message, since print does nothing and the NONE level filters out all ordinary
 * messages.
 */
package app.koin.log

import org.koin.core.logger.Level

class EmptyLogger : BaseLogger(Level.NONE) {

    override fun print(level: Level, msg: String) {}
}
