/*
 * Input filter that caps length in chars and calls an optional listener whenever an edit is
 * rejected because no room is left.
 */
package text.filter;

import android.text.InputFilter;
import android.text.Spanned;

// 限制最大字符数（提示）
public class MaxLengthFilter implements InputFilter {

    public MaxLengthFilter(int max) {
        maxLength = max;
    }

    public interface OnMaxLengthListener {
        void onMaxLengthReached();
    }

    private OnMaxLengthListener listener;
    private final int maxLength;

    public MaxLengthFilter(int max, OnMaxLengthListener l) {
        maxLength = max;
        listener = l;
    }

    public int getMaxLength() {
        return maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
        // keep is the room left once the replaced range is removed. For example, with max 10, a
        // dest length of 8, 2 chars replaced and 5 inserted, keep = 10 - (8 - 2) = 4, so 4 of the
        // 5 chars are kept.
        int keep = maxLength - (dest.length() - (dend - dstart));

        // Only this full-rejection branch notifies the listener; a truncated insert does not.
        if (keep <= 0) {
            if (listener != null) {
                listener.onMaxLengthReached();
            }
            return "";
        } else if (keep >= end - start) {
            return null; // keep original
        } else {
            keep += start;
            // Backs off one char so a surrogate pair is never split, and inserts nothing if that
            // leaves no chars.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }
}
