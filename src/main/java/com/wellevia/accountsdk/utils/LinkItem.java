/*
 * Holds one link's visible text, the plain text that follows it, and the callback that receives
 * the link text on click.
 */
package com.wellevia.accountsdk.utils;

public class LinkItem {
    public LinkItem(String text, String suffix, Callback callback) {
        this.text = text;
        this.suffix = suffix;
        this.callback = callback;
    }
    public String text;
    public String suffix;
    public Callback<String> callback;
}
