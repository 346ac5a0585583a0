/*
 * Checks whether an identifier string is usable and replaces it with a random one when it is not.
 * isInvalid rejects a string in any of these cases: it is null; it has no letters or digits, or
 * its letters and digits equal DeviceUtils.NULL; it is outside 4 to 64 chars; it holds a char
 * outside printable ASCII; or its letters and digits are one repeated char. In that case
 * generateIdIfInvalid returns a random UUID with its dashes removed, 32 hex chars.
 */
package util2;

import android.text.TextUtils;

import com.brimemex.framework.base.device.DeviceUtils;

import java.util.HashSet;
import java.util.UUID;
import java.util.regex.Pattern;

public class StringUtils {
    public static final int MIN_LENGTH = 4;
    public static final int MAX_LENGTH = 64;
    public static final String ALPHANUMERIC_REGEX = "^[a-zA-Z0-9]+$";
    public static final Pattern ALPHANUMERIC_PATTERN = Pattern.compile(ALPHANUMERIC_REGEX);

    public static String generateIdIfInvalid(String str) {
        return isInvalid(str) ? UUID.randomUUID().toString().replace("-", "") : str;
    }

    public static boolean isInvalid(String str) {
        // isBlankOrNull runs first and handles null, so the later checks, which call length() and
        // toCharArray(), never see null.
        return isBlankOrNull(str) || !hasValidLength(str) || !isPrintableAscii(str) || isRepeatedSingleChar(str);
    }

    public static boolean isBlankOrNull(String str) {
        if (str == null) {
            return true;
        }
        String filterAlphanumeric = filterAlphanumeric(str);
        return TextUtils.isEmpty(filterAlphanumeric) || DeviceUtils.NULL.equals(filterAlphanumeric);
    }

    public static boolean hasValidLength(String str) {
        int length = str.length();
        // Both bounds are inclusive and count every char, not just letters and digits: "abc" fails
        // and "abcd" passes.
        return 4 <= length && length <= 64;
    }

    public static boolean isRepeatedSingleChar(String str) {
        // Only letters and digits are compared: "a-a-a-a" filters to "aaaa", one distinct char, so
        // the result is true. An empty filtered string leaves the set empty, so the result is
        // false.
        char[] charArray = filterAlphanumeric(str).toCharArray();
        HashSet hashSet = new HashSet();
        for (char c : charArray) {
            hashSet.add(Character.valueOf(c));
            if (hashSet.size() > 1) {
                return false;
            }
        }
        return hashSet.size() == 1;
    }

    public static String filterAlphanumeric(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        for (char c : str.toCharArray()) {
            if (isAlphanumeric(c)) {
                stringBuffer.append(c);
            }
        }
        return stringBuffer.toString();
    }

    public static boolean isAlphanumeric(char c) {
        // Matches the char as a one-character string against the pattern, so only ASCII letters
        // and digits count.
        return ALPHANUMERIC_PATTERN.matcher(c + "").find();
    }

    public static boolean isPrintableAscii(String str) {
        for (char c : str.toCharArray()) {
            // Space (0x20) through tilde (0x7E) is printable ASCII; tabs, newlines and any
            // non-ASCII char fail.
            if (c < ' ' || c > '~') {
                return false;
            }
        }
        return true;
    }

    public static boolean containsCjkPunctuation(String str) {
        // Compiles the pattern on every call and reports whether any char of the class occurs. The
        // class holds a range of CJK ideographs and several full-width punctuation marks.
        return Pattern.compile("[一-龥|\\！|\\，|\\。|\\（|\\）|\\《|\\》|\\“|\\”|\\？|\\：|\\；|\\【|\\】]").matcher(str).find();
    }
}
