/*
 * Abstract adapter whose subclasses report the item count and build a BallView.BallItem subtype
 * for a parent ViewGroup and a viewType value.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.view.ball;

import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.NonNull;

@StabilityInferred(parameters = 2)
public abstract class BallAdapter<T extends BallView.BallItem> {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public abstract T onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract int getItemCount();
}
