/*
 * Matches when the given sequence occurs anywhere in the text, case-sensitively.
 */
package talretra

import logger.LogMessage

class TextContainsCondition(private val sequence: CharSequence) : ObfuscatingLogFormatter.MessageCondition {
    override fun matches(message: LogMessage): Boolean {
        return message.messageText.contains(sequence)
    }
}
