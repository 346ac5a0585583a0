/*
 * Wraps one event type holding a single text, set by the constructor and exposed through a public
 * field and a getter.
 */
package com.brimemex.dls.marble.event;

public class TextEvents {
    public static class TextEvent {
        public String text;

        public TextEvent(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
