/*
 * Formats counts and text for display: compact numbers with a unit suffix, labels for like,
 * favourite, comment and share actions, a clickable edit prompt, a resized currency sign, and a
 * phone number check. Both action-label methods show the action's name when the count is zero and
 * the compact count from formatCountWan otherwise.
 */
package com.brimemex.dls.marble.ahcommon.util;

import app.util.ResUtils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.cards.postArticle.extensions.FeedBottomType;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.brimemex.dls.marble.moudle.ugc.article.ArticleEditorLauncher;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatUtils {


    /**
     * 格式化数字
     *
     * @param textNum
     * @return
     */
    public static String formatCountWan(@IntRange(from = 0) int textNum) {
        // Counts of 10000 and above are shown in units of 10000 with a "w" suffix.
        int wanNum = 10000;
        String wan = "w";
        return formatCount(textNum, wanNum, wan);
    }

    public static String formatCount(
            @IntRange(from = 0) int textNum,
            int unitNum,
            String unitSuffix
    ) {
        // Below one unit the plain number is returned; otherwise it is divided to one decimal
        // place, rounding half up, and printed as a double, so 12345 gives "1.2w", 15550 gives
        // "1.6w" and 10000 gives "1.0w".
        if (textNum < unitNum) {
            return String.valueOf(textNum);
        }
        return BigDecimal.valueOf(textNum)
                .divide(BigDecimal.valueOf(unitNum), 1, BigDecimal.ROUND_HALF_UP).doubleValue() + unitSuffix;
    }

    /**
     * 在文案后追加可点击的编辑提示
     */
    public static SpannableString appendEditLink(String content) {
        if (content == null) {
            content = "";
        }
        // The comma is appended before the spans are measured, so content.length() points just
        // past it and only the edit text is coloured and clickable.
        content += "，";
        String noticeStr = content + ResUtils.getString(R.string.wantEdit);
        final SpannableString span = new SpannableString(noticeStr);
        span.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.themecolor)),
                content.length(),
                span.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ClickableSpan() {
                         @Override
                         public void onClick(@NonNull View widget) {
                             // Launches the article editor with every optional argument null or
                             // false.
                             ArticleEditorLauncher.Companion.launch(widget.getContext(), null, null, null, null, false, null, false);
                         }

                         @Override
                         public void updateDrawState(TextPaint ds) {
                             // Removes the default link underline so the prompt is marked only by
                             // the theme colour.
                             ds.setUnderlineText(false);
                         }
                     },
                content.length(),
                span.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static String getActionLabel(int type, @IntRange(from = 0) int count) {
        // A negative count gives null; an unknown type leaves the label as "0", which is returned
        // only when the count is 0.
        if (count < 0) {
            return null;
        }
        String label = "0";
        switch (type) {
            case 0:
                label = ResUtils.getString(R.string.square_like_text);
                break;
            case 1:
                label = ResUtils.getString(R.string.favor);
                break;
            case 2:
                label = ResUtils.getString(R.string.index_comment_text);
                break;
            case 3:
                label = ResUtils.getString(R.string.square_share_text);
                break;
            default:
                break;
        }
        // For example, type 2 with count 0 gives the comment label, and a count of 25000 gives
        // "2.5w" whatever the type.
        return count == 0 ? label : formatCountWan(count);
    }

    /**
     * Follows the same rules as getActionLabel, keyed by the feed action enum; constants not
     * listed in the switch keep "0".
     */
    public static String getFeedActionLabel(FeedBottomType actionType, @IntRange(from = 0) int count) {
        if (count < 0) {
            return null;
        }
        String label = "0";
        switch (actionType) {
            case LIKE:
                label = ResUtils.getString(R.string.square_like_text);
                break;
            case COLLECT:
                label = ResUtils.getString(R.string.favor);
                break;
            case COMMENT:
                label = ResUtils.getString(R.string.index_comment_text);
                break;
            case FORWARD:
                label = ResUtils.getString(R.string.square_share_text);
                break;
        }
        return count == 0 ? label : formatCountWan(count);
    }

    public static CharSequence applyYuanSizeSpan(String priceText, int textSizePx) {
        // Only the first ¥ is resized, and the true flag makes the size count in
        // density-independent pixels; text without ¥ is returned unchanged.
        if (priceText == null || priceText.isEmpty() || priceText.indexOf('¥') < 0) {
            return priceText;
        } else {
            SpannableString spannableString = new SpannableString(priceText);
            int yuanIndex = priceText.indexOf('¥');
            spannableString.setSpan(
                    new AbsoluteSizeSpan(textSizePx, true),
                    yuanIndex,
                    yuanIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    /**
     * 校验手机号
     *
     * @param mobiles
     */
    public static boolean isPhoneNumber(String mobiles) {

        // Accepts exactly eleven digits starting with 1 and nothing else, since the anchors cover
        // the whole string.
        Pattern p = Pattern.compile("^1[0-9]{10}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();

    }
}
