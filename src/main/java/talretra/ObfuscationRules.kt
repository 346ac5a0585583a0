package talretra

/**
 * Combines conditions and replacements to rules, which can be used for obfuscation.
 */
class ObfuscationRules {
    companion object Factory{

        /**
         * Replaces the whole message text with the replacement; by default the text becomes empty.
         */
        fun createRule(condition: ObfuscatingLogFormatter.MessageCondition, replacement: String = ""): ObfuscationRule
        {
            return ObfuscationRule(
                obfuscationCondfition = condition,
                logObfuscator = ReplacementObfuscator(replacement)
            )
        }

        /**
         * The same pattern serves as condition and rewrite. Only the matched parts change:
         * regexRule("\\d{4}", "****") turns "pin 1234" into "pin ****".
         */
        fun regexRule(regex: String, replacement: String): ObfuscationRule{
            return ObfuscationRule(
                obfuscationCondfition = RegexContainsCondition(regex),
                logObfuscator = RegexReplacer(regex, replacement)
            )
        }

        /**
         * Replaces every literal occurrence of the sequence, case-sensitively.
         */
        fun textRule(sequence: CharSequence, replacement: String): ObfuscationRule{
            return ObfuscationRule(
                obfuscationCondfition = TextContainsCondition(sequence),
                logObfuscator = TextReplacer(sequence.toString(), replacement)
            )
        }
    }
}
