/*
 * Singleton CreationExtras key typed to Integer, so one int id can be stored in and read back from
 * a ViewModel's CreationExtras through a single shared key instance.
 */
package com.brimemex.dls.marble.moudle.audiobook.play;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.viewmodel.CreationExtras;

@StabilityInferred(parameters = 1)
public final class PlayIdKey implements CreationExtras.Key<Integer> {
    public static final int $stable = 0;
    @NotNull
    public static final PlayIdKey INSTANCE = new PlayIdKey();

}
