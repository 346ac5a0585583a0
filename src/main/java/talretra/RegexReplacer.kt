/*
 * Replaces every match of the pattern; the replacement may refer to captured groups with "$".
 */
package talretra

class RegexReplacer(private val regex: String, private val replacement: String)
    : ObfuscatingLogFormatter.TextObfuscator {
    override fun obfuscate(message: String): String {
        return Regex(regex).replace(message, replacement)
    }
}
