package talretra

import app.logging.format.LogFormatter
import logger.LogMessage

/**
 * Applies at most one rule per message: the first whose condition matches, in the order passed.
 * With no rules, or no match, the message goes to the wrapped formatter unchanged.
 */
class ObfuscatingLogFormatter(
    private val logFormatter: LogFormatter,
    vararg val obfuscations: ObfuscationRule,
) : LogFormatter {
    override fun format(logMessage: LogMessage): String {
        val obfuscation = obfuscations.firstOrNull { it.matches(logMessage) }
        return when (obfuscation) {
            null -> {
                logFormatter.format(logMessage)
            }
            else -> {
                // Redaction happens before formatting, so the wrapped formatter only ever sees the
                // rewritten text.
                logFormatter.format(obfuscation.obfuscate(logMessage))
            }
        }
    }

    fun interface MessageCondition {
        fun matches(message: LogMessage): Boolean
    }

    fun interface TextObfuscator {
        fun obfuscate(message: String): String
    }
}
