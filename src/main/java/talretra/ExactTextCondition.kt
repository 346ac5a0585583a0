/*
 * Matches a log message only when its whole text equals the given sequence, character for
 * character.
 */
package talretra

import logger.LogMessage

class ExactTextCondition(private val sequence: CharSequence) : ObfuscatingLogFormatter.MessageCondition {
    override fun matches(message: LogMessage): Boolean {
        return message.messageText.contentEquals(sequence)
    }
}
