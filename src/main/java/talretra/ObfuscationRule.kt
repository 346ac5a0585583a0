package talretra

import logger.LogMessage

/**
 * Pairs a condition with a text rewrite; the rewrite runs only when the condition has matched.
 */
class ObfuscationRule(
    val obfuscationCondfition: ObfuscatingLogFormatter.MessageCondition,
    val logObfuscator: ObfuscatingLogFormatter.TextObfuscator,
) {
    /**
     * Only the message text is replaced; every other field of the copy stays as it was.
     */
    fun obfuscate(logMessage: LogMessage) = logMessage.copy(
        message = logObfuscator.obfuscate(logMessage.messageText),
    )
    fun matches(logMessage: LogMessage): Boolean = obfuscationCondfition.matches(logMessage)
}
