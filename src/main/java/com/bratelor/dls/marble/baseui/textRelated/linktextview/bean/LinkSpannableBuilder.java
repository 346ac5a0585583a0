/*
 * Turns a LinkTextStyle into styled text made of the optional pre-text followed by the link
 * content, with one clickable span per link item that reports clicks to the style's listener. The
 * text and spans are built once, in the constructor. The listener and the link colour are read
 * from the style each time a span is clicked or drawn.
 */
package com.bratelor.dls.marble.baseui.textRelated.linktextview.bean;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpannableBuilder {

    private SpannableStringBuilder spannableStringBuilder;
    private LinkTextStyle linkStringInfo;

    public LinkSpannableBuilder(LinkTextStyle linkStringBean) {
        this.linkStringInfo = linkStringBean;
        makeString();
    }

    private void makeString() {
        spannableStringBuilder = new SpannableStringBuilder();
        if (linkStringInfo.getPreText() != null) {
            spannableStringBuilder.append(linkStringInfo.getPreText());
        }
        spannableStringBuilder.append(linkStringInfo.getLinkHelper().getPureContent());
        for (final LinkItem linkItem : linkStringInfo.getLinkHelper().getLinkItems()) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (linkStringInfo.getLickClickListener() != null) {
                        linkStringInfo.getLickClickListener().onLinkClick(linkItem);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false); //去掉下划线
                    // A colour of 0 means no override, so the span keeps the paint's current
                    // colour.
                    if (linkStringInfo.getLinkTextColor() != 0) {
                        ds.setColor(linkStringInfo.getLinkTextColor());
                    }
                }
            };
            // Item end positions are inclusive, hence the +1: start 2 and end 4 cover characters 2
            // to 4. Offsets count from the start of the whole built text.
            spannableStringBuilder.setSpan(clickableSpan, linkItem.getPositionStart(), linkItem.getPositionEnd() + 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public SpannableStringBuilder getSpannableStringBuilder() {
        return spannableStringBuilder;
    }
}
