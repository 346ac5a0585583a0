/*
 * Turns a backslash, one or more 'u' and four hex digits, with an optional '+' before the digits,
 * into one char. Other positions return 0, and a broken escape throws IllegalArgumentException
 * instead of passing through.
 */
package text.translate;

import java.io.IOException;
import java.io.Writer;

/**
 * 将“\\u1234”形式的转义翻译为对应的char
 * <p>
 * 允许出现多个连续的u（如\\uu1234）以及可选的“+”
 * </p>
 */
public class UnicodeUnescaper extends CharSequenceTranslator {

    @Override
    public int translateAt(final CharSequence input, final int index, final Writer out) throws IOException {
        if(input.charAt(index) == '\\' && index + 1 < input.length() && input.charAt(index + 1) == 'u') {
            // consume optional additional 'u' chars
            int i = 2;
            while (index + i < input.length() && input.charAt(index + i) == 'u') {
                i++;
            }

            if (index + i < input.length() && input.charAt(index + i) == '+') {
                i++;
            }

            // i counts the backslash, the u's and any '+'. Example: a backslash then 'uu+00e9'
            // gives i = 4, parses '00e9' as 233 and returns 8.
            if (index + i + 4 <= input.length()) {
                // Get 4 hex digits
                final CharSequence unicode = input.subSequence(index + i, index + i + 4);

                try {
                    final int value = Integer.parseInt(unicode.toString(), 16);
                    out.write((char) value);
                } catch (final NumberFormatException nfe) {
                    throw new IllegalArgumentException("Unable to parse unicode value: " + unicode, nfe);
                }
                return i + 4;
            } else {
                // Fewer than four characters after the prefix also throws, for example a backslash
                // then 'u12' at the end of the input.
                throw new IllegalArgumentException("Less than 4 hex digits in unicode value: '" + input.subSequence(index, input.length())
                                                           + "' due to end of CharSequence");
            }
        }
        return 0;
    }
}
