/*
 * Holds one href string, set by a constructor or through the public field.
 */
package app.highlight;

public class HrefItem {
    public String href;
    public HrefItem(){

    }
    public HrefItem(String href){
        this.href = href;
    }
    public String getHref() {
        return href;
    }

}
