/*
 * Ignores the message and always returns the fixed replacement.
 */
package talretra

class ReplacementObfuscator(private val replacement: String = "") : ObfuscatingLogFormatter.TextObfuscator {
    override fun obfuscate(message: String): String {
        return replacement
    }
}
