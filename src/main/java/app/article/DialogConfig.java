/*
 * Holds an image URL and a link URL for a dialog as a plain mutable bean. Both values start null
 * and are changed only through the setters.
 */
package app.article;

public class DialogConfig {
    private String dialogImageUrl;
    private String dialogLinkUrl;

    public String getDialogImageUrl() {
        return dialogImageUrl;
    }

    public String getDialogLinkUrl() {
        return dialogLinkUrl;
    }

    public void setDialogImageUrl(String dialogImageUrl) {
        this.dialogImageUrl = dialogImageUrl;
    }

    public void setDialogLinkUrl(String dialogLinkUrl) {
        this.dialogLinkUrl = dialogLinkUrl;
    }
}
