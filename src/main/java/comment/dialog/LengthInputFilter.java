/*
 * Caps the text at a weighted length measured by StringUtils.getWeightedLength, shortening
 * insertions so they fit.
 */
package comment.dialog;

import app.util.StringUtils;

import android.text.InputFilter;
import android.text.Spanned;

public class LengthInputFilter implements InputFilter {

    private int maxLength = 0;
    public LengthInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        final String destText = dest.toString();
        int oldWeightedLength = StringUtils.getWeightedLength(destText);
        int removeWeightedLength = StringUtils.getWeightedLength(destText.substring(dstart, dend));
        // Weight of the text that remains once the replaced range dstart to dend is taken out.
        int originWeightedLength = oldWeightedLength - removeWeightedLength;
        int appendLength = StringUtils.getWeightedLength(source.toString());
        int validLength = maxLength - originWeightedLength;

        // With no room left, the insertion is rejected completely by returning empty text.
        if (validLength <= 0) {
            return "";
        }

        //输入加上原文的字数小于或等于最大字数可直接输入
        if (validLength >= appendLength) {
            return null;
        }

        //输入加上原文的字数大于最大长度，按照长度截取一段字符串
        for (int i = source.length(); i >= 1; i--) {
            final CharSequence sequence = source.subSequence(0, i);
            if (StringUtils.getWeightedLength(sequence.toString()) <= validLength) {
                return sequence;
            }
        }

        return "";
    }

}
