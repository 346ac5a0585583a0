/*
 * Holds one outline row's title and value, which DradaRenAdapter reads when it binds rows.
 */
package app.dradaren;

public class DradaRenItem {
    public String title;
    public String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
