/*
 * Matches only when the pattern covers the entire text: "a.c" matches "abc" but "b" does not. The
 * pattern is recompiled on each call.
 */
package talretra

import java.util.regex.Pattern
import logger.LogMessage

class RegexFullMatchCondition(private val regex: String) : ObfuscatingLogFormatter.MessageCondition {
    override fun matches(message: LogMessage): Boolean {
        val text = message.messageText
        val pattern = Pattern.compile(regex)
        return fullMatch(text, pattern)
    }

    private fun fullMatch(text: String, pattern: Pattern): Boolean{
        return pattern.matcher(text).matches()
    }
}
