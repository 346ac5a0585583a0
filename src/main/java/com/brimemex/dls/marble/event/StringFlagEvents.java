/*
 * Wraps one event type that pairs a text with an enabled flag. The constructor sets both, but they
 * stay public, writable fields.
 */
package com.brimemex.dls.marble.event;

public class StringFlagEvents {
    public static class StringFlagEvent {
        public String text;
        public boolean enabled;


        public StringFlagEvent(String text,boolean enabled) {
            this.text = text;
            this.enabled = enabled;
        }

        public String getText() {
            return text;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
