/*
 * Process-wide singleton ViewModelStoreOwner whose one ViewModelStore comes from a Kotlin Lazy
 * delegate backed by createStore, so every caller of getViewModelStore shares that store and the
 * view models kept in it. clearStore empties the store without replacing it.
 */
package com.brimemex.dls.marble.moudle.audiobook.play;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import lazy.LazyFactory;

@StabilityInferred(parameters = 0)
public final class PlayViewModelStoreOwner implements ViewModelStoreOwner {

    @NotNull
    public static final PlayViewModelStoreOwner INSTANCE = new PlayViewModelStoreOwner();

    @NotNull
    public static final Lazy viewModelStore$delegate = LazyFactory.create(() -> createStore());

    public static final int $stable = 8;

    public static final ViewModelStore createStore() {
        return new ViewModelStore();
    }

    public final ViewModelStore getStore() {
        return (ViewModelStore) viewModelStore$delegate.getValue();
    }

    @NotNull
    @Override
    public ViewModelStore getViewModelStore() {
        return getStore();
    }

    /**
     * ViewModelStore.clear clears each held view model and empties the store; the same store
     * object stays in the delegate, so later requests build fresh view models inside it.
     */
    public final void clearStore() {
        getStore().clear();
    }

}
