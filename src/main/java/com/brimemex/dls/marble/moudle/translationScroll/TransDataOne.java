/*
 * Wraps a single element in a new one-item list at position 0, inheriting the no-request behaviour
 * so no further data is fetched.
 */
package com.brimemex.dls.marble.moudle.translationScroll;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

import kotlin.collections.CollectionsKt;

@StabilityInferred(parameters = 2)
public final class TransDataOne<T> extends TransDataNoRequest<T> implements Serializable {

    public static final int $stable = 0;

    public TransDataOne(T data) {
        super(CollectionsKt.arrayListOf(data), 0);
    }

}
