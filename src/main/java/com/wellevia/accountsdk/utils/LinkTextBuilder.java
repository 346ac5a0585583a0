/*
 * Concatenates a prefix, then each item's link text and suffix, then a tail into one
 * SpannableStringBuilder. Only the link texts get clickable and colour spans.
 */
package com.wellevia.accountsdk.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * @Desc 带链接的文案组装类
 */
public class LinkTextBuilder {

    /**
     * 组装带跳转链接的文案SpannableStringBuilder
     * @param prefix 文案前缀
     * @param tail 文案尾部
     * @param items 中间部分链接+后缀拆分列表
     * @param color 链接文案颜色
     * @return 组装后的文案
     */
    public static SpannableStringBuilder buildLinkText(String prefix, String tail, List<LinkItem> items, int color) {
        // Example: prefix "Read ", items ("Terms", " and ") and ("Privacy", ""), tail "." gives
        // "Read Terms and Privacy." with spans over 5–10 and 15–22.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(prefix);
        for (final LinkItem item : items) {
            int start = ssb.length();
            ssb.append(item.text);
            // The click hands back item.text, not the suffix. Clicks arrive only if the TextView
            // uses a movement method such as LinkMovementMethod.
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (item.callback != null) {
                        item.callback.onResult(item.text);
                    }
                }
            }, start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(color) { // 设置颜色
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false); // 去掉下划线
                }
            }, start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The suffix is appended after the spans are set, and their exclusive end points keep
            // it outside the link.
            ssb.append(item.suffix);
        }
        ssb.append(tail);
        return ssb;
    }
}
