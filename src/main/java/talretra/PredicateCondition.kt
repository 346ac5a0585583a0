/*
 * Adapts any lambda over a log message into a condition, returning its result directly.
 */
package talretra

import logger.LogMessage

class PredicateCondition(private val predicate: (LogMessage) -> Boolean) : ObfuscatingLogFormatter.MessageCondition {
    override fun matches(message: LogMessage): Boolean {
        return predicate(message)
    }
}
