/*
 * Holds an href together with a highlight id. Both are set by the constructor and can be read or
 * replaced through the getters, the setters or the public fields directly.
 */
package app.highlight;

public class Highlight {

    public Highlight(String href, String highlightId) {
        this.href = href;
        this.highlightId = highlightId;
    }

    public String getHighlightId() {
        return highlightId;
    }

    public String getHref() {
        return href;
    }

    public String highlightId;

    public String href;

    public void setHighlightId(String highlightId) {
        this.highlightId = highlightId;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
