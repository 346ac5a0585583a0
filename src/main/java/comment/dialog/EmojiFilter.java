/*
 * An InputFilter for emoji. When the inserted text contains emoji, it notifies an optional
 * listener and returns the text with the emoji removed. Otherwise it returns null, which accepts
 * the insertion unchanged.
 */
package comment.dialog;

import app.util.StringUtils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 过滤emoji
 */
public class EmojiFilter implements InputFilter {

    private EmojiFilterListener listener;

    public EmojiFilter(EmojiFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (StringUtils.containsEmoji(source)) {
            if (listener != null) {
                listener.onEmojiBlocked();
            }
        } else {
            return null;
        }
        return StringUtils.removeEmoji(source);
    }

    public interface EmojiFilterListener {
        void onEmojiBlocked();
    }
}
