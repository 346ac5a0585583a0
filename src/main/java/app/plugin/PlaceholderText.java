/*
 * Defines a CommonMark custom node whose opening and closing delimiters are both "~~", so the same
 * marker appears on each side of the wrapped text.
 */
package app.plugin;

import org.commonmark.node.CustomNode;
import org.commonmark.node.Delimited;

public class PlaceholderText extends CustomNode implements Delimited {
    /**
     * The one constant backs both delimiter getters, so changing it changes both sides together.
     */
    public final static String PLACEHOLDER = "~~";
    public PlaceholderText() {
    }

    @Override
    public String getOpeningDelimiter() {
        return PLACEHOLDER;
    }

    @Override
    public String getClosingDelimiter() {
        return PLACEHOLDER;
    }
}
