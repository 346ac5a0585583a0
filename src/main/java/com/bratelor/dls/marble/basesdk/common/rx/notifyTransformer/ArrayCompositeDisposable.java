/*
 * Keeps a fixed number of Disposable slots that several threads can fill, swap and dispose without
 * locks, using compare-and-set on each slot. Disposing puts the DISPOSED sentinel in every slot
 * and disposes what each slot held. Once a slot holds the sentinel, any resource later put into it
 * is disposed at once instead of stored.
 */
package com.bratelor.dls.marble.basesdk.common.rx.notifyTransformer;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ArrayCompositeDisposable extends AtomicReferenceArray<Disposable> implements Disposable {
    private static final long serialVersionUID = 2746389416410565408L;

    public ArrayCompositeDisposable(int capacity) {
        super(capacity);
    }

    @Override // io.reactivex.disposables.Disposable
    public void dispose() {
        Disposable previous;
        // Slot 0 is the first slot the loop marks, so the sentinel there means disposal has
        // already started and the loop can be skipped.
        if (get(0) == DisposableHelper.DISPOSED) {
            return;
        }
        int length = length();
        for (int i = 0; i < length; i++) {
            Disposable current = get(i);
            DisposableHelper disposed = DisposableHelper.DISPOSED;
            // getAndSet makes sure that when two threads dispose at once, only the one that swaps
            // out a real resource disposes it, so each resource is disposed once.
            if (current != disposed && (previous = getAndSet(i, disposed)) != disposed && previous != null) {
                previous.dispose();
            }
        }
    }

    @Override // io.reactivex.disposables.Disposable
    public boolean isDisposed() {
        return get(0) == DisposableHelper.DISPOSED;
    }

    /**
     * Stores resource and returns the old value without disposing it, so the caller now owns that
     * value. If the slot is already DISPOSED, it disposes resource and returns null.
     */
    public Disposable replaceResource(int index, Disposable resource) {
        Disposable current;
        do {
            current = get(index);
            if (current == DisposableHelper.DISPOSED) {
                resource.dispose();
                return null;
            }
        } while (!compareAndSet(index, current, resource));
        return current;
    }

    /**
     * Unlike replaceResource, this disposes the resource it displaces. It returns false, after
     * disposing resource, when the slot is already DISPOSED.
     */
    public boolean setResource(int index, Disposable resource) {
        while (true) {
            Disposable current = get(index);
            if (current == DisposableHelper.DISPOSED) {
                resource.dispose();
                return false;
            } else if (compareAndSet(index, current, resource)) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
    }
}
