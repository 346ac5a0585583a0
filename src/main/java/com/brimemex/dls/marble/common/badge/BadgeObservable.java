/*
 * Observable whose notifyObservers marks itself changed first, so each call reaches observers.
 */
package com.brimemex.dls.marble.common.badge;

import java.util.Observable;

public class BadgeObservable extends Observable {
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
