/*
 * Reads and writes plain text on the system clipboard through the application context held by
 * AppHolder.
 */
package app.util;

import android.content.ClipboardManager;
import android.content.Context;

import app.core2.AppHolder;

public class ClipboardUtils {

    public static String getClipboardText() {
        String result = "";
        try {
            ClipboardManager cmb = (ClipboardManager) AppHolder
                    .getContext().getSystemService(
                            Context.CLIPBOARD_SERVICE);
            // A missing clip, empty clip or item without text throws, which is caught so the empty
            // string is returned.
            result = cmb.getPrimaryClip().getItemAt(0).getText().toString();
        } catch (Exception e) {
            // no text on the clipboard, return empty string
        }

        return result;
    }

    /**
     * Replaces the whole clipboard content with the given text.
     */
    public static void setClipboardText(String text) {
        ClipboardManager cmb = (ClipboardManager) AppHolder
                .getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text);
    }

}
