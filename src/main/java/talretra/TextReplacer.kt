/*
 * Replaces every case-sensitive occurrence: replacing "-" with "/" turns "a-b-c" into "a/b/c".
 */
package talretra

class TextReplacer(private val oldValue: String, private val newValue: String)
    : ObfuscatingLogFormatter.TextObfuscator {
    override fun obfuscate(message: String) = message.replace(oldValue, newValue)
}
