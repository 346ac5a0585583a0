/*
 * Turns a backslash followed by one to three octal digits into the single character with that
 * value. At any other position it returns 0, so the text passes through unchanged.
 */
package text.translate;

import java.io.IOException;
import java.io.Writer;

/**
 * 转义用八进制
 * <p>
 * 将八进制转义序列翻译为对应的字符
 */
public class OctalUnescaper extends CharSequenceTranslator {

    @Override
    public int translateAt(final CharSequence input, final int index, final Writer out) throws IOException {
        final int remaining = input.length() - index - 1; // how many characters left, ignoring the first 
        final StringBuilder builder = new StringBuilder();
        if(input.charAt(index) == '\\' && remaining > 0 && isOctalDigit(input.charAt(index + 1))) {
            final int next = index + 1;
            final int next2 = index + 2;
            final int next3 = index + 3;

            builder.append(input.charAt(next));

            // A third digit is taken only when the first is 0 to 3, which keeps the value at most
            // 377 octal (255).
            if(remaining > 1 && isOctalDigit(input.charAt(next2))) {
                builder.append(input.charAt(next2));
                // 三位八进制时第一位只能是0到3
                if(remaining > 2 && isZeroToThree(input.charAt(next)) && isOctalDigit(input.charAt(next3))) {
                    builder.append(input.charAt(next3));
                }
            }

            // Example: a backslash then '101' writes character 65 and returns 4. A backslash then
            // '477' stops at '47', writes 39 and returns 3, leaving the '7' as text.
            out.write(Integer.parseInt(builder.toString(), 8));
            return 1 + builder.length();
        }
        return 0;
    }

    /**
     * 字符介于0到7
     * @param ch
     * @return true如果字符是0到7之间的数字
     */
    public final boolean isOctalDigit(final char ch) {
        return ch >= '0' && ch <= '7';
    }
    
    /**
     * 字符介于0到3
     * @param ch
     * @return true如果字符是0到3之间的数字
     */
    public final boolean isZeroToThree(final char ch) {
        return ch >= '0' && ch <= '3';
    }
}
