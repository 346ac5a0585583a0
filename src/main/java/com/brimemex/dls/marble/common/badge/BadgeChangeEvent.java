package com.brimemex.dls.marble.common.badge;

/**
 * The new count of one badge position, sent to the observers of that position.
 */
public class BadgeChangeEvent {
    public final int position;
    public final int count;

    public BadgeChangeEvent(int position, int count) {
        this.position = position;
        this.count = count;
    }
}
