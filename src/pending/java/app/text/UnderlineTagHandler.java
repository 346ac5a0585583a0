/*
 * Underlines the text of "u" and "ins" tags. For a block tag it first visits the tag's children,
 * then, for inline and block tags alike, sets an UnderlineSpan over the tag's start-to-end range
 * through SpanTextBuilder.setSpanIfValid.
 */
package app.text;

import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;

import app.spans.MarkupVisitor;
import app.spans.SpanTextBuilder;

import html.HtmlRenderer;
import html.HtmlTag;
import html.TagHandler;

import java.util.Arrays;
import java.util.Collection;

/**
 * 下划线标签
 *  <u>, <ins>
 */
public class UnderlineTagHandler extends TagHandler {

    @NonNull
    @Override
    public Collection<String> getSupportedTags() {
        return Arrays.asList("u", "ins");
    }

    @Override
    public void applyUnderline(@NonNull MarkupVisitor context, @NonNull HtmlRenderer node, @NonNull HtmlTag attributes) {
        if (attributes.isBlock()) {
            visitChildren(context, node, attributes.asBlock());
        }
        // Only the child visit depends on isBlock; the span is attempted for every tag this
        // handler receives.
        SpanTextBuilder.setSpanIfValid(context.builder(), new UnderlineSpan(), attributes.start(), attributes.end());
    }
}
