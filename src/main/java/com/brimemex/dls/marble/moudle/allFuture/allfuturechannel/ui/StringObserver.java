package com.brimemex.dls.marble.moudle.allFuture.allfuturechannel.ui;

import androidx.lifecycle.Observer;

public final class StringObserver<T> implements Observer<String> {
    /**
     * One stateless instance serves every registration.
     */
    public static final StringObserver INSTANCE = new StringObserver();

    // Messages from the view model are ignored on this screen.
    @Override
    public void onChanged(String it) {
    }
}
