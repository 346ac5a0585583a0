/*
 * Matches when the pattern occurs anywhere in the text. The pattern is compiled on each call, so a
 * bad pattern throws only when a message is checked.
 */
package talretra

import kotlin.text.Regex
import logger.LogMessage

class RegexContainsCondition(private val regex: String) : ObfuscatingLogFormatter.MessageCondition {
    override fun matches(message: LogMessage): Boolean {
        return containsMatch(message.messageText, Regex(regex))
    }

    private fun containsMatch(text: String, regex: Regex): Boolean{
        return regex.containsMatchIn(text)
    }
}
