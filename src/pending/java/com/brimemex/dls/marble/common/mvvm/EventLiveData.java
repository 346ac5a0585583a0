/*
 * Registers each observer inside an ObserverWrapper that forwards values only after registration
 * finishes, so an observer sees just the values set afterwards. observerMap links each caller's
 * observer to its wrapper, so removal by observer or by owner can find what the base class
 * actually holds.
 */
package com.brimemex.dls.marble.common.mvvm;

import app.main.core.base.common.livedata.BaseLiveData;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import s2.o.i;
import s2.o.k;
import s2.o.m;
import s2.o.n;
import s2.o.s;

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 */
public class EventLiveData<T> extends BaseLiveData<T> {

    /**
     * Keys are the caller's observers and values are the wrappers handed to super, so every
     * removal has to go through this map.
     */
    public LinkedHashMap<s<? super T>, EventLiveData<T>.ObserverWrapper> observerMap = new LinkedHashMap<>();

    @Override
    public void g(m owner, s<? super T> observer) {
        ObserverWrapper wrapper = observerMap.get(observer);

        // A repeat registration with the same owner does nothing. The same observer under a
        // different owner throws.
        if (wrapper != null) {
            if (wrapper.owner != owner) {
                throw new IllegalArgumentException("observer cannot observe for different owner");
            }
            return;
        }

        // A DESTROYED owner registers nothing.
        if (((n) owner.getLifecycle()).b_4 == i.b.DESTROYED) {
            return;
        }

        wrapper = new ObserverWrapper(owner, observer);
        observerMap.put(observer, wrapper);
        owner.getLifecycle().a(wrapper);
        // super.h receives the wrapper without the owner, and owner lifecycle tracking comes from
        // the wrapper's c callback.
        super.h(wrapper);
        // Values dispatched while registering are skipped
        wrapper.active = true;
    }

    @Override
    public void h(s<? super T> observer) {
        ObserverWrapper wrapper = observerMap.get(observer);
        // An observer already bound to an owner cannot also be added without one.
        if (wrapper != null) {
            throw new IllegalArgumentException("observer cannot observe for different owner");
        }
        super.h(observer);
    }

    @Override
    public void l(s<? super T> observer) {
        // Wrapped observers are removed through their wrapper, and observers added through h are
        // removed directly.
        ObserverWrapper wrapper = observerMap.remove(observer);
        if (wrapper != null) {
            super.l(wrapper);
        } else {
            super.l(observer);
        }
    }

    @Override
    public void m(m owner) {
        Iterator<Map.Entry<s<? super T>, EventLiveData<T>.ObserverWrapper>> iterator = observerMap.entrySet().iterator();

        // iterator.remove drops entries while looping, so the map is never changed behind the
        // iterator.
        while (iterator.hasNext()) {
            Map.Entry<s<? super T>, ObserverWrapper> entry = iterator.next();
            if (entry.getValue().owner == owner) {
                super.l(entry.getValue());
                iterator.remove();
            }
        }
    }

    public class ObserverWrapper implements s<T>, k {
        public final m owner;
        public final s<? super T> observer;
        public boolean active;

        public ObserverWrapper(m owner, s<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void c(m source, i.a event) {
            // On a DESTROYED owner this calls the outer l, which removes the observer from both
            // observerMap and the base class.
            if (((n) source.getLifecycle()).b_4 == i.b.DESTROYED) {
                EventLiveData.this.l(observer);
            }
        }

        @Override
        public void onChanged(T t) {
            // Values arriving before active is set to true are dropped, not delayed.
            if (active) {
                observer.onChanged(t);
            }
        }
    }
}
