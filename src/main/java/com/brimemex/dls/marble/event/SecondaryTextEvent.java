/*
 * Same shape as the primary text event: one mutable text field, null until setText runs.
 */
package com.brimemex.dls.marble.event;

public class SecondaryTextEvent {
    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
