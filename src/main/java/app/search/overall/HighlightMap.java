/*
 * Keeps highlight ranges for a summary and a title, plus a static helper that turns a string and a
 * range list into text with colored spans.
 */
package app.search.overall;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.List;

public class HighlightMap {
    private List<HighlightRange> summary;
    private List<HighlightRange> title;

    public List<HighlightRange> getSummary() {
        return summary;
    }

    public List<HighlightRange> getTitle() {
        return title;
    }

    public void setSummary(List<HighlightRange> summary) {
        this.summary = summary;
    }

    public void setTitle(List<HighlightRange> title) {
        this.title = title;
    }

    // Colors each range (start, length); stops at the first range that runs past the text.
    public static CharSequence buildHighLightString(String str, List<HighlightRange> hightRangeList,
            @androidx.annotation.ColorInt int color) {
        // With no ranges, or a null or empty string, the input String itself is returned with no
        // spans.
        if (hightRangeList == null || hightRangeList.size() == 0
                || TextUtils.isEmpty(str)) {
            return str;
        }
        SpannableString ss = new SpannableString(str);
        for (HighlightRange range : hightRangeList) {
            int start = range.getOne();
            int end = start + range.getTwo();
            // Example: for "abcdef" a range (2, 3) gives end 5 and colors "cde"; a range (4, 5)
            // gives end 9, past length 6, so the loop ends and any later ranges are skipped.
            if (end > str.length()) {
                break;
            }
            ss.setSpan(new ForegroundColorSpan(color),
                    start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
