/*
 * Pairs a mutable badge count with a BadgeObservable to which observers of that badge attach.
 */
package com.brimemex.dls.marble.common.badge;

import java.util.Observable;

public class BadgeCounter {
    public int count;
    public Observable observable;

    public BadgeCounter(int count) {
        this.count = count;
        observable = new BadgeObservable();
    }
}
